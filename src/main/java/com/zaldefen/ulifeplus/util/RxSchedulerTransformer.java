/*
 * Wraps an Observable so its subscription work runs on the io pool and every emission, error and
 * completion is handed to the Android main looper.
 */
package com.zaldefen.ulifeplus.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * Subscribes upstream on the io scheduler and delivers results on the Android main thread.
 */
class RxSchedulerTransformer<T> implements ObservableTransformer<T, T> {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * This scheduler runs each task by posting it to the main-thread Handler, and one instance is
     * shared by every transformer.
     */
    private static final Scheduler mainThread = Schedulers.from(new Executor() {
        @Override
        public void execute(Runnable command) {
            mainHandler.post(command);
        }
    });

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.subscribeOn(Schedulers.io()).observeOn(mainThread);
    }
}
