/*
 * Loads per-device push switches from the platform and writes switch changes back. loadPushStatus
 * sends the request through PlatformManager; the getDevPushStatus reply arrives in onResult,
 * becomes a list of MessagePushStatus kept in pushStatusList and handed to the view.
 * updatePushStatus changes one entry before sending it; the setDevPushStatus reply then either
 * copies every entry's status into its Device or, on failure, restores the saved previous value
 * and shows an error toast.
 */
package com.zaldefen.ulifeplus.ui.message.settingsnew;

import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.core.PlatformManager;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.entity.MessagePushStatus;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.util.ErrorMessages;
import com.zaldefen.ulifeplus.mvp.BasePresenter;
import app.net.request.GetDevPushStatusRequest2;
import app.net.request.PlatResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MessageSettingsNewPresenter extends BasePresenter<MessageSettingsView> implements
        MessageSettingsPresenterContract {

    /**
     * Replaced wholesale on each successful load; positions passed to updatePushStatus index into
     * it, so they must follow the order given to the view.
     */
    private List<MessagePushStatus> pushStatusList = new ArrayList<>();

    /**
     * Together with pendingPrevious, holds the entry changed by the latest updatePushStatus and
     * its old value so a failed set can be undone; only one change is remembered, so a second
     * toggle before the reply overwrites the first.
     */
    private MessagePushStatus pendingStatus;

    private boolean pendingPrevious;

    /**
     * position must be valid for pushStatusList, otherwise get throws; before any load the list is
     * empty. One device id and its new status are sent as one-element arrays.
     */
    public void updatePushStatus(int position, boolean isChecked) {
        showScanSuccess();
        pendingStatus = pushStatusList.get(position);
        pendingPrevious = pendingStatus.isStatus();
        pushStatusList.get(position).setStatus(isChecked);
        String[] devIdArr = {pushStatusList.get(position).getDeviceId()};
        boolean[] statusArr = {pushStatusList.get(position).isStatus()};
        PlatformManager.getInstance().updateTags(devIdArr, statusArr);
    }

    @Override
    public void onDevResult(String eventId, DevResult result) {

    }

    @Override
    public void onResult(PlatResult result) {
        showScanProgress();
        PlatResult.PlatCmd cmd = result.getPlatCmd();
        int retCode = result.getResponseCode();
        // For either known command a non-zero retCode falls through to the error toast at the end;
        // any other command returns without a toast.
        if(PlatResult.PlatCmd.getDevPushStatus == cmd) {
            if (retCode == 0) {
                GetDevPushStatusRequest2 getDevPushStatusRequest = (GetDevPushStatusRequest2) result;
                Map<String, Boolean> pushStatusMap = getDevPushStatusRequest.getPushStatusByDevice();
                // A successful reply with a null map returns without updating the view and without
                // a toast.
                if (pushStatusMap != null) {
                    Iterator<String> iter = pushStatusMap.keySet().iterator();
                    List<MessagePushStatus> list = new ArrayList<>();
                    // Rows follow the map's key iteration order, which fixes the positions used
                    // later by updatePushStatus.
                    while (iter.hasNext()) {
                        String devId = iter.next();
                        Boolean status = pushStatusMap.get(devId);
                        list.add(new MessagePushStatus(devId, status));
                    }
                    this.pushStatusList = list;
                    view.showPushStatus(list);
                }
                return;
            }
        } else if(PlatResult.PlatCmd.setDevPushStatus == cmd) {
            if (retCode == 0) {
                // On success every entry, not only the changed one, is copied into its Device; ids
                // with no Device are skipped.
                for(int i = 0;pushStatusList != null && i < pushStatusList.size(); ++i) {
                    MessagePushStatus ms = pushStatusList.get(i);
                    Device dev = DeviceManager.getInstance().getDevice(ms.getDeviceId());
                    if(dev != null)
                        dev.setPushMsgOpen(ms.isStatus());
                }
                return;
            }
            // Example: a switch was on (pendingPrevious true) and the user turned it off; if the
            // server fails, the entry's status returns to true and the error toast follows.
            if (pendingStatus != null) {
                pendingStatus.setStatus(pendingPrevious);
                pendingStatus = null;
            }
        } else {
            return;
        }
        showShortToast(ErrorMessages.getErrorMessage(retCode));
    }

    public void loadPushStatus() {
        showScanSuccess();
        PlatformManager.getInstance().registerPushSession();
    }
}
