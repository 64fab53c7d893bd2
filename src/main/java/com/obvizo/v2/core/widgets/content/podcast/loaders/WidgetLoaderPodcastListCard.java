/*
 * Builds podcast rows for a card-style list from loaded content items, then tells the loader's
 * listener they were rebuilt. At most mNbItems entries are kept, and each GBSound among them
 * becomes a GBWidgetPodcast row whose borders and navbar offset depend on its position. Tapping a
 * row opens the sound detail screen with the whole capped list and that row's index.
 */
package com.obvizo.v2.core.widgets.content.podcast.loaders;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.obvizo.lebriochin.R;
import com.obvizo.v2.core.common.routes.NavigationAndDetailsFactory;
import com.obvizo.v2.core.data.models.content.GBItem;
import com.obvizo.v2.core.data.models.content.GBSound;
import com.obvizo.v2.core.widgets.WidgetLoader;
import com.obvizo.v2.core.widgets.WidgetLoaderContent;
import com.obvizo.v2.core.widgets.WidgetsSettings;
import com.obvizo.v2.core.widgets.content.podcast.data.GBWidgetPodcast;
import com.obvizo.v2.data.Settings;
import com.obvizo.v2.data.SettingsConstants;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class WidgetLoaderPodcastListCard extends WidgetLoaderContent {

    public WidgetLoaderPodcastListCard() { }

    public WidgetLoaderPodcastListCard(Context context, String mWidgetId, WidgetLoader.WidgetLoaderListener listener) {
        super(context, mWidgetId, listener);
    }

    @Override
    public void createGBWidgetItemsFromDataList(List<GBItem> gbItems) {
        // The capped sublist is copied into its own ArrayList, which the click listeners keep.
        // With 12 inputs and mNbItems 5, items holds indices 0 to 4.
        final ArrayList<GBItem> items = new ArrayList<>(gbItems.subList(0, Math.min(gbItems.size(), mNbItems)));
        // Cleared first so that a repeated call replaces the rows instead of appending to them.
        mWidgetItems.clear();

        boolean isHeaderEnabled = WidgetsSettings.getGbsettingsWidgetsHeaderEnabled(mWidgetId);

        for (int i = 0; i < items.size() && i < mNbItems; i++) {
            if (items.get(i) instanceof GBSound) {

                final GBSound item = (GBSound) items.get(i);
                // finalI is the position in items, and that count includes skipped non-sound
                // entries, so the detail screen opens on the tapped element.
                final int finalI = i;

                // Only index 0 gets a top border, and only while the header is off. The bottom
                // border goes to index items.size() - 1, so if that entry is not a GBSound, no row
                // gets one.
                mWidgetItems.add(new GBWidgetPodcast.Builder(mWidgetId, 11)
                        .setGBSound(item)
                        .setSpanWidth(1)
                        .setId(item.getId())
                        .setParentWidgetSectionId(WidgetsSettings.getGbsettingsWidgetsSectionid(mWidgetId))
                        .setShowBorderTop(i == 0 && !isHeaderEnabled)
                        .setShowBorderBottom(i == items.size() - 1)
                        .setShouldBeginUnderNavbar(isUnderNavbarEnabled(i))
                        .setClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SettingsConstants.Service service = Settings.getGbsettingsSectionsService(mParentSectionWidgetId);
                                // These values are read when the row is tapped, not when it is
                                // built. An id of "42" gives 42, and an empty or non-digit id such
                                // as "home" gives -1.
                                int parentSectionId = StringUtils.isNumeric(mParentSectionWidgetId) ? Integer.parseInt(mParentSectionWidgetId) : -1;
                                Intent intent = NavigationAndDetailsFactory.createSoundDetailIntent(mParentSectionWidgetId, items, finalI, mContext, service, parentSectionId);

                                startActivityWithAnim(intent, R.anim.activity_forward_enter_lateral_animation, R.anim.activity_forward_exit_lateral_animation);
                            }
                        }).build());
            }
        }
        mShowBorders = true;

        // Runs after every row and the border flag are set, so listeners see the finished list.
        notifyDataRefreshed();
    }
}
