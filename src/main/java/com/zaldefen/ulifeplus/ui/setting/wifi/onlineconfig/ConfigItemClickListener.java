/*
 * Turns a tap on a Wi-Fi list row into the password dialog for that network's SSID.
 */
package com.zaldefen.ulifeplus.ui.setting.wifi.onlineconfig;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zaldefen.ulifeplus.adapter.base.BaseRecyclerAdapter.ItemClickListener;

class ConfigItemClickListener implements ItemClickListener {

    private final ConfigWifiActivity activity;

    ConfigItemClickListener(ConfigWifiActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // The position indexes the adapter's current data, so the SSID is the one on the tapped
        // row; the adapter is only set once showWifiList has run.
        activity.showPasswordDialog(activity.adapter.getData().get(position).ssid);
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves long presses unconsumed.
        return false;
    }
}
