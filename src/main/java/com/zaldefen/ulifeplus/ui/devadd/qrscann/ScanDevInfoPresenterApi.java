package com.zaldefen.ulifeplus.ui.devadd.qrscann;

import com.zaldefen.ulifeplus.mvp.Presenter;

/**
 * 描述：扫描设备信息Present接口
 */
interface ScanDevInfoPresenterApi extends Presenter<ScanDevInfoView> {
}
