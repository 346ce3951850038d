/*
 * Forwards a row click to the adapter's current item listener, passing the holder and its live
 * position.
 */
package com.zaldefen.ulifeplus.ui.backplay.file;

import android.view.View;

import com.zaldefen.ulifeplus.adapter.base.RecyclerViewHolder;

class ItemViewClickHandler implements View.OnClickListener {
    final BackPlayFileAdapter adapter;
    final RecyclerViewHolder holder;
    ItemViewClickHandler(BackPlayFileAdapter adapter, RecyclerViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemClickListener != null) {
            // The position is read at click time and can be RecyclerView.NO_POSITION while a
            // layout is pending; it is passed on as is.
            adapter.itemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
        }
    }
}
