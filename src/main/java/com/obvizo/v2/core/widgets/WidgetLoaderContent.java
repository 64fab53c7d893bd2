/*
 * Builds a content widget's items from its source section's JSON content file. buildGBWidgetItems
 * reads the section named by mParentSectionWidgetId, which the WidgetLoader constructor takes from
 * settings. It hands the parsed list to the subclass's createGBWidgetItemsFromDataList, which
 * fills the widget's items. loadSectionItems is static and needs no loader.
 */
package com.obvizo.v2.core.widgets;

import android.content.Context;

import com.obvizo.v2.core.data.models.content.GBArticle;
import com.obvizo.v2.core.data.models.content.GBEvent;
import com.obvizo.v2.core.data.models.content.GBItem;
import com.obvizo.v2.core.data.models.content.GBMaps;
import com.obvizo.v2.core.data.models.content.GBSound;
import com.obvizo.v2.core.data.models.content.GBVideo;
import com.obvizo.v2.data.Settings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A widget that shows the content of its source section, read from content/&lt;sectionId&gt;.json.
 */
public abstract class WidgetLoaderContent extends WidgetLoader {

    public WidgetLoaderContent() {
        super();
    }

    public WidgetLoaderContent(Context context, String widgetId, WidgetLoaderListener listener) {
        super(context, widgetId, listener);
    }

    @Override
    public void buildGBWidgetItems() {
        // The list is passed on unfiltered and is not cut to mNbItems here.
        createGBWidgetItemsFromDataList(loadSectionItems(mParentSectionWidgetId));
    }

    public abstract void createGBWidgetItemsFromDataList(List<GBItem> items);

    /** The items of a section; none when it has no content file. */
    public static List<GBItem> loadSectionItems(String sectionId) {
        List<GBItem> items = new ArrayList<>();
        String content = Settings.readAsset("content/" + sectionId + ".json");
        // readAsset gives null when the asset cannot be opened or read, so a section with no file
        // yields an empty list rather than an error.
        if (content == null) {
            return items;
        }
        try {
            JSONArray array = new JSONArray(content);
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.getJSONObject(i);
                // An entry whose type is missing or unknown matches no case and is skipped. For
                // example, an entry of type "quiz" is dropped, the entries after it are still
                // read, and the kept entries stay in file order.
                switch (json.optString("type")) {
                    case "article": items.add(new GBArticle(json)); break;
                    case "event": items.add(new GBEvent(json)); break;
                    case "map": items.add(new GBMaps(json)); break;
                    case "sound": items.add(new GBSound(json)); break;
                    case "video": items.add(new GBVideo(json)); break;
                    default: break;
                }
            }
        } catch (JSONException e) {
            // Malformed JSON, or an array element that is not an object, fails the whole section
            // rather than being skipped, and the JSON error stays attached as the cause.
            throw new IllegalStateException("content of section " + sectionId + " cannot be read", e);
        }
        return items;
    }
}
