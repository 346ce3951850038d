package com.obravia.platform.api.response;

/**
 * 设备绑定状态应答: BindStatus 0 unbound, 1 bound to the asking user, 2 shared with the asking user, 3 bound to another user.
 */
public class CheckDevcieBindStatusResponse extends BaseResponse {

    public ResponseBody Body;

    public static class ResponseBody {
        public String DeviceId;
        public int BindStatus;
    }
}
