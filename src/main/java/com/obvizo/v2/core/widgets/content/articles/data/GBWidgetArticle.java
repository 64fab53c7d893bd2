/*
 * Holds one article as a widget item. Its Builder creates the item through the base builder with
 * the widget id and type, and setArticle stores the article as the item's content and returns the
 * builder for chaining.
 */
package com.obvizo.v2.core.widgets.content.articles.data;

import com.obvizo.v2.core.data.models.content.GBArticle;
import com.obvizo.v2.core.widgets.GBWidgetItem;

/**
 * An item that shows an article.
 */
public class GBWidgetArticle extends GBWidgetItem {

    public static class Builder extends GBWidgetItem.Builder {

        public Builder(String widgetId, int type) {
            super(new GBWidgetArticle(), widgetId, type);
        }

        public Builder setArticle(GBArticle article) {
            setContent(article);
            return this;
        }
    }
}
