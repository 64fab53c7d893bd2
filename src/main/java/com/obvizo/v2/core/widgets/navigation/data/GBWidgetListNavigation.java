/*
 * Holds one navigation element as a widget item. Its Builder creates the item through the base
 * builder with the widget id and type, and setGBLinkNavigation stores the element as the content
 * and returns the builder for chaining.
 */
package com.obvizo.v2.core.widgets.navigation.data;

import com.obvizo.v2.core.data.models.GBLinkNavigationElement;
import com.obvizo.v2.core.widgets.GBWidgetItem;

/**
 * An item that shows a navigation element.
 */
public class GBWidgetListNavigation extends GBWidgetItem {

    public static class Builder extends GBWidgetItem.Builder {

        public Builder(String widgetId, int type) {
            super(new GBWidgetListNavigation(), widgetId, type);
        }

        public Builder setGBLinkNavigation(GBLinkNavigationElement element) {
            setContent(element);
            return this;
        }
    }
}
