/*
 * Lays out the first mNbItems entries as a single column of full-width type-4 article cells, one
 * per GBArticle, each opening that article's details with a lateral animation. The listeners
 * capture the shared trimmed list and each cell's index, and pass both to the details factory with
 * mParentSectionWidgetId. Each cell also asks the base class whether it begins under the navbar.
 * It then turns on borders and calls notifyDataRefreshed.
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

public class WidgetLoaderArticleListSplit extends WidgetLoaderContent {

    public WidgetLoaderArticleListSplit() {
        super();
    }

    public WidgetLoaderArticleListSplit(Context pContext, String pWidgetId, WidgetLoader.WidgetLoaderListener pListener) {
        super(pContext, pWidgetId, pListener);
    }

    @Override
    public void createGBWidgetItemsFromDataList(List<GBItem> pDataItems) {
        // Trims to mNbItems and copies, so the listeners refer to this list alone; mNbItems of 0
        // yields no cells.
        final List<GBItem> items = new ArrayList<>(pDataItems.subList(0, Math.min(pDataItems.size(),mNbItems)));

        mWidgetItems.clear();

        // Read once: with a header enabled, no cell gets a top border.
        boolean hasHeader = WidgetsSettings.getGbsettingsWidgetsHeaderEnabled(mWidgetId);

        for (int i = 0; i < items.size(); i++) {
            if(items.get(i) instanceof GBArticle) {
                GBArticle articleData = (GBArticle) items.get(i);

                final int pos=i;
                // Top border only for index 0 without a header, and bottom border only for the
                // last index; the under-navbar flag comes from isUnderNavbarEnabled(i) for each
                // position.
                mWidgetItems.add(new GBWidgetArticle.Builder(mWidgetId, 4)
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

        // The border flag is set before notifyDataRefreshed, so it holds when the refresh is
        // reported.
        mShowBorders=true;
        notifyDataRefreshed();
    }
}
