/*
 * Produces classic-style podcast list rows from loaded content, passing 9 to the builder. It keeps
 * at most mNbItems items and makes one row per GBSound, with top and bottom borders set from the
 * row's index. Each row opens the sound detail screen for its position in the capped list. Unlike
 * the card loaders, it sets no navbar offset on its rows.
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

public class WidgetLoaderPodcastListClassic extends WidgetLoaderContent {

    public WidgetLoaderPodcastListClassic() { }

    public WidgetLoaderPodcastListClassic(Context context, String mWidgetId, WidgetLoader.WidgetLoaderListener listener) {
        super(context, mWidgetId, listener);
    }

    @Override
    public void createGBWidgetItemsFromDataList(List<GBItem> gbItems) {
        // Copies the capped range into a list of its own, which the click listeners keep for later
        // use. With 8 inputs and mNbItems 4, indices 0 to 3 remain.
        final ArrayList<GBItem> items = new ArrayList<>(gbItems.subList(0, Math.min(gbItems.size(), mNbItems)));
        // Without this clear, calling the method again would leave the old rows in front of the
        // new ones.
        mWidgetItems.clear();

        boolean isHeaderEnabled = WidgetsSettings.getGbsettingsWidgetsHeaderEnabled(mWidgetId);

        for (int i = 0; i < items.size() && i < mNbItems; i++) {
            if (items.get(i) instanceof GBSound) {

                final GBSound item = (GBSound) items.get(i);
                // A copy of the loop index for the listener. It points into items, so any skipped
                // entries still count toward it.
                final int finalI = i;

                // With the header enabled, no row has a top border. A bottom border appears only
                // if the last entry of items is a GBSound.
                mWidgetItems.add(new GBWidgetPodcast.Builder(mWidgetId, 9)
                        .setGBSound(item)
                        .setSpanWidth(1)
                        .setId(item.getId())
                        .setParentWidgetSectionId(WidgetsSettings.getGbsettingsWidgetsSectionid(mWidgetId))
                        .setShowBorderTop(i == 0 && !isHeaderEnabled)
                        .setShowBorderBottom(i == items.size() - 1)
                        .setClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SettingsConstants.Service service = Settings.getGbsettingsSectionsService(mParentSectionWidgetId);
                                // The settings lookup and parse happen on each tap. "7" gives 7,
                                // and a non-digit id gives -1 for the intent.
                                int parentSectionId = StringUtils.isNumeric(mParentSectionWidgetId) ? Integer.parseInt(mParentSectionWidgetId) : -1;
                                Intent intent = NavigationAndDetailsFactory.createSoundDetailIntent(mParentSectionWidgetId, items, finalI, mContext, service, parentSectionId);

                                startActivityWithAnim(intent, R.anim.activity_forward_enter_lateral_animation, R.anim.activity_forward_exit_lateral_animation);
                            }
                        }).build());
            }
        }
        mShowBorders = true;

        // Called once at the end, after the whole list is built.
        notifyDataRefreshed();
    }
}
