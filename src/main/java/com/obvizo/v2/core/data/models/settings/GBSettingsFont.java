package com.obvizo.v2.core.data.models.settings;

/**
 * A font of the settings: its size in sp and its colour.
 */
public class GBSettingsFont {

    /**
     * In sp, because GBTextView applies it with COMPLEX_UNIT_SP.
     */
    private final int mSize;
    private final int mColor;

    public GBSettingsFont(int size, int color) {
        mSize = size;
        mColor = color;
    }

    public int getSize() {
        return mSize;
    }

    public int getColor() {
        return mColor;
    }
}
