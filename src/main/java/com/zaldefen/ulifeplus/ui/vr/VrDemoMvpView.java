/*
 * Presenter contract typed on VrDemoView, declaring no members of its own.
 */
package com.zaldefen.ulifeplus.ui.vr;

import com.zaldefen.ulifeplus.mvp.Presenter;

interface VrDemoMvpView extends Presenter<VrDemoView> {
}
