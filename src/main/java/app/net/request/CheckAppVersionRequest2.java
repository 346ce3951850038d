/*
 * Converts the app-version check reply into an AppVersion bean that callers read through
 * getAppVersion. parseJson copies six Body fields one to one, and only after the reply parsed, has
 * a Body and reports ResultCode 0.
 */
package app.net.request;

import app.bean.AppVersion;
import com.obravia.platform.api.response.CheckAppVersionResponse;

/**
 * 检查app版本请求
 */
public class CheckAppVersionRequest2 extends PlatResult {
    protected AppVersion appVersion;

    public CheckAppVersionRequest2(int eventType, int result, String response) {
        super(PlatCmd.checkAppVersion, eventType, result, response);
    }

    @Override
    protected void parseJson(String response) {
        CheckAppVersionResponse appVersionResponse = gson.fromJson(response, CheckAppVersionResponse.class);
        if (appVersionResponse == null) return;
        if (appVersionResponse.Body == null) return;
        // Each guard returns before the bean is created, so any failure leaves appVersion null
        // rather than half filled; callers must test getAppVersion for null.
        if (appVersionResponse.ResultCode != 0) return;
        this.appVersion = new AppVersion();
        this.appVersion.appName = appVersionResponse.Body.AppName;
        this.appVersion.packageName = appVersionResponse.Body.PackageName;
        this.appVersion.versionNumber = appVersionResponse.Body.VersionNumber;
        this.appVersion.versionName = appVersionResponse.Body.VersionName;
        this.appVersion.updateDes = appVersionResponse.Body.UpdateDes;
        this.appVersion.packageUrl = appVersionResponse.Body.PackageUrl;
    }

    public AppVersion getAppVersion() {
        return appVersion;
    }
}
