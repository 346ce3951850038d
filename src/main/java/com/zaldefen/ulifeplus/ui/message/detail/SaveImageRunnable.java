/*
 * Writes a bitmap as a PNG file in the current user's directory on a worker thread. It then posts
 * SaveSuccessRunnable, carrying the file path, or SaveFailureRunnable to the activity's UI thread.
 */
package com.zaldefen.ulifeplus.ui.message.detail;

import android.graphics.Bitmap;

import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;

class SaveImageRunnable implements Runnable {

    final MessageDetailPresenter presenter;
    final Bitmap bitmap;

    SaveImageRunnable(MessageDetailPresenter messageDetailPresenter, Bitmap bitmap) {
        presenter = messageDetailPresenter;
        this.bitmap = bitmap;
    }
    @Override
    public void run() {
        // The name is alarm_ plus the text after the url's last slash; for example, a url ending
        // /a/x.jpg gives alarm_x.jpg. With no slash, lastIndexOf gives -1, so the whole url is
        // used.
        String fileName = FileUtils.getUserDir(UlifeplusApp.instance.userInfo.userName) + File.separator + "alarm_" +presenter.pushMessage.url.substring(presenter.pushMessage.url.lastIndexOf("/") + 1);
        File file = new File(fileName);

        try {
            if (file.exists()) {
                file.delete();
            } else {
                file.createNewFile();
            }

            FileOutputStream out = null;

            out = new FileOutputStream(file);
            try {
                // PNG is lossless, so the compressor ignores the quality value 90.
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);

                out.flush();
            } finally {
                out.close();
            }

            presenter.activity.runOnUiThread(new SaveSuccessRunnable(this,fileName));
        } catch (Exception e) {
            e.printStackTrace();
            presenter.activity.runOnUiThread(new SaveFailureRunnable(this));
        }
    }


}
