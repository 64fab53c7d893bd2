package com.obvizo.v2.data;

/**
 * The constants that settings.json names.
 */
public class SettingsConstants {

    /** What a section serves. */
    public enum Service {
        /**
         * The names must match the "service" values in settings.json exactly, because valueOf
         * reads them. Renaming a constant breaks existing settings.
         */
        ARTICLES, EVENTS, MAPS, PODCASTS, VIDEOS
    }

    /** How a widget marks the events of today: NONE shows their day and month, TODAY a bullet. */
    public enum BulletDisplayType {
        NONE, TODAY
    }
}
