package app.callback;

import app.net.request.PlatResult;

/**
 * 结果回调
 */
public interface ResultListener {

    //返回
    void onResult(PlatResult result);
}
