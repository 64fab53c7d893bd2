/*
 * Turns the link elements configured for one widget into list rows. buildGBWidgetItems reads them
 * from WidgetsSettings by mWidgetId and rebuilds mWidgetItems with one full-width
 * GBWidgetListNavigation per element. It then turns borders on and calls notifyDataRefreshed, so
 * listeners only see the finished list. Clicking a row opens that row's own link.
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
 * Widget NAVIGATION - List visual
 */

public class WidgetLoaderListNavigationVisual extends WidgetLoaderNavigation {

	/** Instantiates a new widget loader list navigation visual. */
	public WidgetLoaderListNavigationVisual() {
		super();
	}

    /**
     * Instantiates a new widget loader list navigation visual.
     */
	public WidgetLoaderListNavigationVisual(Context context, String widgetId, WidgetLoader.WidgetLoaderListener listener) {
		super(context, widgetId, listener);
	}

    /* (non-Javadoc)
     * @see com.obvizo.v2.core.widgets.WidgetLoader#buildGBWidgetItems()
     */
    @Override
    public void buildGBWidgetItems() {
    	List<GBLinkNavigationElement> elements = WidgetsSettings.getGbsettingsWidgetsElements(mWidgetId);
    	
    	// Clearing first makes a rebuild replace the rows instead of appending to them, so calling
    	// this twice does not duplicate them.
    	mWidgetItems.clear();
    	
    	for (int i = 0; i < elements.size(); i++) {
			
			final GBLinkNavigationElement gbLinkNavigation = elements.get(i);
			
			// For three elements the rows get ids "0", "1" and "2", only index 2 gets a bottom
			// border, and no row ever gets a top border. isUnderNavbarEnabled decides, per index,
			// whether a row begins under the navbar.
			mWidgetItems.add( new GBWidgetListNavigation.Builder(mWidgetId, 65)
										.setGBLinkNavigation(gbLinkNavigation)
										.setSpanWidth(1F)
					                    .setParentWidgetSectionId(mParentSectionWidgetId)
										.setShowBorderBottom(i == elements.size() -1)
										.setShowBorderTop(false)
										.setId(String.valueOf(i)) // Warning: Should be a total unique id
	                                    .setShouldBeginUnderNavbar(isUnderNavbarEnabled(i))
										.setClickListener(new View.OnClickListener() {
											
											@Override
											public void onClick(View v) {
												// The listener captures the final local element, so
												// each row opens its own link rather than the last
												// one seen by the loop.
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
