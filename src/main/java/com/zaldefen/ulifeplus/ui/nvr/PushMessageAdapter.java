/*
 * Binds each PushMessage to a list row, showing its display timestamp formatted to the minute, its
 * name and a fixed tip string.
 */
package com.zaldefen.ulifeplus.ui.nvr;

import android.content.Context;

import com.zaldefen.ulifeplus.adapter.base.BaseRecyclerAdapter;
import com.zaldefen.ulifeplus.adapter.base.RecyclerViewHolder;
import com.zaldefen.ulifeplus.entity.PushMessage;
import com.zaldefen.ulifeplus.util.TimeUtils;
import com.projectnursery.smartcameraplus.R;

import java.util.List;

class PushMessageAdapter extends BaseRecyclerAdapter<PushMessage> {

    final NvrFourActivity activity;

    /**
     * The activity is kept only for looking up the tip string; the context, layout id and data
     * list go to the base adapter.
     */
    PushMessageAdapter(NvrFourActivity nvrFourActivity, Context context, int layoutId, List<PushMessage> datas) {
        super(context, layoutId, datas);
        this.activity = nvrFourActivity;
    }

    @Override
    protected void convert(RecyclerViewHolder holder, PushMessage pushMessage, int position) {
        holder.setText(R.id.item_time, TimeUtils.formatDateMinute(pushMessage.tsDisplay));
        holder.setText(R.id.item_name, pushMessage.name);
        // The tip text is the same for every row, whatever the message holds.
        holder.setText(R.id.item_tips, this.activity.getString(R.string.string_moveing));
    }
}
