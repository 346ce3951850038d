/*
 * View binding for the rename screen: the constructor finds each required view in source, casts it
 * into the activity's fields, and wires the back image and right text to debounced delegates that
 * call the activity's onClick. unbind reverses all of this, clearing the fields and both click
 * listeners so the binding stops holding views; it may run only once, since a second call throws.
 */
package com.zaldefen.ulifeplus.ui.setting.devinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.projectnursery.smartcameraplus.R;

public class ModifyDevNameActivity_ViewBinding implements Unbinder {
	private ModifyDevNameActivity target;

	private View viewBackImg;

	private View viewRightText;

	@UiThread
	public ModifyDevNameActivity_ViewBinding(final ModifyDevNameActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws when the id is absent from source; the description string names
		// the field and method in that error.
		view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
		target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
		// The raw view is kept so unbind can still remove its listener after the typed field is
		// cleared.
		viewBackImg = view;
		view.setOnClickListener(new ModifyDevNameClickDelegate1(this, target));
		target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
		target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
		target.mEtDevName = Utils.findRequiredViewAsType(source, R.id.et_dev_name, "field 'mEtDevName'", EditText.class);
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.right_text, "field 'mRightText' and method 'onClick'");
		target.mRightText = Utils.castView(view, R.id.right_text, "field 'mRightText'", TextView.class);
		viewRightText = view;
		view.setOnClickListener(new ModifyDevNameClickDelegate2(this, target));
	}

	@Override
	@CallSuper
	public void unbind() {
		ModifyDevNameActivity target = this.target;
		// target doubles as the bound flag, so null means unbind already ran.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mBackImg = null;
		target.mTextTitle = null;
		target.mRightImg = null;
		target.mEtDevName = null;
		target.mRecyclerView = null;
		target.mRightText = null;

		viewBackImg.setOnClickListener(null);
		viewBackImg = null;
		viewRightText.setOnClickListener(null);
		viewRightText = null;
	}
}
