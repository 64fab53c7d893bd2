/*
 * Builds podcast list rows in which the first row uses a different builder value from the rest,
 * then notifies the listener. The input is capped at mNbItems, non-sound items are skipped, and
 * each GBSound row gets border and navbar flags from its index. Each row also gets a listener that
 * opens the sound detail screen at its position in the capped list.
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

public class WidgetLoaderPodcastListUneClassic extends WidgetLoaderContent {

    public WidgetLoaderPodcastListUneClassic() { }

    public WidgetLoaderPodcastListUneClassic(Context context, String mWidgetId, WidgetLoader.WidgetLoaderListener listener) {
        super(context, mWidgetId, listener);
    }

    @Override
    public void createGBWidgetItemsFromDataList(List<GBItem> gbItems) {
        // Keeps a private copy of the first min(size, mNbItems) items for the listeners. With 6
        // inputs and mNbItems 2, only indices 0 and 1 are kept.
        final ArrayList<GBItem> items = new ArrayList<>(gbItems.subList(0, Math.min(gbItems.size(), mNbItems)));
        // Clears the earlier rows so that a rebuild does not add duplicates.
        mWidgetItems.clear();

        boolean isHeaderEnabled = WidgetsSettings.getGbsettingsWidgetsHeaderEnabled(mWidgetId);

        for (int i = 0; i < items.size() && i < mNbItems; i++) {
            if (items.get(i) instanceof GBSound) {

                final GBSound item = (GBSound) items.get(i);
                // The index counts skipped entries, so if item 0 is not a GBSound, no row takes
                // the first-item template. The top border needs index 0 with the header off. The
                // bottom border needs the last index.
                final int finalI = i;

                // the first item gets its own template, the others share one
                mWidgetItems.add(new GBWidgetPodcast.Builder(mWidgetId, i == 0 ? 8 : 9)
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
                                // Parsed on each tap. A numeric id such as "15" gives 15, and
                                // anything else gives -1.
                                int parentSectionId = StringUtils.isNumeric(mParentSectionWidgetId) ? Integer.parseInt(mParentSectionWidgetId) : -1;
                                Intent intent = NavigationAndDetailsFactory.createSoundDetailIntent(mParentSectionWidgetId, items, finalI, mContext, service, parentSectionId);

                                startActivityWithAnim(intent, R.anim.activity_forward_enter_lateral_animation, R.anim.activity_forward_exit_lateral_animation);
                            }
                        }).build());
            }
        }
        mShowBorders = true;

        // Issued last, so listeners get the complete rows and the border flag already set.
        notifyDataRefreshed();
    }
}
