package com.obvizo.v2.core.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the items of one widget and tells its listener when they are ready.
 */
public abstract class WidgetLoader {

    /** Told each time the widget's items are rebuilt. */
    public interface WidgetLoaderListener {
        void onWidgetDataRefreshed(WidgetLoader widgetLoader);
    }

    /**
     * The constructor reads the item count and the source section once. Later changes to the
     * widget's settings do not reach an existing loader.
     */
    protected Context mContext;
    protected String mWidgetId;
    protected int mNbItems;
    /** The widget's source section, whose content it shows. */
    protected String mParentSectionWidgetId;
    /**
     * Subclasses fill this list in place. getWidgetItems hands out this same list, not a copy, so
     * callers see every rebuild.
     */
    protected final List<GBWidgetItem> mWidgetItems = new ArrayList<>();
    protected boolean mShowBorders;
    protected boolean mHeaderOnlyVerticalMargins;
    private WidgetLoaderListener mListener;
    private boolean mBeginsUnderNavbar;

    /**
     * Leaves every field unset: no context, no id, no listener, mNbItems 0 and no source section.
     */
    public WidgetLoader() {
    }

    public WidgetLoader(Context context, String widgetId, WidgetLoaderListener listener) {
        mContext = context;
        mWidgetId = widgetId;
        mListener = listener;
        // 10 when the widget has no nbItems key.
        mNbItems = WidgetsSettings.getGbsettingsWidgetsNbItems(widgetId);
        mParentSectionWidgetId = WidgetsSettings.getGbsettingsWidgetsSectionid(widgetId);
    }

    public abstract void buildGBWidgetItems();

    protected void notifyDataRefreshed() {
        // A loader made without a listener still builds its items but tells no one.
        if (mListener != null) {
            mListener.onWidgetDataRefreshed(this);
        }
    }

    protected void startActivityWithAnim(Intent intent, int enterAnim, int exitAnim) {
        // overridePendingTransition has to follow startActivity directly. It is skipped for a
        // context that is not an Activity, which keeps the default transition.
        mContext.startActivity(intent);
        if (mContext instanceof Activity) {
            ((Activity) mContext).overridePendingTransition(enterAnim, exitAnim);
        }
    }

    /** Whether the item at this position begins under a navbar that lies over the content. */
    protected boolean isUnderNavbarEnabled(int position) {
        // Only the first item can begin under the navbar.
        return mBeginsUnderNavbar && position == 0;
    }

    /** Set for the first widget of a section whose navbar lies over the content. */
    public void setBeginsUnderNavbar(boolean beginsUnderNavbar) {
        mBeginsUnderNavbar = beginsUnderNavbar;
    }

    protected boolean allowHeader() {
        return true;
    }

    /** Whether the widget's title row is shown above its items. */
    public boolean isHeaderShown() {
        // Both must agree, so a subclass that refuses a header hides it whatever headerEnabled
        // says.
        return allowHeader() && WidgetsSettings.getGbsettingsWidgetsHeaderEnabled(mWidgetId);
    }

    public String getWidgetId() {
        return mWidgetId;
    }

    public List<GBWidgetItem> getWidgetItems() {
        return mWidgetItems;
    }

    public boolean isShowBorders() {
        return mShowBorders;
    }

    public boolean isHeaderOnlyVerticalMargins() {
        return mHeaderOnlyVerticalMargins;
    }
}
