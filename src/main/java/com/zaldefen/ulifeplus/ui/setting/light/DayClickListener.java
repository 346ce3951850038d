package com.zaldefen.ulifeplus.ui.setting.light;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Reports a tap on a day cell, with the cell's current position, to the holder's listener.
 */
class DayClickListener implements View.OnClickListener {
    final LightAdapter.DayViewHolder holder;

    DayClickListener(LightAdapter.DayViewHolder holder, LightAdapter adapter) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getAdapterPosition();
        if (holder.listener != null && position != RecyclerView.NO_POSITION) {
            holder.listener.onItemClick(view, position, holder);
        }
    }
}
