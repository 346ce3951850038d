/*
 * A variant of the settings page that hides the back image and shows a cancel text instead; a
 * cancel tap goes through the same back handling, so unsaved edits are reverted first.
 */
package com.zaldefen.ulifeplus.ui.setting.temp;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.projectnursery.smartcameraplus.R;

public class TempSettingActivityCM extends TempSettingActivity {
    TextView Txtcancel;

    @Override
    public void setEditMode(boolean editMode) {
        super.setEditMode(editMode);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mBackImg.setVisibility(View.GONE);
        Txtcancel.setVisibility(View.VISIBLE);
    }

    @Override
    public void onViewClicked(View view) {
        // The base switch runs first and has no case for the cancel id.
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.txt_cancel:
                this.onBackPressed();
                break;
        }
    }
}
