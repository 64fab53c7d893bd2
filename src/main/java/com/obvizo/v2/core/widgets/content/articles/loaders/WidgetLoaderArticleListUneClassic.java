/*
 * Lays out the first mNbItems entries as a single column, the first article as type 3 and the rest
 * as type 2, each opening that article's details with a lateral animation. The listeners capture
 * the shared trimmed list and each cell's index, and pass both to the details factory with
 * mParentSectionWidgetId. Each cell asks the base class whether it begins under the navbar. It
 * then turns on borders and calls notifyDataRefreshed.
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

public class WidgetLoaderArticleListUneClassic extends WidgetLoaderContent {

    public WidgetLoaderArticleListUneClassic() {
        super();
    }

    public WidgetLoaderArticleListUneClassic(Context pContext, String pWidgetId, WidgetLoader.WidgetLoaderListener pListener) {
        super(pContext, pWidgetId, pListener);
    }

    @Override
    public void createGBWidgetItemsFromDataList(List<GBItem> pDataItems) {
        // Copies at most mNbItems entries into a separate list used by both the loop and the
        // listeners.
        final List<GBItem> items = new ArrayList<>(pDataItems.subList(0, Math.min(pDataItems.size(),mNbItems)));

        mWidgetItems.clear();

        // Read once per call; only without a header does the first cell get a top border.
        boolean hasHeader = WidgetsSettings.getGbsettingsWidgetsHeaderEnabled(mWidgetId);

        for (int i = 0; i < items.size(); i++) {
            // The first item uses the big layout, the following ones the classic list layout
            int widgetItemType=i==0? 3:2;
            if(items.get(i) instanceof GBArticle) {
                GBArticle articleData = (GBArticle) items.get(i);

                final int pos=i;
                // The type is chosen by position in items, not by article count, so if entry 0 is
                // not a GBArticle, no cell gets type 3; with 4 articles, index 0 is type 3 and
                // indexes 1 to 3 are type 2.
                mWidgetItems.add(new GBWidgetArticle.Builder(mWidgetId, widgetItemType)
                        .setArticle(articleData)
                        .setSpanWidth(1)
                        .setId(articleData.getId())
                        .setParentWidgetSectionId(WidgetsSettings.getGbsettingsWidgetsSectionid(mWidgetId))
                        .setShowBorderTop(i==0 && !hasHeader)
                        .setShowBorderBottom(i==items.size()-1)
                        .setShouldBeginUnderNavbar(isUnderNavbarEnabled(i))
                        .setClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The details intent gets the full trimmed list and pos, so it
                                // opens on the tapped article.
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
