package app.bean;

/**
 * @Description: 设备/APP新版本信息, filled from a QueryNewerVersionUPS reply
 */
public class NewerVersionInfo {
    /**
     * 设备id
     */
    public String deviceId;
    /**
     * True only when the server reported HasNewer 1.
     */
    public boolean hasNewer;
    /**
     * 最新应用包 / 最新固件包
     */
    public String app;
    public String fw;
    /**
     * 升级服务器地址
     */
    public String upsIp;
    public int upsPort;
    /**
     * 新版本号
     */
    public String newVersion;
    /**
     * 是否强制升级
     */
    public boolean isForce;
    /**
     * 应用/固件更新说明; null when the reply had no Des.
     */
    public String desApp;
    public String desFw;
}
