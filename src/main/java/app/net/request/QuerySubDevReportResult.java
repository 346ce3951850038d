/*
 * Parses a querySubDevReport reply into a device id and one SubDevReport per sub-device entry.
 */
package app.net.request;

import app.bean.SubDevReport;

import com.obravia.platform.api.response.QuerySubDevReportResponse;

import java.util.ArrayList;
import java.util.List;

//查询子设备上线状态
public class QuerySubDevReportResult extends PlatResult {

    public String deviceId;
    public List<SubDevReport> subDevReports;

    public QuerySubDevReportResult(int eventType, int code, String json) {
        super(PlatCmd.querySubDevReport, eventType, code, json);
    }

    @Override
    protected void parseJson(String json) {
        QuerySubDevReportResponse querySubDevReportResponse = gson.fromJson(json, QuerySubDevReportResponse.class);
        // Returns early on a non-zero passed-in code or a missing response or Body, leaving both
        // fields null.
        if (responseCode != 0 || querySubDevReportResponse == null || querySubDevReportResponse.Body == null) {
            return;
        }

        // deviceId is set before the list check, so a reply with no sub-devices still yields the
        // id while subDevReports stays null.
        this.deviceId = querySubDevReportResponse.Body.DeviceId;
        if (querySubDevReportResponse.Body.SubDevList == null || querySubDevReportResponse.Body.SubDevList.size() <= 0) {
            return;
        }

        subDevReports = new ArrayList<>();
        // Copies ChanNum, SubId and Online in reply order, keeping Online as the raw int rather
        // than a boolean.
        for (QuerySubDevReportResponse.SubDevInfo subDevInfo : querySubDevReportResponse.Body.SubDevList) {
            SubDevReport subDevReport = new SubDevReport();
            subDevReport.channel = subDevInfo.ChanNum;
            subDevReport.subId = subDevInfo.SubId;
            subDevReport.onLine = subDevInfo.Online;
            subDevReports.add(subDevReport);
        }
    }
}
