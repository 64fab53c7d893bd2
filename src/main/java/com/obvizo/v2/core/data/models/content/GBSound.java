package com.obvizo.v2.core.data.models.content;

import org.json.JSONObject;

/**
 * A sound of a podcast.
 */
public class GBSound extends GBItem {

    /**
     * Reads nothing beyond GBItem's id, title and text.
     */
    public GBSound(JSONObject json) {
        super(json);
    }
}
