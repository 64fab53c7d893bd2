/*
 * Turns a widget's content list into full-width items in a classic list layout, one per video,
 * using item type 12. The input is capped at mNbItems and copied, mWidgetItems is cleared and
 * refilled, mShowBorders is set, and notifyDataRefreshed follows. Only the context constructor is
 * offered.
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
 * Builds the video items displayed as a classic list
 */
public class WidgetLoaderVideoListClassic extends WidgetLoaderContent {

    public WidgetLoaderVideoListClassic(final Context context, final String widgetId, final WidgetLoader.WidgetLoaderListener widgetLoaderListener) {
        super(context, widgetId, widgetLoaderListener);
    }

    @Override
    public void createGBWidgetItemsFromDataList(final List<GBItem> widgetData) {
        // Math.min avoids an out-of-range subList when the data is shorter than mNbItems, and
        // copying detaches the list the listeners keep from widgetData.
        final ArrayList<GBItem> items = new ArrayList<>(widgetData.subList(0, Math.min(widgetData.size(), mNbItems)));
        mWidgetItems.clear();
        // The first item shows a top border only when the header setting for this widget is
        // disabled.
        boolean gbsettingsWidgetsHeaderEnabled = WidgetsSettings.getGbsettingsWidgetsHeaderEnabled(mWidgetId);

        // Border tests use the raw index, so when the first or last entry is not a GBVideo, no
        // item gets that border.
        for (int i = 0, itemsSize = items.size(); i < itemsSize; i++) {
            // If the item has a valid type
            if (items.get(i) instanceof GBVideo) {
                final GBVideo item = (GBVideo) items.get(i);
                final int itemPosition = i;
                mWidgetItems.add(new GBWidgetVideo.Builder(mWidgetId, 12)
                        .setVideo(item)
                        .setSpanWidth(1.0f)
                        .setId(item.getId())
                        .setParentWidgetSectionId(WidgetsSettings.getGbsettingsWidgetsSectionid(mWidgetId))
                        .setShowBorderTop(i == 0 && !gbsettingsWidgetsHeaderEnabled)
                        .setShowBorderBottom(i == items.size() - 1)
                        .setClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // itemPosition indexes the copied items list, which still holds
                                // any skipped non-video entries.
                                Intent intent = NavigationAndDetailsFactory.createVideoDetailIntent(mParentSectionWidgetId, items, itemPosition, mContext);
                                startActivityWithAnim(intent, R.anim.activity_forward_enter_lateral_animation, R.anim.activity_forward_exit_lateral_animation);
                            }
                        })
                        .build());
            }
        }

        mShowBorders = true;

        notifyDataRefreshed();
    }
}
