package com.obvizo.v2.core.widgets.content.events.loaders;

import android.content.Context;

import com.obvizo.v2.core.data.models.content.GBEvent;
import com.obvizo.v2.core.data.models.content.GBItem;
import com.obvizo.v2.core.widgets.WidgetLoaderContent;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

/**
 * The base of the event widgets, which leave out the events that are over.
 */
public abstract class BaseWidgetLoaderEvent extends WidgetLoaderContent {

    public BaseWidgetLoaderEvent() {
        super();
    }

    public BaseWidgetLoaderEvent(Context context, String widgetId, WidgetLoaderListener listener) {
        super(context, widgetId, listener);
    }

    /** The items less the events that have ended (an event with no end, once it has begun). */
    protected List<GBItem> filterOldEvents(List<GBItem> items) {
        // Read once, so every event in one pass is compared to the same instant. This is device
        // local time with no zone.
        LocalDateTime now = LocalDateTime.now();
        List<GBItem> kept = new ArrayList<>();
        for (GBItem item : items) {
            // Items that are not events always pass through, and order is kept.
            if (item instanceof GBEvent) {
                GBEvent event = (GBEvent) item;
                // An event with no end is dropped once it has begun. One with neither date is
                // kept.
                LocalDateTime end = event.getEnd() != null ? event.getEnd() : event.getStart();
                // isBefore is strict, so an event ending exactly now is kept.
                if (end != null && end.isBefore(now)) {
                    continue;
                }
            }
            kept.add(item);
        }
        return kept;
    }
}
