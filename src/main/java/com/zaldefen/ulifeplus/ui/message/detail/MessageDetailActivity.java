/*
 * Displays one push message's image in a zoomable view and lets the user save that image to a
 * file. handleIntent passes the intent to the presenter, which keeps the message as shared state.
 * initData sets the title and has the presenter load the image into the zoom view. Clicks on the
 * back image and the save button both arrive at onViewClicked through debounced listeners, and it
 * dispatches on the view id.
 */
package com.zaldefen.ulifeplus.ui.message.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.florent37.viewanimator.ViewAnimator;
import com.zaldefen.ulifeplus.mvp.BaseActivity;
import com.zaldefen.ulifeplus.views.ZoomImageView;
import com.projectnursery.smartcameraplus.R;

// 消息详情界面
public class MessageDetailActivity extends BaseActivity<MessageDetailPresenter> implements MessageDetailView {

    ImageView mBackImg;
    TextView mTextTitle;
    ZoomImageView mZoomIv;
    ImageButton mBtnSave;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // The key must match the extra under which the sender put the serialized message.
        presenter.loadPushMessage(intent,"EXTRA_PUSH_MSG");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTextTitle.setText(R.string.message_detail_title);
        presenter.loadImage(mZoomIv);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            // 保存消息图片
            case R.id.btn_save:
                // Animates translationY from its current value to the gap between the image's
                // bottom and the button's top over one second. For example, bottom 800 and top 900
                // give -100, which moves the button up. The save call below starts at once and
                // does not wait for the animation.
                ViewAnimator.animate(mBtnSave)
                        .translationY(mBtnSave.getTranslationY(),mZoomIv.getBottom() - mBtnSave.getTop())
                        .duration(1000)
                        .start();
                // Passes whatever drawable the zoom view holds; the presenter decides whether it
                // can be saved.
                presenter.saveImage(mZoomIv.getDrawable());
                break;
        }
    }


}
