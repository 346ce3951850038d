/*
 * Holds one shared RxSchedulerTransformer instance, raw-typed, for use with Observable.compose.
 */
package com.zaldefen.ulifeplus.util;

import io.reactivex.ObservableTransformer;

/**
 * 含有Schedulers调度器等逻辑统一处理设置
 */
public class RxTransformers {

    static public ObservableTransformer transformer = new RxSchedulerTransformer();

}
