/*
 * Holds one podcast sound as a widget item. Its Builder creates the item through the base builder
 * with the widget id and type, and setGBSound stores the sound as the content and returns the
 * builder for chaining.
 */
package com.obvizo.v2.core.widgets.content.podcast.data;

import com.obvizo.v2.core.data.models.content.GBSound;
import com.obvizo.v2.core.widgets.GBWidgetItem;

/**
 * An item that shows a sound of a podcast.
 */
public class GBWidgetPodcast extends GBWidgetItem {

    public static class Builder extends GBWidgetItem.Builder {

        public Builder(String widgetId, int type) {
            super(new GBWidgetPodcast(), widgetId, type);
        }

        public Builder setGBSound(GBSound sound) {
            setContent(sound);
            return this;
        }
    }
}
