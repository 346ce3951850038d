/*
 * Turns one inbound message from the network layer into a typed result object, or null.
 * createMessage first branches on requestMode: modes 0 to 2 become a connection result that
 * carries the raw data, mode 3 is treated as platform JSON, and any other mode yields null. For
 * mode 3 the body is parsed into a BaseResponse with Gson, unless the caller already supplied one,
 * and its MessageType string selects the result class. Most message names map their Request and
 * Response spellings to the same class, and each result gets requestMode, the effective resultCode
 * and the unparsed data string. A push alarm is broadcast inside the app instead of being
 * returned.
 */
package app.device.parse;

import app.constant.StateConstants;
import app.device.task.alarm.AlarmInfo;
import app.net.request.AddSceneTaskResult;
import app.net.request.AddSubDeviceResult;
import app.net.request.AddUserPetResult;
import app.net.request.BindSmartDeviceRequest2;
import app.net.request.CheckDeviceBindStatusRequest;
import app.net.request.CheckDeviceRegisterRequest;
import app.net.request.CheckAppVersionRequest2;
import app.net.request.DeleteFaceRequest;
import app.net.request.DeleteSubDeviceRequest;
import app.net.request.GetAllAreaInfoRequest;
import app.net.request.GetBsAddressRequest;
import app.net.request.GetDevPushStatusRequest2;
import app.net.request.GetDevSensorListRequest;
import app.net.request.GetDeviceListRequest2;
import app.net.request.GetEveryBodyRequest;
import app.net.request.GetMsgRequest;
import app.net.request.GetPetListRequest;
import app.net.request.GetPinPortStatusRequest;
import app.net.request.GetRelationListRequest;
import app.net.request.GetSceneIfExeListRequest;
import app.net.request.GetSceneTaskListRequest;
import app.net.request.GetShareUserListRequest;
import app.net.request.GetSubDevListRecordRequest2;
import app.net.request.GetSubDeviceListRequest;
import app.net.request.HeartRequest;
import app.net.request.LoginResult;
import app.net.request.ModifySubDeviceNameResult;
import app.net.request.ModifyDeviceAttrResult;
import app.net.request.ModifyPwdNotifyResult;
import app.net.request.NetConnectResult;
import app.net.request.NotifyDeviceStatusResult;
import app.net.request.PlatResult;
import app.net.request.AiPubMsgResult;
import app.net.request.PushMsgResult;
import app.net.request.QueryDeviceNetOnlineResult;
import app.net.request.QueryMsgInfoResult;
import app.net.request.QueryNewerVersionResult;
import app.net.request.QuerySubDevReportResult;
import app.net.request.SetFaceBackResult;
import app.net.request.ShareSmartDeviceResult;
import app.net.request.StoreFaceImageResult;
import app.net.request.UnbindSharedSmartDeviceResult;
import app.net.request.UnbindSmartDeviceResult;
import app.net.request.UserForceDevResult;
import app.util.LogUtil;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.obravia.platform.api.response.BaseResponse;

/**
 * JSON解析
 *
 */

public class ResponseParser extends DevResultBase {

    /**
     * applicationContext is used only to send the push broadcast, flag is read only by the unbind
     * and bind cases, and response may be passed in already parsed so that the JSON is not decoded
     * twice; null is returned for bad JSON, an unknown type, an unhandled mode or a push that was
     * broadcast.
     */
    public static PlatResult createMessage(Context applicationContext,int requestMode, int resultCode, String data, int flag, BaseResponse response) {
        switch (requestMode) {
            case 0:
            case 1:
            case 2:
                // Connection-level modes skip parsing entirely, so a supplied response and the
                // flag have no effect here.
                return new NetConnectResult(requestMode, resultCode, data);
            case 3:
                // 3: 平台JSON消息
                if (response == null) {
                    // A Gson parse failure is logged together with the raw data and then yields
                    // null, so a malformed body never reaches the type switch.
                    try {
                        response = new Gson().fromJson(data, BaseResponse.class);
                    } catch (Exception e) {
                        LogUtil.debug("DEV_JNI", "PLAT PARSER_Exception:" + e.getMessage() + ",DATA=" + data);
                        return null;
                    }
                }

                // Gson can also return null without throwing, as it does for empty input, which
                // this check covers.
                if (response == null)
                    return null;

                // A nonzero transport code from the caller wins over the body's code; for example,
                // caller 0 with body ResultCode 5 gives a result carrying 5, while caller -101
                // keeps -101 whatever the body says.
                if (resultCode == 0)
                    resultCode = response.ResultCode;

                String mType = response.MessageType;

                // A missing MessageType returns null, because a switch on a null String throws
                // NullPointerException and nothing here catches it.
                if (mType == null)
                    return null;
                switch (mType) {
                    //平台接口
                    case "LoginResponse":
                        // A login response is reported as the registPush platform command, not as
                        // LoginResult; LoginResult is produced only for the LoginCGSA message pair
                        // further down.
                        return new PlatResult(PlatResult.PlatCmd.registPush, requestMode, resultCode, data);

                    case "StoreFaceImageResponse":
                        return new StoreFaceImageResult( requestMode, resultCode, data);

                    case "StoreFaceImageRequest":
                        return new StoreFaceImageResult( requestMode, resultCode, data);

                    case "GetUserForceDevRequest":
                        return new UserForceDevResult(requestMode, resultCode, data);

                    case "GetUserForceDevResponse":
                        return new UserForceDevResult(requestMode, resultCode, data);

                    case "SetFaceBackRequest":
                        return new SetFaceBackResult( requestMode, resultCode, data);

                    case "DeleteFaceRequest":
                        // Both the request and the response spelling of face deletion build a
                        // DeleteFaceRequest object, so callers test for that class in either
                        // direction.
                        return new DeleteFaceRequest( requestMode, resultCode, data);

                    case "SetFaceBackResponse":
                        return new SetFaceBackResult( requestMode, resultCode, data);

                    case "DeleteFaceResponse":
                        return new DeleteFaceRequest( requestMode, resultCode, data);

                    case "CheckDeviceRegisterRequest":
                        return new CheckDeviceRegisterRequest(requestMode, resultCode, data);

                    case "CheckDeviceRegisterResponse":
                        return new CheckDeviceRegisterRequest(requestMode, resultCode, data);

                    case "DeleteSceneTaskResponse":
                    case "DeleteSceneTaskRequest":
                        return new PlatResult(PlatResult.PlatCmd.deleteSceneTask, requestMode,
                                resultCode, data);

                    case "QueryDeviceBindRequest":
                    case "QueryDeviceBindResponse":
                        return new CheckDeviceBindStatusRequest(requestMode, resultCode, data);

                    case "AppGetSubDeviceListResponse"://获取子设备列表
                    case "AppGetSubDeviceListRequest":
                        return new GetSubDeviceListRequest(requestMode, resultCode, data);

                    case "GetAllAreaInfoRequest":
                    case "GetAllAreaInfoResponse":
                        return new GetAllAreaInfoRequest( requestMode, resultCode, data);

                    case "GetSceneIfExeListRequest":
                    case "GetSceneIfExeListResponse":
                        return new GetSceneIfExeListRequest(requestMode,resultCode,data);
                    case "AddSceneTaskRequest":
                    case "AddSceneTaskResponse":
                        return new AddSceneTaskResult(requestMode, resultCode, data);
                    case "PushMsgRequest":
                        LogUtil.debug("DEV_JNI","------send cast:DATA="+data);
                        PushMsgResult result = new PushMsgResult(requestMode, resultCode, data);

                        // The parsed alarm is taken from the PushMsgResult, which is itself
                        // discarded once the broadcast has been sent.
                        AlarmInfo pushMessage = result.getPushMessage();
                        // Marks the alarm as one of the platform's channel before it is broadcast.
                        pushMessage.state = StateConstants.flagOne;
                        Intent intent = new Intent();
                        intent.setAction("com.zaldefen.pushmsg.action");
                        intent.putExtra("EXTRA_PUSH_MSG", pushMessage);
                        String packageName = applicationContext.getPackageName();
                        // Setting the component makes the intent explicit, so it reaches only that
                        // receiver class inside this app's own package; putExtra with an object
                        // compiles only because AlarmInfo is Parcelable or Serializable.
                        intent.setComponent(new ComponentName(packageName, "com.zaldefen.ulifeplus.receiver.UlifePushMsgBroadReceiver"));
                        applicationContext.sendBroadcast(intent);

                        // A broadcast push returns null just like an unknown type, so callers
                        // cannot tell the two apart from the return value.
                        return null;
                    case "ModifySceneTaskRequest":
                    case "ModifySceneTaskResponse":
                        return new PlatResult(PlatResult.PlatCmd.modifySceneTask, requestMode,
                                resultCode, data);
                    case "GetDevSensorListResponse":
                        return new GetDevSensorListRequest(requestMode, resultCode, data);
                    case "GetDevSensorListRequest":
                        return new GetDevSensorListRequest( requestMode, resultCode, data);

                    case "GetSceneTaskListRequest":
                    case "GetSceneTaskListResponse":
                        return new GetSceneTaskListRequest(requestMode, resultCode, data);

                    case "QueryDeviceNetOnlineResponse":
                    case "QueryDeviceNetOnlineRequest":
                        return new QueryDeviceNetOnlineResult(requestMode, resultCode, data);

                    // Only this single spelling is matched; there is no Request or Response
                    // variant of the status notification.
                    case "NotifyDeviceStatus":
                        return new NotifyDeviceStatusResult(requestMode, resultCode, data);

                    case "AddDeviceSensorRequest":
                    case "AddDeviceSensorResponse":
                        return new PlatResult(PlatResult.PlatCmd.addDeviceSensor, requestMode,
                                resultCode, data);
                    case "DeleteDeviceSensorRequest":
                    case "DeleteDeviceSensorResponse":
                        return new PlatResult(PlatResult.PlatCmd.deleteDeviceSensor,
                                requestMode, resultCode, data);
                    case "ModifyChanNameRequest":
                    case "ModifyChanNameResponse":
                        return new ModifySubDeviceNameResult(requestMode, resultCode, data);

                    case "ModifyDevSensorInfoRequest":
                    case "ModifyDevSensorInfoResponse":
                        return new PlatResult(PlatResult.PlatCmd.modifyDevSensorInfo,
                                requestMode, resultCode, data);

                    case "UnbindSmartDeviceRequest":
                    case "UnbindSmartDeviceResponse":
                        // flag 专门用于区分分享解绑和设备解绑
                        if (flag == 1) {   // 分享解绑
                            return new UnbindSharedSmartDeviceResult(requestMode, resultCode, data);
                        } else {   // 设备解绑
                            return new UnbindSmartDeviceResult(requestMode, resultCode, data);
                        }


                    // Only the response spelling of the push-state query is matched, so a message
                    // named GetDevicePushStateRequest falls through to null.
                    case "GetDevicePushStateResponse":
                        return new GetDevPushStatusRequest2(requestMode, resultCode, data);

                    case "ModifyPWDNotify":
                        return new ModifyPwdNotifyResult(requestMode, resultCode, data);

                    case "SetDevicePushStateResponse":
                        return new PlatResult(PlatResult.PlatCmd.setDevPushStatus, requestMode, resultCode, data);

                    case "LogoutResponse":
                        return new PlatResult(PlatResult.PlatCmd.unRegistPush, requestMode, resultCode, data);

                    case "ForceUnbindDeviceRequest":
                    case "ForceUnbindDeviceResponse":
                        return new PlatResult(PlatResult.PlatCmd.forceUnbindDevice, requestMode, resultCode, data);


                    case "DeleteSubDeviceRequest":
                    case "DeleteSubDeviceResponse":
                        return new DeleteSubDeviceRequest(requestMode, resultCode, data);

                    case "AddSubDeviceRequest":
                    case "AddSubDeviceResponse":
                        return new AddSubDeviceResult(requestMode, resultCode, data);

                    case "QueryMsgInfoResponse":
                        return new QueryMsgInfoResult(requestMode, resultCode, data);
                    // PubMsgReq is matched by this short name only, with no Response counterpart.
                    case "PubMsgReq":
                        return new AiPubMsgResult(requestMode, resultCode, data);
                    case "SetReadedResponse":
                        return new PlatResult(PlatResult.PlatCmd.setMsgReaded, requestMode,
                                resultCode, data);

                    case "GetUserDeviceListRequest":
                    case "GetUserDeviceListResponse":
                        return new GetDeviceListRequest2(requestMode, resultCode, data);

                    case "AppHeartResponse":
                        return new HeartRequest(requestMode, resultCode, data);

                    case "UserRegisterRequest":
                    case "UserRegisterResponse":
                        return new PlatResult(PlatResult.PlatCmd.regist, requestMode, resultCode, data);


                    case "AddUserPetResponse":
                    case "AddUserPetRequest":
                        return new AddUserPetResult(requestMode, resultCode, data);

                    case "GetMsgResponse":
                        return new GetMsgRequest(requestMode, resultCode, data);
                    case "BindPetFeederRequest":
                    case "BindPetFeederResponse":
                        return new PlatResult(PlatResult.PlatCmd.bindPetFeeder,
                                requestMode, resultCode, data);
                    case "DeleteUserPetRequest":
                    case "DeleteUserPetResponse":
                        return new PlatResult(PlatResult.PlatCmd.deleteUserPet,
                                requestMode, resultCode, data);
                    case "ModifyPetInfoRequest":
                    case "ModifyPetInfoResponse":
                        return new PlatResult(PlatResult.PlatCmd.modifyPetInfo, requestMode,
                                resultCode, data);
                    case "GetPetListRequest":
                    case "GetPetListResponse":
                        return new GetPetListRequest(requestMode, resultCode, data);

                    case "GetEveryBodyRequest":
                    case "GetEveryBodyResponse":
                        return new GetEveryBodyRequest(requestMode, resultCode, data);

                    case "GetAppNewestFromUPSRequest":
                    case "GetAppNewestFromUPSResponse":
                        return new CheckAppVersionRequest2(requestMode, resultCode, data);

                    case "BindSmartDeviceRequest":
                    case "BindSmartDeviceResponse":
                        // The same flag convention as unbind applies: 1 produces the share result,
                        // and any other value binds the device normally.
                        if (flag == 1) {
                            return new ShareSmartDeviceResult(requestMode,resultCode,data);
                        }
                        return new BindSmartDeviceRequest2(requestMode, resultCode, data);

                    case "ModifyDeviceAttrResponse":
                    case "ModifyDeviceAttrRequest":
                        return new ModifyDeviceAttrResult(requestMode, resultCode, data);

                    case "LoginCGSARequest":
                    case "LoginCGSAResponse":
                        return new LoginResult(requestMode,resultCode,data);
                    case "QuerySubDevReportRequest":
                    case "QuerySubDevReportResponse":
                        return new QuerySubDevReportResult(requestMode,resultCode,data);
                    case "GetPinPortStatusResponse":
                    case "GetPinPortStatusRequest":
                        return new GetPinPortStatusRequest(requestMode, resultCode, data);
                    case "ModifyUserPasswordRequest":
                    case "ModifyUserPasswordResponse":
                        return new PlatResult(PlatResult.PlatCmd.modifyUserPassword,
                                requestMode, resultCode, data);

                    case "ModifyPasswordByVerifyRequest":
                    case "ModifyPasswordByVerifyResponse":
                        return new PlatResult(PlatResult.PlatCmd.modifyPasswordByVerify,
                                requestMode, resultCode, data);

                    case "AppGetBSAddressResponse":
                    case "AppGetBSAddressRequest":
                        return new GetBsAddressRequest( requestMode, resultCode, data);
                    case "GetVerifyCodeRequest":
                    case "GetVerifyCodeResponse":
                        return new PlatResult(PlatResult.PlatCmd.getVerifyCode, requestMode,
                                resultCode, data);
                    case "QueryNewerVersionUPSRequest":
                    case "QueryNewerVersionUPSResponse":
                        return new QueryNewerVersionResult(requestMode, resultCode, data);
                    case "GetRelationListRequest":
                    case "GetRelationListResponse":
                        return new GetRelationListRequest(requestMode, resultCode, data);
                    case "GetShareUserListRequest":
                    case "GetShareUserListResponse":
                        return new GetShareUserListRequest(requestMode, resultCode, data);

                    case "GetSubDevListRecordRequest":
                    case "GetSubDevListRecordResponse":
                        return new GetSubDevListRecordRequest2( requestMode, resultCode, data);

                }
                // A MessageType that matches no case leaves the inner switch and ends up here with
                // null, the same outcome as an unhandled requestMode.
                return null;


            default:
                return null;
        }

    }
}
