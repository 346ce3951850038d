/*
 * Update screen variant that UpdateActivity.start launches; after the base initialization it gives
 * both buttons the main button text color.
 */
package com.zaldefen.ulifeplus.ui.update;

import android.os.Bundle;

import com.projectnursery.smartcameraplus.R;

public class UpdateActivityCM extends UpdateActivity {

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mBtnUpdate.setTextColor(getResources().getColor(R.color.mainButtonNormalColor));
        mBtnNextTime.setTextColor(getResources().getColor(R.color.mainButtonNormalColor));
    }
}
