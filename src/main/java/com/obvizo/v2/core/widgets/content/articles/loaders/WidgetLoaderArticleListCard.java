/*
 * Lays out the first mNbItems entries as a single column of full-width type-5 article cells, one
 * per GBArticle, each opening that article's details with a lateral animation. The listeners
 * capture the shared trimmed list and each cell's index, and pass both to the details factory
 * together with mParentSectionWidgetId. After building, the loader turns on borders and calls
 * notifyDataRefreshed.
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

public class WidgetLoaderArticleListCard extends WidgetLoaderContent {

    public WidgetLoaderArticleListCard() {
        super();
    }

    public WidgetLoaderArticleListCard(Context pContext, String pWidgetId, WidgetLoader.WidgetLoaderListener pListener) {
        super(pContext, pWidgetId, pListener);
    }

    @Override
    public void createGBWidgetItemsFromDataList(List<GBItem> pDataItems) {
        // Copying the capped sublist gives the listeners a list of at most mNbItems entries, kept
        // apart from pDataItems; an empty input yields no cells.
        final List<GBItem> items = new ArrayList<>(pDataItems.subList(0, Math.min(pDataItems.size(),mNbItems)));

        mWidgetItems.clear();

        // Read once per call to decide the first cell's top border: index 0 gets one only when no
        // header is enabled.
        boolean hasHeader = WidgetsSettings.getGbsettingsWidgetsHeaderEnabled(mWidgetId);

        for (int i = 0; i < items.size(); i++) {
            if(items.get(i) instanceof GBArticle) {
                GBArticle articleData = (GBArticle) items.get(i);

                final int pos=i;
                // Only index 0 may get a top border and only the last index a bottom border;
                // isUnderNavbarEnabled is asked per index, so the base class decides which cells
                // begin under the navbar.
                mWidgetItems.add(new GBWidgetArticle.Builder(mWidgetId, 5)
                        .setArticle(articleData)
                        .setSpanWidth(1)
                        .setId(articleData.getId())
                        .setParentWidgetSectionId(WidgetsSettings.getGbsettingsWidgetsSectionid(mWidgetId))
                        .setShowBorderTop(i==0 && !hasHeader)
                        .setShowBorderBottom(i==items.size()-1)
                        .setClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent detailsIntent = NavigationAndDetailsFactory.createArticleDetailIntent(
                                        mParentSectionWidgetId, items, pos, mContext);
                                startActivityWithAnim(detailsIntent,
                                        R.anim.activity_forward_enter_lateral_animation,
                                        R.anim.activity_forward_exit_lateral_animation);
                            }
                        }).setShouldBeginUnderNavbar(isUnderNavbarEnabled(i)).build());
            }
        }
        // Set before notifyDataRefreshed, so the flag is already in place when the refresh is
        // announced.
        mShowBorders=true;
        notifyDataRefreshed();
    }
}
