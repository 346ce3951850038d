/*
 * Shows one selectable cell per weekday name in the light schedule. Each cell's selected state
 * comes from the flag at the same index in dayFlags. The number of cells comes from the names
 * array, so dayFlags needs at least that many entries. Cell taps go through DayClickListener,
 * which each holder creates with a reference to this adapter.
 */
package com.zaldefen.ulifeplus.ui.setting.light;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaldefen.ulifeplus.util.AppUtils;
import com.projectnursery.smartcameraplus.R;

import debug.log.core.impl.AppLogger;

import java.util.List;
import java.util.Locale;

public class LightAdapter extends RecyclerView.Adapter<LightAdapter.DayViewHolder> {
    private int layoutId;
    private Context context;
    private String[] dayNames;
    /**
     * The activity passes the presenter's dayStates list here, which the presenter mutates in
     * place, so toggles show up after notifyItemChanged without any new list being passed in.
     */
    private List<Boolean> dayFlags;
    /**
     * Copied into each holder when it is created; setting it after holders exist does not reach
     * them.
     */
    private OnItemClickListener2 listener;

    public LightAdapter(Context context, int layoutId, List<Boolean> dayFlags, Locale locale) {
        this.context = context;
        this.layoutId = layoutId;
        this.dayFlags = dayFlags;
        // Names come from AppUtils for the given locale, and their count sets getItemCount.
        this.dayNames = AppUtils.getWeekdayNames(locale);
    }

    @Override
    public void onBindViewHolder(LightAdapter.DayViewHolder holder, int position) {
        // A null element would throw when unboxed on the next lines.
        Boolean aBoolean = this.dayFlags.get(position);
        AppLogger.log("LightRecyclerViewAdapter", "convert >>> position=" + position + " >>> aBoolean=" + aBoolean.booleanValue());
        holder.setSelectedState(aBoolean.booleanValue());
        holder.setDayText(this.dayNames[position]);
    }

    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Counts names, not flags.
        return this.dayNames.length;
    }

    @Override
    public LightAdapter.DayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LightAdapter.DayViewHolder dayViewHolder = new LightAdapter.DayViewHolder(LayoutInflater.from(this.context).inflate(layoutId, parent, false));
        // The activity sets the listener before setAdapter, so every holder gets it.
        dayViewHolder.setListener(this.listener);
        return dayViewHolder;
    }

    public interface OnItemClickListener2 {
        void onItemClick(View view, int position, RecyclerView.ViewHolder holder);
    }

    /**
     * Inner, not static, so it can hand LightAdapter.this to DayClickListener.
     */
    class DayViewHolder extends RecyclerView.ViewHolder {
        OnItemClickListener2 listener;
        private View itemView;
        private TextView dayText;

        public DayViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.dayText = (TextView) itemView.findViewById(R.id.tv_day);
            // The click listener is created once per holder.
            this.itemView.setOnClickListener(new DayClickListener(this, LightAdapter.this));
        }

        public void setListener(OnItemClickListener2 listener) {
            this.listener = listener;
        }

        public void setDayText(String text) {
            this.dayText.setText(text);
        }

        public void setSelectedState(boolean selected) {
            // Both the row and its text are marked, so selected-state resources on either view
            // follow the flag.
            this.itemView.setSelected(selected);
            this.dayText.setSelected(selected);
        }
    }
}
