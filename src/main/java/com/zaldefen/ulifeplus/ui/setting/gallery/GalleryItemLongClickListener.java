/*
 * Passes a long press on a gallery row to the adapter's item listener, but only outside select
 * mode.
 */
package com.zaldefen.ulifeplus.ui.setting.gallery;

import android.view.View;

import com.zaldefen.ulifeplus.adapter.base.RecyclerViewHolder;

class GalleryItemLongClickListener implements View.OnLongClickListener {
    final GalleryAdapter adapter;
    final RecyclerViewHolder viewHolder;

    GalleryItemLongClickListener(GalleryAdapter adapter, RecyclerViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public boolean onLongClick(View view) {
        // Returning false leaves the long press unconsumed; this happens in select mode or when no
        // listener is set.
        if (this.adapter.itemClickListener != null && !this.adapter.selectMode) {
            int position = this.viewHolder.getAdapterPosition();
            // The listener's return value decides whether the long press counts as handled.
            return this.adapter.itemClickListener.onItemLongClick(view, this.viewHolder, position);
        }
        return false;
    }
}
