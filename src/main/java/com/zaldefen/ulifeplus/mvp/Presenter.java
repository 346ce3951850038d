/*
 * A presenter attaches to a view and its host activity, then detaches.
 */
package com.zaldefen.ulifeplus.mvp;

import android.app.Activity;

public interface Presenter<T> {
    void attachView(T view,Activity activity);
    void detachView();
}
