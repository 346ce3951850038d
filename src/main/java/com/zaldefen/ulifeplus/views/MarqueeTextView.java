package com.zaldefen.ulifeplus.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A single-line text that scrolls when it is too long, even without focus.
 */
public class MarqueeTextView extends TextView {

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    /**
     * The marquee only runs on a focused view, so this view always reports focus.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
