/*
 * Plain holder of an update's name, download URL and hash.
 */
package app.bean;

public class AppUpdateInfo {
    public String name;
    public String url;
    public String hash;
}
