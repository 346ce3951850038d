/*
 * Newest-APK reply: app and package names, a numeric VersionNumber beside the display VersionName,
 * update notes and a download URL.
 */
package com.obravia.platform.api.response;

/**
 * 最新APK版本应答.
 */
public class CheckAppVersionResponse extends BaseResponse {

    public ResponseBody Body;

    public static class ResponseBody {
        public String AppName;
        public String PackageName;
        public int VersionNumber;
        public String VersionName;
        public String UpdateDes;
        public String PackageUrl;
    }
}
