/*
 * Lays out the first mNbItems entries as a single column of full-width type-2 article cells, one
 * per GBArticle, each opening that article's details with a lateral animation. The listeners
 * capture the shared trimmed list and each cell's index, and pass both to the details factory
 * together with mParentSectionWidgetId. Unlike the card and split loaders, it sets no under-navbar
 * flag. It then turns on borders and calls notifyDataRefreshed.
 */
package com.obvizo.v2.core.widgets.content.articles.loaders;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.obvizo.lebriochin.R;
import com.obvizo.v2.core.common.routes.NavigationAndDetailsFactory;
import com.obvizo.v2.core.data.models.content.GBArticle;
import com.obvizo.v2.core.data.models.content.GBItem;
import com.obvizo.v2.core.widgets.WidgetLoader;
import com.obvizo.v2.core.widgets.WidgetLoaderContent;
import com.obvizo.v2.core.widgets.WidgetsSettings;
import com.obvizo.v2.core.widgets.content.articles.data.GBWidgetArticle;

import java.util.ArrayList;
import java.util.List;

public class WidgetLoaderArticleListClassic extends WidgetLoaderContent {

    public WidgetLoaderArticleListClassic() {
        super();
    }

    public WidgetLoaderArticleListClassic(Context pContext, String pWidgetId, WidgetLoader.WidgetLoaderListener pListener) {
        super(pContext, pWidgetId, pListener);
    }

    @Override
    public void createGBWidgetItemsFromDataList(List<GBItem> pDataItems) {
        // At most mNbItems entries are copied into a new list; with 3 entries and mNbItems of 10,
        // all 3 are kept.
        final List<GBItem> items = new ArrayList<>(pDataItems.subList(0, Math.min(pDataItems.size(),mNbItems)));

        mWidgetItems.clear();

        // Whether the widget shows a header decides if the first cell draws its own top border.
        boolean hasHeader = WidgetsSettings.getGbsettingsWidgetsHeaderEnabled(mWidgetId);

        for (int i = 0; i < items.size(); i++) {
            if(items.get(i) instanceof GBArticle) {
                GBArticle articleData = (GBArticle) items.get(i);
                final int pos=i;
                // Border rule: index 0 gets a top border only without a header, and only the last
                // index gets a bottom border, so a one-item list with no header gets both.
                mWidgetItems.add(new GBWidgetArticle.Builder(mWidgetId, 2)
                        .setArticle(articleData)
                        .setSpanWidth(1)
                        .setId(articleData.getId())
                        .setParentWidgetSectionId(WidgetsSettings.getGbsettingsWidgetsSectionid(mWidgetId))
                        .setShowBorderTop(i==0 && !hasHeader)
                        .setShowBorderBottom(i==items.size()-1)
                        .setClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The captured pos points into the trimmed items, so the details
                                // screen starts at the tapped article.
                                Intent detailsIntent = NavigationAndDetailsFactory.createArticleDetailIntent(
                                        mParentSectionWidgetId, items, pos, mContext);
                                startActivityWithAnim(detailsIntent,
                                        R.anim.activity_forward_enter_lateral_animation,
                                        R.anim.activity_forward_exit_lateral_animation);
                            }
                        }).build());
            }
        }

        // Borders are enabled before the refresh is announced.
        mShowBorders=true;
        notifyDataRefreshed();
    }
}
