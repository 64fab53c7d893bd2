/*
 * Holds one event as a widget item. Its Builder creates the item through the base builder with the
 * widget id and type, and setGBEvent stores the event as the content and returns the builder for
 * chaining.
 */
package com.obvizo.v2.core.widgets.content.events.data;

import com.obvizo.v2.core.data.models.content.GBEvent;
import com.obvizo.v2.core.widgets.GBWidgetItem;

/**
 * An item that shows an event.
 */
public class GBWidgetEvent extends GBWidgetItem {

    public static class Builder extends GBWidgetItem.Builder {

        public Builder(String widgetId, int type) {
            super(new GBWidgetEvent(), widgetId, type);
        }

        public Builder setGBEvent(GBEvent event) {
            setContent(event);
            return this;
        }
    }
}
