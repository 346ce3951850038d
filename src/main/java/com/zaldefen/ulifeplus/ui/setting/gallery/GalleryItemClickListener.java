/*
 * Handles a tap on a gallery row. Outside select mode the tap is passed to the adapter's item
 * listener; in select mode it flips the row's checkbox instead.
 */
package com.zaldefen.ulifeplus.ui.setting.gallery;

import android.view.View;
import android.widget.CheckBox;

import com.zaldefen.ulifeplus.adapter.base.RecyclerViewHolder;
import com.projectnursery.smartcameraplus.R;

import debug.log.core.impl.AppLogger;

class GalleryItemClickListener implements View.OnClickListener {
    final GalleryAdapter adapter;
    final RecyclerViewHolder viewHolder;

    GalleryItemClickListener(GalleryAdapter adapter, RecyclerViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        // With no item listener set, a tap does nothing at all, even in select mode where it would
        // otherwise toggle the checkbox.
        if (this.adapter.itemClickListener != null) {
            int position = this.viewHolder.getAdapterPosition();
            AppLogger.log("GalleryRecyclerViewAdapter", "setOnClickListener >>> viewHolder.getAdapterPosition()=" + this.viewHolder.getAdapterPosition());
            // selectMode is read at tap time, so entering select mode changes tap behaviour
            // without recreating holders.
            if (!this.adapter.selectMode) {
                this.adapter.itemClickListener.onItemClick(view, this.viewHolder, position);
            } else {
                CheckBox checkBox = (CheckBox) this.viewHolder.getView(R.id.cbox_select);
                AppLogger.log("GalleryRecyclerViewAdapter", "setOnClickListener >>> checkBox.isChecked()=" + checkBox.isChecked());
                ((CheckBox) this.viewHolder.getView(R.id.cbox_select)).setChecked(!checkBox.isChecked());
            }
        }
    }
}
