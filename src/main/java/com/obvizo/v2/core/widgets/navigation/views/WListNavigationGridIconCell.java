/*
 * A square icon grid cell for the navigation list. Each constructor inflates the icon grid layout
 * into mContent, and findViews caches the icon, title, subtitle, button and square container.
 * initUI styles the text and button from a WNavigationGridIconUIParameters. The nested parameters
 * class loads the icon and button colors plus the separator color from WidgetsSettings by widget
 * id, and it must be generated before initUI. Unlike the other grid cell, no effect overlay is
 * applied here.
 */
package com.obvizo.v2.core.widgets.navigation.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.obvizo.lebriochin.R;
import com.obvizo.v2.core.common.utils.ui.UiUtils;
import com.obvizo.v2.core.common.views.GBButton;
import com.obvizo.v2.core.common.views.GBTextView;
import com.obvizo.v2.core.common.views.SquareFrameLayout;
import com.obvizo.v2.core.data.models.settings.GBSettingsGradient;
import com.obvizo.v2.core.widgets.WidgetCommonBaseUIParameters;
import com.obvizo.v2.core.widgets.WidgetsSettings;
import com.obvizo.v2.core.widgets.common.views.WidgetCommonCell;

public class WListNavigationGridIconCell extends WidgetCommonCell {
	
    public WListNavigationGridIconCell(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.widget_navigation_list_grid_icon_cell, mContent, true);
    }

    public WListNavigationGridIconCell(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.widget_navigation_list_grid_icon_cell, mContent, true);
	}
	
	public WListNavigationGridIconCell(Context context) {
		super(context);
        LayoutInflater.from(context).inflate(R.layout.widget_navigation_list_grid_icon_cell, mContent, true);
    }

	/**
	 * These are null until findViews runs, and the getters return whatever findViews found.
	 */
	private ImageView				viewImageIcon;
	private GBTextView              viewTextTitle;
	private GBTextView              viewTextSubtitle;
	private GBButton				viewButton;
	private	SquareFrameLayout 		viewSquareLayoutContainer;
	
	@Override
	protected void findViews() {
		viewImageIcon           = findViewById(R.id.ivWNavigationListIcon);
		viewTextTitle 	        = findViewById(R.id.tvWNavigationListTitle);
		viewTextSubtitle        = findViewById(R.id.tvWNavigationListSubtitle);
		viewSquareLayoutContainer = findViewById(R.id.frameWNavigationListIconSquareContianer);
		viewButton = findViewById(R.id.tvWListNavigationCellButton);
	}

	@Override
	public void initUI(WidgetCommonBaseUIParameters params) {
		super.initUI(params);
		
		// The cast fails with ClassCastException for any other parameters type.
		WNavigationGridIconUIParameters uiParams = (WNavigationGridIconUIParameters) params;

        viewTextTitle.setGBSettingsFont(uiParams.mTitleFont);
        viewTextSubtitle.setGBSettingsFont(uiParams.mSubtitleFont);
        // Titles in this cell wrap to at most two lines.
        viewTextTitle.setMaxLines(2);
        // The button gets a color with opacity already merged in generateWidgetParameters, plus
        // the gradient and the text color.
        viewButton.styleButton(uiParams.mActionButtonBackgroundColor,
                uiParams.mActionButtonBackgroundGradient, uiParams.mActionButtonColor);
	}
	
	public static class WNavigationGridIconUIParameters extends WidgetCommonBaseUIParameters {
		
		/**
		 * Read from the widget's icon color setting in generateWidgetParameters.
		 */
		public int mIconColor;
		public int mActionButtonColor;
		public int mActionButtonBackgroundColor;
		public GBSettingsGradient mActionButtonBackgroundGradient;
		
		@Override
		public WNavigationGridIconUIParameters generateWidgetParameters(String activityName,
                final String widgetId) {
			// The base parameters are filled first, so the assignments below override anything the
			// base sets in the same fields, such as mBorderColor.
			super.generateWidgetParameters(activityName, widgetId);
			
			mIconColor               = WidgetsSettings.getGbsettingsWidgetsIconColor(widgetId);
			mActionButtonColor       = WidgetsSettings.getGbsettingsWidgetsActionButtonColor(widgetId);
			float opacity = WidgetsSettings.getGbsettingsWidgetsActionButtonBackgroundOpacity(widgetId);
			mActionButtonBackgroundColor =
					UiUtils.addOpacity(WidgetsSettings.getGbsettingsWidgetsActionButtonBackgroundColor(widgetId), opacity);

			// mBorderColor is an inherited field, and here it takes the widget's separator color.
			mBorderColor             = WidgetsSettings.getGbsettingsWidgetsSeparatorcolor(widgetId);
			mActionButtonBackgroundGradient = WidgetsSettings.getGbsettingsWidgetsActionbuttonbackgroundcolorgradient(widgetId);
			// Returns itself so the loaded parameters can be used in a chain.
			return this;
		}
		
	}

    public ImageView getViewImageIcon() {
        return viewImageIcon;
    }

    public GBTextView getViewTextTitle() {
        return viewTextTitle;
    }

    public GBTextView getViewTextSubtitle() {
        return viewTextSubtitle;
    }

    public SquareFrameLayout getViewSquareLayoutContainer() {
        return viewSquareLayoutContainer;
    }

    public GBButton getViewButton() {
        return viewButton;
    }
}
