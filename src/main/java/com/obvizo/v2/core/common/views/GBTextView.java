package com.obvizo.v2.core.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.obvizo.v2.core.data.models.settings.GBSettingsFont;

/**
 * A text view that takes a font of the settings.
 */
public class GBTextView extends TextView {

    public GBTextView(Context context) {
        super(context);
    }

    public GBTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Applies the font's size and colour; null leaves the view as it is. */
    public void setGBSettingsFont(GBSettingsFont font) {
        if (font != null) {
            // The size is in sp, so it scales with the user's font size setting and matches
            // GBSettingsFont's unit.
            setTextSize(TypedValue.COMPLEX_UNIT_SP, font.getSize());
            setTextColor(font.getColor());
        }
    }
}
