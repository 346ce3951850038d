/*
 * Handles taps on device rows. The three-argument onItemClick stores the tapped position in the
 * presenter's clickedPosition, then opens CloudDetailActivity with that row's device id and the
 * whole list. The activity's onActivityResult later uses this position to remove the row or cancel
 * its subscription. The two-argument click and the long click do nothing; the long click returns
 * false, leaving the event unconsumed.
 */
package com.zaldefen.ulifeplus.ui.cloud.subscription;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zaldefen.ulifeplus.adapter.base.BaseRecyclerAdapter;
import com.zaldefen.ulifeplus.data.cloud.entity.DeviceCloudServiceInfo;
import com.zaldefen.ulifeplus.ui.cloud.subscription.detail.CloudDetailActivity;

import java.util.ArrayList;
import java.util.List;

class DeviceItemClickListener implements BaseRecyclerAdapter.ItemClickListener {
    final CloudStatusListActivity activity;
    final List deviceList;

    DeviceItemClickListener(CloudStatusListActivity cloudstatuslistactivity,  List list) {
        activity = cloudstatuslistactivity;
        deviceList = list;
    }

    @Override
    public void onItemClick(View view, int i) {
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewholder, int i) {
        CloudStatusListPresenter cloudstatuslistpresenter = (CloudStatusListPresenter) activity.presenter;
        cloudstatuslistpresenter.clickedPosition = i;
        DeviceCloudServiceInfo info = (DeviceCloudServiceInfo) activity.adapter.getData().get(i);
        CloudDetailActivity.start(activity, info.getDeviceId(), (ArrayList)deviceList);
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewholder, int i) {
        return false;
    }
}
