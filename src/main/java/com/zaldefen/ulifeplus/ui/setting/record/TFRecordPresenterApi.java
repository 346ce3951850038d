/*
 * Presenter contract for the TF record screen, adding nothing to Presenter.
 */
package com.zaldefen.ulifeplus.ui.setting.record;

import com.zaldefen.ulifeplus.mvp.Presenter;

interface TFRecordPresenterApi extends Presenter<TFRecordView> {

}
