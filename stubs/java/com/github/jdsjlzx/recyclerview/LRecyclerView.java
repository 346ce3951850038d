// Stand-in for com.github.jdsjlzx.recyclerview.LRecyclerView (the LRecyclerView library, not served by
// Maven Central): a RecyclerView with switches for pull-to-refresh and load-more. The app turns both
// off and sets no refresh or load-more listener, so this stand-in has neither and the switches do
// nothing.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class LRecyclerView extends RecyclerView {

    public LRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPullRefreshEnabled(boolean enabled) {
    }

    public void setLoadMoreEnabled(boolean enabled) {
    }
}
