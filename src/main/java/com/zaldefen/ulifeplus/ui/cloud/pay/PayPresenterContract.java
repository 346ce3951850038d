/*
 * Fixes the Presenter type to CloudPayView and declares nothing else.
 */
package com.zaldefen.ulifeplus.ui.cloud.pay;

import com.zaldefen.ulifeplus.mvp.Presenter;

interface PayPresenterContract extends Presenter<CloudPayView> {
}
