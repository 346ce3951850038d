/*
 * Base for the platform reply types: it stores the command, event type, code and raw JSON, then
 * calls parseJson from its constructor so each subclass fills its own fields from the JSON.
 * responseCode starts equal to the passed code and a subclass may overwrite it while parsing. The
 * PlatCmd enum names the commands that subclasses pass up.
 */
package app.net.request;

import com.google.gson.Gson;

//中心响应结果基类
public class PlatResult {
    /**
     * A new Gson per result; it is created before parseJson runs so subclasses can use it there.
     */
    protected Gson gson;
    private int eventType;
    private int code;
    protected PlatCmd platCmd;
    /**
     * Starts as a copy of code; QueryNewerVersionResult replaces it with the ResultCode from the
     * JSON, while code keeps the original value.
     */
    protected int responseCode;
    protected String json;

    public PlatResult(PlatCmd platCmd, int eventType, int code, String json) {
        this.platCmd = platCmd;
        this.eventType = eventType;
        this.code = code;
        this.responseCode = code;
        this.json = json;
        // Must come before parseJson, which subclasses use it in; swapping the two lines would
        // make every gson.fromJson call throw NullPointerException.
        gson = new Gson();
        // Runs inside the base constructor, before subclass field initializers: a subclass field
        // with an initializer gets that value back after parseJson sets it, while fields without
        // one keep what parseJson set.
        parseJson(json);
    }

    public PlatCmd getPlatCmd() {
        return platCmd;
    }

    /**
     * Empty by default, so a subclass that does not override it, like NetConnectResult, parses
     * nothing.
     */
    protected void parseJson(String json) {
    }

    //获取响应结果码
    public int getResponseCode() {
        return responseCode;
    }

    @Override
    public String toString() {
        // The output includes the full raw JSON, so its length grows with the reply.
        StringBuilder sb = new StringBuilder();
        sb.append("PlatResult [");
        sb.append("platCmd=").append(platCmd);
        sb.append(", responseCode=").append(responseCode);
        sb.append(", json=").append(json);
        sb.append(", eventType=").append(eventType);
        sb.append(", code=").append(code);
        sb.append("]");
        return sb.toString();
    }

    /**
     * Each result subclass passes one of these constants to the base constructor, and toString
     * prints its name.
     */
    public enum PlatCmd {
        netConnect,
        appHeart,
        login,
        appGetBSAddress, // 获取BS地址
        regist,
        getAllAreaInfo,
        bindSmartDevice,
        shareSmartDevice,
        unbindSmartDevice, // 解除绑定设备
        unbindSharedSmartDevice, //解除共享绑定设备
        modifyDeviceAttr, // 更新绑定设备的属性
        getDeviceList,
        checkDevcieBindStatus,
        modifyUserPassword,
        getVerifyCode,
        modifyPasswordByVerify,
        queryNewerVersion,
        NotifyDeviceStatus,
        PushMsg,
        registPush,
        unRegistPush,
        getDevPushStatus,
        setDevPushStatus,
        queryMsgInfo,
        getMsg,
        setMsgReaded,
        checkAppVersion, //获取最新apk版本
        forceUnbindDevice, //强制解绑
        addUserPet,
        bindPetFeeder,
        getPetList, //查询宠物列表
        modifyPetInfo,
        deleteUserPet,
        querySubDevReport,
        addSubDevice,
        deleteSubDevice,
        modifySubDeviceName,
        getSubDevListRecord,
        getUserForceDev, //查询绑定的强制设备
        addDeviceSensor,
        deleteDeviceSensor,
        modifyDevSensorInfo,
        getDevSensorList,
        getCloudOssInfo,
        getCloudVideoList,
        getCloudStreamUrlList,
        getCloudAlarmList,
        getCloudSetMenuInfo,
        getLastCloudAlarm,
        getLastCloudVideo,
        createOrder,
        queryOrder,
        verifyAliOrder,
        getAliOrderInfo,
        getPlan,
        createWeixinOrder,
        paypalServerPay,
        getCloudstoreService,
        getPaypalToken,
        getCloudAlarmVideoListByTime,
        getAllCloudAlarmVideoList,
        getCloudAlarmPicList,
        getCloudCurrentService,
        freePlan,
        freeOrderCreate,
        paymentFree,
        getAllDevicesSetMenuInfo,
        transferCloudService,
        checkDeviceRegister,
        appGetSubDeviceList,
        getShareUserList,
        getPinPortStatus, //查询pin端口状态
        queryDeviceNetOnline,//查询设备是否在线
        modifyPWDNotify,
        addSceneTask,
        deleteSceneTask,
        modifySceneTask,
        getSceneTaskList,
        getSceneIfExeList,
        aiPubMsg,
        storeFaceImage,
        setFaceBack,
        getRelationList,
        getEveryBody,
        deleteFace
    }
}
