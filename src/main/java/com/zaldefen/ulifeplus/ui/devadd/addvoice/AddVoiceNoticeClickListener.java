/*
 * Debounced click handler for the notice screen: repeat taps are filtered by the library base
 * class, and the click then goes to the activity's no-argument onClick without the view.
 */
package com.zaldefen.ulifeplus.ui.devadd.addvoice;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddVoiceNoticeClickListener extends DebouncingOnClickListener {
    final AddVoiceNoticeActivity_ViewBinding binding;
    final AddVoiceNoticeActivity activity;


    @Override
    public void doClick(View view) {
        activity.onClick();
    }

    AddVoiceNoticeClickListener(AddVoiceNoticeActivity_ViewBinding binding, AddVoiceNoticeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
}
