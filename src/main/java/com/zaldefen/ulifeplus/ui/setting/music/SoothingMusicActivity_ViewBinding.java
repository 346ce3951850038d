/*
 * Wires the activity's layout to its fields. The constructor looks up four views by id, stores
 * them on the target, and puts debounced click listeners on the back icon and the right-side text,
 * both forwarding to onViewClicked. unbind reverses this once, clearing the fields and the
 * listeners.
 */
package com.zaldefen.ulifeplus.ui.setting.music;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.projectnursery.smartcameraplus.R;

public class SoothingMusicActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and it then marks the binding as already cleared.
     */
    private SoothingMusicActivity target;

    /**
     * Kept so that unbind can detach the click listeners installed here.
     */
    private View backImgView;
    private View rightTextView;

    @UiThread
    public SoothingMusicActivity_ViewBinding(final SoothingMusicActivity target, View source) {
        this.target = target;

        View view;
        // A missing id fails here at bind time instead of leaving a null field for later. The
        // description string names the field in that error.
        view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
        target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
        backImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.right_text, "field 'mRightText' and method 'onViewClicked'");
        target.mRightText = Utils.castView(view, R.id.right_text, "field 'mRightText'", TextView.class);
        rightTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SoothingMusicActivity target = this.target;
        // A second unbind call throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackImg = null;
        target.mTextTitle = null;
        target.mRightText = null;
        target.mRecyclerView = null;

        // Removing the listeners drops the anonymous classes' references to the target activity.
        backImgView.setOnClickListener(null);
        backImgView = null;
        rightTextView.setOnClickListener(null);
        rightTextView = null;
    }
}
