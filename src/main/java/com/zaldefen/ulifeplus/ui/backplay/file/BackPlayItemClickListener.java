/*
 * Decides what a row tap does from the adapter's mode. In NORMAL mode a downloaded file is opened;
 * otherwise a download is offered according to the network type. In EDIT mode the row's selection
 * is flipped. Adapter positions index straight into the presenter's file list, so the two must
 * stay in step.
 */
package com.zaldefen.ulifeplus.ui.backplay.file;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zaldefen.ulifeplus.adapter.base.BaseRecyclerAdapter.ItemClickListener;
import com.zaldefen.ulifeplus.entity.BackPlayData;
import com.zaldefen.ulifeplus.util.DeviceEventFactory;
import com.projectnursery.smartcameraplus.R;

import debug.log.core.impl.AppLogger;

class BackPlayItemClickListener implements ItemClickListener {

    final BackPlayFileListActivity activity;
    BackPlayItemClickListener(BackPlayFileListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int adapterPosition) {
        BackPlayFileAdapter.AdapterMode mode = activity.adapter.getMode();
        BackPlayData backPlayData = activity.presenter.getFiles().get(adapterPosition);
        if (mode == BackPlayFileAdapter.AdapterMode.NORMAL) {
            AppLogger.log("BackPlayFileListPresenter", "onItemClick >>> backPlayData.isDownloaded()=" + backPlayData.isDownloaded());
            // 如果已经下载过了
            if (backPlayData.isDownloaded()) {
                activity.presenter.openFile(adapterPosition);
            } else {    // 如果未下载过,非WiFi时弹框提示用户下载
                // Only 0, 1 and -1 are handled. 0 asks for confirmation first, 1 goes straight to
                // showDownloadDialog, -1 shows the not-connected toast, and any other value does
                // nothing.
                int netType = DeviceEventFactory.getNetworkType(activity);
                if (netType == 0){
                    Dialog downloadDialog = new Dialog(activity, R.style.loading_dialog);
                    downloadDialog.setContentView(R.layout.item_confirm_cancel_dialog);
                    ((TextView) downloadDialog.findViewById(R.id.tv_msg)).setText(R.string.not_wifi_download_file);

                    // The confirm button's listener is given the dialog, the item and its
                    // position; the cancel button's listener gets only the dialog.
                    downloadDialog.findViewById(R.id.btn_sure).setOnClickListener(new ItemCheckedChangeListener(this,downloadDialog,backPlayData,adapterPosition));

                    downloadDialog.findViewById(R.id.btn_cancel).setOnClickListener(new DismissClickListener(this,downloadDialog));

                    downloadDialog.show();
                }else if (netType == 1){
                    activity.showDownloadDialog(backPlayData, adapterPosition);
                }else if (netType == -1){
                    activity.showToast(activity.getString(R.string.net_un_connect));
                }
            }
        } else {
            // The selection flag is flipped on the data item through the presenter before
            // toggleItemSelection asks the activity to update the row.
            activity.presenter.setItemSelected(adapterPosition, !backPlayData.isSelected());
            activity.toggleItemSelection(adapterPosition);
        }
    }

    @Override
    public void onItemClick(View view, int adapterPosition) {

    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int adapterPosition) {
        // Returning false leaves long presses unconsumed.
        return false;
    }
}
