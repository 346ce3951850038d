/*
 * Builds stInfo from a record list reply, converting each S, E and AT entry into a RecordInfo
 * start, end and type, and records the caller's handleCode.
 */
package app.device.parser;

import app.device.task.RecordInfo;
import com.obravia.platform.device.result.GetRefreshRecordListResult;
import com.obravia.platform.device.ulife.response.StRecordInfoResponse;

import java.util.ArrayList;

public class RefreshRecordListResultParser extends GetRefreshRecordListResult {

    public RefreshRecordListResultParser(int sessionId, int cmdId, String message, int handleCode) {
        super(0, sessionId, cmdId, message);
        // handleCode comes only from the constructor; parserJson never touches it.
        this.handleCode = handleCode;
    }


    @Override
    protected void parserJson(String json) {
        StRecordInfoResponse response = gson.fromJson(json, StRecordInfoResponse.class);
        if (response != null && response.Body != null && response.Body.DeviceParam !=
                null) {
            StRecordInfoResponse.Param param = response.Body.DeviceParam;
            // Replaced on each complete parse; a null RecordList still yields an empty list,
            // whereas a missing DeviceParam leaves stInfo as before.
            this.stInfo = new ArrayList<>();
            int index = 0;
            // The null check sits in the loop condition, so it is rechecked on every pass; two
            // records give stInfo a size of 2.
            while (param.RecordList != null && index < param.RecordList.size()) {
                RecordInfo info = new RecordInfo();
                info.start = param.RecordList.get(index).S;
                info.end = param.RecordList.get(index).E;
                info.type = param.RecordList.get(index).AT;
                this.stInfo.add(info);
                index += 1;
            }
        }
    }
}
