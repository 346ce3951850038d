/*
 * Plain holder of an app version record, with a toString that lists every field in one bracketed
 * line.
 */
package app.bean;

public class AppVersion {

    public String appName;
    public String packageName;
    public int versionNumber;
    public String versionName;
    public String updateDes;
    public String packageUrl;

    @Override
    public String toString() {
        // A null string field prints as the text null, because StringBuilder.append writes null
        // that way, and versionNumber prints as its decimal int.
        StringBuilder sb = new StringBuilder();
        sb.append("AppVersion [");
        sb.append("AppName=").append(appName);
        sb.append(", PackageName=").append(packageName);
        sb.append(", VersionNumber=").append(versionNumber);
        sb.append(", VersionName=").append(versionName);
        sb.append(", UpdateDes=").append(updateDes);
        sb.append(", PackageUrl=").append(packageUrl);
        sb.append("]");
        return sb.toString();
    }
}
