/*
 * Notice that names only the user whose password was changed.
 */
package com.obravia.platform.api.response;

/**
 * 密码已在别处修改的通知.
 */
public class ModifyPWDNotifyResponse extends BaseResponse {

    public ResponseBody Body;

    public static class ResponseBody {
        public String UserName;
    }
}
