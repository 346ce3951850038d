/*
 * Screen with a toolbar and a next button. initData hides the right image and sets the title, the
 * next button opens ScanDevInfoActivityCM through openActivity, and the back image finishes the
 * screen.
 */
package com.zaldefen.ulifeplus.ui.devadd.addlan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldefen.ulifeplus.mvp.BaseActivity;
import com.zaldefen.ulifeplus.ui.devadd.qrscan.ScanDevInfoActivityCM;
import com.projectnursery.smartcameraplus.R;

public class AddLanTipsActivity extends BaseActivity<AddLanTipsPresenter> implements AddLanTipsView{
    ImageView mBackImg;
    TextView mTextTitle;
    ImageView mRightImg;
    Button mBtnNext;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_lan_tips;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBackImg.setImageResource(R.drawable.slt_tool_bar_back_arrow_bg);
        mRightImg.setVisibility(View.INVISIBLE);
        mTextTitle.setText(R.string.add_dev_);
    }

    @Override
    protected void handleIntent(Intent intent) {

    }
    /**
     * Ids other than the two bound buttons fall through the switch and do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.btn_next:
                openActivity(ScanDevInfoActivityCM.class);
                break;
        }
    }

}
