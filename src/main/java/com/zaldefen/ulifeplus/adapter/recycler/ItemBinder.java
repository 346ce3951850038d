package com.zaldefen.ulifeplus.adapter.recycler;

import com.zaldefen.ulifeplus.adapter.base.RecyclerViewHolder;

/**
 * One kind of row of a MultiTypeAdapter: its layout, which items it shows and how it fills a row.
 */
public interface ItemBinder<T> {
    int getLayoutId();

    void bindView(RecyclerViewHolder holder, T item, int position);

    boolean isForViewType(T item, int position);
}
