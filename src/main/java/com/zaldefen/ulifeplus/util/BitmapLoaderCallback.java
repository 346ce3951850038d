/*
 * A loader task that passes each finished bitmap and its from-cache flag on to the owning
 * BitmapLoader's callback.
 */
package com.zaldefen.ulifeplus.util;

import android.graphics.Bitmap;

/**
 * 图片加载回调处理
*/
class BitmapLoaderCallback extends BitmapLoader.BitmapTask {

    final BitmapLoader owner;

    /**
     * @param fromCache 是否来自于本地缓存
     */
    BitmapLoaderCallback(BitmapLoader owner, final Bitmap bitmap, final boolean fromCache) {
        // owner.super is required because BitmapTask is an inner class of BitmapLoader and needs
        // an enclosing instance.
        owner.super(bitmap, fromCache);
        this.owner = owner;
    }

    @Override
    public void onResult(Bitmap bitmap, boolean fromCache) {
        owner.callback.onBitmapLoaded(bitmap, fromCache);
    }
}
