/*
 * About screen that shows a title and the app version name, with its views injected by
 * AboutActivity_ViewBinding. A click on the back image arrives through AboutBackClickListener at
 * onViewClicked and closes the screen via onBackPressed. onClick and handleIntent do nothing here,
 * leaving subclasses such as AboutActivityCM to supply click handling.
 */
package com.zaldefen.ulifeplus.ui.about;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldefen.ulifeplus.mvp.BaseActivity;
import com.zaldefen.ulifeplus.util.AppUtils;
import com.projectnursery.smartcameraplus.R;

public class AboutActivity extends BaseActivity<AboutPresenter> implements AboutView,View.OnClickListener {

    ImageView mBackImg;
    TextView mTextTitle;
    TextView mTvVersionName;
    ImageView mIvCompanyInfo;

    @Override
    protected void handleIntent(Intent getIntent) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        mTextTitle.setText(getString(R.string.about));
        mTvVersionName.setText(AppUtils.getVersionName(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {

    }
}
