/*
 * Builds the list of Wi-Fi networks a device reports while the base constructor runs. Each JSON
 * entry becomes one WifiInfo2, in reply order.
 */
package com.obravia.platform.device.result;

import app.core.sdk.device.model.WifiInfo2;

import java.util.ArrayList;
import java.util.List;

/**
 * The Wi-Fi networks a device can see, read from the flat JSON reply
 * {"wifi_list":[{"ssid":"home","enctype":4,"mode":0,"signal":80,"status":0}, ...]}.
 */
public class GetDevWifiListResult extends DevResult {
    protected List<WifiInfo2> devWifiInfoList;

    public GetDevWifiListResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.getDevWifiList, errorCode, responseCode, content);
    }

    /**
     * A reply without wifi_list gives an empty list.
     */
    @Override
    protected void parserJson(String json) {
        Response response = gson.fromJson(json, Response.class);
        // The list is created before the null checks, so after construction the getter returns a
        // list rather than null, even for a null, empty or list-less reply.
        devWifiInfoList = new ArrayList<>();
        if (response == null || response.wifi_list == null) {
            return;
        }
        // Entries are copied in the order the device sent them; there is no sorting or removal of
        // duplicate SSIDs.
        for (Item item : response.wifi_list) {
            WifiInfo2 info = new WifiInfo2();
            info.ssid = item.ssid;
            // The JSON key enctype is stored as encType. A missing numeric key becomes 0.
            info.encType = item.enctype;
            info.mode = item.mode;
            info.signal = item.signal;
            info.status = item.status;
            devWifiInfoList.add(info);
        }
    }

    public List<WifiInfo2> getDevWifiInfoList() {
        return devWifiInfoList;
    }

    static class Response {
        public List<Item> wifi_list;
    }

    static class Item {
        public String ssid;
        public int enctype;
        public int mode;
        public int signal;
        public int status;
    }
}
