/*
 * Presenter contract bound to NotificationView that adds no methods of its own.
 */
package com.zaldefen.ulifeplus.ui.notification;

import com.zaldefen.ulifeplus.mvp.Presenter;

public interface NotificationPresenter extends Presenter<NotificationView> {

}
