// Stand-in for android.goscam.imageloader.ImageLoader (image helper of the goscam SDK, not served by
// Maven Central): shows drawable resources cropped to a circle.
package android.goscam.imageloader;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

public class ImageLoader {

    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getmInstance() {
        return INSTANCE;
    }

    /**
     * Shows resource resId in the view, cropped to a circle; when it cannot be decoded as a bitmap
     * (e.g. a vector or missing resource), shows errorResId as it is.
     */
    public void loadCircleImage(int resId, int errorResId, ImageView view) {
        Resources res = view.getResources();
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeResource(res, resId);
        } catch (RuntimeException ignored) {
        }
        if (bitmap == null) {
            view.setImageResource(errorResId);
            return;
        }
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(res, bitmap);
        drawable.setCircular(true);
        view.setImageDrawable(drawable);
    }
}
