/*
 * Drives the stream-password screen. initPswType() reads the operation type from the launching
 * intent and tells the view which layout to show. submitPsw() checks that the two new-password
 * entries match before sending a set or modify command to the device. onDevResult() answers the
 * device's reply with a toast and, on success, posts a delayed task that stores newPsw and leaves
 * the screen.
 */
package com.zaldefen.ulifeplus.ui.devadd.streampsw;

import app.net.request.PlatResult;

import android.os.Handler;
import android.text.TextUtils;

import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.mvp.BasePresenter;
import com.zaldefen.ulifeplus.util.ErrorMessages;
import com.projectnursery.smartcameraplus.R;

public class StreamPswPresenter extends BasePresenter<StreamPswView> implements StreamPswPresenterContract {

    protected int pswType;
    /**
     * Holds the password from submitPsw() until the delayed success task reads it.
     */
    protected String newPsw;

    @Override
    public void onResult(PlatResult result) {
        if (result.getPlatCmd() == result.getPlatCmd()) {
            showScanProgress();
        }
    }

    @Override
    public void onDevResult(String devId, DevResult result) {
        // Replies for any other device id are dropped.
        if (!TextUtils.equals(devId, deviceId))
            return;

        switch (result.getDevCmd()){
            case modifyStreamPsw:{
                showScanProgress();
                int code = result.getResponseCode();
                // Code 0 means success and -1 means the old password was rejected; ErrorMessages
                // turns any other code into text.
                if (code == 0){
                    showShortToast(activity.getString(R.string.modify_success));
                    Handler handler = new Handler();
                    handler.postDelayed(new StreamPswFinishTask(this) ,1500);
                }else if (code == -1){
                    showShortToast(activity.getString(R.string.old_psw_error));
                }else {
                    showShortToast(ErrorMessages.getErrorMessage(code));
                }
            }
            break;
            case setStreamPsw:{
                showScanProgress();
                int code = result.getResponseCode();
                if (code == 0){
                    showShortToast(activity.getString(R.string.set_success));
                    Handler handler = new Handler();
                    handler.postDelayed(new StreamPswOpenMainTask(this) ,1500);
                }else {
                    showShortToast(ErrorMessages.getErrorMessage(code));
                }
            }
            break;
        }
    }

    public void submitPsw(String streampsw1 ,String streampsw2,String streampsw3){
        // In modify mode field 1 is the old password, and fields 2 and 3 hold the new one twice.
        // For example ("old","new","new") sends old and new, while ("old","new","neu") only shows
        // the mismatch toast.
        if (1002 == pswType){
            if (TextUtils.equals(streampsw2,streampsw3)) {
                showScanSuccess();
                newPsw = streampsw2;
                device.sendModifyStreamPsw(0 ,streampsw1,streampsw2);
            }else {
                showShortToast(activity.getString(R.string.psw_bu_yi_zhi));
            }
        }else if (1001 == pswType){
            if (TextUtils.equals(streampsw1,streampsw2)){
                showScanSuccess();
                newPsw = streampsw1;
                device.sendSetStreamPsw(0 ,streampsw1);
            }else {
                showShortToast(activity.getString(R.string.psw_bu_yi_zhi));
            }
        }
    }

    public void initPswType(){

        // A missing extra falls back to 1002, so the modify layout is the default. Any value other
        // than 1001 or 1002 shows neither layout.
        pswType = activity.getIntent().getIntExtra("TYPE_ST_PSW" ,1002);
        if (1002 == pswType){
            view.showModifyPswView();
        }else if (1001 == pswType){
            view.showSetPswView();
        }
    }

}
