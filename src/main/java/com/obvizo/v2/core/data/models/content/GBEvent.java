/*
 * An item that adds a start, an end, an all-day flag and an address, parsed from the same JSON as
 * its base fields.
 */
package com.obvizo.v2.core.data.models.content;

import org.json.JSONObject;

import java.time.LocalDateTime;

/**
 * An event: its start and end (ISO date-times), whether it lasts all day, and its address.
 */
public class GBEvent extends GBItem {

    private final LocalDateTime mStart;
    private final LocalDateTime mEnd;
    private final boolean mAllDay;
    private final String mAddress;

    public GBEvent(JSONObject json) {
        super(json);
        // An absent key gives null; a present value must be an ISO local date-time, or parse
        // throws DateTimeParseException.
        mStart = json.has("start") ? LocalDateTime.parse(json.optString("start")) : null;
        mEnd = json.has("end") ? LocalDateTime.parse(json.optString("end")) : null;
        // An absent flag reads as false, and an absent address reads as an empty string.
        mAllDay = json.optBoolean("allDay");
        mAddress = json.optString("address");
    }

    public LocalDateTime getStart() {
        return mStart;
    }

    public LocalDateTime getEnd() {
        return mEnd;
    }

    public boolean isAllDay() {
        return mAllDay;
    }

    public String getAddress() {
        return mAddress;
    }
}
