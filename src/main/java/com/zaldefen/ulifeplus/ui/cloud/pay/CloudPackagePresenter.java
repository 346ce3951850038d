/*
 * Presenter for the package screen: it builds the agreement text and turns platform results into
 * view calls. onResult branches on the command of each result and casts the result to the request
 * type that command carries. It reports plan lists, free-plan offers and free-order outcomes back
 * to CloudPackageView and ignores any other command.
 */
package com.zaldefen.ulifeplus.ui.cloud.pay;

import app.net.request.PlatResult;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.mvp.BasePresenter;
import com.zaldefen.ulifeplus.core.PlatformManager;
import com.zaldefen.ulifeplus.cloud.model.FreeOrderRequest;
import com.zaldefen.ulifeplus.cloud.model.FreePlanRequest;
import com.zaldefen.ulifeplus.cloud.model.PlanListRequest;
import com.zaldefen.ulifeplus.data.cloud.entity.PackageInfo;
import com.zaldefen.ulifeplus.util.AppUtils;
import com.projectnursery.smartcameraplus.R;

import java.util.List;

public class CloudPackagePresenter extends BasePresenter<CloudPackageView> implements CloudPackagePresenterContract {
    /**
     * Appends the pay_means_agree prefix, then one link span per agreement using the listener at
     * the same index, so listeners needs at least as many entries as agreements.
     */
    public SpannableStringBuilder buildAgreementText(String[] agreements, View.OnClickListener[] listeners) {
        SpannableStringBuilder agreementSpan = new SpannableStringBuilder();
        agreementSpan.append(activity.getResources().getString(R.string.pay_means_agree));
        for (int i = 0; i < agreements.length; i++) {
            // Lowercases in place, so the caller's array holds the lowercased strings afterwards.
            agreements[i] = agreements[i].toLowerCase();
            agreementSpan.append(AppUtils.makeLinkSpan(activity, agreements[i], listeners[i]));
        }

        return agreementSpan;
    }

    @Override
    public void onResult(PlatResult platResult) {
        PlatResult.PlatCmd cmd = platResult.getPlatCmd();
        if (cmd == PlatResult.PlatCmd.getPlan) {
            showScanProgress();
            // Response code 0 means success; any other code makes the view report failure and
            // close.
            if (platResult.getResponseCode() == 0) {
                PlanListRequest planListReq = (PlanListRequest) platResult;
                List<PackageInfo> packages = planListReq.getPlans();
                view.showPackages(packages);
            } else {
                view.onRequestFailed();
            }
        } else if (cmd == PlatResult.PlatCmd.freePlan) {
            showScanProgress();
            if (platResult.getResponseCode() == 0) {
                PackageInfo packageInfo = ((FreePlanRequest) platResult).getPackageInfo();
                if (packageInfo != null) {
                    this.view.onPackageResult(true, packageInfo);
                    return;
                }
            }
            // Reached on an error code or a missing package, and it hides the free button.
            view.onPackageResult(false, null);

        } else if (cmd == PlatResult.PlatCmd.freeOrderCreate) {

            if (platResult.getResponseCode() == 0) {
                FreeOrderRequest freeOrder = (FreeOrderRequest) platResult;

                // Only a non-empty order number is passed on to fetchDeviceInfo.
                if (!TextUtils.isEmpty(freeOrder.getOrderNo()))
                    PlatformManager.getInstance().fetchDeviceInfo(freeOrder.getOrderNo());
                return;
            }
            view.showLoading(false);
        } else if (cmd == PlatResult.PlatCmd.paymentFree) {

            if (platResult.getResponseCode() == 0) {
                // A successful free payment lets the view move on to the order screen.
                view.showLoading(true);
                return;
            }

            view.showLoading(false);
        }
    }

    @Override
    public void onDevResult(String requestId, DevResult result) {

    }
}
