/*
 * Screen where the user picks a cloud recording package and a quantity, then goes on to payment or
 * to a free plan. initData sets the title and a clickable agreement line, shows a loading
 * indicator, and starts a session check and a device query. The presenter later delivers package
 * lists to showPackages, free-plan offers to onPackageResult and free-order outcomes to
 * showLoading. Taps arrive at onClick through the view binding; they change the count, the
 * highlighted package or the plan type, or launch PayActivity with the chosen package, count and
 * period.
 */
package com.zaldefen.ulifeplus.ui.cloud.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zaldefen.ulifeplus.mvp.BaseActivity;
import com.zaldefen.ulifeplus.core.PlatformManager;
import com.zaldefen.ulifeplus.data.cloud.entity.PackageInfo;
import com.zaldefen.ulifeplus.util.ToastUtils;
import com.projectnursery.smartcameraplus.R;

import java.util.ArrayList;
import java.util.List;

public class CloudPackageActivity extends BaseActivity<CloudPackagePresenter> implements CloudPackageView {
    TextView mTvPackage1;
    TextView mTvPackage2;
    TextView mTvPackage3;
    TextView mTvPackageType1;
    TextView mTvPackageType2;

    TextView mTvMinus;
    TextView mTvCount;
    TextView mTvAdd;
    Button mBtnPay;
    LinearLayout packageLin;
    LinearLayout llPackage;
    Button btnFree;
    Button btnToPay;
    TextView tvAgreement;


    List<View> views = new ArrayList<>();
    /**
     * Quantity passed to PayActivity; it starts at 1, and the minus button never takes it below 1.
     */
    int count = 1;
    int typeIndex = 0;
    int selectedIndex = 0;

    List<TextView> textViews = new ArrayList<>();

    List<PackageInfo> packages;
    /**
     * typeId holds one of these two values; typeTwo makes the pay button request a period of 12.
     */
    final int typeOne = 1, typeTwo = 2;
    int typeId = typeOne;
    boolean hasFreePlan = false;
    View.OnClickListener packageClickListener = new PackageTagClickListener(this);

    /**
     * Free plan reported by the presenter; the free button acts only after this has been set.
     */
    PackageInfo selectedPackage;

    public static void start(Activity activity, String deviceId) {
        Intent intent = new Intent(activity, CloudPackageActivityCM.class);
        intent.putExtra("EXTRA_DEVICE_ID", deviceId);
        activity.startActivity(intent);
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText(getString(R.string.cloud_recording_package));

        tvAgreement.setText(presenter.buildAgreementText(new String[]{
                getResources().getString(R.string.cloud_agreement),
        }, new View.OnClickListener[]{
                new AgreementClickListener(this)
        }));
        // Without LinkMovementMethod, the link spans in the agreement text would not react to
        // taps.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        showLoading2();
        PlatformManager.getInstance().checkSession();
        PlatformManager.getInstance().queryDevice(presenter.deviceId);
    }

    public void addPackageView(PackageInfo _package, int index) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cloud_package;
    }

    public void onClick(View v) {
        PackageInfo packageInfo;
        switch (v.getId()) {
            case R.id.btn_to_pay:
                // Before reading, checks that a package list has arrived and that selectedIndex
                // fits it; this button always passes a period of 1.
                if (packages != null && selectedIndex < packages.size()) {
                    packageInfo = packages.get(selectedIndex);
                    PayActivity.startWithCount(this, presenter.deviceId, packageInfo, count, 1);
                }
                break;

            case R.id.btn_free:
                if (selectedPackage != null) {
                    PayActivity.startFree(this, presenter.deviceId, selectedPackage, true);
                }
                break;

            case R.id.tv_package_1:
            case R.id.tv_package_2:
            case R.id.tv_package_3:
                updatePackageSelection(v.getId());
                break;
            case R.id.btn_pay:
                if (packages != null && selectedIndex < packages.size()) {
                    packageInfo = packages.get(selectedIndex);

                    // For example, plan type two with a count of 3 launches PayActivity with count
                    // 3 and period 12, while plan type one gives period 1.
                    int period = typeId == typeTwo ? 12 : 1;

                    PayActivity.startWithCount(this, presenter.deviceId, packageInfo, count, period);
                }

                break;

            case R.id.tv_minus:
                // At count 1, count - 1 is 0, so the tap is ignored and the minimum stays 1.
                if (count - 1 > 0) {
                    --count;
                    mTvCount.setText(count + "");
                }
                break;
            case R.id.tv_add:
                ++count;
                mTvCount.setText(count + "");
                break;

            case R.id.tv_package_type1:
            case R.id.tv_package_type2:
                updatePackageTypeSelection(v.getId());
                break;

        }
    }

    /**
     * Highlights only the tapped type, the one the order uses; the other falls back to the plain border.
     */
    private void updatePackageTypeSelection(int type) {
        // Any id other than tv_package_type2 selects typeOne.
        typeId = R.id.tv_package_type2 == type ? typeTwo : typeOne;
        mTvPackageType1.setBackgroundResource(R.id.tv_package_type1 == type ?
                R.drawable.background_border_shape : R.drawable.border_shape);

        mTvPackageType2.setBackgroundResource(R.id.tv_package_type2 == type ?
                R.drawable.background_border_shape : R.drawable.border_shape);
    }

    @Override
    public void onRequestFailed() {
        // When packages fail to load, a long toast appears and the screen closes.
        ToastUtils.showTextToast(getApplicationContext(), R.string.failed_to_query_package, Toast.LENGTH_LONG);
        finish();
    }

    @Override
    public void onPackageResult(boolean state, PackageInfo packageInfo) {
        // The free button shows only when the presenter found a free plan; a null package leaves
        // any earlier selectedPackage in place.
        btnFree.setVisibility(state ? View.VISIBLE : View.GONE);
        if (packageInfo != null) {
            selectedPackage = packageInfo;
        }
    }

    /**
     * Receives the free-order outcome. true moves on to PackageOrderActivity and closes this
     * screen; false keeps the screen open and shows a toast.
     */
    @Override
    public void showLoading(boolean state) {
        hideLoading2();
        if (state) {
            PackageOrderActivity.start(this, presenter.deviceId);
            finish();
        } else {
            showToast(getString(R.string.request_failed));
        }

    }

    /**
     * Highlights exactly one of the three package views, the one whose id matches viewId; it
     * changes backgrounds only.
     */
    private void updatePackageSelection(int viewId) {
        mTvPackage1.setBackgroundResource(R.id.tv_package_1 == viewId ?
                R.drawable.background_border_shape : R.drawable.border_shape);

        mTvPackage2.setBackgroundResource(R.id.tv_package_2 == viewId ?
                R.drawable.background_border_shape : R.drawable.border_shape);

        mTvPackage3.setBackgroundResource(R.id.tv_package_3 == viewId ?
                R.drawable.background_border_shape : R.drawable.border_shape);
    }


    @Override
    public void showPackages(List<PackageInfo> packages) {
        // A null list is ignored, so any earlier list and its views are kept.
        if (packages == null) return;
        this.packages = packages;
        // Clears the old package views, then hands each entry with its index to addPackageView. An
        // exception stops the loop and is printed and swallowed, and the new list stays stored.
        llPackage.removeAllViews();
        try {
            for (int i = 0; i < packages.size(); i++) {
                addPackageView(packages.get(i), i);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
