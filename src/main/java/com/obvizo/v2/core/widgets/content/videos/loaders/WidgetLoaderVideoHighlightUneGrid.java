/*
 * Turns a widget's content list into display items: a full-width header that opens the widget's
 * section, then one grid cell per video. The input is capped at mNbItems and copied, the inherited
 * mWidgetItems list is rebuilt from scratch, and notifyDataRefreshed runs once the list is
 * complete. Cells take half the width so two share a row, and an odd last cell spans the full
 * width.
 */
package com.obvizo.v2.core.widgets.content.videos.loaders;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.obvizo.lebriochin.R;
import com.obvizo.v2.core.common.activities.HomeRootActivity;
import com.obvizo.v2.core.common.routes.NavigationAndDetailsFactory;
import com.obvizo.v2.core.data.models.content.GBItem;
import com.obvizo.v2.core.data.models.content.GBVideo;
import com.obvizo.v2.core.widgets.GBWidgetItem;
import com.obvizo.v2.core.widgets.WidgetLoader;
import com.obvizo.v2.core.widgets.WidgetLoaderContent;
import com.obvizo.v2.core.widgets.WidgetsSettings;
import com.obvizo.v2.core.widgets.content.videos.data.GBWidgetVideo;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a header item followed by the videos laid out as a two-column grid
 */
public class WidgetLoaderVideoHighlightUneGrid extends WidgetLoaderContent {

    public WidgetLoaderVideoHighlightUneGrid() {
        super();
    }

    public WidgetLoaderVideoHighlightUneGrid(final Context context, final String widgetId, final WidgetLoader.WidgetLoaderListener widgetLoaderListener) {
        super(context, widgetId, widgetLoaderListener);
    }

    @Override
    public void createGBWidgetItemsFromDataList(final List<GBItem> widgetData) {
        // Math.min keeps subList in bounds when fewer than mNbItems entries arrive, and copying
        // the view gives the click listeners their own list, unaffected by later additions or
        // removals in widgetData.
        final ArrayList<GBItem> items = new ArrayList<>(widgetData.subList(0, Math.min(widgetData.size(), mNbItems)));
        // Cleared first so that repeated calls replace the items instead of appending to them.
        mWidgetItems.clear();
        int itemsSize = items.size();

        // An empty list gets no header, which leaves mWidgetItems empty.
        if (!items.isEmpty()) {
            mWidgetItems.add(new GBWidgetItem.Builder(mWidgetId, 52)
                    .setId(mWidgetId)
                    .setSpanWidth(1.0f)
                    .setParentWidgetSectionId(WidgetsSettings.getGbsettingsWidgetsSectionid(mWidgetId))
                    .setShowBorderTop(false)
                    .setShowBorderBottom(items.isEmpty())
                    .setClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, HomeRootActivity.class);
                            intent.putExtra("sectionId", WidgetsSettings.getGbsettingsWidgetsSectionid(mWidgetId));
                            startActivityWithAnim(intent, R.anim.activity_forward_enter_lateral_animation, R.anim.activity_forward_exit_lateral_animation);
                        }
                    })
                    .build());
        }

        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof GBVideo) {
                final GBVideo item = (GBVideo) items.get(i);
                // Positions and the parity test count every copied entry, including non-GBVideo
                // ones the loop skips. With 5 entries, indices 0–3 get type 61 at half width in
                // two rows, and index 4 gets 62 at full width.
                int widgetItemType;
                // A trailing odd item takes the full width, the others share a row
                if (i + 1 == items.size() && items.size() % 2 != 0) {
                    widgetItemType = 62;
                } else {
                    widgetItemType = 61;
                }
                final int itemPosition = i;
                // The bottom border marks the last row, because && binds tighter than ||: the last
                // index, plus the one before it when the count is even. With 4 items that is
                // indices 2 and 3, and with 5 it is only index 4.
                mWidgetItems.add(new GBWidgetVideo.Builder(mWidgetId, widgetItemType)

                        .setVideo(item)
                        .setId(item.getId())
                        .setSpanWidth(widgetItemType == 61 ? 0.5f : 1.0f)
                        .setParentWidgetSectionId(WidgetsSettings.getGbsettingsWidgetsSectionid(mWidgetId))
                        .setShowBorderTop(false)
                        .setShowBorderBottom(i == itemsSize - 1 || itemsSize % 2 == 0 && i == itemsSize - 2)
                        .setClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The detail screen gets the whole capped list and this raw index,
                                // so itemPosition points into items, not into mWidgetItems, which
                                // also holds the header.
                                Intent intent = NavigationAndDetailsFactory.createVideoDetailIntent(mParentSectionWidgetId, items, itemPosition, mContext);
                                startActivityWithAnim(intent, R.anim.activity_forward_enter_lateral_animation, R.anim.activity_forward_exit_lateral_animation);
                            }
                        })
                        .build());
            }
        }

        notifyDataRefreshed();
    }
}
