package app.bean;

/**
 * @Description: 平台设备信息 (one entry of the user's device list)
 */
public class DeviceInfo {
    /**
     * 设备id
     */
    public String deviceId;
    public String deviceName;
    /**
     * 1 when the user owns the device, 0 when it is shared with the user.
     */
    public int deviceOwner;
    /**
     * 设备类型
     */
    public int deviceType;
    /**
     * 取流用户名和密码
     */
    public String streamUser;
    public String streamPassword;
    /**
     * 在线状态, 1 online
     */
    public int status;
    public String areaId;
    /**
     * 设备能力集
     */
    public String deviceCap;
    public int mediaTransportType;
    /**
     * 软件/硬件版本
     */
    public String deviceSfwVer;
    public String deviceHdwVer;
}
