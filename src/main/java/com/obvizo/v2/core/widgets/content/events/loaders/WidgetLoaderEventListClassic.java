/*
 * Builds the rows of a classic event list widget from loaded content items. Old events are first
 * dropped by filterOldEvents from the base loader, and then at most mNbItems items are kept. Each
 * GBEvent among them becomes a GBWidgetEvent of cell type 25, with borders and a click listener
 * that opens the event detail screen. mWidgetItems is rebuilt from scratch on every call, and
 * notifyDataRefreshed runs last so listeners see the finished list.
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

public class WidgetLoaderEventListClassic extends BaseWidgetLoaderEvent
{
	
	public WidgetLoaderEventListClassic()
	{
		super();
	}
	
	public WidgetLoaderEventListClassic(Context context, String widgetId, WidgetLoader.WidgetLoaderListener listener)
	{
		super(context, widgetId, listener);
	}
	
	
	@Override
	public void createGBWidgetItemsFromDataList(List<GBItem> dataItems)
	{
		List<GBItem> filteredItemsList = filterOldEvents(dataItems);
		// Copies the sublist into its own ArrayList because subList is only a view of the filtered
		// list; this copy is what every click listener captures. With 5 filtered items and
		// mNbItems 3, items holds the first 3.
		ArrayList<GBItem> items = new ArrayList<GBItem>(filteredItemsList.subList(0, Math.min(filteredItemsList.size(), mNbItems)));
		mWidgetItems.clear();
		boolean showSeparator = WidgetsSettings.getGbsettingsWidgetsHeaderEnabled(mWidgetId);
		
		for(int i = 0; i < items.size() && i < mNbItems ; i++)
		{
			if(items.get(i) instanceof GBEvent)
			{
				final GBEvent gbEvent = (GBEvent) items.get(i);
				final int k = i;
				mWidgetItems.add(new GBWidgetEvent.Builder(mWidgetId, 25)
						.setGBEvent(gbEvent).setSpanWidth(1f)
						.setId(gbEvent.getId())
						.setParentWidgetSectionId(WidgetsSettings.getGbsettingsWidgetsSectionid(mWidgetId))
						.setShowBorderTop(i == 0 && !showSeparator)
						.setShowBorderBottom(i == items.size()-1)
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
