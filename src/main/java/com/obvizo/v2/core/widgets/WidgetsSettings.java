/*
 * Reads each widget's options from the widgets object of the parsed settings, one JSON key per
 * getter, with a plain default where the key is absent. Every getter starts from widget(), which
 * looks up the id on each call in the object that Settings caches. color() and font() share the
 * parsing of colours and font objects, both through Color.parseColor.
 */
package com.obvizo.v2.core.widgets;

import android.graphics.Color;

import com.obvizo.v2.core.data.models.GBLinkNavigationElement;
import com.obvizo.v2.core.data.models.settings.GBSettingsFont;
import com.obvizo.v2.core.data.models.settings.GBSettingsGradient;
import com.obvizo.v2.data.Settings;
import com.obvizo.v2.data.SettingsConstants;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The settings of each widget, from the "widgets" of settings.json. A key is its getter's name less
 * getGbsettingsWidgets, first letter in lower case; a missing key gives a plain default.
 */
public class WidgetsSettings {

    /**
     * An id with no entry gets an empty object, so every getter returns its default. settings.json
     * must still hold a widgets object, or optJSONObject returns null and the chained call throws
     * NullPointerException.
     */
    private static JSONObject widget(String widgetId) {
        JSONObject widget = Settings.getSettings().optJSONObject("widgets").optJSONObject(widgetId);
        return widget == null ? new JSONObject() : widget;
    }

    /**
     * A missing key gives the default colour. A key that is present but not a string
     * Color.parseColor accepts, such as "#RRGGBB", throws IllegalArgumentException instead of
     * falling back.
     */
    private static int color(String widgetId, String key, int defaultColor) {
        String color = widget(widgetId).optString(key, null);
        return color == null ? defaultColor : Color.parseColor(color);
    }

    private static GBSettingsFont font(String widgetId, String key) {
        JSONObject font = widget(widgetId).optJSONObject(key);
        // An absent font object gives null, so callers must handle null. A present object fills in
        // what it lacks: {"size":18} gives size 18 in black, and {} gives size 14 in black.
        return font == null ? null : new GBSettingsFont(font.optInt("size", 14), Color.parseColor(font.optString("color", "#000000")));
    }

    public static String getGbsettingsWidgetsTemplate(String widgetId) {
        return widget(widgetId).optString("template");
    }

    public static String getGbsettingsWidgetsTitle(String widgetId) {
        return widget(widgetId).optString("title");
    }

    public static int getGbsettingsWidgetsNbItems(String widgetId) {
        return widget(widgetId).optInt("nbItems", 10);
    }

    /** The section whose content the widget shows (key "sectionId"). */
    public static String getGbsettingsWidgetsSectionid(String widgetId) {
        return widget(widgetId).optString("sectionId", null);
    }

    public static boolean getGbsettingsWidgetsHeaderEnabled(String widgetId) {
        // A missing headerEnabled hides the header. WidgetLoader.isHeaderShown also requires
        // allowHeader(), which WidgetLoaderNavigation turns off, so navigation widgets hide the
        // header whatever this returns.
        return widget(widgetId).optBoolean("headerEnabled");
    }

    public static GBSettingsFont getGbsettingsWidgetsTitlefont(String widgetId) {
        return font(widgetId, "titlefont");
    }

    public static GBSettingsFont getGbsettingsWidgetsSubtitlefont(String widgetId) {
        return font(widgetId, "subtitlefont");
    }

    public static int getGbsettingsWidgetsBordercolor(String widgetId) {
        return color(widgetId, "bordercolor", Color.LTGRAY);
    }

    public static boolean getGbsettingsWidgetsShowinfos(String widgetId) {
        // Unlike the other flags, showinfos is on unless the key is explicitly false.
        return widget(widgetId).optBoolean("showinfos", true);
    }

    public static int getGbsettingsWidgetsActionButtonColor(String widgetId) {
        return color(widgetId, "actionButtonColor", Color.WHITE);
    }

    public static int getGbsettingsWidgetsActionButtonBackgroundColor(String widgetId) {
        return color(widgetId, "actionButtonBackgroundColor", Color.DKGRAY);
    }

    public static float getGbsettingsWidgetsActionButtonBackgroundOpacity(String widgetId) {
        return (float) widget(widgetId).optDouble("actionButtonBackgroundOpacity", 1);
    }

    /** Two colours, ["#start", "#end"], or null. */
    public static GBSettingsGradient getGbsettingsWidgetsActionbuttonbackgroundcolorgradient(String widgetId) {
        JSONArray colors = widget(widgetId).optJSONArray("actionbuttonbackgroundcolorgradient");
        // Only entries 0 and 1 are read and any further entries are ignored. Both must parse as
        // colours.
        return colors == null ? null : new GBSettingsGradient(Color.parseColor(colors.optString(0)), Color.parseColor(colors.optString(1)));
    }

    public static GBSettingsFont getGbsettingsWidgetsBannerminimalUnetitlefont(String widgetId) {
        return font(widgetId, "bannerminimalUnetitlefont");
    }

    public static GBSettingsFont getGbsettingsWidgetsBannerminimalUnesubtitlefont(String widgetId) {
        return font(widgetId, "bannerminimalUnesubtitlefont");
    }

    public static GBSettingsFont getGbsettingsWidgetsBannerminimalUnetextfont(String widgetId) {
        return font(widgetId, "bannerminimalUnetextfont");
    }

    public static int getGbsettingsWidgetsUneDateColor(String widgetId) {
        return color(widgetId, "uneDateColor", Color.WHITE);
    }

    /** 0, the default, means a date badge with no fill. */
    public static int getGbsettingsWidgetsUneDateBackgroundColor(String widgetId) {
        return color(widgetId, "uneDateBackgroundColor", 0);
    }

    public static int getGbsettingsWidgetsEffectimage(String widgetId) {
        return widget(widgetId).optInt("effectimage");
    }

    public static float getGbsettingsWidgetsEffectimageopacity(String widgetId) {
        return (float) widget(widgetId).optDouble("effectimageopacity", 0.5);
    }

    public static SettingsConstants.BulletDisplayType getGbsettingsWidgetsBulletdisplay(String widgetId) {
        // The value must be exactly an enum constant name, "NONE" or "TODAY". Any other spelling,
        // lower case included, makes valueOf throw IllegalArgumentException.
        return SettingsConstants.BulletDisplayType.valueOf(widget(widgetId).optString("bulletdisplay", "NONE"));
    }

    /** An android.view.Gravity value. */
    public static int getGbsettingsWidgetsContentAlignGravity(String widgetId, int defaultGravity) {
        // The caller supplies the fallback, so the default alignment is not fixed here.
        return widget(widgetId).optInt("contentAlignGravity", defaultGravity);
    }

    public static List<GBLinkNavigationElement> getGbsettingsWidgetsElements(String widgetId) {
        List<GBLinkNavigationElement> elements = new ArrayList<>();
        JSONArray array = widget(widgetId).optJSONArray("elements");
        // The null test in the loop condition turns an absent elements array into an empty list.
        // An entry that is not an object passes null to the GBLinkNavigationElement constructor.
        for (int i = 0; array != null && i < array.length(); i++) {
            elements.add(new GBLinkNavigationElement(array.optJSONObject(i)));
        }
        return elements;
    }

    public static int getGbsettingsWidgetsIconColor(String widgetId) {
        return color(widgetId, "iconColor", Color.DKGRAY);
    }

    public static int getGbsettingsWidgetsSeparatorcolor(String widgetId) {
        return color(widgetId, "separatorcolor", Color.LTGRAY);
    }

    public static boolean getGbsettingsWidgetsSpacingenabled(String widgetId) {
        // Spacing is off unless spacingenabled is true.
        return widget(widgetId).optBoolean("spacingenabled");
    }
}
