/*
 * Combines the local camera list with the cloud server's plan records into DeviceCloudServiceInfo
 * entries, read through getCloudServiceInfos. The constructor stores devices and the reply and
 * then calls parseJson itself; devices must be assigned first because parsing loops over it.
 * parseJson first builds one default entry for each local device that is owned and supports cloud.
 * It then attaches each server record to the entry with the same device ID, and skips records for
 * local devices outside that group.
 */
package com.zaldefen.ulifeplus.cloud.model;

import app.net.request.PlatResult;
import app.net.request.PlatResult.PlatCmd;

import android.text.TextUtils;

import com.zaldefen.ulifeplus.data.cloud.entity.CloudSetMenuInfo;
import com.zaldefen.ulifeplus.data.cloud.entity.DeviceCloudServiceInfo;
import com.zaldefen.ulifeplus.entity.Device;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取所有设备最后一条配置信息
 */

public class AllDevicesSetMenuInfoRequest extends PlatResult {
    /**
     * 从服务器获得的设备状态信息
     */
    protected List<DeviceCloudServiceInfo> cloudServiceInfos;

    /**
     * 本地的摄像头
     */
    protected List<Device> devices;

    /**
     * Null until a reply with code 0 is parsed; after that it holds the entries built by
     * parseJson.
     */
    public List<DeviceCloudServiceInfo> getCloudServiceInfos() {
        return cloudServiceInfos;
    }

    /**
     * @param devices 本地的所有摄像头
     * @param json    http返回的json数据
     */
    public AllDevicesSetMenuInfoRequest(int userID, List<Device> devices, String json) {
        super(PlatCmd.getAllDevicesSetMenuInfo, 0, userID, null);
        this.json = json;
        this.devices = devices;
        parseJson(json);
    }

    @Override
    protected void parseJson(String json) {
        if (responseCode == 200) {
            // An empty reply returns early with responseCode still 200 and cloudServiceInfos null.
            if (TextUtils.isEmpty(json)) {
                return;
            }

            try {
                JSONObject jsonObject = new JSONObject(json);
                int code = -1;
                if (jsonObject.has("code")) {
                    code = jsonObject.getInt("code");
                }
                if (code == 0) {
                    responseCode = 0;
                    cloudServiceInfos = new ArrayList<>();
                    Set<String> atonomySet = new HashSet<>(); //不支持easy storecloud产品id集合
                    // Each local device goes either into cloudServiceInfos, if it is owned and
                    // cloud-capable, or into atonomySet by its UID.
                    for (Device device : devices) {
                        if (device.isOwn && device.isSuportCloud) {
                            cloudServiceInfos.add(new DeviceCloudServiceInfo(device.deviceUid, device.deviceName, device.isOnline));
                        } else {
                            atonomySet.add(device.deviceUid); //不支持easy storecloud
                        }
                    }

                    JSONArray jsonArray = null;
                    if (jsonObject.has("data")) {
                        jsonArray = jsonObject.getJSONArray("data");
                    }

                    // 过滤自治版的数据
                    if ((jsonArray != null) && (jsonArray.length() > 0)) {
                        DeviceCloudServiceInfo cloudServiceInfo;
                        for (int i = 0; i < jsonArray.length(); ++i) {
                            JSONObject itemJsonObject = jsonArray.getJSONObject(i);
                            CloudSetMenuInfo info = gson.fromJson(itemJsonObject.toString(), CloudSetMenuInfo.class);
                            String deviceUid = info.getDeviceId();
                            if (!TextUtils.isEmpty(deviceUid)) {
                                // Records for devices in atonomySet are dropped. A record whose ID
                                // matches no local device at all still gets an entry below.
                                if (!atonomySet.contains(deviceUid)) {
                                    // 非自治版
                                    cloudServiceInfo = null;
                                    // This is a linear search over the entries. When several
                                    // records share a device ID, each later one is set on the same
                                    // entry again.
                                    for (DeviceCloudServiceInfo serviceInfo : cloudServiceInfos) {
                                        if (TextUtils.equals(serviceInfo.getDeviceId(), deviceUid)) {
                                            cloudServiceInfo = serviceInfo;
                                            break;
                                        }
                                    }
                                    if (cloudServiceInfo == null) {// 当前产品的云服务器没有数据 ，但是该产品支持云服务器，默认给一个“未激活的状态”
                                        // Appending the entry lets a later record with the same ID
                                        // find it. The entry carries only the device ID, not a
                                        // name or online state.
                                        cloudServiceInfo = new DeviceCloudServiceInfo();
                                        cloudServiceInfo.setDeviceId(deviceUid);
                                        cloudServiceInfos.add(cloudServiceInfo);
                                        info.setStatus("7");
                                    }
                                    cloudServiceInfo.setCloudSetMenuInfo(info);
                                }
                            }
                        }
                    }
                } else {
                    responseCode = code;
                }
            } catch (JSONException e) {
                // A parse error partway through keeps the entries built so far, and responseCode
                // stays 0.
                e.printStackTrace();
            }
        }
    }

}
