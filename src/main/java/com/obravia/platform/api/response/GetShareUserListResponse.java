/*
 * Users a device is shared with, given as plain user-name strings.
 */
package com.obravia.platform.api.response;

import java.util.List;

/**
 * 分享用户列表应答.
 */
public class GetShareUserListResponse extends BaseResponse {

    public ResponseBody Body;

    public static class ResponseBody {
        public String DeviceId;
        public List<String> UserList;
    }
}
