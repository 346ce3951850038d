package app.bean;

/**
 * @Description: 子设备上线状态信息
 */
public class SubDevReport {
    /**
     * 子设备号
     */
    public String subId;
    /**
     * 通道号
     */
    public int channel;
    /**
     * 在线状态
     */
    public int onLine;
}
