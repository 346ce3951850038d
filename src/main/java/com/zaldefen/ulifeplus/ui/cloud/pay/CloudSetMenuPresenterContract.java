/*
 * Fixes the Presenter type to CloudSetMenuView and declares nothing more.
 */
package com.zaldefen.ulifeplus.ui.cloud.pay;

import com.zaldefen.ulifeplus.mvp.Presenter;

interface CloudSetMenuPresenterContract extends Presenter<CloudSetMenuView> {
}
