/*
 * Forwards debounced clicks on a bound view to the cloud play activity's onClick, passing along
 * the view that was clicked.
 */
package com.zaldefen.ulifeplus.ui.cloud.play;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloudPlayClickListenerThree extends DebouncingOnClickListener {
    final CloudPlayActivity_ViewBinding binding;
    final CloudPlayActivity target;

    CloudPlayClickListenerThree(CloudPlayActivity_ViewBinding binding, CloudPlayActivity cloudPlayActivity) {
        this.binding = binding;
        this.target = cloudPlayActivity;
    }

    /**
     * Called by the debouncing base class only for clicks it accepts.
     */
    @Override
    public void doClick(View view) {
        this.target.onClick(view);
    }
}
