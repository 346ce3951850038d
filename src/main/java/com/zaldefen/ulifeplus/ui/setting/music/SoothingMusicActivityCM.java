/*
 * Same screen, but the save text is removed from the layout after normal setup, so saveData cannot
 * be reached by a tap.
 */
package com.zaldefen.ulifeplus.ui.setting.music;

import android.os.Bundle;
import android.view.View;

public class SoothingMusicActivityCM extends SoothingMusicActivity {
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mRightText.setVisibility(View.GONE);
    }
}
