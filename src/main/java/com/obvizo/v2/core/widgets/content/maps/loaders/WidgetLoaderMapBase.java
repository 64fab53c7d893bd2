package com.obvizo.v2.core.widgets.content.maps.loaders;

import android.content.Context;

import com.obvizo.v2.core.widgets.WidgetLoaderContent;

/**
 * The base of the map widgets that list places.
 */
public abstract class WidgetLoaderMapBase extends WidgetLoaderContent {

    /**
     * Adds nothing to WidgetLoaderContent. It only gives the map loaders a common type.
     */
    public WidgetLoaderMapBase() {
        super();
    }

    public WidgetLoaderMapBase(Context context, String widgetId, WidgetLoaderListener listener) {
        super(context, widgetId, listener);
    }
}
