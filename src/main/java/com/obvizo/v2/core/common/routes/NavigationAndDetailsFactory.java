/*
 * Builds the Intents that open DetailsActivity with a section id, a copy of the item list and the
 * tapped position. The article, event, map and video methods produce the same Intent, and the
 * sound method adds a service and a parent section id.
 */
package com.obvizo.v2.core.common.routes;

import android.content.Context;
import android.content.Intent;

import com.obvizo.v2.core.common.activities.DetailsActivity;
import com.obvizo.v2.core.data.models.content.GBItem;
import com.obvizo.v2.data.SettingsConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * The Intents that open the details of an item: the widget's items and the tapped position, so
 * that the details can move to the previous and the next one.
 */
public class NavigationAndDetailsFactory {

    /**
     * Same key that HomeRootActivity reads for its section.
     */
    public static final String EXTRA_SECTION_ID = "sectionId";
    /**
     * This key and EXTRA_POSITION are the ones DetailsActivity reads.
     */
    public static final String EXTRA_ITEMS = "items";
    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_SERVICE = "service";
    public static final String EXTRA_PARENT_SECTION_ID = "parentSectionId";

    private static Intent createDetailIntent(String sectionId, List<GBItem> items, int position, Context context) {
        Intent intent = new Intent(context, DetailsActivity.class);
        intent.putExtra(EXTRA_SECTION_ID, sectionId);
        // Copying into an ArrayList gives the extra a Serializable list whatever the caller's list
        // type; every element must also be serializable, as GBItem is.
        intent.putExtra(EXTRA_ITEMS, new ArrayList<>(items));
        // DetailsActivity indexes the list with this value, so it must lie within the list.
        intent.putExtra(EXTRA_POSITION, position);
        return intent;
    }

    public static Intent createArticleDetailIntent(String sectionId, List<GBItem> items, int position, Context context) {
        return createDetailIntent(sectionId, items, position, context);
    }

    public static Intent createEventDetailIntent(String sectionId, List<GBItem> items, int position, Context context) {
        return createDetailIntent(sectionId, items, position, context);
    }

    public static Intent createMapDetailIntent(String sectionId, List<GBItem> items, int position, Context context) {
        return createDetailIntent(sectionId, items, position, context);
    }

    public static Intent createVideoDetailIntent(String sectionId, List<GBItem> items, int position, Context context) {
        return createDetailIntent(sectionId, items, position, context);
    }

    public static Intent createSoundDetailIntent(String sectionId, List<GBItem> items, int position, Context context,
            SettingsConstants.Service service, int parentSectionId) {
        Intent intent = createDetailIntent(sectionId, items, position, context);
        // The service goes in as a Serializable extra, which Java enums are.
        intent.putExtra(EXTRA_SERVICE, service);
        intent.putExtra(EXTRA_PARENT_SECTION_ID, parentSectionId);
        return intent;
    }
}
