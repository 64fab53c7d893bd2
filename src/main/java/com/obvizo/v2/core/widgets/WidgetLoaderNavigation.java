package com.obvizo.v2.core.widgets;

import android.content.Context;

/**
 * A widget built from the elements of its own settings rather than from a section's content.
 */
public abstract class WidgetLoaderNavigation extends WidgetLoader {

    public WidgetLoaderNavigation() {
        super();
    }

    public WidgetLoaderNavigation(Context context, String widgetId, WidgetLoaderListener listener) {
        super(context, widgetId, listener);
    }

    /**
     * Navigation widgets never show a title row, whatever headerEnabled says.
     */
    @Override
    protected boolean allowHeader() {
        return false;
    }
}
