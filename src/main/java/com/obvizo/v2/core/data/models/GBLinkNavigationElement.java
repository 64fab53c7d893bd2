package com.obvizo.v2.core.data.models;

import org.json.JSONObject;

/**
 * An element of a navigation widget: a title, a description and the link it opens.
 */
public class GBLinkNavigationElement {

    private final String mTitle;
    private final String mDescription;
    private final String mLink;

    public GBLinkNavigationElement(JSONObject json) {
        // optString gives an empty string, not null, for a missing key, so these getters never
        // return null.
        mTitle = json.optString("title");
        mDescription = json.optString("description");
        mLink = json.optString("link");
    }

    public String getTitle() {
        return mTitle;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getLink() {
        return mLink;
    }
}
