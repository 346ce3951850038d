/*
 * Turns a list of MessageData into swipeable message rows. Each holder gets its click, long-click
 * and checkbox listeners once, when it is created, and those handlers read the adapter's editMode
 * flag and listener fields at event time. Entering or leaving edit mode rebinds every row, which
 * shows or hides the checkboxes, syncs each box from its message's selected flag, and turns
 * swiping off or on. A row's name comes from the device registry when it knows the message's uid.
 */
package com.zaldefen.ulifeplus.ui.message.center;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.zaldefen.ulifeplus.adapter.base.RecyclerViewHolder;
import com.zaldefen.ulifeplus.adapter.base.BaseRecyclerAdapter.ItemClickListener;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.entity.MessageData;
import com.projectnursery.smartcameraplus.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;
import debug.log.core.impl.AppLogger;

import java.util.List;

/**
 * Description : 推送消息中心适配器
 */
public class MessageCenterAdapter extends SwipeMenuAdapter<RecyclerViewHolder> {

    /**
     * The constructor stores the caller's list reference, and getItemCount treats a null list as
     * empty.
     */
    private List<MessageData> messages;
    /**
     * Read directly by ItemClickHandler and ItemLongClickHandler; only the long-click path checks
     * it for null.
     */
    ItemClickListener itemClickListener;
    /**
     * May stay null, in which case ItemCheckedChangeHandler ignores checkbox changes.
     */
    OnItemCheckedListener checkedListener;
    /**
     * Read by the handlers at event time; change it through enterEditMode or exitEditMode so the
     * rows are redrawn to match.
     */
    boolean editMode = false;

    public interface OnItemCheckedListener {
        void onItemChecked(CompoundButton buttonView, int position, boolean isChecked);
    }

    public MessageCenterAdapter(List<MessageData> messages) {
        this.messages = messages;
    }

    /**
     * 设置进入编辑状态
     */
    public void enterEditMode() {
        editMode = true;
        //刷新界面
        notifyDataSetChanged();
    }

    /**
     * 退出编辑状态
     */
    public void exitEditMode() {
        editMode = false;
        // Rebinding hides the checkboxes and turns swiping back on for every row.
        notifyDataSetChanged();
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemCheckedListener(OnItemCheckedListener checkedListener) {
        this.checkedListener = checkedListener;
    }

    /**
     * 添加listener
     *
     * @param holder 列表项的ViewHolder
     */
    protected void bindListeners(final RecyclerViewHolder holder) {
        //点击事件
        holder.getItemView().setOnClickListener(new ItemClickHandler(this, holder));
        //长按事件
        holder.getItemView().setOnLongClickListener(new ItemLongClickHandler(this, holder));
        //check事件
        CheckBox checkBox = (CheckBox) holder.getView(R.id.cbox_select);
        // Because listeners are attached once per holder, each handler looks up the position with
        // getAdapterPosition when an event arrives instead of capturing it here.
        checkBox.setOnCheckedChangeListener(new ItemCheckedChangeHandler(this, holder));
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        //如果是打开编辑状态，就不允许左侧滑出现
        View itemView = holder.itemView;
        // Only a SwipeMenuLayout row has a menu to close and swiping to toggle; any other view
        // skips this step.
        if (itemView instanceof SwipeMenuLayout) {
            SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) itemView;
            if (isEditMode()) {
                // An open menu is closed before swiping is disabled, so no delete button stays
                // revealed during edit mode.
                if (swipeMenuLayout.isMenuOpen()) {
                    swipeMenuLayout.smoothCloseMenu();
                }
                swipeMenuLayout.setSwipeEnable(false);
            } else {
                swipeMenuLayout.setSwipeEnable(true);
            }
        }
        AppLogger.log("CenterRecyclerViewAdapter", "onBindViewHolder >>> position=" + position);
        MessageData messageData = messages.get(position);
        //Device
        Device device = DeviceManager.getInstance().getDevice(messageData.getPushMessage().uid);

        // Uses the registered device's name and falls back to the name carried in the push message
        // when DeviceManager has no device for the uid.
        holder.setText(R.id.tv_name, device == null ? messageData.getPushMessage().name : device.deviceName);
        holder.setText(R.id.tv_time, messageData.getTimestamp());
        holder.setImageResource(R.id.iv_type, messageData.getMessageTypeDrawableId());
        holder.setVisibility(R.id.iv_unread, messageData.getMessageIsReadImageVisible());

        if (isEditMode()) {
            holder.setVisibility(R.id.cbox_select, View.VISIBLE);
            //设置checkbox的状态,防止因为滚动Item重用导致的状态混乱显示
            CheckBox checkBox = (CheckBox) holder.getView(R.id.cbox_select);
            // If the recycled checkbox held a different state, this call fires
            // ItemCheckedChangeHandler, which passes the stored selection back to the listener
            // unchanged.
            checkBox.setChecked(messageData.isSelected());
        } else {
            holder.setVisibility(R.id.cbox_select, View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return messages == null ? 0 : messages.size();
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_message_item, parent, false);
    }

    @Override
    public RecyclerViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        //创建ViewHolder并绑定监听
        RecyclerViewHolder holder = RecyclerViewHolder.create(realContentView.getContext(), realContentView);
        // Listeners are attached here rather than in onBindViewHolder, so they are created once
        // per holder instead of on every bind.
        bindListeners(holder);
        return holder;
    }
}
