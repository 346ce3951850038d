/*
 * Recycler adapter for the playback date list. It shows each month entry's date in the tv_date
 * text view, reformatted from yyyyMMdd to yyyy/MM/dd.
 */
package com.zaldefen.ulifeplus.ui.backplay.date;

import app.cloud.sdk.device.entity.FileForMonth;

import android.content.Context;

import com.zaldefen.ulifeplus.adapter.base.BaseRecyclerAdapter;
import com.zaldefen.ulifeplus.adapter.base.RecyclerViewHolder;
import com.zaldefen.ulifeplus.util.TimeUtils;
import com.projectnursery.smartcameraplus.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

class BackPlayDateAdapter extends BaseRecyclerAdapter<FileForMonth.MonthEventEntry> {

    final BackPlayDatesActivity activity;

    BackPlayDateAdapter(BackPlayDatesActivity target, Context context, int layoutId, List<FileForMonth.MonthEventEntry> data) {
        super(context, layoutId, data);
        activity = target;
    }

    @Override
    protected void convert(RecyclerViewHolder holder, FileForMonth.MonthEventEntry item, int position) {
        // Parses and then reformats the date, building a fresh SimpleDateFormat on each bind.
        Date d = TimeUtils.parseDate(item.date, new SimpleDateFormat("yyyyMMdd"));
        String dateStr = TimeUtils.formatDate(d, new SimpleDateFormat("yyyy/MM/dd"));
        holder.setText(R.id.tv_date,dateStr);
    }
}
