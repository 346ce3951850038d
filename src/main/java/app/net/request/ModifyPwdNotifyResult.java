/*
 * Parses a modifyPWDNotify message into the user name it concerns.
 */
package app.net.request;

import com.obravia.platform.api.response.ModifyPWDNotifyResponse;

/**
 * @Description: 修改用户密码返回结果
 */

public class ModifyPwdNotifyResult extends PlatResult {
    //用户名
    public String userName;

    public ModifyPwdNotifyResult(int eventType, int code, String json) {
        super(PlatCmd.modifyPWDNotify, eventType, code, json);
    }

    @Override
    protected void parseJson(String json) {

        // The user name is taken whenever the JSON has a Body, regardless of the passed-in code.
        ModifyPWDNotifyResponse response = gson.fromJson(json, ModifyPWDNotifyResponse.class);
        if (response != null && response.Body != null) {
            userName = response.Body.UserName;
        }

    }

}
