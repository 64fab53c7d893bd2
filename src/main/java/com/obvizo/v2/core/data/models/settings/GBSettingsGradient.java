package com.obvizo.v2.core.data.models.settings;

/**
 * A gradient of the settings, from its start colour to its end colour.
 */
public class GBSettingsGradient {

    /**
     * GBButton paints the start colour on the left and the end colour on the right.
     */
    private final int mStartColor;
    private final int mEndColor;

    public GBSettingsGradient(int startColor, int endColor) {
        mStartColor = startColor;
        mEndColor = endColor;
    }

    public int getStartColor() {
        return mStartColor;
    }

    public int getEndColor() {
        return mEndColor;
    }
}
