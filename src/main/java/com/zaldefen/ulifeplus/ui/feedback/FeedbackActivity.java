/*
 * Shows the feedback screen. The layout supplies a back image and a title, and the title text is
 * set when the intent is handled. A debounced click on the back image reaches onViewClicked, which
 * leaves the screen through onBackPressed.
 */
package com.zaldefen.ulifeplus.ui.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldefen.ulifeplus.mvp.BaseActivity;
import com.projectnursery.smartcameraplus.R;

public class FeedbackActivity extends BaseActivity<FeedbackPresenter> implements FeedbackView, View.OnClickListener {

    ImageView mBackImg;
    TextView mTextTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void handleIntent(Intent intent) {
        mTextTitle.setText(getString(R.string.feedback_page_title));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {}


    @Override
    public void onClick(View v) {

    }

    public void onViewClicked() {
        onBackPressed();
    }
}
