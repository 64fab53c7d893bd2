/*
 * Builds the rows of a split event list widget from loaded content items, using cell type 28. Old
 * events are filtered out, at most mNbItems items are kept, and each GBEvent becomes a
 * GBWidgetEvent that opens the event detail screen on click. Each row also asks
 * isUnderNavbarEnabled, with its index, whether it starts under the navigation bar.
 * notifyDataRefreshed announces the rebuilt mWidgetItems.
 */
package com.obvizo.v2.core.widgets.content.events.loaders;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.obvizo.lebriochin.R;
import com.obvizo.v2.core.common.routes.NavigationAndDetailsFactory;
import com.obvizo.v2.core.data.models.content.GBEvent;
import com.obvizo.v2.core.data.models.content.GBItem;
import com.obvizo.v2.core.widgets.WidgetLoader;
import com.obvizo.v2.core.widgets.WidgetsSettings;
import com.obvizo.v2.core.widgets.content.events.data.GBWidgetEvent;

import java.util.ArrayList;
import java.util.List;

public class WidgetLoaderEventListSplit extends BaseWidgetLoaderEvent
{
	
	public WidgetLoaderEventListSplit()
	{
		super();
	}
	
	public WidgetLoaderEventListSplit(Context context, String widgetId, WidgetLoader.WidgetLoaderListener listener)
	{
		super(context, widgetId, listener);
	}
	
	
	@Override
	public void createGBWidgetItemsFromDataList(List<GBItem> dataItems)
	{
		List<GBItem> filteredItemsList = filterOldEvents(dataItems);
		ArrayList<GBItem> items = new ArrayList<GBItem>(filteredItemsList.subList(0, Math.min(filteredItemsList.size(), mNbItems)));
		mWidgetItems.clear();
		boolean showSeparator = WidgetsSettings.getGbsettingsWidgetsHeaderEnabled(mWidgetId);
		
		for(int i = 0; i < items.size() && i < mNbItems ; i++)
		{
			if(items.get(i) instanceof GBEvent)
			{
				GBEvent gbEvent = (GBEvent) items.get(i);
				// Anonymous listeners can only capture final locals, so the loop index is copied
				// into k.
				final int k = i;
				// Borders follow the position in items, not in mWidgetItems. The top border goes
				// only on index 0 when the header separator is off, and the bottom border only on
				// the last kept index, so if that last item is not a GBEvent no row gets a bottom
				// border.
				mWidgetItems.add(new GBWidgetEvent.Builder(mWidgetId, 28)
						.setGBEvent(gbEvent).setSpanWidth(1f)
						.setId(gbEvent.getId())
						.setParentWidgetSectionId(WidgetsSettings.getGbsettingsWidgetsSectionid(mWidgetId))
						.setShowBorderTop(i == 0 && !showSeparator)
						.setShowBorderBottom(i == items.size()-1)
						.setShouldBeginUnderNavbar(isUnderNavbarEnabled(i))
						.setClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								Intent itemDetails = NavigationAndDetailsFactory.createEventDetailIntent(mParentSectionWidgetId, items, k, mContext);
								startActivityWithAnim(itemDetails, R.anim.activity_forward_enter_lateral_animation, R.anim.activity_forward_exit_lateral_animation);
							}
						})
						.build());
			}
		}
		
		mShowBorders = true;
		notifyDataRefreshed();
	}
}
