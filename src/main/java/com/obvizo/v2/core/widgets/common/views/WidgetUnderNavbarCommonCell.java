package com.obvizo.v2.core.widgets.common.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A cell that can begin under a navbar lying over the content, and then lays itself out below it.
 */
public abstract class WidgetUnderNavbarCommonCell extends WidgetCommonCell {

    /** The section whose navbar the cell may begin under. */
    protected String mSectionId;

    public WidgetUnderNavbarCommonCell(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public WidgetUnderNavbarCommonCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WidgetUnderNavbarCommonCell(Context context) {
        super(context);
    }

    public void initNavbarMode(String sectionId, boolean underNavbar) {
        // Stored before either mode runs, so both modes can read it. Exactly one of the two modes
        // runs per call.
        mSectionId = sectionId;
        if (underNavbar) {
            initUnderNavbarMode();
        } else {
            initStandardMode();
        }
    }

    public abstract void initUnderNavbarMode();

    public abstract void initStandardMode();
}
