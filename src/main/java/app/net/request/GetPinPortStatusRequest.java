/*
 * Turns the pin-port status reply into a list of PinStatus beans, each holding the device id, port
 * and status of one PinPortList entry.
 */
package app.net.request;

import app.bean.PinStatus;
import com.obravia.platform.api.response.GetPinPortStatusResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取Pin口状态请求
 */
public class GetPinPortStatusRequest extends PlatResult {
    public List<PinStatus> pinPorts;

    public GetPinPortStatusRequest(int eventType, int result, String response) {
        super(PlatCmd.getPinPortStatus, eventType, result, response);
    }

    @Override
    protected void parseJson(String response) {
        GetPinPortStatusResponse pinPortStatusResponse = gson.fromJson(response, GetPinPortStatusResponse.class);
        if (pinPortStatusResponse == null) return;
        if (pinPortStatusResponse.ResultCode != 0) return;
        if (pinPortStatusResponse.Body == null) return;
        List<GetPinPortStatusResponse.Data> remotePinPorts = pinPortStatusResponse.Body.PinPortList;
        if (remotePinPorts == null) return;
        // Unlike most other parsers here, an empty list also returns, so pinPorts is null both on
        // failure and when no ports are reported; callers cannot tell those cases apart.
        if (remotePinPorts.size() <= 0) return;
        pinPorts = new ArrayList<>();
        // Entries are copied in list order.
        for (GetPinPortStatusResponse.Data remotePinPort : remotePinPorts) {
            PinStatus pinPort = new PinStatus();
            pinPort.deviceId = remotePinPort.DeviceId;
            pinPort.pinPort = remotePinPort.PinPort;
            pinPort.pinPortStatus = remotePinPort.PinPortStatus;
            pinPorts.add(pinPort);
        }
    }
}
