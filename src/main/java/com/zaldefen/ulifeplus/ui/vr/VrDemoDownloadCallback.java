/*
 * Receives the outcome of a file download for the VR demo presenter and passes it to the
 * presenter's view. On success it reports a path under a fixed download directory and starts the
 * scan progress; on failure it shows a download error.
 */
package com.zaldefen.ulifeplus.ui.vr;

import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;

class VrDemoDownloadCallback extends FileCallback {
    private final VrDemoPresenter presenter;
    private final String fileName;

    VrDemoDownloadCallback(VrDemoPresenter presenter, String destFileDir, String destFileName, String fileName) {
        super(destFileDir, destFileName);
        this.presenter = presenter;
        this.fileName = fileName;
    }

    @Override
    public void onStart(Request<File, ? extends Request> request) {
    }

    @Override
    public void onSuccess(Response<File> response) {
        // The view is read when the callback fires and may be null; in that case nothing is shown
        // or started.
        VrDemoView view = presenter.view;
        if (view != null) {
            view.showDownloadedFile("/storage/emulated/0/download/" + fileName);
            presenter.showScanProgress();
        }
    }

    @Override
    public void onError(Response<File> response) {
        VrDemoView view = presenter.view;
        if (view != null) {
            view.showDownloadError();
        }
    }

    @Override
    public void downloadProgress(Progress progress) {
    }
}
