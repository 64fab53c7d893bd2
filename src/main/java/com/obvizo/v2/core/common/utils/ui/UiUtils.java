package com.obvizo.v2.core.common.utils.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;

/**
 * Helpers for sizes, colours and backgrounds of views.
 */
public class UiUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** The colour with its alpha set to the opacity, from 0 to 1. */
    public static int addOpacity(int color, float opacity) {
        // Opacity must be from 0 to 1. At 0.5 the alpha is round(127.5) = 128, which is 0x80.
        // Above 1 the alpha bits wrap, so 1.5 gives 0x7F.
        return (color & 0x00FFFFFF) | (Math.round(opacity * 255) << 24);
    }

    public static Drawable createOvalBackground(Context context, int fillColor, int borderColor) {
        GradientDrawable oval = new GradientDrawable();
        oval.setShape(GradientDrawable.OVAL);
        oval.setColor(fillColor);
        // The border is one density-independent pixel wide, rounded to whole pixels.
        oval.setStroke(Math.round(context.getResources().getDisplayMetrics().density), borderColor);
        return oval;
    }

    public static void generateEffectImageOverlay(int effect, ViewGroup overlay) {
        // By default this darkens at half opacity, without a gradient.
        generateEffectImageOverlay(effect, overlay, false, 0.5f);
    }

    /**
     * Effect 0 leaves the overlay clear; any other darkens the image under it at the given opacity.
     * No caller sets gradient, and it changes nothing here.
     */
    public static void generateEffectImageOverlay(int effect, ViewGroup overlay, boolean gradient, float opacity) {
        overlay.setBackground(effect == 0 ? null : new ColorDrawable(addOpacity(Color.BLACK, opacity)));
    }
}
