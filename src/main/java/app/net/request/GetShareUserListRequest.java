/*
 * Reads the device id and the list of user ids it is shared with from the share-user reply.
 */
package app.net.request;

import com.obravia.platform.api.response.GetShareUserListResponse;

import java.util.List;

/**
 * 获取分享用户列表
 */
public class GetShareUserListRequest extends PlatResult {
    public String deviceId;
    public List<String> userIds;

    public GetShareUserListRequest(int eventType, int result, String response) {
        super(PlatCmd.getShareUserList, eventType, result, response);
    }

    @Override
    protected void parseJson(String response) {
        GetShareUserListResponse shareUserListResponse = gson.fromJson(response, GetShareUserListResponse.class);
        if (shareUserListResponse == null) return;
        if (shareUserListResponse.Body == null) return;
        if (shareUserListResponse.ResultCode != 0) return;
        deviceId = shareUserListResponse.Body.DeviceId;
        // The list object from the parsed reply is kept as it is, so userIds is null when the
        // reply carries no UserList.
        userIds = shareUserListResponse.Body.UserList;
    }
}
