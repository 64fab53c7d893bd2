/*
 * Builds the rows of an event list widget that mixes two cell types. Old events are filtered out
 * and at most mNbItems items are kept. Each GBEvent then becomes a GBWidgetEvent with borders, an
 * under-navbar flag from isUnderNavbarEnabled, and a click listener that opens the event detail
 * screen at its index. mWidgetItems is rebuilt on every call, and notifyDataRefreshed announces
 * the result.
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

public class WidgetLoaderEventListUneClassic extends BaseWidgetLoaderEvent
{
	
	public WidgetLoaderEventListUneClassic()
	{
		super();
	}
	
	public WidgetLoaderEventListUneClassic(Context context, String widgetId, WidgetLoader.WidgetLoaderListener listener)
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
		
		// The cell type is chosen from i, the index in items, so if the first kept item is not a
		// GBEvent no row receives type 26.
		for(int i = 0; i < items.size() && i < mNbItems ; i++)
		{
			if(items.get(i) instanceof GBEvent)
			{
				GBEvent gbEvent = (GBEvent) items.get(i);
				final int k = i;
				// The first item uses the header cell type, the others the classic cell type
				mWidgetItems.add(new GBWidgetEvent.Builder(mWidgetId, (i == 0 ? 26 : 25))
						.setGBEvent(gbEvent).setSpanWidth(1f)
						.setId(gbEvent.getId())
						.setParentWidgetSectionId(WidgetsSettings.getGbsettingsWidgetsSectionid(mWidgetId))
						.setShowBorderTop(i == 0 && !showSeparator)
						.setShowBorderBottom(i == items.size()-1)
						.setShouldBeginUnderNavbar(isUnderNavbarEnabled(i))
						.setClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								// The listener hands over the whole kept list and this row's index
								// k, not only its own event.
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
