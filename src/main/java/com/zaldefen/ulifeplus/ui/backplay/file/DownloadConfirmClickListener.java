/*
 * Button handler that dismisses the activity's download dialog and then calls the presenter's
 * stopDownload for the position captured when this listener was built.
 */
package com.zaldefen.ulifeplus.ui.backplay.file;

import android.view.View;

class DownloadConfirmClickListener implements View.OnClickListener {

    final BackPlayFileListActivity activity;
    final int position;
    DownloadConfirmClickListener(BackPlayFileListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        activity.downloadDialog.dismiss();
        activity.presenter.stopDownload(position);
    }
}
