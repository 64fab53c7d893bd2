package com.obvizo.v2;

import android.app.Application;
import android.content.Context;

/**
 * The application; keeps its context for the code that has no other at hand.
 */
public class GBApplication extends Application {

    /**
     * Set in onCreate, so this is null for any code that runs before the application is created.
     */
    private static Context sAppContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sAppContext = getApplicationContext();
    }

    public static Context getAppContext() {
        return sAppContext;
    }
}
