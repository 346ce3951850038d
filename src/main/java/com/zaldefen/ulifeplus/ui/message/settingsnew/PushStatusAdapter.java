/*
 * Renders one row per MessagePushStatus: the device name looked up in DeviceManager and a switch
 * set from the stored status. A change listener attached when each holder is created forwards
 * toggles to switchListener, which the activity sets to a PushSwitchListener.
 */
package com.zaldefen.ulifeplus.ui.message.settingsnew;

import android.content.Context;
import android.view.ViewGroup;

import com.zaldefen.ulifeplus.adapter.base.BaseRecyclerAdapter;
import com.zaldefen.ulifeplus.adapter.base.RecyclerViewHolder;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.entity.MessagePushStatus;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.projectnursery.smartcameraplus.R;
import com.suke.widget.SwitchButton;

import java.util.List;

public class PushStatusAdapter extends BaseRecyclerAdapter<MessagePushStatus> {

    /**
     * Package-visible so PushSwitchChangeListener can read it; while null, switch toggles are
     * ignored.
     */
    OnSwitchCheckedListener switchListener;


    public PushStatusAdapter(Context context, int layoutResId, List<MessagePushStatus> list) {
        super(context, layoutResId, list);
    }

    public void setSwitchListener(OnSwitchCheckedListener listener) {
        switchListener = listener;
    }

    @Override
    protected void onViewHolderCreated(ViewGroup parent, RecyclerViewHolder holder, int position) {
        SwitchButton switchButton = (SwitchButton) holder.getView(R.id.switch_button);
        // Attached once per holder rather than in convert; the listener finds the row from the
        // holder's position at the moment of the event, so recycled holders report the right item.
        switchButton.setOnCheckedChangeListener(new PushSwitchChangeListener(this, holder));
    }

    @Override
    protected void convert(RecyclerViewHolder holder, MessagePushStatus messagePushStatus, int position) {
        // Each status's device id must resolve to a Device here, since its name is read directly
        // from the result.
        Device dev = DeviceManager.getInstance().getDevice(messagePushStatus.getDeviceId());
        holder.setText(R.id.tv_name, dev.deviceName);
        SwitchButton switchButton = (SwitchButton) holder.getView(R.id.switch_button);
        switchButton.setChecked(dataList.get(position).isStatus());
    }


    public interface OnSwitchCheckedListener {
        void onSwitchChanged(SwitchButton view, int position, boolean isChecked);
    }
}
