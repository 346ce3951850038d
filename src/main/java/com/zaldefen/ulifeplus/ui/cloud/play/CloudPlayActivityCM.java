/*
 * Variant of the cloud play screen that reports its horizontal container as always shown and
 * resets toolbar controls once the base data setup is done. The landscape button, container,
 * status-reset and add-device error hooks are overridden with empty bodies, so calls to them do
 * nothing here. The play-mode and scale hooks open dialogs instead.
 */
package com.zaldefen.ulifeplus.ui.cloud.play;

import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.util.AlertDialogHelper;
import com.projectnursery.smartcameraplus.R;

public class CloudPlayActivityCM extends CloudPlayActivity {
    @Override
    public boolean isHorizontalContainerShown() {
        return true;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Runs after super.initData, so the reset applies on top of whatever the base setup
        // configured.
        resetToolbarControls();
    }

    @Override
    public void removeDevice(Device device) {
        super.removeDevice(device);
        if (device.productType == 2) {
        }
    }

    @Override
    public void showLandscapeButtons() {
    }

    @Override
    public void showLandscapeRecordButtons() {
    }

    @Override
    public void hideHorizontalContainer() {
    }


    @Override
    public void resetLandscapeAudioButtonStatus() {
    }

    @Override
    public void resetLandscapeBackPlayModeButtonStatus() {
    }

    @Override
    public void hideVerticalContainer() {
    }

    @Override
    public void onAddDevError(int err) {
    }

    @Override
    public void setPlayMode(int messageResId) {
        // Only the device owner is offered the order button
        boolean isOwner = presenter.device2 != null && presenter.device2.isOwn;
        // For the owner the buttons are cancel and setting_order_now, and the latter is wired to
        // PackageOrderClickListener. Everyone else gets a single yes button, with -1 passed in
        // place of the order label.
        AlertDialogHelper.showResDialog(this, -1, messageResId, false
                , isOwner ? R.string.cancel : R.string.yes, new FinishOnDismissListener(this)
                , -1, null, isOwner ? R.string.setting_order_now : -1, new PackageOrderClickListener(this));

    }

    @Override
    public void setScale(int maxScale) {
        // Portrait is requested before the Dialog_FS dialog built from layout_no_sd_dialog is
        // created and shown.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.Dialog_FS).create();
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_no_sd_dialog, null);
        Button mTVNoSDSureBtn = (Button) inflate.findViewById(R.id.tv_no_sd_sure_btn);
        // The dialog is created before the layout is inflated because this button's listener
        // receives the dialog instance.
        mTVNoSDSureBtn.setOnClickListener(new AlertDismissClickListener(this, alertDialog));
        alertDialog.setView(inflate);
        alertDialog.show();
    }
}
