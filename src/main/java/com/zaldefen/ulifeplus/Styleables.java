package com.zaldefen.ulifeplus;

import com.projectnursery.smartcameraplus.R;

/**
 * Attribute arrays read by the custom views in obtainStyledAttributes. Each one is the app's
 * declare-styleable of the same name, so an index read by a view is the position of its attribute
 * in that array.
 */
public final class Styleables {
    public static final int[] BindStatusView = R.styleable.BindStatusView;
    public static final int[] GuideView = R.styleable.GuideView;
    public static final int[] CommonItemMotionView = R.styleable.CommonItemMotionView;

    private Styleables() {
    }
}
