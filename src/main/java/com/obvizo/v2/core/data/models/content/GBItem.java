/*
 * A base content item holding an id, a title and a text read from JSON; it is Serializable so that
 * lists of items can travel in Intent extras.
 */
package com.obvizo.v2.core.data.models.content;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One item of a section's content, read from its entry in content/&lt;sectionId&gt;.json.
 */
public class GBItem implements Serializable {

    private final String mId;
    private final String mTitle;
    private final String mText;

    public GBItem(JSONObject json) {
        // optString gives an empty string for a missing key, so these fields are not left null.
        mId = json.optString("id");
        mTitle = json.optString("title");
        mText = json.optString("text");
    }

    public String getId() {
        return mId;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getText() {
        return mText;
    }
}
