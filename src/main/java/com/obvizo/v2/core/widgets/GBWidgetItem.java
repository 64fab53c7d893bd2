/*
 * Describes one widget cell whose fields have only getters outside the class and are set through
 * the nested Builder. The Builder writes into one instance and returns that instance from build.
 * Its protected constructor lets subclass builders supply a subclass instance, as
 * GBWidgetMapViewItem does.
 */
package com.obvizo.v2.core.widgets;

import android.view.View;

/**
 * One cell of a widget: its type picks the cell, its span is the share of the row it takes
 * (two 0.5 items share a row), and it carries its borders, its tap and what it shows.
 */
public class GBWidgetItem {

    private String mWidgetId;
    private int mType;
    private String mId;
    /**
     * The default of 1 makes an item fill a whole row unless the builder sets a smaller share.
     */
    private float mSpanWidth = 1f;
    private String mParentWidgetSectionId;
    private boolean mShowBorderTop;
    private boolean mShowBorderBottom;
    private View.OnClickListener mClickListener;
    private boolean mShouldBeginUnderNavbar;
    private Object mContent;

    public String getWidgetId() {
        return mWidgetId;
    }

    public int getType() {
        return mType;
    }

    public String getId() {
        return mId;
    }

    public float getSpanWidth() {
        return mSpanWidth;
    }

    public String getParentWidgetSectionId() {
        return mParentWidgetSectionId;
    }

    public boolean isShowBorderTop() {
        return mShowBorderTop;
    }

    public boolean isShowBorderBottom() {
        return mShowBorderBottom;
    }

    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    public boolean shouldBeginUnderNavbar() {
        return mShouldBeginUnderNavbar;
    }

    /** The model the item shows (a GBItem, or a GBLinkNavigationElement), or null. */
    public Object getContent() {
        return mContent;
    }

    /**
     * Each setter writes straight into the item, so build returns that same object and setters
     * called after build still change it.
     */
    public static class Builder {

        /**
         * Protected so that subclass builders can cast it to their own item type.
         */
        protected final GBWidgetItem mItem;

        public Builder(String widgetId, int type) {
            this(new GBWidgetItem(), widgetId, type);
        }

        /**
         * Widget id and type are set here and by no other member.
         */
        protected Builder(GBWidgetItem item, String widgetId, int type) {
            mItem = item;
            mItem.mWidgetId = widgetId;
            mItem.mType = type;
        }

        /**
         * Protected and not chained, so content is set only from subclasses or this package.
         */
        protected void setContent(Object content) {
            mItem.mContent = content;
        }

        public Builder setId(String id) {
            mItem.mId = id;
            return this;
        }

        /**
         * HomeRootActivity packs rows by these values; a span above 1 gets a row to itself.
         */
        public Builder setSpanWidth(float spanWidth) {
            mItem.mSpanWidth = spanWidth;
            return this;
        }

        public Builder setParentWidgetSectionId(String parentWidgetSectionId) {
            mItem.mParentWidgetSectionId = parentWidgetSectionId;
            return this;
        }

        public Builder setShowBorderTop(boolean showBorderTop) {
            mItem.mShowBorderTop = showBorderTop;
            return this;
        }

        public Builder setShowBorderBottom(boolean showBorderBottom) {
            mItem.mShowBorderBottom = showBorderBottom;
            return this;
        }

        public Builder setClickListener(View.OnClickListener clickListener) {
            mItem.mClickListener = clickListener;
            return this;
        }

        public Builder setShouldBeginUnderNavbar(boolean shouldBeginUnderNavbar) {
            mItem.mShouldBeginUnderNavbar = shouldBeginUnderNavbar;
            return this;
        }

        public GBWidgetItem build() {
            return mItem;
        }
    }
}
