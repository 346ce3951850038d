/*
 * Pin port reply: one entry per device and port number, with that port's integer status.
 */
package com.obravia.platform.api.response;

import java.util.List;

/**
 * Pin口状态应答.
 */
public class GetPinPortStatusResponse extends BaseResponse {

    public ResponseBody Body;

    public static class ResponseBody {
        public List<Data> PinPortList;
    }

    public static class Data {
        public String DeviceId;
        public int PinPort;
        public int PinPortStatus;
    }
}
