/*
 * Records the chosen add type and tells the view to move on; platform and device results are not
 * acted on here.
 */
package com.zaldefen.ulifeplus.ui.devadd.way;

import app.net.request.PlatResult;

import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.entity.AddDeviceInfo;
import com.zaldefen.ulifeplus.mvp.BasePresenter;

public class AddWaySelectPresenter extends BasePresenter<AddWayCallback> implements AddWayListener{


    @Override
    public void onResult(PlatResult type) {



    }

    @Override
    public void onDevResult(String deviceId, DevResult result) {

    }

    /**
     *
     * @param addType 配置类型
     */
    public void selectAddType(int addType) {

        // release() runs before getInfo(), so addType is set on the object getInfo() returns after
        // the reset, and before the view opens the next screen.
        AddDeviceInfo.release();
        AddDeviceInfo ainfo = AddDeviceInfo.getInfo();
        ainfo.addType = addType;
        view.onWaySelected(addType);

    }

}
