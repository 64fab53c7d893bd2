/*
 * Maps a widget's template string from its settings to the concrete loader that builds that
 * widget, passing the context, widget id and listener straight through. The template is read with
 * WidgetsSettings.getGbsettingsWidgetsTemplate. Each of the 26 known templates builds its own
 * loader class, and any other value throws, so the method never returns null.
 */
package com.obvizo.v2.core.widgets;

import android.content.Context;

import com.obvizo.v2.core.widgets.content.articles.loaders.WidgetLoaderArticleHighlightUneGrid;
import com.obvizo.v2.core.widgets.content.articles.loaders.WidgetLoaderArticleListCard;
import com.obvizo.v2.core.widgets.content.articles.loaders.WidgetLoaderArticleListClassic;
import com.obvizo.v2.core.widgets.content.articles.loaders.WidgetLoaderArticleListSplit;
import com.obvizo.v2.core.widgets.content.articles.loaders.WidgetLoaderArticleListUneClassic;
import com.obvizo.v2.core.widgets.content.events.loaders.WidgetLoaderEventListClassic;
import com.obvizo.v2.core.widgets.content.events.loaders.WidgetLoaderEventListSplit;
import com.obvizo.v2.core.widgets.content.events.loaders.WidgetLoaderEventListUneClassic;
import com.obvizo.v2.core.widgets.content.maps.loaders.WidgetLoaderMapHighlightGrid;
import com.obvizo.v2.core.widgets.content.maps.loaders.WidgetLoaderMapHighlightUneGrid;
import com.obvizo.v2.core.widgets.content.maps.loaders.WidgetLoaderMapListCard;
import com.obvizo.v2.core.widgets.content.maps.loaders.WidgetLoaderMapListClassic;
import com.obvizo.v2.core.widgets.content.maps.loaders.WidgetLoaderMapListSplit;
import com.obvizo.v2.core.widgets.content.maps.loaders.WidgetLoaderMapListVisual;
import com.obvizo.v2.core.widgets.content.maps.loaders.WidgetLoaderMapView;
import com.obvizo.v2.core.widgets.content.podcast.loaders.WidgetLoaderPodcastListCard;
import com.obvizo.v2.core.widgets.content.podcast.loaders.WidgetLoaderPodcastListCardSplit;
import com.obvizo.v2.core.widgets.content.podcast.loaders.WidgetLoaderPodcastListClassic;
import com.obvizo.v2.core.widgets.content.podcast.loaders.WidgetLoaderPodcastListUneClassic;
import com.obvizo.v2.core.widgets.content.videos.loaders.WidgetLoaderVideoHighlightUneGrid;
import com.obvizo.v2.core.widgets.content.videos.loaders.WidgetLoaderVideoListCard;
import com.obvizo.v2.core.widgets.content.videos.loaders.WidgetLoaderVideoListClassic;
import com.obvizo.v2.core.widgets.content.videos.loaders.WidgetLoaderVideoListSplit;
import com.obvizo.v2.core.widgets.content.videos.loaders.WidgetLoaderVideoListUneClassic;
import com.obvizo.v2.core.widgets.navigation.loaders.WidgetLoaderListNavigationVisual;
import com.obvizo.v2.core.widgets.navigation.loaders.WidgetLoaderListNavigationVisualIcon;

/**
 * Creates a widget's loader from its template: the loader's class name less "WidgetLoader".
 */
public class WidgetLoaderFactory {

    /**
     * Each call builds a new loader and nothing is cached, so two calls for the same widget id
     * give two separate loaders, each with its own item list.
     */
    public static WidgetLoader createWidgetLoader(Context context, String widgetId, WidgetLoader.WidgetLoaderListener listener) {
        // optString without a fallback never gives null, so the switch below is safe from a null
        // key, and a widget with no template key ends in the default branch.
        String template = WidgetsSettings.getGbsettingsWidgetsTemplate(widgetId);
        switch (template) {
            // Matching is exact and case-sensitive. "ArticleListCard" builds
            // WidgetLoaderArticleListCard, while "articlelistcard" reaches the default branch and
            // throws.
            case "ArticleHighlightUneGrid": return new WidgetLoaderArticleHighlightUneGrid(context, widgetId, listener);
            case "ArticleListCard": return new WidgetLoaderArticleListCard(context, widgetId, listener);
            case "ArticleListClassic": return new WidgetLoaderArticleListClassic(context, widgetId, listener);
            case "ArticleListSplit": return new WidgetLoaderArticleListSplit(context, widgetId, listener);
            case "ArticleListUneClassic": return new WidgetLoaderArticleListUneClassic(context, widgetId, listener);
            case "EventListClassic": return new WidgetLoaderEventListClassic(context, widgetId, listener);
            case "EventListSplit": return new WidgetLoaderEventListSplit(context, widgetId, listener);
            case "EventListUneClassic": return new WidgetLoaderEventListUneClassic(context, widgetId, listener);
            case "MapHighlightGrid": return new WidgetLoaderMapHighlightGrid(context, widgetId, listener);
            case "MapHighlightUneGrid": return new WidgetLoaderMapHighlightUneGrid(context, widgetId, listener);
            case "MapListCard": return new WidgetLoaderMapListCard(context, widgetId, listener);
            case "MapListClassic": return new WidgetLoaderMapListClassic(context, widgetId, listener);
            case "MapListSplit": return new WidgetLoaderMapListSplit(context, widgetId, listener);
            case "MapListVisual": return new WidgetLoaderMapListVisual(context, widgetId, listener);
            case "MapView": return new WidgetLoaderMapView(context, widgetId, listener);
            case "PodcastListCard": return new WidgetLoaderPodcastListCard(context, widgetId, listener);
            case "PodcastListCardSplit": return new WidgetLoaderPodcastListCardSplit(context, widgetId, listener);
            case "PodcastListClassic": return new WidgetLoaderPodcastListClassic(context, widgetId, listener);
            case "PodcastListUneClassic": return new WidgetLoaderPodcastListUneClassic(context, widgetId, listener);
            case "VideoHighlightUneGrid": return new WidgetLoaderVideoHighlightUneGrid(context, widgetId, listener);
            case "VideoListCard": return new WidgetLoaderVideoListCard(context, widgetId, listener);
            case "VideoListClassic": return new WidgetLoaderVideoListClassic(context, widgetId, listener);
            case "VideoListSplit": return new WidgetLoaderVideoListSplit(context, widgetId, listener);
            case "VideoListUneClassic": return new WidgetLoaderVideoListUneClassic(context, widgetId, listener);
            // The navigation templates share this switch with the content templates, so the
            // template string alone decides which kind of loader a widget gets.
            case "ListNavigationVisual": return new WidgetLoaderListNavigationVisual(context, widgetId, listener);
            case "ListNavigationVisualIcon": return new WidgetLoaderListNavigationVisualIcon(context, widgetId, listener);
            // An unknown or misspelled template fails at once, with the widget id and the bad
            // value in the message, instead of leaving the widget without a loader.
            default: throw new IllegalArgumentException("Widget " + widgetId + " has an unknown template: " + template);
        }
    }
}
