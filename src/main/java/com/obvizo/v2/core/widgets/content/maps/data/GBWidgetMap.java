/*
 * Holds one place as a widget item. Its Builder creates the item through the base builder with the
 * widget id and type, and setPlace stores the place as the content and returns the builder for
 * chaining.
 */
package com.obvizo.v2.core.widgets.content.maps.data;

import com.obvizo.v2.core.data.models.content.GBMaps;
import com.obvizo.v2.core.widgets.GBWidgetItem;

/**
 * An item that shows a place.
 */
public class GBWidgetMap extends GBWidgetItem {

    public static class Builder extends GBWidgetItem.Builder {

        public Builder(String widgetId, int type) {
            super(new GBWidgetMap(), widgetId, type);
        }

        public Builder setPlace(GBMaps place) {
            setContent(place);
            return this;
        }
    }
}
