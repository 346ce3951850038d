/*
 * Converts the area-list reply into a list of AppUpdateInfo beans, one per area, kept in the
 * protected areas field. Each area's id, name and parent id are stored in the bean's name, url and
 * hash fields respectively.
 */
package app.net.request;

import app.bean.AppUpdateInfo;
import com.obravia.platform.api.response.GetAllAreaInfoResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取所有的区域信息请求
 */
public class GetAllAreaInfoRequest extends PlatResult {
    protected List<AppUpdateInfo> areas;

    public GetAllAreaInfoRequest(int eventType, int result, String response) {
        super(PlatCmd.getAllAreaInfo, eventType, result, response);
    }

    @Override
    protected void parseJson(String response) {
        GetAllAreaInfoResponse allAreaInfoResponse = gson.fromJson(response, GetAllAreaInfoResponse.class);
        if (allAreaInfoResponse == null) return;
        if (allAreaInfoResponse.ResultCode != 0) return;
        // These returns leave areas null on any failure; a present but empty AreaList gives an
        // empty list instead, so callers can tell the two outcomes apart.
        if (allAreaInfoResponse.Body == null || allAreaInfoResponse.Body.AreaList == null) return;
        areas = new ArrayList<>();
        int i = 0;
        List<GetAllAreaInfoResponse.Area> remoteAreas = allAreaInfoResponse.Body.AreaList;
        // Entries are copied in AreaList order.
        while (remoteAreas != null && i < remoteAreas.size()) {
            AppUpdateInfo appUpdateInfo = new AppUpdateInfo();
            GetAllAreaInfoResponse.Area remoteAreaInfo = remoteAreas.get(i);
            appUpdateInfo.name = remoteAreaInfo.AreaId;
            appUpdateInfo.url = remoteAreaInfo.AreaName;
            appUpdateInfo.hash = remoteAreaInfo.ParentAreaId;
            areas.add(appUpdateInfo);
            i++;
        }
    }
}
