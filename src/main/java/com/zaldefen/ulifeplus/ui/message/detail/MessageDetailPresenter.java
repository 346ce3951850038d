package com.zaldefen.ulifeplus.ui.message.detail;

import a.b.a.d.d.a.m;
import a.b.a.f_2;
import a.b.a.n;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import app.net.request.PlatResult;

import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.entity.PushMessage;
import com.zaldefen.ulifeplus.manager.TaskExecutor;
import com.zaldefen.ulifeplus.mvp.BasePresenter;
import com.projectnursery.smartcameraplus.R;

import debug.android.app.log.AppLogger;

public class MessageDetailPresenter extends BasePresenter<MessageDetailView> implements MessageDetailPresenterApi {

    PushMessage pushMessage;

    @Override
    public void onEvent(PlatResult platResult) {

    }

    @Override
    public void onResult(String requestFlag, DevResult platResult) {

    }

    /**
     * Marks the message read and stores that through the manager. The extra must hold a
     * PushMessage, because a missing one throws at the isRead line.
     */
    public void loadPushMessage(Intent intent, String extra) {
        pushMessage = (PushMessage) intent.getSerializableExtra(extra);
        pushMessage.isRead = true;
        manager.updateMessage(pushMessage, false);
    }

    // 在后台线程中把图片保存到文件
    public void saveImage(Drawable drawable) {
        // Only a drawable of type m is saved. Anything else, including null, shows the save-failed
        // toast.
        if (drawable instanceof m) {
            m gifDrawable = (m) drawable;
            Bitmap bitmap = gifDrawable.b();
            // The file name is built from the url, so an empty url shows the message_edit toast
            // and writes nothing.
            if (!TextUtils.isEmpty(pushMessage.url)) {
                TaskExecutor.getInstance().execute(new SaveImageRunnable(this,bitmap));
            } else {
                showShortToast(activity.getString(R.string.message_edit));
            }
        } else {
            showShortToast(activity.getString(R.string.message_save_failed));
        }

    }

    /**
     * Requires loadPushMessage to have run first, because a null pushMessage throws at the log
     * line.
     */
    public void loadImage(ImageView iv) {

        AppLogger.log("MessageDetailPresenter", "mPushMessage.url=" + pushMessage.url);
        f_2 imageLoader = n.a(activity).a(pushMessage.url);
        imageLoader.a_6(a.b.a.d.b.b_2.RESULT);
        imageLoader.e();
        imageLoader.a_5(R.drawable.message_load_error);
        imageLoader.a(iv);
    }
}
