/*
 * Builds the rows of the icon variant of the navigation list widget. Each configured link element
 * for mWidgetId becomes one full-width GBWidgetListNavigation that opens its own link on click,
 * and listeners are notified once the whole list is rebuilt. Unlike the plain visual list, no
 * under-navbar flag is set on these rows.
 */
package com.obvizo.v2.core.widgets.navigation.loaders;

import android.content.Context;
import android.view.View;

import com.obvizo.v2.core.data.links.GBLinkNavigationController;
import com.obvizo.v2.core.data.models.GBLinkNavigationElement;
import com.obvizo.v2.core.widgets.WidgetLoader;
import com.obvizo.v2.core.widgets.WidgetLoaderNavigation;
import com.obvizo.v2.core.widgets.WidgetsSettings;
import com.obvizo.v2.core.widgets.navigation.data.GBWidgetListNavigation;

import java.util.List;

/**
 * Widget NAVIGATION - List visual icon
 */

public class WidgetLoaderListNavigationVisualIcon extends WidgetLoaderNavigation {

	/** Instantiates a new widget loader list navigation visual icon. */
	public WidgetLoaderListNavigationVisualIcon() {
		super();
	}

    /**
     * Instantiates a new widget loader list navigation visual icon.
     */
	public WidgetLoaderListNavigationVisualIcon(Context context, String widgetId, WidgetLoader.WidgetLoaderListener listener) {
		super(context, widgetId, listener);
	}

    /* (non-Javadoc)
     * @see com.obvizo.v2.core.widgets.WidgetLoader#buildGBWidgetItems()
     */
    @Override
    public void buildGBWidgetItems() {
    	List<GBLinkNavigationElement> elements = WidgetsSettings.getGbsettingsWidgetsElements(mWidgetId);
    	
    	// Clearing before the loop means a second build replaces the old rows instead of adding to
    	// them.
    	mWidgetItems.clear();
    	
    	for (int i = 0; i < elements.size(); i++) {
			final GBLinkNavigationElement gbLinkNavigation = elements.get(i);

			// Borders frame the whole list: with three elements, index 0 gets the top border and
			// index 2 the bottom one. A single element gets both. An empty list builds no rows but
			// still notifies.
			mWidgetItems.add( new GBWidgetListNavigation.Builder(mWidgetId, 67)
										.setGBLinkNavigation(gbLinkNavigation)
										.setSpanWidth(1F)
					                    .setParentWidgetSectionId(mParentSectionWidgetId)
										.setShowBorderBottom(i == elements.size() -1)
										.setShowBorderTop(i == 0)
										.setId(String.valueOf(i)) // Warning: Should be a total unique id
										.setClickListener(new View.OnClickListener() {
											
											@Override
											public void onClick(View v) {
												// Each click uses the element captured for that
												// iteration, so every row keeps its own link.
												GBLinkNavigationController.openLinkNavigation(mContext, gbLinkNavigation.getLink(), false);
											}
										})
										.build());
		}

    	mShowBorders = true;
		notifyDataRefreshed();
    }

    @Override
    protected boolean allowHeader() {
        return true;
    }

}
