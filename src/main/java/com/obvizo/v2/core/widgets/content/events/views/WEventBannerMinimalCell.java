/*
 * A cell view for a minimal event banner, which inflates its layout into the mContent container of
 * WidgetCommonCell and looks up its child views in findViews. initUI then styles those views from
 * a UIParameters object. UIParameters reads fonts, date colors, the image effect and the content
 * alignment from WidgetsSettings for a filters id, so generateWidgetParameters must run before its
 * values reach initUI. Callers fill in the event data through the getters and through setDateText,
 * which picks one of three date displays or hides the date badge.
 */
package com.obvizo.v2.core.widgets.content.events.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obvizo.lebriochin.R;
import com.obvizo.v2.GBApplication;
import com.obvizo.v2.core.common.utils.Utils;
import com.obvizo.v2.core.common.utils.ui.UiUtils;
import com.obvizo.v2.core.common.views.GBTextView;
import com.obvizo.v2.core.data.models.settings.GBSettingsFont;
import com.obvizo.v2.core.widgets.WidgetCommonBaseUIParameters;
import com.obvizo.v2.core.widgets.WidgetsSettings;
import com.obvizo.v2.core.widgets.common.views.WidgetCommonCell;
import com.obvizo.v2.data.SettingsConstants;

public class WEventBannerMinimalCell extends WidgetCommonCell
{
    private GBTextView mTitle;
    private GBTextView mTime;
    private ImageView mImage;
    private ViewGroup mImageOverlay;
    private ViewGroup mAddressContainer;
    private GBTextView mAddressText;
    private ImageView mAddressIcon;
    private ViewGroup mDateContainer;
    private GBTextView mDateDay;
    private GBTextView mDateTodayBullet;
    private GBTextView mDateMonth;
    private ImageView mDateAllDayIcon;
    private LinearLayout mContainerInfos;

    /**
     * Each constructor calls the matching super constructor first and then inflates the same
     * layout into mContent, attached to it, so all three ways of creating the cell end with the
     * same view tree.
     */
    public WEventBannerMinimalCell(Context context, AttributeSet attrs,
            int defStyle)
    {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.widget_event_banner_minimal_cell, mContent, true);
    }
    
    public WEventBannerMinimalCell(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_event_banner_minimal_cell, mContent, true);
    }
    
    public WEventBannerMinimalCell(Context context)
    {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.widget_event_banner_minimal_cell, mContent, true);
    }
    
    /**
     * Looks up every child of the inflated layout by id. The fields stay null until this has run,
     * and initUI and setDateText use them directly.
     */
    @Override
    protected void findViews()
    {
        mImage              = findViewById(R.id.cell_image);
        mImageOverlay       = findViewById(R.id.cell_image_overlay);
        mTime               = findViewById(R.id.cell_time);
        mTitle              = findViewById(R.id.cell_title);
        mAddressIcon        = findViewById(R.id.cell_address_icon);
        mAddressText        = findViewById(R.id.cell_address_text);
        mAddressContainer   = findViewById(R.id.cell_address_container);
        mDateContainer      = findViewById(R.id.cell_date_container);
        mDateDay            = findViewById(R.id.cell_date_day);
        mDateMonth          = findViewById(R.id.cell_date_day_month);
        mDateTodayBullet    = findViewById(R.id.cell_date_today_bullet);
        mDateAllDayIcon     = findViewById(R.id.cell_date_allday_icon);
        mContainerInfos     = findViewById(R.id.layoutWEventBannerMinimalInfosContainer);
    }
    
    /**
     * Applies a UIParameters to the cell after the base class has applied its own part. The
     * content's layout params are cast to FrameLayout.LayoutParams, so mContent must sit in a
     * FrameLayout or the cast throws ClassCastException.
     */
    public void initUI(UIParameters parameters)
    {
        super.initUI(parameters);
        
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mContent.getLayoutParams();
        // Forces the content to the full screen width in pixels, whatever width the parent would
        // give this cell.
        params.width = UiUtils.getScreenWidth(getContext());
        mContent.setLayoutParams(params);
        invalidate();
        
        // UiUtils draws the overlay for the image effect selected by mEffectImage into
        // mImageOverlay.
        UiUtils.generateEffectImageOverlay(parameters.mEffectImage, mImageOverlay);
        
        // Title
        mTitle.setGBSettingsFont(parameters.mUneTitleFont);
        
        // Infos
        mTime.setGBSettingsFont(parameters.mUneTextsFont);
        
        // Day date, month date and bullet date
        mDateDay.setTextColor(parameters.mUneDateColor);
        mDateMonth.setTextColor(parameters.mUneDateColor);
        mDateTodayBullet.setTextColor(parameters.mUneDateColor);
        // MULTIPLY tints the all-day icon by multiplying its pixels with the date color, so it
        // matches the day and month text.
        mDateAllDayIcon.setColorFilter(parameters.mUneDateColor, PorterDuff.Mode.MULTIPLY);
        
        // Date background
        final int dateBgColor = parameters.mUneDateBackgroundColor;
        // Both color arguments are the date background color, so the badge uses a single color.
        mDateContainer.setBackground(UiUtils.createOvalBackground(GBApplication.getAppContext(), dateBgColor, dateBgColor));

        // Address
        mAddressText.setGBSettingsFont(parameters.mUneSubtitleFont);
        // Without a subtitle font there is no color to take, so the icon is tinted white;
        // multiplying by white leaves the icon's own colors unchanged.
        if(parameters.mUneSubtitleFont != null)
            mAddressIcon.setColorFilter(parameters.mUneSubtitleFont.getColor(), PorterDuff.Mode.MULTIPLY);
        else
            mAddressIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);

        // A single gravity, defaulting to Gravity.CENTER in UIParameters, aligns the info
        // container and its three text views alike.
        mContainerInfos.setGravity(parameters.mContentAlignGravity);
        mTitle.setGravity(parameters.mContentAlignGravity);
        mTime.setGravity(parameters.mContentAlignGravity);
        mAddressText.setGravity(parameters.mContentAlignGravity);

        // A date background color of 0 is a fully transparent color int, so the badge uses the
        // smaller without-bg circle and text sizes, while any other color uses the with-bg sizes.
        // Text sizes are given in pixels because getDimensionPixelSize has already converted the
        // dimensions.
        if(parameters.mUneDateBackgroundColor == 0)
        {
            ViewGroup.LayoutParams layoutParams = mDateContainer.getLayoutParams();
            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.widget_event_banner_minimal_circle_size_without_bg);
            layoutParams.width = getResources().getDimensionPixelSize(R.dimen.widget_event_banner_minimal_circle_size_without_bg);
            mDateContainer.setLayoutParams(layoutParams);
            mDateDay.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.widget_event_banner_minimal_day_size_without_bg));
            mDateMonth.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.widget_event_banner_minimal_month_size_without_bg));
            mDateTodayBullet.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.widget_event_banner_minimal_bullet_size_without_bg));
        }
        else
        {
            ViewGroup.LayoutParams layoutParams = mDateContainer.getLayoutParams();
            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.widget_event_banner_minimal_circle_size_with_bg);
            layoutParams.width = getResources().getDimensionPixelSize(R.dimen.widget_event_banner_minimal_circle_size_with_bg);
            mDateContainer.setLayoutParams(layoutParams);
            mDateDay.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.widget_event_banner_minimal_day_size_with_bg));
            mDateMonth.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.widget_event_banner_minimal_month_size_with_bg));
            mDateTodayBullet.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.widget_event_banner_minimal_bullet_size_with_bg));
        }
    }
    
    /**
     * Chooses one date display in priority order. allday shows only the all-day icon. Otherwise a
     * bullet accepted by Utils.isStringNonNull shows only the bullet text, and after that day and
     * month are shown if both are accepted. In every other case the whole date container is
     * hidden. For example, allday false with an empty bullet and both day and month set shows day
     * and month. Each of the three visible branches sets all four children, so no view keeps its
     * state from an earlier call.
     */
    public void setDateText(String day, String month, String bullet, boolean allday)
    {
        if(allday)
        {
            mDateContainer.setVisibility(View.VISIBLE);
            mDateDay.setVisibility(View.GONE);
            mDateMonth.setVisibility(View.GONE);
            mDateTodayBullet.setVisibility(View.GONE);
            mDateAllDayIcon.setVisibility(View.VISIBLE);
        }
        else if(Utils.isStringNonNull(bullet))
        {
            mDateContainer.setVisibility(View.VISIBLE);
            mDateDay.setVisibility(View.GONE);
            mDateMonth.setVisibility(View.GONE);
            mDateTodayBullet.setVisibility(View.VISIBLE);
            mDateAllDayIcon.setVisibility(View.GONE);
            mDateTodayBullet.setText(bullet);
        }
        else if(Utils.isStringNonNull(day) && Utils.isStringNonNull(month))
        {
            mDateDay.setVisibility(View.VISIBLE);
            mDateMonth.setVisibility(View.VISIBLE);
            mDateTodayBullet.setVisibility(View.GONE);
            mDateAllDayIcon.setVisibility(View.GONE);
            mDateContainer.setVisibility(View.VISIBLE);
            mDateDay.setText(day);
            mDateMonth.setText(month);
        }
        else
        {
            mDateContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The getters expose child views so callers can fill in the image, title, time and address for
     * each event; initUI only styles them.
     */
    public ImageView getImage()
    {
        return mImage;
    }

    public ViewGroup getImageOverlay()
    {
        return mImageOverlay;
    }

    public GBTextView getTime()
    {
        return mTime;
    }

    public GBTextView getTitle()
    {
        return mTitle;
    }

    public GBTextView getAddressText()
    {
        return mAddressText;
    }
    
    public ViewGroup getAddressContainer()
    {
        return mAddressContainer;
    }

    
    /**
     * Styling values for this cell, read from settings by generateWidgetParameters and read again
     * by initUI.
     */
    public static class UIParameters extends WidgetCommonBaseUIParameters
    {
        public GBSettingsFont               mUneTitleFont;
        public GBSettingsFont               mUneSubtitleFont;
        public GBSettingsFont               mUneTextsFont;
        public int                          mUneDateBackgroundColor;
        public int                          mUneDateColor;
        public int                          mEffectImage;
        public SettingsConstants.BulletDisplayType mBulletDisplay;
        public int                          mContentAlignGravity;
        /**
         * Calls the base version first so the inherited fields are filled, then reads each value
         * from WidgetsSettings using filtersId, not widgetId. It also sets the inherited
         * mShowInfos and returns this, so creating the object and generating its values can be
         * chained.
         */
        @Override
        public UIParameters generateWidgetParameters(String widgetId, String filtersId)
        {
            super.generateWidgetParameters(widgetId, filtersId);

            mUneTitleFont               = WidgetsSettings.getGbsettingsWidgetsBannerminimalUnetitlefont(filtersId);
            mUneSubtitleFont            = WidgetsSettings.getGbsettingsWidgetsBannerminimalUnesubtitlefont(filtersId);
            mUneTextsFont               = WidgetsSettings.getGbsettingsWidgetsBannerminimalUnetextfont(filtersId);
            mUneDateColor               = WidgetsSettings.getGbsettingsWidgetsUneDateColor(filtersId);
            mUneDateBackgroundColor     = WidgetsSettings.getGbsettingsWidgetsUneDateBackgroundColor(filtersId);
            mEffectImage                = WidgetsSettings.getGbsettingsWidgetsEffectimage(filtersId);
            mBulletDisplay              = WidgetsSettings.getGbsettingsWidgetsBulletdisplay(filtersId);
            mShowInfos                  = WidgetsSettings.getGbsettingsWidgetsShowinfos(filtersId);
            // Passes Gravity.CENTER to the settings reader as the fallback alignment.
            mContentAlignGravity        = WidgetsSettings.getGbsettingsWidgetsContentAlignGravity(filtersId, Gravity.CENTER);

            return this;
        }
    }
}
