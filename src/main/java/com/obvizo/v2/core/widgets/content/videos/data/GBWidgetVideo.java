/*
 * Holds one video as a widget item. Its Builder creates the item through the base builder with the
 * widget id and type, and setVideo stores the video as the content and returns the builder for
 * chaining.
 */
package com.obvizo.v2.core.widgets.content.videos.data;

import com.obvizo.v2.core.data.models.content.GBVideo;
import com.obvizo.v2.core.widgets.GBWidgetItem;

/**
 * An item that shows a video.
 */
public class GBWidgetVideo extends GBWidgetItem {

    public static class Builder extends GBWidgetItem.Builder {

        public Builder(String widgetId, int type) {
            super(new GBWidgetVideo(), widgetId, type);
        }

        public Builder setVideo(GBVideo video) {
            setContent(video);
            return this;
        }
    }
}
