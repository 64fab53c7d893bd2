package com.obvizo.v2.core.data.links;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.obvizo.v2.core.common.activities.HomeRootActivity;
import com.obvizo.v2.data.Settings;

/**
 * Opens the link of a navigation element: a section of the settings, else a web address.
 */
public class GBLinkNavigationController {

    public static void openLinkNavigation(Context context, String link, boolean newTask) {
        Intent intent;
        if (Settings.hasSection(link)) {
            intent = new Intent(context, HomeRootActivity.class);
            intent.putExtra("sectionId", link);
        } else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        }
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
