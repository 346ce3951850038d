/*
 * Activity tied to MainSettingPresenter through BaseActivity; it reports layout id 0, and both
 * initData and handleIntent do nothing.
 */
package com.zaldefen.ulifeplus.ui.mainsetting;

import android.content.Intent;
import android.os.Bundle;

import com.zaldefen.ulifeplus.mvp.BaseActivity;

public class MainSettingActivity extends
        BaseActivity<MainSettingPresenter> implements MainSettingView {

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void handleIntent(Intent intent)
    {

    }


}
