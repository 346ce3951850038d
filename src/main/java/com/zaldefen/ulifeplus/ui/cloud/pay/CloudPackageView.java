/*
 * Callbacks a package screen implements to show loading state, a list of packages, a per-package
 * result and a request failure.
 */
package com.zaldefen.ulifeplus.ui.cloud.pay;

import com.zaldefen.ulifeplus.data.cloud.entity.PackageInfo;

import java.util.List;

/**
 * 套餐View
 */
interface CloudPackageView {
    void showLoading(boolean b);

    void showPackages(List<PackageInfo> packageInfos);

    void onPackageResult(boolean b, PackageInfo director);

    void onRequestFailed();
}
