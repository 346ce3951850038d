package com.zaldefen.ulifeplus.ui.devadd.qrscan;

/**
 * Callbacks that the scan presenter uses to drive the device-info screen.
 */
interface ScanDevInfoView {
    /**
     * 设备ID已获取，允许进行下一步
     *
     * @param devUid  设备ID
     * @param devType 设备类型
     * @param addType 添加方式
     */
    void onDeviceIdReady(String devUid, int devType, int addType);

    /**
     * 下一步显示
     */
    void navigateByAddType(String devUid, String devName, int addType);

    /**
     * @param isShareDev: 是否是无IP分享设备
     * @param scanTag     扫码描述
     * @param deviceName  设备名
     */
    void updateScanTag(boolean isShareDev, String scanTag, String deviceName);

    /**
     * The presenter also reads this to decide whether codes without QR Wi-Fi support are rejected.
     */
    boolean isBackEnabled();

    /**
     * 显示重试按钮
     */
    void showRetryButton();

    /**
     * 绑定成功后延迟执行后续操作
     */
    void restartScan();
}
