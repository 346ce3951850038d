/*
 * Makes a demo clip available to the view. If the clip already sits in the fixed download folder,
 * its path goes straight to showDownloadedFile. Otherwise showScanSuccess runs and an OkGo GET
 * starts, tagged with this presenter, whose callback is given that folder and the file name.
 */
package com.zaldefen.ulifeplus.ui.vr;

import app.net.request.PlatResult;

import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.mvp.BasePresenter;
import com.lzy.okgo.OkGo;

import java.io.File;

public class VrDemoPresenter extends BasePresenter<VrDemoView> implements VrDemoMvpView {


    @Override
    public void onResult(PlatResult result) {

    }

    @Override
    public void onDevResult(String did, DevResult response) {

    }

    public void playVideo(String url, String fileName) {
        // For example, fileName 360.h264 gives /storage/emulated/0/download/360.h264.
        String filePath = "/storage/emulated/0/download/".concat(fileName);
        if (new File(filePath).exists()) {
            view.showDownloadedFile(filePath);
        } else {
            showScanSuccess();
            OkGo.<File>get(url).tag(this)
                    .execute(new VrDemoDownloadCallback(this,"/storage/emulated/0/download/",fileName,fileName));
        }
    }
}
