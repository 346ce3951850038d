/*
 * Forwards clicks on the back image to the activity's onClick, which finishes the activity when
 * the view id is back_img. The DebouncingOnClickListener base filters rapid repeat clicks before
 * doClick runs.
 */
package com.zaldefen.ulifeplus.ui.cloud.subscription;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackButtonClickListener extends DebouncingOnClickListener {
    final CloudStatusListActivity_ViewBinding binding;
    final CloudStatusListActivity activity;

    BackButtonClickListener(CloudStatusListActivity_ViewBinding cloudstatuslistactivity_viewbinding, CloudStatusListActivity cloudstatuslistactivity) {
        super();
        binding = cloudstatuslistactivity_viewbinding;
        activity = cloudstatuslistactivity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
