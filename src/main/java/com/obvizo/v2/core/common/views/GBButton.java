package com.obvizo.v2.core.common.views;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.Button;

import com.obvizo.v2.core.data.models.settings.GBSettingsGradient;

/**
 * A button styled from the settings.
 */
public class GBButton extends Button {

    public GBButton(Context context) {
        super(context);
    }

    public GBButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Paints the background with the gradient when there is one, else with the colour. */
    public void styleButton(int backgroundColor, GBSettingsGradient backgroundGradient, int textColor) {
        // A gradient wins over the colour, so backgroundColor is ignored whenever a gradient is
        // given.
        if (backgroundGradient != null) {
            // The gradient runs from the start colour on the left to the end colour on the right.
            setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                    new int[]{backgroundGradient.getStartColor(), backgroundGradient.getEndColor()}));
        } else {
            setBackgroundColor(backgroundColor);
        }
        setTextColor(textColor);
    }
}
