package com.obravia.platform.api.request;

/**
 * 绑定设备: the account binding it, whether the owner must approve (a shared bind), the phone's
 * push token and type, the device id and the locale (answered by BindSmartDeviceResponse).
 */
public class BindSmartDeviceRequest extends Request {

    public BindSmartDeviceRequest(String account, String password, boolean needApproval, String tokenInfo,
                                  int phoneType, String deviceId, String languageId, String countryId) {
        super("BindSmartDeviceRequest");
        RequestBody body = new RequestBody();
        body.UserName = account;
        body.Password = password;
        body.NeedApproval = needApproval ? 1 : 0;
        body.TokenInfo = tokenInfo;
        body.PhoneType = phoneType;
        body.DeviceId = deviceId;
        body.LanguageId = languageId;
        body.CountryId = countryId;
        this.Body = body;
    }

    public static class RequestBody {
        public String UserName;
        public String Password;
        public int NeedApproval;
        public String TokenInfo;
        public int PhoneType;
        public String DeviceId;
        public String LanguageId;
        public String CountryId;
    }
}
