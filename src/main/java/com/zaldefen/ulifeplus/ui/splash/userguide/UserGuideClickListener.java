/*
 * Sends debounced clicks on the guide's start button to UserGuideActivity.onClick, which finishes
 * the guide.
 */
package com.zaldefen.ulifeplus.ui.splash.userguide;

import android.view.View;

class UserGuideClickListener extends butterknife.internal.DebouncingOnClickListener {
    final UserGuideActivity_ViewBinding binding;
    final UserGuideActivity activity;

    UserGuideClickListener(UserGuideActivity_ViewBinding binding, UserGuideActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick();
    }
}
