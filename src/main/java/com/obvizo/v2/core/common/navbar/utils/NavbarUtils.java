package com.obvizo.v2.core.common.navbar.utils;

import android.content.Context;
import android.util.TypedValue;

import com.obvizo.v2.GBApplication;

/**
 * Sizes of the navbar, the screen's action bar.
 */
public class NavbarUtils {

    /** The height of the section's navbar when collapsed: the action bar's height, in pixels. */
    public static int getCollapsedNavbarHeight(String sectionId) {
        // This needs GBApplication to be created first. The theme and metrics come from the
        // application, not from an activity.
        Context context = GBApplication.getAppContext();
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true);
        // The dp value becomes pixels; for example, 56dp at density 2 gives 112.
        return TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics());
    }
}
