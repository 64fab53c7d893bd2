/*
 * Turns a capped copy of the content items into a two-column grid of map tiles under a section
 * header tile, then signals the refresh. The header's width depends on whether the item count is
 * even or odd. With an odd count, the header shares the first row with the first tile, and every
 * later row holds two tiles. Tapping the header opens HomeRootActivity for the widget's section.
 * Tapping a tile opens the map detail screen for that tile's index in the copied list.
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

public class WidgetLoaderMapHighlightGrid extends WidgetLoaderContent {
    public WidgetLoaderMapHighlightGrid() {
        super();
    }

    public WidgetLoaderMapHighlightGrid(Context context, String widgetId, WidgetLoader.WidgetLoaderListener listener) {
        super(context, widgetId, listener);
    }

    @Override
    public void createGBWidgetItemsFromDataList(final List<GBItem> items) {
        // Copies at most mNbItems items into a new ArrayList that the click listeners keep, so
        // later changes to items do not reach them. A cap of 0 gives an empty list: no header, no
        // tiles, only the refresh call.
        final ArrayList<GBItem> list = new ArrayList<>(items.subList(0, Math.min(items.size(), mNbItems)));

        // Cleared first so that each call replaces the previous grid instead of appending to it.
        mWidgetItems.clear();

        final int nbItems = list.size();

        final boolean headerEnabled = WidgetsSettings.getGbsettingsWidgetsHeaderEnabled(mWidgetId);
        // Header span follows the count's parity. With 4 items the header fills a row and the
        // tiles form rows 0-1 and 2-3. With 3 items the header is half width beside item 0, and
        // items 1 and 2 fill the last row.
        final boolean headerTakesFullRow = nbItems % 2 == 0;

        if (!list.isEmpty()) {
            // The header gets a bottom border only with a single item, because the header and that
            // item then make up the only row.
            mWidgetItems.add(new GBWidgetItem.Builder(mWidgetId, 51)
                    .setId(mWidgetId)
                    .setSpanWidth(headerTakesFullRow ? 1.f : 0.5f)
                    .setParentWidgetSectionId(WidgetsSettings.getGbsettingsWidgetsSectionid(mWidgetId))
                    .setShowBorderTop(false)
                    .setShowBorderBottom(list.size() < 2)
                    .setClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent data = new Intent(mContext, HomeRootActivity.class);
                            // The section id is read from the settings when the header is tapped,
                            // not when the tile is built.
                            data.putExtra("sectionId", WidgetsSettings.getGbsettingsWidgetsSectionid(mWidgetId));
                            startActivityWithAnim(data, R.anim.activity_forward_enter_lateral_animation, R.anim.activity_forward_exit_lateral_animation);
                        }
                    })
                    .build());
        }

        for (int i = 0; i < list.size(); i++) {
            // Entries that are not GBMaps are skipped but keep their index, so they still count
            // toward nbItems, the border positions and itemPosition.
            if (list.get(i) instanceof GBMaps) {
                final GBMaps item = (GBMaps) list.get(i);
                final int itemPosition = i;

                // Every tile is half width. Item 0 gets a top border only when it sits beside a
                // half-width header and headers are off. The last two indices get a bottom border,
                // and in both parity cases above they form the last row.
                mWidgetItems.add(new GBWidgetMap.Builder(mWidgetId, 63)
                        .setPlace(item)
                        .setId(item.getId())
                        .setSpanWidth(0.5f)
                        .setParentWidgetSectionId(WidgetsSettings.getGbsettingsWidgetsSectionid(mWidgetId))
                        .setShowBorderTop(i == 0 && !headerTakesFullRow && !headerEnabled)
                        .setShowBorderBottom(i == nbItems - 1 || i == nbItems - 2)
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

        // Runs even when no tile was built, after mWidgetItems has already been cleared.
        notifyDataRefreshed();
    }
}
