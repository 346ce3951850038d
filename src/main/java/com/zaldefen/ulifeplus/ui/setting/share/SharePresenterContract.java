/*
 * Presenter contract for the share screen, bound to ShareView, with no extra methods.
 */
package com.zaldefen.ulifeplus.ui.setting.share;

import com.zaldefen.ulifeplus.mvp.Presenter;

interface SharePresenterContract extends Presenter<ShareView> {
}
