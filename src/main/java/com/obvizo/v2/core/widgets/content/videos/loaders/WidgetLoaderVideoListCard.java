/*
 * Turns a widget's content list into full-width card items, one per video, using item type 15. The
 * input is capped at mNbItems and copied, mWidgetItems is rebuilt, borders are switched on through
 * mShowBorders, and notifyDataRefreshed runs after the items are in place.
 */
package com.obvizo.v2.core.widgets.content.videos.loaders;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.obvizo.lebriochin.R;
import com.obvizo.v2.core.common.routes.NavigationAndDetailsFactory;
import com.obvizo.v2.core.data.models.content.GBItem;
import com.obvizo.v2.core.data.models.content.GBVideo;
import com.obvizo.v2.core.widgets.WidgetLoader;
import com.obvizo.v2.core.widgets.WidgetLoaderContent;
import com.obvizo.v2.core.widgets.WidgetsSettings;
import com.obvizo.v2.core.widgets.content.videos.data.GBWidgetVideo;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the video items displayed as a list of cards
 */
public class WidgetLoaderVideoListCard extends WidgetLoaderContent {

    public WidgetLoaderVideoListCard() {
        super();
    }

    public WidgetLoaderVideoListCard(final Context context, final String widgetId, final WidgetLoader.WidgetLoaderListener widgetLoaderListener) {
        super(context, widgetId, widgetLoaderListener);
    }

    @Override
    public void createGBWidgetItemsFromDataList(final List<GBItem> widgetData) {
        // Math.min keeps subList in bounds for short input, and the copy is the list the click
        // listeners later pass to the detail screen.
        final ArrayList<GBItem> items = new ArrayList<>(widgetData.subList(0, Math.min(widgetData.size(), mNbItems)));
        mWidgetItems.clear();
        // Read once before the loop, this gives the first card a top border only when the widget's
        // header setting is off.
        boolean gbsettingsWidgetsHeaderEnabled = WidgetsSettings.getGbsettingsWidgetsHeaderEnabled(mWidgetId);

        // Non-GBVideo entries are skipped but keep their index. If the first or last entry is not
        // a video, no card gets the matching top or bottom border.
        for (int i = 0, itemsSize = items.size(); i < itemsSize; i++) {

            // If the item has a valid type
            if (items.get(i) instanceof GBVideo) {
                final GBVideo item = (GBVideo) items.get(i);
                final int itemPosition = i;
                // isUnderNavbarEnabled is asked with the raw index i, so a skipped entry still
                // shifts which card gets the flag.
                mWidgetItems.add(new GBWidgetVideo.Builder(mWidgetId, 15)
                        .setVideo(item)
                        .setSpanWidth(1.0f)
                        .setId(item.getId())
                        .setParentWidgetSectionId(WidgetsSettings.getGbsettingsWidgetsSectionid(mWidgetId))
                        .setShowBorderTop(i == 0 && !gbsettingsWidgetsHeaderEnabled)
                        .setShowBorderBottom(i == items.size() - 1)
                        .setClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The full list and the raw index go to the detail intent, so
                                // itemPosition points into items, not into mWidgetItems.
                                Intent intent = NavigationAndDetailsFactory.createVideoDetailIntent(mParentSectionWidgetId, items, itemPosition, mContext);
                                startActivityWithAnim(intent, R.anim.activity_forward_enter_lateral_animation, R.anim.activity_forward_exit_lateral_animation);
                            }
                        })
                        .setShouldBeginUnderNavbar(isUnderNavbarEnabled(i))
                        .build());
            }
        }
        mShowBorders = true;
        notifyDataRefreshed();
    }
}
