/*
 * A map widget item that adds a list of place items and a height to the base item. Its builder
 * passes a GBWidgetMapViewItem to the base builder and sets the two extra fields on it.
 */
package com.obvizo.v2.core.widgets;

import java.util.List;

/**
 * The item of a map widget: one box of the given height holding the widget's places.
 */
public class GBWidgetMapViewItem extends GBWidgetItem {

    private List<GBWidgetItem> mWidgetItemsList;
    private int mWidgetHeight;

    public List<GBWidgetItem> getWidgetItemsList() {
        return mWidgetItemsList;
    }

    public int getWidgetHeight() {
        return mWidgetHeight;
    }

    public static class Builder extends GBWidgetItem.Builder {

        public Builder(String widgetId, int type) {
            // Passing the subclass instance is what makes the casts in the setters below succeed.
            super(new GBWidgetMapViewItem(), widgetId, type);
        }

        /**
         * Inherited setters return the base Builder, so call these setters before them when
         * chaining; the list is stored as given, not copied.
         */
        public Builder setWidgetItemsList(List<GBWidgetItem> widgetItemsList) {
            ((GBWidgetMapViewItem) mItem).mWidgetItemsList = widgetItemsList;
            return this;
        }

        public Builder setWidgetHeight(int widgetHeight) {
            ((GBWidgetMapViewItem) mItem).mWidgetHeight = widgetHeight;
            return this;
        }
    }
}
