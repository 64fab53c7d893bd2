/*
 * Builds a map grid from a capped copy of the content items: a full-width header tile, then tiles
 * two per row. When the count is odd, the last tile stretches to full width. Tiles are appended to
 * a freshly cleared mWidgetItems in list order, and notifyDataRefreshed is called once at the end.
 * The header opens HomeRootActivity for the widget's section, and each tile opens the map detail
 * screen with the copied list and its index in it.
 */
package com.obvizo.v2.core.widgets.content.maps.loaders;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.obvizo.lebriochin.R;
import com.obvizo.v2.core.common.activities.HomeRootActivity;
import com.obvizo.v2.core.common.routes.NavigationAndDetailsFactory;
import com.obvizo.v2.core.data.models.content.GBItem;
import com.obvizo.v2.core.data.models.content.GBMaps;
import com.obvizo.v2.core.widgets.GBWidgetItem;
import com.obvizo.v2.core.widgets.WidgetLoader;
import com.obvizo.v2.core.widgets.WidgetLoaderContent;
import com.obvizo.v2.core.widgets.WidgetsSettings;
import com.obvizo.v2.core.widgets.content.maps.data.GBWidgetMap;

import java.util.ArrayList;
import java.util.List;

public class WidgetLoaderMapHighlightUneGrid extends WidgetLoaderContent {
    public WidgetLoaderMapHighlightUneGrid() {
        super();
    }

    public WidgetLoaderMapHighlightUneGrid(Context context, String widgetId, WidgetLoader.WidgetLoaderListener listener) {
        super(context, widgetId, listener);
    }

    @Override
    public void createGBWidgetItemsFromDataList(final List<GBItem> items) {
        // Copies at most mNbItems items into a new list that the tile click listeners keep. If the
        // copy is empty, neither the header nor any tile is added.
        final ArrayList<GBItem> list = new ArrayList<>(items.subList(0, Math.min(items.size(), mNbItems)));

        // Emptied before rebuilding so that repeated calls do not stack old tiles under new ones.
        mWidgetItems.clear();

        final int nbItems = list.size();

        // The header always fills its own row, so the tiles below it pair up from index 0 whatever
        // the count.
        if (!list.isEmpty()) {
            mWidgetItems.add(new GBWidgetItem.Builder(mWidgetId, 52)
                    .setId(mWidgetId)
                    .setSpanWidth(1.f)
                    .setParentWidgetSectionId(WidgetsSettings.getGbsettingsWidgetsSectionid(mWidgetId))
                    .setShowBorderTop(false)
                    .setShowBorderBottom(list.isEmpty())
                    .setClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent data = new Intent(mContext, HomeRootActivity.class);
                            data.putExtra("sectionId", WidgetsSettings.getGbsettingsWidgetsSectionid(mWidgetId));
                            startActivityWithAnim(data, R.anim.activity_forward_enter_lateral_animation, R.anim.activity_forward_exit_lateral_animation);
                        }
                    })
                    .build());
        }

        for (int i = 0; i < list.size(); i++) {
            // Non-GBMaps entries are skipped but keep their index, so both the odd-count check and
            // itemPosition count them.
            if (list.get(i) instanceof GBMaps) {
                final GBMaps item = (GBMaps) list.get(i);
                final int itemPosition = i;

                // Half-width type by default. The span below follows the chosen type: 0.5 for 63
                // and 1.0 otherwise.
                int type = 63;

                // The last item of an odd-sized list takes the full width
                if ((i + 1) == list.size() && list.size() % 2 != 0) {
                    // With 5 items, indices 0 to 3 form two rows of two and index 4 alone takes
                    // the full-width type. With 4 items, no tile changes type.
                    type = 64;
                }

                // Tiles never draw a top border. The bottom border marks the last row: indices 2
                // and 3 with 4 items, but only index 4 with 5 items, since index 3 then sits in
                // the row above the full-width tile.
                mWidgetItems.add(new GBWidgetMap.Builder(mWidgetId, type)
                        .setPlace(item)
                        .setId(item.getId())
                        .setSpanWidth(type == 63 ? 0.5f : 1.0f)
                        .setParentWidgetSectionId(WidgetsSettings.getGbsettingsWidgetsSectionid(mWidgetId))
                        .setShowBorderTop(false)
                        .setShowBorderBottom(i == nbItems - 1 || ((nbItems % 2 == 0) && i == nbItems - 2))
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

        // Called even for an empty list, so listeners are told about a cleared widget too.
        notifyDataRefreshed();
    }
}
