/*
 * Shows the cloud-storage packages bought for one device, one inflated row per package. Opening
 * the screen, or receiving a new intent, shows a loading indicator and asks PlatformManager to
 * refresh status for the presenter's device id. The presenter then answers with showMenuList or
 * onLoadFailed. showMenuList clears the container and fills one cloudstore_info row per entry
 * through bindPackageInfo, skipping status "0". A failed load and the renew button both lead to
 * CloudPackageActivity for the same device id.
 */
package com.zaldefen.ulifeplus.ui.cloud.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldefen.ulifeplus.core.PlatformManager;
import com.zaldefen.ulifeplus.data.cloud.entity.CloudSetMenuInfo;
import com.zaldefen.ulifeplus.mvp.BaseActivity;
import com.projectnursery.smartcameraplus.R;

import java.util.Calendar;
import java.util.List;

public class PackageOrderActivity extends BaseActivity<PackageOrderPresenter> implements CloudSetMenuView {
    Button mBtnRenew;
    LinearLayout llCloudInfo;

    public static void start(Activity activity, String deviceId) {
        // Launches PackageOrderActivityCM rather than this class, with the device id carried under
        // EXTRA_DEVICE_ID.
        Intent intent = new Intent(activity, PackageOrderActivityCM.class);
        intent.putExtra("EXTRA_DEVICE_ID", deviceId);
        activity.startActivity(intent);

    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        showLoading2();
        // The refresh goes through PlatformManager, and its result reaches the presenter, which
        // calls showMenuList or onLoadFailed.
        PlatformManager.getInstance().updateStatus(presenter.deviceId);
        setTitleRes(R.string.package_order);
    }

    //封装套餐信息的
    public void bindPackageInfo(CloudSetMenuInfo item, View contentInfo) {
        // A null item leaves the row with its layout text untouched.
        if (item == null) {
            return;
        }
        TextView tv_package_type = (TextView) contentInfo.findViewById(R.id.tv_package_type);
        TextView tv_package_status = (TextView) contentInfo.findViewById(R.id.tv_package_status);
        TextView tv_validity = (TextView) contentInfo.findViewById(R.id.tv_validity);
        TextView tv_day = (TextView) contentInfo.findViewById(R.id.tv_day);
        int dataLife = item.getDateLife();
        // The type label is the data-life day count followed by the day and cloud-storage strings,
        // so 7 gives "7" plus day plus cloud storage.
        String packageType = dataLife + getResources().getString(R.string.day) + getResources().getString(R.string.cloud_storage);
        tv_package_type.setText(packageType);


        //计算状态,状态有误不需要处理
        String status = item.getStatus();
        // A null status returns before the validity and day count are set, so only the type label
        // is filled.
        if (status == null) {
            return;
        }
        String statusStr = null;
        int statusColorId = getResources().getColor(R.color.colorAccent);

        // "-1" and any unlisted status leave statusStr null, so the status view keeps its layout
        // text and color.
        switch (status) {
            case "-1":
                break;

            case "1":
                statusStr = getString(R.string.in_use);
                statusColorId = getResources().getColor(R.color.colorAccent);
                break;

            case "0":
                statusStr = getString(R.string.out_of_date);
                statusColorId = getResources().getColor(R.color.colorAccent);
                break;

            case "2":
                statusStr = getString(R.string.not_in_use);
                statusColorId = getResources().getColor(R.color.colorAccent);
                break;

        }

        if (!TextUtils.isEmpty(statusStr)) {
            tv_package_status.setText(statusStr);
            tv_package_status.setTextColor(statusColorId);
        }

        //设置时间
        String startTime = item.getStartTime();
        String preinvalidTime = item.getPreinvalidTime();

        // Times are Unix seconds, hence the multiply by 1000, and Calendar.MONTH is zero-based,
        // hence the +1. Fields are joined with "/" and are not zero-padded. If either string is
        // null or non-numeric, the catch leaves tv_validity unset, even when the start time alone
        // parsed.
        try {
            long l = Long.parseLong(startTime);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(l * 1000);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
            String startTimeStr = year + "/" + month + "/" + dayOfMonth;

            l = Long.parseLong(preinvalidTime);
            calendar = Calendar.getInstance();
            calendar.setTimeInMillis(l * 1000);
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH) + 1;
            dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
            String endTimeStr = year + "/" + month + "/" + dayOfMonth;

            tv_validity.setText(startTimeStr + " - " + endTimeStr);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This runs after the try, so the day count is shown even when the dates failed to parse.
        tv_day.setText(dataLife + getString(R.string.day));
    }

    @Override
    public void showMenuList(List<CloudSetMenuInfo> menuInfos) {
        //显示云信息
        llCloudInfo.removeAllViews();
        for (int i = 0; i < menuInfos.size(); i++) {
            CloudSetMenuInfo menuInfo = menuInfos.get(i);
            String status = menuInfo.getStatus();
            // Expired packages ("0") get no row. The presenter only calls this when at least one
            // entry is "1" or "2", so the list is never left empty.
            if ("0".equals(status)) {
                continue;
            }
            //显示套餐信息
            View contentInfo = getLayoutInflater().inflate(R.layout.cloudstore_info, null);
            bindPackageInfo(menuInfo, contentInfo);
            llCloudInfo.addView(contentInfo);
        }
    }

    @Override
    public void onLoadFailed() {
        // Finishing keeps Back from returning to an empty order screen.
        CloudPackageActivity.start(this, presenter.deviceId);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_package_order;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_renew:
                CloudPackageActivity.start(PackageOrderActivity.this, presenter.deviceId);
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showLoading2();
        // This repeats the refresh from initData, so a reused instance reloads its list.
        PlatformManager.getInstance().updateStatus(presenter.deviceId);
    }
}
