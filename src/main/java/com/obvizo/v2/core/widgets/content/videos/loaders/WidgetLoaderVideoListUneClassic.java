/*
 * Turns a widget's content list into full-width classic-list items, where the entry at index 0
 * uses item type 13 and every later one uses 12. The input is capped at mNbItems and copied,
 * mWidgetItems is rebuilt, mShowBorders is set, and notifyDataRefreshed runs once all items are
 * added.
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
 * Builds the video items displayed as a classic list with a distinct first item
 */
public class WidgetLoaderVideoListUneClassic extends WidgetLoaderContent {

    public WidgetLoaderVideoListUneClassic() {
        super();
    }

    public WidgetLoaderVideoListUneClassic(final Context context, final String widgetId, final WidgetLoader.WidgetLoaderListener widgetLoaderListener) {
        super(context, widgetId, widgetLoaderListener);
    }

    @Override
    public void createGBWidgetItemsFromDataList(final List<GBItem> widgetData) {
        // Math.min keeps subList in bounds for short input, and copying leaves the listeners a
        // list that later structural changes to widgetData do not affect.
        final ArrayList<GBItem> items = new ArrayList<>(widgetData.subList(0, Math.min(widgetData.size(), mNbItems)));
        mWidgetItems.clear();
        int widgetItemType;
        // Read once. A top border on the first item appears only when the header setting is off.
        boolean gbsettingsWidgetsHeaderEnabled = WidgetsSettings.getGbsettingsWidgetsHeaderEnabled(mWidgetId);

        // The type is chosen by index before the GBVideo check. If entry 0 is not a video, it is
        // skipped and no item gets type 13, so the next video at index 1 is built with 12.
        for (int i = 0, itemsSize = items.size(); i < itemsSize; i++) {
            // The first item must be different
            if (i == 0) {
                widgetItemType = 13;
            } else {
                widgetItemType = 12;
            }

            // If the item has a valid type
            if (items.get(i) instanceof GBVideo) {
                final GBVideo item = (GBVideo) items.get(i);
                final int itemPosition = i;
                // Border and navbar flags also use the raw index, so skipped first or last entries
                // suppress those borders.
                mWidgetItems.add(new GBWidgetVideo.Builder(mWidgetId, widgetItemType)
                        .setVideo(item)
                        .setId(item.getId())
                        .setSpanWidth(1.0f)
                        .setParentWidgetSectionId(WidgetsSettings.getGbsettingsWidgetsSectionid(mWidgetId))
                        .setShowBorderTop(i == 0 && !gbsettingsWidgetsHeaderEnabled)
                        .setShowBorderBottom(i == items.size() - 1)
                        .setShouldBeginUnderNavbar(isUnderNavbarEnabled(i))
                        .setClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // itemPosition is the raw index into items, the same list handed
                                // to the detail screen.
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
