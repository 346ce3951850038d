/*
 * Names the presenter contract for StreamPswView and adds no methods of its own.
 */
package com.zaldefen.ulifeplus.ui.devadd.streampsw;

import com.zaldefen.ulifeplus.mvp.Presenter;

interface StreamPswPresenterContract extends Presenter<StreamPswView> {

}
