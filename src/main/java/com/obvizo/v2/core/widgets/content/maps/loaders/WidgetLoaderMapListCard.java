/*
 * Builds a single-column list of full-width map tiles of type 17, one per GBMaps entry in a capped
 * copy of the content items. It then sets mShowBorders and notifies of the refresh. Each tile
 * opens the map detail screen for its index. The first tile's top border depends on the header
 * setting, and each tile's navbar flag comes from isUnderNavbarEnabled in the base class.
 */
package com.obvizo.v2.core.widgets.content.maps.loaders;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.obvizo.lebriochin.R;
import com.obvizo.v2.core.common.routes.NavigationAndDetailsFactory;
import com.obvizo.v2.core.data.models.content.GBItem;
import com.obvizo.v2.core.data.models.content.GBMaps;
import com.obvizo.v2.core.widgets.WidgetLoader;
import com.obvizo.v2.core.widgets.WidgetsSettings;
import com.obvizo.v2.core.widgets.content.maps.data.GBWidgetMap;

import java.util.ArrayList;
import java.util.List;

public class WidgetLoaderMapListCard extends WidgetLoaderMapBase {

    public WidgetLoaderMapListCard() {
        super();
    }

    public WidgetLoaderMapListCard(Context context, String widgetId, WidgetLoader.WidgetLoaderListener listener) {
        super(context, widgetId, listener);
    }

    @Override
    public void createGBWidgetItemsFromDataList(final List<GBItem> items) {
        // At most mNbItems entries are copied. Every click listener keeps this copy and passes it
        // whole, with the tapped index, to the detail intent.
        final ArrayList<GBItem> list = new ArrayList<>(items.subList(0, Math.min(items.size(), mNbItems)));

        // Cleared so that each rebuild starts from no tiles.
        mWidgetItems.clear();

        // Read once per rebuild. When the header setting is on, the first tile gets no top border.
        final boolean showHeader = WidgetsSettings.getGbsettingsWidgetsHeaderEnabled(mWidgetId);

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof GBMaps) {
                final GBMaps item = (GBMaps) list.get(i);
                final int itemPosition = i;

                // Borders frame the list: a top border on index 0 only when headers are off, and a
                // bottom border on the last index. Indices count skipped non-GBMaps entries too.
                mWidgetItems.add(new GBWidgetMap.Builder(mWidgetId, 17)
                        .setPlace(item)
                        .setSpanWidth(1.0f)
                        .setId(item.getId())
                        .setParentWidgetSectionId(WidgetsSettings.getGbsettingsWidgetsSectionid(mWidgetId))
                        .setShowBorderTop(i == 0 && !showHeader)
                        .setShowBorderBottom(i == list.size() - 1)
                        .setClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent data = NavigationAndDetailsFactory.createMapDetailIntent(mParentSectionWidgetId, list, itemPosition, mContext);
                                startActivityWithAnim(data, R.anim.activity_forward_enter_lateral_animation, R.anim.activity_forward_exit_lateral_animation);
                            }
                        })
                        .setShouldBeginUnderNavbar(isUnderNavbarEnabled(i))
                        .build());
            }
        }

        // Set on every call, after the tiles are built and before listeners are notified.
        mShowBorders = true;

        notifyDataRefreshed();
    }

}
