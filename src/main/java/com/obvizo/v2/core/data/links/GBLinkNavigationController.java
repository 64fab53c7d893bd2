package com.obvizo.v2.core.data.links;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.obvizo.v2.core.common.activities.HomeRootActivity;
import com.obvizo.v2.data.Settings;

/**
 * Opens the link of a navigation element: a section of the settings, else a web address.
 * No caller sets newTask, and it changes nothing here.
 */
public class GBLinkNavigationController {

    public static void openLinkNavigation(Context context, String link, boolean newTask) {
        Intent intent;
        // A link that names a section opens that section in the app; any other link goes to
        // whatever handles the URI.
        if (Settings.hasSection(link)) {
            intent = new Intent(context, HomeRootActivity.class);
            intent.putExtra("sectionId", link);
        } else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        }
        context.startActivity(intent);
    }
}
