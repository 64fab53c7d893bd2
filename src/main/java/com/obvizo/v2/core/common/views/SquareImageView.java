/*
 * An image view that, after the normal measure, can replace its height with its width, switched by
 * setSquareSizeEnabled.
 */
package com.obvizo.v2.core.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view that, once enabled, is as high as it is wide.
 */
public class SquareImageView extends ImageView {

    private boolean mSquareSizeEnabled;

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSquareSizeEnabled(boolean squareSizeEnabled) {
        mSquareSizeEnabled = squareSizeEnabled;
        // requestLayout runs onMeasure again, so the switch takes effect without waiting for
        // another change.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mSquareSizeEnabled) {
            // The height is replaced only after the default measure, so the width stays as the
            // parent allowed.
            setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
        }
    }
}
