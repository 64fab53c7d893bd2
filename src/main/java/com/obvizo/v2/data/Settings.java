/*
 * Gives static access to the app's settings.json and reads other assets as text. getSettings
 * parses settings.json on first use and keeps the parsed object for every later call. Each section
 * getter finds its section by id through section(), which gives an empty object for an unknown or
 * null id, so each getter then returns its default.
 */
package com.obvizo.v2.data;

import com.obvizo.v2.GBApplication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's settings, read once from the asset settings.json: the home section and the sections.
 */
public class Settings {

    private static JSONObject sSettings;

    /**
     * synchronized so that concurrent first calls parse only once. A failed parse throws and
     * leaves the cache null, so the next call tries again.
     */
    public static synchronized JSONObject getSettings() {
        if (sSettings == null) {
            try {
                sSettings = new JSONObject(readAsset("settings.json"));
            } catch (JSONException e) {
                throw new IllegalStateException("settings.json cannot be read", e);
            }
        }
        return sSettings;
    }

    /** The text of an asset, or null when there is no such asset. */
    public static String readAsset(String path) {
        try (InputStream in = GBApplication.getAppContext().getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies the asset in 8 KB chunks until read returns -1, then decodes all the bytes at
            // once, so a multi-byte UTF-8 character split across two chunks still decodes
            // correctly.
            for (int read = in.read(buffer); read != -1; read = in.read(buffer)) {
                out.write(buffer, 0, read);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // Any IOException gives null rather than an error, whether the asset is missing or the
            // read fails partway through.
            return null;
        }
    }

    public static String getGbsettingsHome() {
        return getSettings().optString("home");
    }

    public static boolean hasSection(String sectionId) {
        // A null id counts as no section. settings.json must hold a sections object, or the
        // chained has call fails.
        return sectionId != null && getSettings().optJSONObject("sections").has(sectionId);
    }

    private static JSONObject section(String sectionId) {
        JSONObject section = hasSection(sectionId) ? getSettings().optJSONObject("sections").optJSONObject(sectionId) : null;
        return section == null ? new JSONObject() : section;
    }

    public static String getGbsettingsSectionsTitle(String sectionId) {
        return section(sectionId).optString("title");
    }

    public static boolean getGbsettingsSectionsNavbarOverContent(String sectionId) {
        return section(sectionId).optBoolean("navbarOverContent");
    }

    public static List<String> getGbsettingsSectionsWidgets(String sectionId) {
        List<String> widgetIds = new ArrayList<>();
        JSONArray widgets = section(sectionId).optJSONArray("widgets");
        for (int i = 0; widgets != null && i < widgets.length(); i++) {
            widgetIds.add(widgets.optString(i));
        }
        return widgetIds;
    }

    public static SettingsConstants.Service getGbsettingsSectionsService(String sectionId) {
        String service = section(sectionId).optString("service", null);
        // An absent service gives null. A value that is not exactly an enum constant name makes
        // valueOf throw IllegalArgumentException.
        return service == null ? null : SettingsConstants.Service.valueOf(service);
    }
}
