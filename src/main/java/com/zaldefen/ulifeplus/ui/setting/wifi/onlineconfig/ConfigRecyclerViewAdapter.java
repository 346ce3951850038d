/*
 * Binds each WifiInfo2 to a list row, writing its SSID and turning its signal value into an image
 * level for the strength icon.
 */
package com.zaldefen.ulifeplus.ui.setting.wifi.onlineconfig;

import android.content.Context;
import android.widget.ImageView;

import com.zaldefen.ulifeplus.adapter.base.BaseRecyclerAdapter;
import com.zaldefen.ulifeplus.adapter.base.RecyclerViewHolder;
import com.projectnursery.smartcameraplus.R;

import debug.log.core.impl.AppLogger;
import app.core.sdk.device.model.WifiInfo2;

import java.util.List;

public class ConfigRecyclerViewAdapter extends BaseRecyclerAdapter<WifiInfo2> {

    public ConfigRecyclerViewAdapter(Context context, int layoutId, List<WifiInfo2> dataList) {
        super(context, layoutId, dataList);
    }


    /**
     * Called per row; integer division truncates, so a signal of 99 gives level 3 and 24 gives
     * level 0, and Math.abs turns a negative value such as -50 into level 2.
     */
    @Override
    protected void convert(RecyclerViewHolder holder, WifiInfo2 wifiInfo, int pos) {
        AppLogger.d("ConfigRecyclerViewAdapter", wifiInfo.toString());
        holder.setText(R.id.tv_wifi_setting_ssid, wifiInfo.ssid);

        // Signal (0-100%) to image level: 60% -> 2, 100% -> 4
        AppLogger.d("ConfigRecyclerViewAdapter", "ImageLevel=" + Math.abs((wifiInfo.signal / 25)));
        ((ImageView) holder.getView(R.id.tv_wifiSignal)).
                setImageLevel(Math.abs(wifiInfo.signal / 25));

    }
}
