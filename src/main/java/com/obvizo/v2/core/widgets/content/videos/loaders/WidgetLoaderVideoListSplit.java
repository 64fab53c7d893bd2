/*
 * Turns a widget's content list into full-width items in a split-list layout, one per video, using
 * item type 14. The input is capped at mNbItems and copied, mWidgetItems is rebuilt, borders are
 * enabled through mShowBorders, and notifyDataRefreshed runs after the loop.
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
 * Builds the video items displayed as a split list
 */
public class WidgetLoaderVideoListSplit extends WidgetLoaderContent {

    public WidgetLoaderVideoListSplit() {
        super();
    }

    public WidgetLoaderVideoListSplit(final Context context, final String widgetId, final WidgetLoader.WidgetLoaderListener widgetLoaderListener) {
        super(context, widgetId, widgetLoaderListener);
    }

    @Override
    public void createGBWidgetItemsFromDataList(final List<GBItem> widgetData) {
        // Math.min keeps subList within the data when fewer than mNbItems entries exist, and the
        // copy is what each click listener captures.
        final ArrayList<GBItem> items = new ArrayList<>(widgetData.subList(0, Math.min(widgetData.size(), mNbItems)));
        mWidgetItems.clear();
        // Fetched once. When the header is enabled, the first item gets no top border.
        boolean gbsettingsWidgetsHeaderEnabled = WidgetsSettings.getGbsettingsWidgetsHeaderEnabled(mWidgetId);

        // Skipped non-GBVideo entries still count toward i, so if index 0 or the last index is not
        // a video, that border is never drawn.
        for (int i = 0, itemsSize = items.size(); i < itemsSize; i++) {

            // If the item has a valid type
            if (items.get(i) instanceof GBVideo) {
                final GBVideo item = (GBVideo) items.get(i);
                final int itemPosition = i;
                // isUnderNavbarEnabled is evaluated with the raw position, including skipped
                // entries.
                mWidgetItems.add(new GBWidgetVideo.Builder(mWidgetId, 14)
                        .setVideo(item)
                        .setId(item.getId())
                        .setSpanWidth(1.0f)
                        .setParentWidgetSectionId(WidgetsSettings.getGbsettingsWidgetsSectionid(mWidgetId))
                        .setShowBorderTop(i == 0 && !gbsettingsWidgetsHeaderEnabled)
                        .setShowBorderBottom(i == items.size() - 1)
                        .setClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The detail intent receives the capped list and the raw index, so
                                // position and list stay consistent.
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
