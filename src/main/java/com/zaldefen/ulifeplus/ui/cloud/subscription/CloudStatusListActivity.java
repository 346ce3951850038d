/*
 * Screen that lists the user's devices with the state of their cloud service. initData sets the
 * title and asks the presenter for the device list. The presenter answers through showDeviceList,
 * which builds the adapter, and through updateMenuInfo, which refreshes one row. The adapter stays
 * null until a non-empty list arrives, and updateMenuInfo and onActivityResult both assume it
 * exists. A row click stores presenter.clickedPosition, which onActivityResult later uses to act
 * on that same row.
 */
package com.zaldefen.ulifeplus.ui.cloud.subscription;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldefen.ulifeplus.adapter.base.MultiTypeAdapter;
import com.zaldefen.ulifeplus.adapter.recycler.ItemBinder;
import com.zaldefen.ulifeplus.mvp.BaseActivity;
import com.zaldefen.ulifeplus.data.cloud.entity.CloudSetMenuInfo;
import com.zaldefen.ulifeplus.data.cloud.entity.DeviceCloudServiceInfo;
import com.projectnursery.smartcameraplus.R;

import java.util.List;

import debug.log.core.impl.AppLogger;

public class CloudStatusListActivity extends BaseActivity<CloudStatusListPresenter> implements CloudStatusView {
  private static final String TAG = "CloudStatusListActivity";

  ImageView mBackImg;
  TextView mTextTitle;
  RecyclerView mRecyclerView;

  protected MultiTypeAdapter adapter;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_cloud_status_list;
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    mTextTitle.setText(R.string.cloud_service_subscriptions);
    presenter.requestDeviceList();
  }

  @Override
  protected void handleIntent(Intent intent) {
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    AppLogger.log(TAG, "onActivityResult >>> requestCode=" + requestCode + " >>> resultCode=" + resultCode);
    // Only request code 100 with result code 1 or 2 does anything; every other combination is just
    // logged.
    if (requestCode== 100){
      if (presenter!=null){
        switch (resultCode){
          // Result 1 removes the clicked row from the data and the view. It cancels the
          // subscription only if the result carries a non-empty device id.
          case 1:
            AppLogger.log(TAG, "onActivityResult >>> mPresenter.mClickedPosition=" + presenter.clickedPosition);
            adapter.getData().remove(presenter.clickedPosition);
            adapter.notifyItemRemoved(presenter.clickedPosition);
            if (data != null) {
              String deviceId = data.getStringExtra("EXTRA_CLOUD_DEVICE_ID");
              if (!TextUtils.isEmpty(deviceId)) {
                presenter.cancelSubscription(deviceId);
              }
            }
            break;
          case 2:
            // Result 2 keeps the row and cancels the subscription of the device at the clicked
            // position.
            presenter.cancelSubscription(((DeviceCloudServiceInfo) adapter.getData().get(presenter.clickedPosition)).getDeviceId());
            break;
        }
      }
    }
  }

  @Override
  public void updateMenuInfo(CloudSetMenuInfo cloudSetMenuInfo) {
    // Linear search by device id: the first matching row gets the new menu info, and only that row
    // is redrawn.
    for (int i = 0; i < adapter.getData().size(); i++) {
      DeviceCloudServiceInfo cloudServiceInfo = (DeviceCloudServiceInfo) adapter.getData().get(i);
      if (TextUtils.equals(cloudServiceInfo.getDeviceId(), cloudSetMenuInfo.getDeviceId())) {
        cloudServiceInfo.setCloudSetMenuInfo(cloudSetMenuInfo);
        adapter.notifyItemChanged(i);
        break;
      }
    }
  }

  @Override
  public void showDeviceList(List<DeviceCloudServiceInfo> cloudServiceInfoList) {
    // An empty list returns before any adapter is created.
    if (cloudServiceInfoList.isEmpty()) {
      return;
    }
    AppLogger.log("CloudStatusListActivity", "initRecyclerView >>> deviceCloudServiceInfoList=" + cloudServiceInfoList);
    adapter = new MultiTypeAdapter(this, cloudServiceInfoList);
    ItemBinder itemBinder = new CloudStatusItemAdapter();
    adapter.setItemBinder(itemBinder);
    // The click listener gets the same list that the adapter was built from.
    adapter.setOnItemClickListener(new DeviceItemClickListener(this,cloudServiceInfoList));
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mRecyclerView.setAdapter(adapter);
  }


  public void onClick(View view) {
    // Called by BackButtonClickListener; clicks on any other view are ignored.
    if (view.getId() == R.id.back_img) {
      finish();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }
}
