/*
 * Does the detail screen's work around a single push message. loadPushMessage takes the message
 * from the intent, marks it read and saves it asynchronously through the manager. loadImage gives
 * the message's url to Glide to fill the zoom view. saveImage hands the shown bitmap to a
 * background task that writes it to a file. loadImage, saveImage and that task all read
 * pushMessage.url, so loadPushMessage has to run before any of them.
 */
package com.zaldefen.ulifeplus.ui.message.detail;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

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

import debug.log.core.impl.AppLogger;

public class MessageDetailPresenter extends BasePresenter<MessageDetailView> implements MessageDetailPresenterApi {

    /**
     * Null until loadPushMessage assigns it, and shared with SaveImageRunnable, which derives the
     * file name from its url.
     */
    PushMessage pushMessage;

    @Override
    public void onResult(PlatResult platResult) {

    }

    @Override
    public void onDevResult(String requestFlag, DevResult platResult) {

    }

    /**
     * Marks the message read before persisting it, so the stored copy records that it has been
     * opened.
     */
    public void loadPushMessage(Intent intent, String extra) {
        pushMessage = (PushMessage) intent.getSerializableExtra(extra);
        pushMessage.isRead = true;
        manager.savePushMessageAsync(pushMessage, false);
    }

    // 在后台线程中把图片保存到文件
    public void saveImage(Drawable drawable) {
        // Only a GlideBitmapDrawable is saved. Anything else, including null, shows the save-failed
        // toast.
        if (drawable instanceof GlideBitmapDrawable) {
            GlideBitmapDrawable gifDrawable = (GlideBitmapDrawable) drawable;
            Bitmap bitmap = gifDrawable.getBitmap();
            // The file name comes from the url, so an empty url gives the message_edit toast
            // instead of a save.
            if (!TextUtils.isEmpty(pushMessage.url)) {
                TaskExecutor.getInstance().execute(new SaveImageRunnable(this,bitmap));
            } else {
                showShortToast(activity.getString(R.string.message_edit));
            }
        } else {
            showShortToast(activity.getString(R.string.message_save_failed));
        }

    }

    public void loadImage(ImageView iv) {

        AppLogger.log("MessageDetailPresenter", "mPushMessage.url=" + pushMessage.url);
        DrawableTypeRequest<String> imageLoader = Glide.with(activity).load(pushMessage.url);
        // RESULT keeps the transformed image in the disk cache, not the source data.
        imageLoader.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESULT);
        // Without the crossfade, the view holds Glide's bitmap drawable directly, and saveImage's
        // type check depends on that.
        imageLoader.dontAnimate();
        imageLoader.error(R.drawable.message_load_error);
        imageLoader.into(iv);
    }
}
