/*
 * Turns the first mNbItems entries of a data list into a section header followed by a two-column
 * grid of articles, then calls notifyDataRefreshed. The header item is built only when the trimmed
 * list has entries, and a tap on it opens HomeRootActivity for the widget's configured section. A
 * tap on an article cell opens article details, built from the same trimmed list and that cell's
 * index. Both listeners read mContext and mWidgetId from the base class when they are clicked.
 */
package com.obvizo.v2.core.widgets.content.articles.loaders;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.obvizo.lebriochin.R;
import com.obvizo.v2.core.common.activities.HomeRootActivity;
import com.obvizo.v2.core.common.routes.NavigationAndDetailsFactory;
import com.obvizo.v2.core.data.models.content.GBArticle;
import com.obvizo.v2.core.data.models.content.GBItem;
import com.obvizo.v2.core.widgets.GBWidgetItem;
import com.obvizo.v2.core.widgets.WidgetLoader;
import com.obvizo.v2.core.widgets.WidgetLoaderContent;
import com.obvizo.v2.core.widgets.WidgetsSettings;
import com.obvizo.v2.core.widgets.content.articles.data.GBWidgetArticle;

import java.util.ArrayList;
import java.util.List;

public class WidgetLoaderArticleHighlightUneGrid extends WidgetLoaderContent {

    public WidgetLoaderArticleHighlightUneGrid() {
        super();
    }

    public WidgetLoaderArticleHighlightUneGrid(Context pContext, String pWidgetId, WidgetLoader.WidgetLoaderListener pListener) {
        super(pContext, pWidgetId, pListener);
    }

    @Override
    public void createGBWidgetItemsFromDataList(List<GBItem> pDataItems) {
        // Keeps at most mNbItems entries and copies them into a separate ArrayList, which the
        // listeners below capture; with 7 entries and mNbItems of 5, indexes 0 to 4 are kept, and
        // an empty input gives an empty list.
        List<GBItem> items = new ArrayList<>(pDataItems.subList(0, Math.min(pDataItems.size(),mNbItems)));

        // Clearing first makes every call rebuild the items rather than append to the previous
        // result.
        mWidgetItems.clear();

        int totalSize = items.size();

        // Full-width item that opens the whole section
        if(!items.isEmpty()) {
            // No article is set on this item, so it takes the widget id as its own id, and its
            // span of 1 places it alone above the grid.
            mWidgetItems.add(new GBWidgetItem.Builder(mWidgetId, 52)
                    .setId(mWidgetId)
                    .setSpanWidth(1)
                    .setParentWidgetSectionId(WidgetsSettings.getGbsettingsWidgetsSectionid(mWidgetId))
                    .setShowBorderTop(false)
                    .setShowBorderBottom(items.isEmpty())
                    .setClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent sectionIntent = new Intent(mContext, HomeRootActivity.class);
                            sectionIntent.putExtra("sectionId", WidgetsSettings.getGbsettingsWidgetsSectionid(mWidgetId));
                            startActivityWithAnim(sectionIntent,
                                    R.anim.activity_forward_enter_lateral_animation,
                                    R.anim.activity_forward_exit_lateral_animation);
                        }
                    })
                    .build());
        }


        for (int i = 0; i < items.size(); i++) {
            if(items.get(i) instanceof GBArticle) {
                GBArticle articleData = (GBArticle) items.get(i);

                // The last item of an odd count takes the full width, the others are half-width
                int widgetItemType=0;
                // For 5 articles, index 4 is last and the count is odd, so it gets type 60 and
                // span 1, while indexes 0 to 3 get 59 and span 0.5, forming two rows of pairs; for
                // 4 articles, all four get 59.
                if((i+1==items.size()&& items.size()%2!=0)) {
                    widgetItemType = 60;
                }else{
                    widgetItemType = 59;
                }

                final int pos=i;
                // Bottom borders go on the last grid row: the last index, plus the one before it
                // when the count is even, as both share that row; with 4 items that is indexes 2
                // and 3, with 5 only index 4.
                mWidgetItems.add(new GBWidgetArticle.Builder(mWidgetId, widgetItemType)
                        .setArticle(articleData)
                        .setId(articleData.getId())
                        .setSpanWidth(widgetItemType==59?0.5f:1f)
                        .setParentWidgetSectionId(WidgetsSettings.getGbsettingsWidgetsSectionid(mWidgetId))
                        .setShowBorderTop(false)
                        .setShowBorderBottom(i==totalSize-1 || (totalSize%2==0 && i==totalSize-2))
                        .setClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // pos indexes the trimmed items list, the same list the details
                                // intent receives.
                                Intent detailsIntent = NavigationAndDetailsFactory.createArticleDetailIntent(
                                    mParentSectionWidgetId, items, pos, mContext);
                                startActivityWithAnim(detailsIntent,
                                        R.anim.activity_forward_enter_lateral_animation,
                                        R.anim.activity_forward_exit_lateral_animation);
                            }
                        }).build());
            }
        }
        notifyDataRefreshed();
    }
}
