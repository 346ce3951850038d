/*
 * Shows one device's cloud-storage service: a thumbnail tile for playing recordings, an action
 * tile whose label and click behaviour follow the service status, and a purchase-record list.
 * handleIntent lets the presenter parse the launch extras first, and initData then reads the
 * presenter's title and service info to set up both tiles and asks for the store service. That
 * answer comes back through showPurchaseRecords. Clicks go through onClick to playback, a
 * sub-device or transfer dialog, or the package screen. When the presenter raises refreshPending
 * after a successful order or payment result, onStart re-enables playback and requests the records
 * again.
 */
package com.zaldefen.ulifeplus.ui.cloud.subscription.detail;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.adapter.base.MultiTypeAdapter;
import com.zaldefen.ulifeplus.data.cloud.entity.CloudSetMenuInfo;
import com.zaldefen.ulifeplus.data.cloud.entity.DeviceCloudServiceInfo;
import com.zaldefen.ulifeplus.mvp.BaseActivity;
import com.zaldefen.ulifeplus.ui.cloud.pay.CloudPackageActivity;
import com.zaldefen.ulifeplus.ui.cloud.play.CloudPlayActivity;
import com.zaldefen.ulifeplus.util.FileUtils;
import com.projectnursery.smartcameraplus.R;

import debug.log.core.impl.AppLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 云服务详情
 * <p>
 * 云服务购买，续费等入口
 */

public class CloudDetailActivity extends BaseActivity<CloudDetailPresenter> implements CloudDetailView {

    /**
     * View fields are assigned by CloudDetailActivity_ViewBinding from the inflated layout and set
     * back to null on unbind.
     */
    ImageView mBackImg;
    TextView mTextTitle;

    //播放云录像
    ImageView mIvPlayCloudRecord;
    /**
     * Overlay shown together with making mLlPlayCloudRecord unclickable whenever playback must be
     * blocked (no service or expired status).
     */
    View mViewShadow;
    TextView mTvPlayCloudRecord;
    LinearLayout mLlPlayCloudRecord;

    //处理云服务
    ImageView mIvHandleCloudService;
    TextView mTvHandleCloudService;
    LinearLayout mLlHandleCloudService;


    //购买记录
    TextView mTvPurchaseRecord;
    RecyclerView mRecyclerViewPurchaseRecord;
    LinearLayout mLlPurchaseRecord;

    /**
     * Created on the first non-empty record list; later lists replace its contents in place rather
     * than creating a new adapter.
     */
    protected MultiTypeAdapter<CloudSetMenuInfo> mPurchaseRecordAdapter;

    /**
     * The extra keys must match what CloudDetailPresenter.parseIntent reads; the caller receives
     * request code 100 with RESULT_OK, 1 after a transfer or 2 after a payment.
     */
    public static void start(Activity context, String devHwid, ArrayList<DeviceCloudServiceInfo> listInfos) {
        Intent intent = new Intent(context, CloudDetailActivity.class);
        intent.putExtra("EXTRA_CLOUD_DEVICE_ID", devHwid);
        intent.putParcelableArrayListExtra("EXTRA_DEVICE_CLOUD_SERVICE_INFO_LIST", listInfos);
        context.startActivityForResult(intent, 100);
    }

    @Override
    protected void handleIntent(Intent intent) {
        presenter.parseIntent(intent);
        // RESULT_OK is set up front so the caller gets it unless the presenter later overrides it
        // with 1 (transfer done) or 2 (order paid).
        setResult(Activity.RESULT_OK);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTextTitle.setText(presenter.title);
        mTvPlayCloudRecord.setText(R.string.string_playback);

        // Cached thumbnail for this user and device; it may not exist, in which case the error
        // drawable is shown.
        File file = new File(FileUtils.getDeviceFilePath(UlifeplusApp.instance.userInfo.userName,
                presenter.deviceId));
        // Keying the Glide signature on the file's last-modified time makes a rewritten thumbnail
        // bypass the cached copy of the same path.
        String key = file.exists() ? file.lastModified() + "" : "";
        DrawableTypeRequest<String> request = Glide.with(UlifeplusApp.instance).load(file.getAbsolutePath());
        // Using the current drawable as placeholder keeps the old image on screen while the new
        // one loads.
        request.placeholder(mIvPlayCloudRecord.getDrawable());
        request.signature(new StringSignature(key));
        request.crossFade(300);
        request.error(R.drawable.ic_fg_device_item);
        request.into(mIvPlayCloudRecord);

        // No menu info means the service was never bought; the early return skips
        // requestCloudStoreService, so no purchase records are fetched.
        if (presenter.cloudServiceInfo.getCloudSetMenuInfo() == null) {
            //未购买
            mTvHandleCloudService.setText(R.string.purchase);
            mViewShadow.setVisibility(View.VISIBLE);
            mLlPlayCloudRecord.setClickable(false);
            return;
        } else {
            // Status must be a numeric string or parseInt throws; 0 is expired, 7 transfer, 1
            // renew, and any other value keeps the layout's default label.
            int cloudStatus = Integer.parseInt(presenter.cloudServiceInfo.getCloudSetMenuInfo().getStatus());
            if (cloudStatus == 0) {
                //已过期
                mTvHandleCloudService.setText(R.string.renew);
                mViewShadow.setVisibility(View.VISIBLE);
                mLlPlayCloudRecord.setClickable(false);
            } else if (cloudStatus == 7) {
                //转让状态
                mIvHandleCloudService.setImageResource(R.drawable.img_transfer_service);
                mTvHandleCloudService.setText(R.string.transfer_cloud_service);
            } else if (cloudStatus == 1) {
                mTvHandleCloudService.setText(R.string.renew);
            }
        }
        // Runs for every status that has menu info; the result reaches showPurchaseRecords through
        // CloudDetailPresenter.onResult.
        presenter.requestCloudStoreService();
    }

    @Override
    public void showPurchaseRecords(List<CloudSetMenuInfo> records) {
        // An empty list changes nothing, so previously shown records stay on screen.
        if (records.size() > 0) {
            // The first non-empty list also reveals the purchase-record section and attaches a
            // vertical list layout.
            if (mPurchaseRecordAdapter == null) {
                mLlPurchaseRecord.setVisibility(View.VISIBLE);
                mPurchaseRecordAdapter = new MultiTypeAdapter<>(this, records);
                PurchaseRecordItemBinder itemBinder = new PurchaseRecordItemBinder();
                mPurchaseRecordAdapter.setItemBinder(itemBinder);
                mRecyclerViewPurchaseRecord.setLayoutManager(new LinearLayoutManager(this));
                mRecyclerViewPurchaseRecord.setAdapter(mPurchaseRecordAdapter);
            } else {
                // Later lists clear and refill the adapter's data list, then notify so every row
                // is rebound.
                mPurchaseRecordAdapter.getData().clear();
                mPurchaseRecordAdapter.getData().addAll(records);
                mPurchaseRecordAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cloud_detail;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onClick(View view) {
        Dialog dialog = null;
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.ll_play_cloud_record:
                // Same block as initData's unclickable state: no service, or status "0", compared
                // here as a string.
                if (presenter.cloudServiceInfo.getCloudSetMenuInfo() == null ||
                        TextUtils.equals(presenter.cloudServiceInfo.getCloudSetMenuInfo().getStatus(), "0")) {
                    return;
                }
                // A single-stream device goes straight to CloudPlayActivity for the service's
                // device id with fixed arguments.
                if (!presenter.isMultiSplit) {
                    CloudPlayActivity.startPlayActivity(this, presenter.cloudServiceInfo.getDeviceId(), 0, 2, 1, false, true, -1L);
                    return;
                } else {
                    // Multi-split devices need a sub-device list, built in parseIntent or filled
                    // later by the presenter's getSubDevListRecord result.
                    if (presenter.subDevRecords == null || presenter.subDevRecords.isEmpty()) {
                        showToast(getString(R.string.no_sub_device_to_choose));
                        return;
                    }
                    dialog = presenter.createSubDeviceDialog();
                    // A null dialog means the presenter had nothing to show, so nothing is opened.
                    if (dialog == null) return;
                }
                dialog.show();
                break;
            case R.id.ll_handle_cloud_service:
                //处理云服务
                if (presenter.cloudServiceInfo.getCloudSetMenuInfo() != null &&
                        TextUtils.equals(presenter.cloudServiceInfo.getCloudSetMenuInfo().getStatus()
                                , "7")) {
                    //转让状态
                    AppLogger.log("CloudDetailActivity", "onClick >>> showDialog()");
                    dialog = presenter.createTransferDialog();
                    if (dialog == null) return;
                    dialog.show();
                } else {
                    // Every other status opens the package screen for purchase or renewal.
                    CloudPackageActivity.start(this, presenter.deviceId);
                }
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The flag is cleared before acting so one successful payment triggers exactly one
        // refresh. The status check uses the service info captured at launch, which is not
        // reloaded here.
        if (presenter.refreshPending) {
            presenter.refreshPending = false;
            if (presenter.cloudServiceInfo.getCloudSetMenuInfo() == null ||
                    TextUtils.equals(presenter.cloudServiceInfo.getCloudSetMenuInfo().getStatus(), "0")) {
                //未购买或到过期
                mViewShadow.setVisibility(View.GONE);
                mTvHandleCloudService.setText(R.string.renew);
                mLlPlayCloudRecord.setClickable(true);
            }
            presenter.requestCloudStoreService();
        }
    }
}
