/*
 * A grid cell for the navigation list. Each constructor inflates the grid layout into mContent,
 * and findViews caches its children. initUI styles the title, description and button from a
 * WListNavigationGridUIParameters and lays an effect overlay over a square background image. The
 * nested parameters class fills its fields from WidgetsSettings by widget id and must be generated
 * before initUI reads them. Unlike the banner cell, this cell leaves its width to the parent
 * layout.
 */
package com.obvizo.v2.core.widgets.navigation.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.obvizo.lebriochin.R;
import com.obvizo.v2.core.common.utils.ui.UiUtils;
import com.obvizo.v2.core.common.views.GBButton;
import com.obvizo.v2.core.common.views.GBTextView;
import com.obvizo.v2.core.common.views.SquareImageView;
import com.obvizo.v2.core.data.models.settings.GBSettingsGradient;
import com.obvizo.v2.core.widgets.WidgetCommonBaseUIParameters;
import com.obvizo.v2.core.widgets.WidgetsSettings;
import com.obvizo.v2.core.widgets.common.views.WidgetCommonCell;

public class WListNavigationGridCell extends WidgetCommonCell {
    private static final String TAG = "WListNavigationGridCell";

    public WListNavigationGridCell(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The grid layout is attached into mContent in every constructor, so it exists whichever
        // constructor builds the cell.
        LayoutInflater.from(context).inflate(R.layout.widget_navigation_list_grid_cell, mContent, true);
    }

    public WListNavigationGridCell(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.widget_navigation_list_grid_cell, mContent, true);
	}
	
	public WListNavigationGridCell(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.widget_navigation_list_grid_cell, mContent, true);
	}

	/**
	 * These are assigned only in findViews, so they are null before it runs.
	 */
	private SquareImageView 		viewImageBackground;
	private ViewGroup           	viewContainerOverlay;
	private GBTextView          	viewTextTitle;
	private GBTextView              viewTextDescription;
	private GBButton				viewButton;
	
	@Override
	protected void findViews() {
		viewImageBackground = findViewById(R.id.ivWListNavigationCellBackgroundImage);
		viewContainerOverlay = findViewById(R.id.layoutWListNavigationCellOverlay);
		viewTextTitle = findViewById(R.id.tvWListNavigationCellTitle);
		viewTextDescription = findViewById(R.id.tvWListNavigationCellDescription);
		viewButton = findViewById(R.id.tvWListNavigationCellButton);
	}
	
	@Override
	public void initUI(WidgetCommonBaseUIParameters params) {
		super.initUI(params);
		
		// Any other parameters type throws ClassCastException here.
		WListNavigationGridUIParameters uiParams = (WListNavigationGridUIParameters) params;

        viewTextTitle.setGBSettingsFont(uiParams.mTitleFont);
        viewTextDescription.setGBSettingsFont(uiParams.mSubtitleFont);
        viewButton.styleButton(uiParams.mActionButtonBackgroundColor,
                uiParams.mActionButtonBackgroundGradient, uiParams.mActionButtonColor);

		// The overlay container receives the effect image at the configured opacity, which is 0.5
		// unless the settings supplied a different value.
		UiUtils.generateEffectImageOverlay(uiParams.mEffectImage,
											viewContainerOverlay, 
											false,
											uiParams.mOverlayOpacity);
        // Square sizing is enabled and the height is set to WRAP_CONTENT so that no fixed height
        // from the layout is kept. The cast requires the image's layout params to be
        // RelativeLayout.LayoutParams.
        getViewImageBackground().setSquareSizeEnabled(true);
        android.widget.RelativeLayout.LayoutParams layoutParams =
                (android.widget.RelativeLayout.LayoutParams) getViewImageBackground().getLayoutParams();
        layoutParams.height = android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT;
        getViewImageBackground().setLayoutParams(layoutParams);
		// Requests a redraw after the layout params change.
		invalidate();
	}
	
	public static class WListNavigationGridUIParameters extends WidgetCommonBaseUIParameters {
		
		public int mActionButtonColor;
		/**
		 * Defaults to true and is overwritten by the widget's spacing setting in
		 * generateWidgetParameters.
		 */
		public boolean mSpacingEnabled = true;
		public int mActionButtonBackgroundColor;
		public int mEffectImage;
		public GBSettingsGradient mActionButtonBackgroundGradient;
        public float mOverlayOpacity = 0.5f;

		@Override
		public WListNavigationGridUIParameters generateWidgetParameters(String activityName,
                final String widgetId) {
			super.generateWidgetParameters(activityName, widgetId);

			mActionButtonColor = WidgetsSettings.getGbsettingsWidgetsActionButtonColor(widgetId);
			float opacity = WidgetsSettings.getGbsettingsWidgetsActionButtonBackgroundOpacity(widgetId);
			// Button background opacity is folded into the color here, so initUI passes a single
			// ready color to styleButton.
			mActionButtonBackgroundColor =
					UiUtils.addOpacity(WidgetsSettings.getGbsettingsWidgetsActionButtonBackgroundColor(widgetId), opacity);
			mActionButtonBackgroundGradient = WidgetsSettings.getGbsettingsWidgetsActionbuttonbackgroundcolorgradient(widgetId);
			mEffectImage = WidgetsSettings.getGbsettingsWidgetsEffectimage(widgetId);
			mSpacingEnabled = WidgetsSettings.getGbsettingsWidgetsSpacingenabled(widgetId);
            mOverlayOpacity = WidgetsSettings.getGbsettingsWidgetsEffectimageopacity(widgetId);

			// Returning this lets callers use the filled object directly.
			return this;
		}
		
	}

    public SquareImageView getViewImageBackground() {
        return viewImageBackground;
    }

    public ViewGroup getViewContainerOverlay() {
        return viewContainerOverlay;
    }

    public GBTextView getViewTextTitle() {
        return viewTextTitle;
    }

    public GBTextView getViewTextDescription() {
        return viewTextDescription;
    }

    public GBButton getViewButton() {
        return viewButton;
    }
}
