package com.obvizo.v2.core.widgets;

import com.obvizo.v2.core.data.models.settings.GBSettingsFont;

/**
 * The style values that every cell takes from its widget's settings.
 */
public class WidgetCommonBaseUIParameters {

    /**
     * These fields are public and are read directly by the code that builds the cells.
     */
    public GBSettingsFont mTitleFont;
    public GBSettingsFont mSubtitleFont;
    public int mBorderColor;
    public boolean mShowInfos;

    /** Reads the values of the widget widgetId; activityName names the screen that asks. */
    public WidgetCommonBaseUIParameters generateWidgetParameters(String activityName, String widgetId) {
        // Each call overwrites all four values from the widget's settings.
        mTitleFont = WidgetsSettings.getGbsettingsWidgetsTitlefont(widgetId);
        mSubtitleFont = WidgetsSettings.getGbsettingsWidgetsSubtitlefont(widgetId);
        mBorderColor = WidgetsSettings.getGbsettingsWidgetsBordercolor(widgetId);
        mShowInfos = WidgetsSettings.getGbsettingsWidgetsShowinfos(widgetId);
        // Returns this so that a new instance can be filled in the same expression.
        return this;
    }
}
