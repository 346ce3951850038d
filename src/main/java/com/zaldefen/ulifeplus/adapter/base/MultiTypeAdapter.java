/*
 * Picks a row kind for each item from its ItemBinders. getItemViewType returns the index of the
 * first binder whose isForViewType accepts the item. The base adapter hands that index back to
 * getLayoutId for inflating and to convert for binding. Binders are tried in the order they were
 * added, so an earlier binder that accepts broadly hides later ones. After each row is created,
 * every clickable view inside it gets a listener that reports the row's current position.
 */
package com.zaldefen.ulifeplus.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zaldefen.ulifeplus.adapter.recycler.ItemBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter whose rows come from ItemBinders: each item is shown by the first binder that takes it.
 * Taps on clickable views inside a row are reported through ItemClickListener.onItemClick(View,
 * int).
 */
public class MultiTypeAdapter<T> extends BaseRecyclerAdapter<T> {
    private final List<ItemBinder<T>> binders = new ArrayList<>();

    public MultiTypeAdapter(Context context, List<T> dataList) {
        super(context, 0, dataList);
    }

    public MultiTypeAdapter<T> addItemViewDelegate(ItemBinder<T> binder) {
        binders.add(binder);
        return this;
    }

    /**
     * Makes this binder the only one.
     */
    public void setItemBinder(ItemBinder<T> binder) {
        binders.clear();
        binders.add(binder);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        T item = dataList.get(position);
        for (int i = 0; i < binders.size(); i++) {
            if (binders.get(i).isForViewType(item, position)) {
                return i;
            }
        }
        // Some binder must accept every item. For example, with no binder added, the first item
        // already throws here.
        throw new IllegalStateException("No ItemBinder for the item at position " + position);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return binders.get(viewType).getLayoutId();
    }

    @Override
    protected void onViewHolderCreated(ViewGroup parent, RecyclerViewHolder holder, int viewType) {
        attachChildClicks(holder.getItemView(), holder);
    }

    private void attachChildClicks(View view, final RecyclerViewHolder holder) {
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        // The search recurses to any depth. A clickable group gets a listener and also has its own
        // children searched.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.isClickable()) {
                child.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at tap time rather than at creation, because the
                        // holder is reused for other items. NO_POSITION means the row is being
                        // removed or the data changed before the next layout.
                        int position = holder.getAdapterPosition();
                        if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                            itemClickListener.onItemClick(v, position);
                        }
                    }
                });
            }
            attachChildClicks(child, holder);
        }
    }

    @Override
    protected void convert(RecyclerViewHolder holder, T item, int position) {
        // The holder's view type is the binder index from getItemViewType, so the binder whose
        // layout was inflated also fills the row.
        binders.get(holder.getItemViewType()).bindView(holder, item, position);
    }
}
