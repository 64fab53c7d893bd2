/*
 * A FrameLayout that holds a content frame plus two thin border views laid over its top and bottom
 * edges. Subclasses inflate their layout into mContent and look up its views in findViews. initUI
 * runs findViews, then colours both borders from the parameters. showBorders turns each border on
 * or off, and both start hidden.
 */
package com.obvizo.v2.core.widgets.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.obvizo.v2.core.widgets.WidgetCommonBaseUIParameters;

/**
 * A cell of a widget: its layout goes into mContent, and a line above and below it draws the
 * item's borders in the widget's border colour.
 */
public class WidgetCommonCell extends FrameLayout {

    protected FrameLayout mContent;
    private View mBorderTop;
    private View mBorderBottom;

    public WidgetCommonCell(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public WidgetCommonCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WidgetCommonCell(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        mContent = new FrameLayout(context);
        // The content frame is added first, so the border views added after it are drawn over its
        // edges instead of taking space from it.
        addView(mContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The border is one density unit rounded and never thinner than 1 px. For example, density
        // 2.625 gives 3 px and density 0.75 gives 1 px.
        int borderHeight = Math.max(1, Math.round(getResources().getDisplayMetrics().density));
        mBorderTop = new View(context);
        mBorderTop.setVisibility(GONE);
        addView(mBorderTop, new LayoutParams(LayoutParams.MATCH_PARENT, borderHeight, Gravity.TOP));
        mBorderBottom = new View(context);
        mBorderBottom.setVisibility(GONE);
        addView(mBorderBottom, new LayoutParams(LayoutParams.MATCH_PARENT, borderHeight, Gravity.BOTTOM));
    }

    /** Looks up the views of the cell's layout. */
    protected void findViews() {
    }

    public void initUI(WidgetCommonBaseUIParameters parameters) {
        // findViews runs before the colours are set, so a subclass's view lookups are done by the
        // time initUI returns. The colour is applied even while a border is hidden, so a later
        // showBorders needs no recolouring.
        findViews();
        mBorderTop.setBackgroundColor(parameters.mBorderColor);
        mBorderBottom.setBackgroundColor(parameters.mBorderColor);
    }

    public void showBorders(boolean top, boolean bottom) {
        mBorderTop.setVisibility(top ? VISIBLE : GONE);
        mBorderBottom.setVisibility(bottom ? VISIBLE : GONE);
    }
}
