/*
 * Draws each scanned network as a list row that shows its SSID and its signal level.
 */
package com.zaldefen.ulifeplus.ui.devadd.addap;

import android.content.Context;
import android.net.wifi.ScanResult;

import com.zaldefen.ulifeplus.adapter.base.BaseRecyclerAdapter;
import com.zaldefen.ulifeplus.adapter.base.RecyclerViewHolder;
import com.projectnursery.smartcameraplus.R;

import java.util.List;

class WifiListAdapter extends BaseRecyclerAdapter<ScanResult> {
    final SetWifiActivity activity;

    /**
     * datas is a raw List; SetWifiActivity passes its scanResults list, which onScanResults later
     * replaces through setData.
     */
    WifiListAdapter(SetWifiActivity activity, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.activity=activity;
    }

    @Override
    protected void convert(RecyclerViewHolder holder, ScanResult item, int position) {
        holder.setText(R.id.ssid_tv,item.SSID);
        // level is the signal strength in dBm, shown as a plain number, so a level of -45 is
        // displayed as "-45".
        holder.setText(R.id.type_tv,""+item.level);
    }
}
