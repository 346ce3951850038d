package com.zaldefen.ulifeplus.ui.setting.devinfo;

import android.content.Context;

import com.zaldefen.ulifeplus.adapter.base.BaseRecyclerAdapter;
import com.zaldefen.ulifeplus.adapter.base.RecyclerViewHolder;
import com.projectnursery.smartcameraplus.R;

import java.util.List;

class DevNameAdapter extends BaseRecyclerAdapter<String> {
	final ModifyDevNameActivity activity;

	/**
	 * The list is raw, so every item must be a String because convert receives each item as one.
	 */
	DevNameAdapter(ModifyDevNameActivity activity, Context context, int layoutResId, List datas) {
		super(context, layoutResId, datas);
		this.activity = activity;
	}

	@Override
	protected void convert(RecyclerViewHolder recyclerViewHolder, String devName, int pos) {
		// Only the name text is bound per row; the activity field plays no part here.
		recyclerViewHolder.setText(R.id.tv_device_name, devName);
	}
}
