package com.zaldefen.ulifeplus.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for a list of items that all use one row layout. Subclasses fill a row in convert; taps
 * and long presses on a row go to the ItemClickListener.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    /**
     * Row events of a list. onItemClick(View, int) is for a tap on a clickable view inside a row.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int position);

        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }

    protected Context context;
    protected int layoutId;
    protected List<T> dataList;
    protected ItemClickListener itemClickListener;

    /**
     * A null list starts empty. The list is kept by reference.
     */
    public BaseRecyclerAdapter(Context context, int layoutId, List<T> dataList) {
        this.context = context;
        this.layoutId = layoutId;
        this.dataList = dataList == null ? new ArrayList<T>() : dataList;
    }

    /**
     * Fills one row with its item.
     */
    protected abstract void convert(RecyclerViewHolder holder, T item, int position);

    /**
     * Called once for each new row, before any item is bound, for listeners on views in the row.
     */
    protected void onViewHolderCreated(ViewGroup parent, RecyclerViewHolder holder, int viewType) {
    }

    protected int getLayoutId(int viewType) {
        return layoutId;
    }

    public List<T> getData() {
        return dataList;
    }

    /**
     * Replaces the items (null empties the list) and redraws.
     */
    public void setData(List<T> data) {
        this.dataList = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(getLayoutId(viewType), parent, false);
        final RecyclerViewHolder holder = RecyclerViewHolder.create(context, itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClick(v, holder, position);
                }
            }
        });
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getAdapterPosition();
                if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                    return itemClickListener.onItemLongClick(v, holder, position);
                }
                return false;
            }
        });
        onViewHolderCreated(parent, holder, viewType);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        convert(holder, dataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
