/*
 * Turns a raw device capability query result into a DevCap. The capability type picks which model
 * class the result is cast to before DevCap parses it.
 */
package com.zaldefen.ulifeplus.util;

import com.obravia.platform.device.result.GetDevCapabilityResult;
import com.zaldefen.ulifeplus.entity.DevCap;

import app.device.core.task.model.CapabilityA;
import app.device.core.task.model.CapabilityB;
import app.device.core.task.model.CapabilityC;

public class DevCapParser {

    /**
     * 转换原始能力级为设备能力集
     * @param uid 设备ID
     * @param result 设备能力查询结果
     * @return DevCap 设备能力集合  详细：{@link com.zaldefen.ulifeplus.entity.DevCap}
     */
    public static DevCap fromCapabilityResult(String uid, GetDevCapabilityResult result) {
        DevCap devCap = null;
        // Types 101, 102 and 103 map to CapabilityA, B and C. Any other type returns null. Each
        // cast expects getDevCapability() to hold the matching class, and otherwise throws
        // ClassCastException.
        if (result.getCapabilityType() == 101) {
            devCap = new DevCap().parseDevCap(uid, (CapabilityA) result.getDevCapability());
        } else if (result.getCapabilityType() == 102) {
            devCap = new DevCap().parseDevCap(uid, (CapabilityB) result.getDevCapability());
        } else if (result.getCapabilityType() == 103) {
            devCap = new DevCap().parseDevCap(uid, (CapabilityC) result.getDevCapability());
        }
        return devCap;
    }

}
