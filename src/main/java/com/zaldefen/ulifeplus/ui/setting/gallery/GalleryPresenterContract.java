/*
 * Binds the generic Presenter type to GalleryView for the gallery screen.
 */
package com.zaldefen.ulifeplus.ui.setting.gallery;

import com.zaldefen.ulifeplus.mvp.Presenter;

interface GalleryPresenterContract extends Presenter<GalleryView> {
}
