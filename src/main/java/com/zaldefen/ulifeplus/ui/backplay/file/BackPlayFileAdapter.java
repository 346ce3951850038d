/*
 * Binds the playback file list to swipeable rows, each showing an alarm icon, a reformatted
 * timestamp, the size and the name, plus either a download/play button or a selection checkbox,
 * depending on the mode. Row clicks go through ItemViewClickHandler to the listener set by
 * setItemClickListener, and that listener reads getMode to decide what a tap means. The adapter
 * keeps the caller's list instance rather than a copy, so changes to that list show up on the next
 * bind.
 */
package com.zaldefen.ulifeplus.ui.backplay.file;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.zaldefen.ulifeplus.adapter.base.RecyclerViewHolder;
import com.zaldefen.ulifeplus.adapter.base.BaseRecyclerAdapter.ItemClickListener;
import com.zaldefen.ulifeplus.entity.BackPlayData;
import com.zaldefen.ulifeplus.util.TimeUtils;
import com.projectnursery.smartcameraplus.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;

import java.text.SimpleDateFormat;
import java.util.List;

import app.device.core.task.model.AlarmType;

public class BackPlayFileAdapter extends SwipeMenuAdapter<RecyclerViewHolder> {

    private List<BackPlayData> dataList;
    private int columnCount;

    /**
     * Package-visible so ItemViewClickHandler can read it at click time; while it is null, row
     * clicks are ignored.
     */
    ItemClickListener itemClickListener;
    /**
     * Parses the stored record time, a 14-digit string running from year to second.
     */
    private SimpleDateFormat recordTimeFormat;
    private SimpleDateFormat displayTimeFormat;
    /**
     * Starts in NORMAL; setMode only stores the value, so rows already on screen keep their old
     * look until they are rebound.
     */
    private AdapterMode mode = AdapterMode.NORMAL;

    public AdapterMode getMode() {
        return mode;
    }

    public void setMode(AdapterMode mode) {
        this.mode = mode;
    }

    public BackPlayFileAdapter(List<BackPlayData> dataList, int columnCount) {
        this.dataList = dataList;
        this.columnCount = columnCount;
        this.recordTimeFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        this.displayTimeFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Maps an alarm type to a drawable through an if-chain. OTHER_ALARM and any unlisted value
     * keep the alexa default. The two TYPE2 variants share one icon, and so do the two TEMPERATURE
     * variants.
     */
    public int getAlarmIcon(int pstrAlarmType) {
        int iconId = R.drawable.alexa;
        if (pstrAlarmType == AlarmType.ALEXA_ALARM) {

            iconId = R.drawable.alexa;

        } else if (pstrAlarmType == AlarmType.MESSAGE_TYPE1_ALARM) {

            iconId = R.drawable.message_type1_image;

        } else if (pstrAlarmType == AlarmType.MESSAGE_TYPE2_ALARM) {

            iconId = R.drawable.message_type2_image;
        } else if (pstrAlarmType == AlarmType.MESSAGE_TYPE2_OTHER_ALARM) {
            iconId = R.drawable.message_type2_image;
        } else if (pstrAlarmType == AlarmType.MESSAGE_TYPE3_ALARM) {
            iconId = R.drawable.message_type3_image;
        } else if (pstrAlarmType == AlarmType.TEMPERATURE_ALARM) {

            iconId = R.drawable.ic_setting_temperature;

        } else if (pstrAlarmType == AlarmType.TEMPERATURE_OTHER_ALARM) {

            iconId = R.drawable.ic_setting_temperature;

        } else if (pstrAlarmType == AlarmType.DOORBELL_CALL_ALARM) {
            iconId = R.drawable.ic_alerm_doobell_calling;

        } else if (pstrAlarmType == AlarmType.OTHER_ALARM) {
            // 其他类型使用默认图标
        }
        return iconId;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file_list, parent, false);
    }

    @Override
    public RecyclerViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        RecyclerViewHolder holder = RecyclerViewHolder.create(realContentView.getContext(), realContentView);
        // Making the checkbox non-clickable lets taps reach the row listener, which toggles
        // selection through the presenter instead of the checkbox changing state on its own.
        holder.getView(R.id.cbox_select).setClickable(false);
        bindItemClick(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // Swipe state is set on every bind, in both branches, because recycled holders otherwise
        // keep the setting from their previous mode.
        if (holder.itemView instanceof SwipeMenuLayout) {
            SwipeMenuLayout itemView = (SwipeMenuLayout) holder.itemView;
            if (mode == AdapterMode.EDIT) {
                if (itemView.isMenuOpen()) itemView.smoothCloseMenu();

                // 编辑状态下禁止删除，菜单不能滑出
                itemView.setSwipeEnable(false);
            } else {
                itemView.setSwipeEnable(true);
            }
        }

        BackPlayData backPlayData = dataList.get(position);
        // Each branch sets both the checkbox and the action button, so a recycled row never shows
        // both. In NORMAL mode the button art comes from isDownloaded.
        if (mode == AdapterMode.EDIT) {
            CheckBox cboxSelect = holder.getView(R.id.cbox_select);
            cboxSelect.setChecked(backPlayData.isSelected());
            holder.setVisibility(R.id.cbox_select, View.VISIBLE);
            holder.setVisibility(R.id.iv_download_or_play, View.GONE);
        } else {
            holder.setImageResource(R.id.iv_download_or_play, backPlayData.isDownloaded() ? R.drawable.play_bt_selector : R.drawable.download_bt_selector);
            holder.setVisibility(R.id.cbox_select, View.GONE);
            holder.setVisibility(R.id.iv_download_or_play, View.VISIBLE);
        }

        int alarmType = backPlayData.getAlarmType();
        Log.e("alarmType", "alarmtype:" + alarmType);
        holder.setImageResource(R.id.imageView, getAlarmIcon(alarmType));

        String dateStr = backPlayData.getTime();
        // Parses the record-format string and re-renders it with slashes and colons, so a 14-digit
        // stamp is displayed as yyyy/MM/dd HH:mm:ss.
        holder.setText(R.id.tv_timestamp, TimeUtils.formatDate(TimeUtils.parseDate(dateStr, recordTimeFormat), displayTimeFormat));
        holder.setText(R.id.tv_file_size, backPlayData.getFileSize());

        String str = backPlayData.getFileName();
        holder.setText(R.id.tv_name, str);
    }

    // 在创建ViewHolder时为Item设置点击监听
    private void bindItemClick(RecyclerViewHolder viewHolder) {
        // Each holder gets its own handler when it is created, so the position is looked up at
        // click time rather than captured at bind time.
        viewHolder.getItemView().setOnClickListener(new ItemViewClickHandler(this, viewHolder));
    }

    /**
     * NORMAL lets a tap open or download a file; EDIT turns taps into selection toggles, as
     * handled in BackPlayItemClickListener.
     */
    public enum AdapterMode {
        NORMAL, EDIT
    }
}
