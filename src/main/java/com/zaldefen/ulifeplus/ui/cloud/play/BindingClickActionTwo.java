/*
 * Debounced click listener: the butterknife base class filters rapid repeat taps and passes the
 * rest to doClick, which hands the view to the activity's onClick.
 */
package com.zaldefen.ulifeplus.ui.cloud.play;

import android.view.View;

class BindingClickActionTwo extends butterknife.internal.DebouncingOnClickListener {
    final CloudPlayActivity_ViewBinding binding;
    final CloudPlayActivity activity;

    BindingClickActionTwo(CloudPlayActivity_ViewBinding binding, CloudPlayActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
