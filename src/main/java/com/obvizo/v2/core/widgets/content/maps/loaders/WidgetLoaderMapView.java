/*
 * Gathers the map entries of a capped item list into one composite map view item instead of
 * separate tiles. Each GBMaps entry becomes a child of type 74 with its own detail-screen click
 * listener. The children are then wrapped in a single GBWidgetMapViewItem that has a height from a
 * dimension resource and an id derived from the widget id. Only that wrapper goes into
 * mWidgetItems, so the widget holds one element, or none when no entry is a GBMaps.
 */
package com.obvizo.v2.core.widgets.content.maps.loaders;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.obvizo.lebriochin.R;
import com.obvizo.v2.core.common.routes.NavigationAndDetailsFactory;
import com.obvizo.v2.core.data.models.content.GBItem;
import com.obvizo.v2.core.data.models.content.GBMaps;
import com.obvizo.v2.core.widgets.GBWidgetItem;
import com.obvizo.v2.core.widgets.GBWidgetMapViewItem;
import com.obvizo.v2.core.widgets.WidgetLoader;
import com.obvizo.v2.core.widgets.WidgetsSettings;
import com.obvizo.v2.core.widgets.content.maps.data.GBWidgetMap;

import java.util.ArrayList;
import java.util.List;

public class WidgetLoaderMapView extends WidgetLoaderMapBase {

    public WidgetLoaderMapView(Context context, String widgetId, WidgetLoader.WidgetLoaderListener listener) {
        super(context, widgetId, listener);
    }

    @Override
    public void createGBWidgetItemsFromDataList(final List<GBItem> items) {
        // Copies at most mNbItems entries. The children's click listeners keep this copy and pass
        // it whole with the tapped index.
        final ArrayList<GBItem> list = new ArrayList<>(items.subList(0, Math.min(items.size(), mNbItems)));

        mWidgetItems.clear();

        // Set on each rebuild before items are created. mShowBorders is set afterwards.
        mHeaderOnlyVerticalMargins = true;

        final boolean showHeader = WidgetsSettings.getGbsettingsWidgetsHeaderEnabled(mWidgetId);

        // Map items are grouped into a single map view item
        final List<GBWidgetItem> childWidgetItems = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof GBMaps) {
                final GBMaps item = (GBMaps) list.get(i);
                final int itemPosition = i;

                // Children get no span width, and their borders follow the index in list: top on
                // index 0 and bottom on the last index, whatever the header setting.
                childWidgetItems.add(new GBWidgetMap.Builder(mWidgetId, 74)
                        .setPlace(item)
                        .setId(item.getId())
                        .setParentWidgetSectionId(WidgetsSettings.getGbsettingsWidgetsSectionid(mWidgetId))
                        .setShowBorderTop(i == 0)
                        .setShowBorderBottom(i == list.size() - 1)
                        .setClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent data = NavigationAndDetailsFactory.createMapDetailIntent(mParentSectionWidgetId, list, itemPosition, mContext);
                                startActivityWithAnim(data, R.anim.activity_forward_enter_lateral_animation, R.anim.activity_forward_exit_lateral_animation);
                            }
                        })
                        .build());
            }
        }

        // With no map entries nothing is added, yet notifyDataRefreshed still runs with
        // mWidgetItems empty.
        if (!childWidgetItems.isEmpty()) {
            // The wrapper reuses type 74 and takes the widget id plus the _MAPVIEW suffix as its
            // id. Its height is widget_common_banner_visual_height in pixels. It draws a top
            // border only when headers are off, and always a bottom border.
            mWidgetItems.add(new GBWidgetMapViewItem.Builder(mWidgetId, 74)
                    .setWidgetItemsList(childWidgetItems)
                    .setWidgetHeight(mContext.getResources().getDimensionPixelSize(R.dimen.widget_common_banner_visual_height))
                    .setId(mWidgetId + "_MAPVIEW")
                    .setParentWidgetSectionId(WidgetsSettings.getGbsettingsWidgetsSectionid(mWidgetId))
                    .setShowBorderTop(!showHeader)
                    .setShowBorderBottom(true)
                    .build());
        }

        // Set on every call, after the wrapper is added and before listeners are notified.
        mShowBorders = true;

        notifyDataRefreshed();
    }
}
