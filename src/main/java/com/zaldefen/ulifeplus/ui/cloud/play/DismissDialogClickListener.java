/*
 * Dismisses the presenter's notWifiDialog on click. The null check makes the click do nothing when
 * no dialog has been created.
 */
package com.zaldefen.ulifeplus.ui.cloud.play;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final CloudPlayPresenter presenter;
    DismissDialogClickListener(CloudPlayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        Dialog dialog = presenter.notWifiDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
