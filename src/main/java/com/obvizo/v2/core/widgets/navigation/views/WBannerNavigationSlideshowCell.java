/*
 * A banner cell for the navigation slideshow that is always as wide as the screen. Each
 * constructor inflates the banner layout into mContent, findViews caches the child views, and
 * initUI styles them from a WBannerNavigationSlideshowUIParameters. The nested parameters class
 * pulls the widget's button colors, gradient, effect image and overlay opacity from
 * WidgetsSettings by widget id, so generateWidgetParameters has to run before initUI reads those
 * fields. Under-navbar mode and standard mode differ only in the overlay's top padding.
 */
package com.obvizo.v2.core.widgets.navigation.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obvizo.lebriochin.R;
import com.obvizo.v2.core.common.navbar.utils.NavbarUtils;
import com.obvizo.v2.core.common.utils.ui.UiUtils;
import com.obvizo.v2.core.common.views.GBButton;
import com.obvizo.v2.core.common.views.GBTextView;
import com.obvizo.v2.core.data.models.settings.GBSettingsGradient;
import com.obvizo.v2.core.widgets.WidgetCommonBaseUIParameters;
import com.obvizo.v2.core.widgets.WidgetsSettings;
import com.obvizo.v2.core.widgets.common.views.WidgetUnderNavbarCommonCell;

public class WBannerNavigationSlideshowCell extends WidgetUnderNavbarCommonCell {

    public WBannerNavigationSlideshowCell(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflated with attachToRoot true into the base class's mContent. Every constructor
        // repeats this so the layout exists however the view is created.
        LayoutInflater.from(context).inflate(R.layout.widget_banner_navigation_slideshow_layout, mContent, true);
    }

    public WBannerNavigationSlideshowCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_banner_navigation_slideshow_layout, mContent, true);
    }
	
    public WBannerNavigationSlideshowCell(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.widget_banner_navigation_slideshow_layout, mContent, true);
    }

	/**
	 * These are assigned only in findViews and stay null until it runs.
	 */
	private ImageView           	viewImageBackground;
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

        // Passing any other parameters type throws ClassCastException here.
        WBannerNavigationSlideshowUIParameters uiParams = (WBannerNavigationSlideshowUIParameters) params;

        // Forces the content to the screen width in pixels, whatever width the parent offers. The
        // cast requires mContent's layout params to be FrameLayout.LayoutParams.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mContent.getLayoutParams();
        layoutParams.width = UiUtils.getScreenWidth(getContext());
        mContent.setLayoutParams(layoutParams);
        invalidate();

        viewTextTitle.setGBSettingsFont(uiParams.mTitleFont);
        viewTextDescription.setGBSettingsFont(uiParams.mSubtitleFont);
        // The background color already carries the opacity that was merged into it in
        // generateWidgetParameters.
        viewButton.styleButton(uiParams.mActionButtonBackgroundColor,
                uiParams.mActionButtonBackgroundGradient, uiParams.mActionButtonColor);
		
		UiUtils.generateEffectImageOverlay(uiParams.mEffectImage,
											viewContainerOverlay,
											false,
											uiParams.mOverlayOpacity);
	}

    @Override
    public void initUnderNavbarMode() {
        // Top padding adds the collapsed navbar height for mSectionId to the common padding. For
        // example, a 16 px padding and a 56 px navbar give 72 px on top and 16 px on the other
        // sides, which keeps the overlay content below the bar.
        final int widgetPadding = getResources().getDimensionPixelOffset(R.dimen.widget_common_padding);
        viewContainerOverlay.setPadding(widgetPadding,
                NavbarUtils.getCollapsedNavbarHeight(mSectionId) + widgetPadding,
                widgetPadding,
                widgetPadding);
    }

    @Override
    public void initStandardMode() {
        final int widgetPadding = getResources().getDimensionPixelOffset(R.dimen.widget_common_padding);
        // Standard mode uses the same common padding on all four sides, with no navbar offset.
        viewContainerOverlay.setPadding(widgetPadding, widgetPadding, widgetPadding, widgetPadding);
    }

    public static class WBannerNavigationSlideshowUIParameters extends WidgetCommonBaseUIParameters {
		public int mActionButtonColor;
		public int mActionButtonBackgroundColor;
		public int mEffectImage;
		public GBSettingsGradient mActionButtonBackgroundGradient;
        /**
         * Stays 0.5 only until generateWidgetParameters replaces it with the widget's setting.
         */
        public float mOverlayOpacity = 0.5f;

		@Override
		public WBannerNavigationSlideshowUIParameters generateWidgetParameters(String activityName,
                final String widgetId) {
			super.generateWidgetParameters(activityName, widgetId);

			mActionButtonColor = WidgetsSettings.getGbsettingsWidgetsActionButtonColor(widgetId);
			float opacity = WidgetsSettings.getGbsettingsWidgetsActionButtonBackgroundOpacity(widgetId);
			// The stored background color and the separately stored opacity are combined into one
			// color by UiUtils.addOpacity.
			mActionButtonBackgroundColor =
					UiUtils.addOpacity(WidgetsSettings.getGbsettingsWidgetsActionButtonBackgroundColor(widgetId), opacity);
			mActionButtonBackgroundGradient = WidgetsSettings.getGbsettingsWidgetsActionbuttonbackgroundcolorgradient(widgetId);
			mEffectImage = WidgetsSettings.getGbsettingsWidgetsEffectimage(widgetId);
            mOverlayOpacity = WidgetsSettings.getGbsettingsWidgetsEffectimageopacity(widgetId);
			// Returns itself so the filled object can be handed straight to initUI.
			return this;
		}
		
	}

    public ImageView getViewImageBackground() {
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

    /**
     * Exposes the base class's mContent, the container the layout was inflated into.
     */
    public ViewGroup getViewContent() {
        return mContent;
    }
}
