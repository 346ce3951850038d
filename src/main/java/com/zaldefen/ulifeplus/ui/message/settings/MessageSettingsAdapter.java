/*
 * Binds each device to a row that shows its name and a switch for its push-message state. The
 * checked-change listener is attached once per view holder when the holder is created, not in
 * convert. That listener reads the holder's current position at toggle time and forwards it to the
 * callback set through setOnSwitchChangedListener.
 */
package com.zaldefen.ulifeplus.ui.message.settings;

import android.content.Context;
import android.view.ViewGroup;

import com.zaldefen.ulifeplus.adapter.base.BaseRecyclerAdapter;
import com.zaldefen.ulifeplus.adapter.base.RecyclerViewHolder;
import com.zaldefen.ulifeplus.entity.Device;
import com.projectnursery.smartcameraplus.R;
import com.suke.widget.SwitchButton;

import java.util.List;

public class MessageSettingsAdapter extends BaseRecyclerAdapter<Device> {

    /**
     * Null until setOnSwitchChangedListener runs; SwitchCheckedListener drops toggles while it is
     * null.
     */
    OnSwitchChangedListener listener;

    public MessageSettingsAdapter(Context context, int layoutId, List<Device> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void onViewHolderCreated(ViewGroup parent, final RecyclerViewHolder viewHolder, int viewType) {
        ((SwitchButton) viewHolder.getView(R.id.switch_button)).setOnCheckedChangeListener(new SwitchCheckedListener(this,viewHolder));

    }

    /**
     * position is the adapter position at the moment of the toggle, not the one convert received.
     */
    public interface OnSwitchChangedListener {
        /**
         * isChecked is the switch's new state after the toggle.
         */
        void onSwitchChanged(SwitchButton switchButton, int position, boolean isChecked);
    }

    @Override
    protected void convert(RecyclerViewHolder viewHolder, Device device, int position) {
        // Sets both the name and the switch state on every bind, because recycled rows still carry
        // the previous device's values.
        viewHolder.setText(R.id.tv_name, device.deviceName);
        ((SwitchButton) viewHolder.getView(R.id.switch_button)).setChecked(dataList.get(position).isPushMsgOpen());
    }

    public void setOnSwitchChangedListener(OnSwitchChangedListener listener) {
        this.listener = listener;
    }

}
