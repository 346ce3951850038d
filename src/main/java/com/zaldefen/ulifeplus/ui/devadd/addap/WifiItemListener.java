/*
 * Fills the SSID field with the network from a tapped list row. The other two callbacks that
 * ItemClickListener requires do nothing, and long clicks return false, so they are not consumed.
 */
package com.zaldefen.ulifeplus.ui.devadd.addap;

import android.net.wifi.ScanResult;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zaldefen.ulifeplus.adapter.base.BaseRecyclerAdapter.ItemClickListener;

class WifiItemListener implements ItemClickListener{
    final SetWifiActivity activity;

    WifiItemListener(SetWifiActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // The position indexes the adapter's current data, which onScanResults replaces. The cast
        // relies on that list holding ScanResult entries.
        ScanResult item = (ScanResult) activity.wifiAdapter.getData().get(position);
        activity.mEtWifiSsid.setText(item.SSID);
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }
}
