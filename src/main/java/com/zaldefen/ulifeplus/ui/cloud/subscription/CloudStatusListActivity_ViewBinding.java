/*
 * Fills the activity's three view fields from its layout and attaches a debounced back-button
 * listener. unbind reverses this and may run only once; a second call throws
 * IllegalStateException.
 */
package com.zaldefen.ulifeplus.ui.cloud.subscription;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.projectnursery.smartcameraplus.R;

public class CloudStatusListActivity_ViewBinding implements Unbinder {
    private CloudStatusListActivity activity;
    private View backView;

    @UiThread
    public CloudStatusListActivity_ViewBinding(CloudStatusListActivity cloudstatuslistactivity, View view) {
        activity = cloudstatuslistactivity;
        // findRequiredView throws if back_img is missing from the layout, so removing it from the
        // layout fails at bind time.
        View backButton = Utils.findRequiredView(view, R.id.back_img, "field 'mBackImg' and method 'onClick'");
        cloudstatuslistactivity.mBackImg = Utils.castView(backButton, R.id.back_img, "field 'mBackImg'", ImageView.class);
        // Kept so that unbind can remove the click listener after the activity fields are cleared.
        backView = backButton;
        backButton.setOnClickListener(new BackButtonClickListener(this, cloudstatuslistactivity));
        cloudstatuslistactivity.mTextTitle = Utils.findRequiredViewAsType(view, R.id.text_title, "field 'mTextTitle'", TextView.class);
        cloudstatuslistactivity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CloudStatusListActivity cloudstatuslistactivity = activity;
        if (cloudstatuslistactivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing activity first makes any later unbind call fail the check above.
        activity = null;
        cloudstatuslistactivity.mBackImg = null;
        cloudstatuslistactivity.mTextTitle = null;
        cloudstatuslistactivity.mRecyclerView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
