/*
 * Reports each row checkbox change to the adapter's OnItemCheckedListener, together with the row's
 * current adapter position.
 */
package com.zaldefen.ulifeplus.ui.setting.gallery;

import android.widget.CompoundButton;

import com.zaldefen.ulifeplus.adapter.base.RecyclerViewHolder;

import debug.log.core.impl.AppLogger;

class GalleryCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final GalleryAdapter adapter;
    final RecyclerViewHolder viewHolder;

    GalleryCheckedChangeListener(GalleryAdapter adapter, RecyclerViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean isChecked) {
        // The outer listener is looked up on every change, so it may be set after holders exist.
        if (this.adapter.checkedChangeListener != null) {
            int position = this.viewHolder.getAdapterPosition();
            // -1 is RecyclerView.NO_POSITION, for example while the row is being removed, and such
            // a change is dropped.
            if (position == -1) return;
            AppLogger.log("GalleryRecyclerViewAdapter", "onCheckedChanged >>> position" + position + " >>> isChecked=" + isChecked);
            this.adapter.checkedChangeListener.onItemCheckedChanged(view, position, isChecked);
        }
    }
}
