package app.bean;

/**
 * @Description: 强制绑定设备
 */
public class ForceDevice {
    /**
     * 设备id
     */
    public String devId;
    /**
     * 设备名称
     */
    public String devName;
    /**
     * 设备能力集
     */
    public String devCap;
}
