/*
 * Area reply as a flat list. Each Area points to its parent through ParentAreaId, so a tree is
 * rebuilt by matching the ids.
 */
package com.obravia.platform.api.response;

import java.util.List;

/**
 * 区域信息应答.
 */
public class GetAllAreaInfoResponse extends BaseResponse {

    public ResponseBody Body;

    public static class ResponseBody {
        public List<Area> AreaList;
    }

    public static class Area {
        public String AreaId;
        public String AreaName;
        public String ParentAreaId;
    }
}
