package com.zaldefen.ulifeplus.ui.setting.move;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.projectnursery.smartcameraplus.R;

/**
 * Variant opened by start(); it swaps the back image for a cancel text that acts like back.
 */
public class SettingMoveMotionActivityCM extends SettingMoveMotionActivity {
    TextView Txtcancel;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mBackImg.setVisibility(View.GONE);
        Txtcancel.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // txt_cancel has no case in the base switch, so only the branch below acts on it.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.txt_cancel:
                onBackPressed();
                break;
        }
    }
}
