/*
 * Keeps one shared instance that chooses which server list the app connects to and caches the
 * current pick for each server type. The constructor fills static lists of fixed entries. The
 * first locale seen then selects one list as activeServers, according to the static regionCode.
 * getServer(0) returns and caches the first entry of that list. Servers of types 3 and 4 come only
 * from distributeServers, and setServer can override any cached pick.
 */
package app.device.parse;

import app.bean.ServerInfo;
import app.util.LogUtil;

import android.os.Build;
import android.os.LocaleList;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ServerManager {
    private static List<ServerInfo> cnServers;
    private static List<ServerInfo> enServers;
    /**
     * Current type-0 pick; being static, it is not cleared by reset, only replaced when
     * updateLocale reselects.
     */
    private static ServerInfo cachedServer = null;
    /**
     * List chosen by updateLocale and read by getServer(0) and getServerList(0); an unmatched
     * regionCode leaves it as it was.
     */
    private static List<ServerInfo> activeServers;
    private static ServerManager instance = null;
    private ServerInfo cachedType4Server = null;
    private ServerInfo cachedType3Server = null;
    private List<ServerInfo> type4Servers = new ArrayList();
    private List<ServerInfo> type3Servers = new ArrayList();
    /**
     * Set when the language changes after the first pick; the active list itself is not reselected
     * then.
     */
    private boolean needsRefresh;
    private Locale locale;
    /**
     * Read only when a locale is first set (at construction or after reset), so it must be
     * assigned before that; 96 to 99 pick test or LAN lists, 100 to 104 the others.
     */
    public static int regionCode = 100;
    public static boolean testMode = false;

    private static List<ServerInfo> testEnServers;
    private static List<ServerInfo> testCnServers;
    private static List<ServerInfo> lanServers;
    private static List<ServerInfo> partnerServers;
    private static List<ServerInfo> euServers;

    /**
     * getInstance constructs only once, so these static lists are filled once; updateLocale then
     * makes the first selection.
     */
    private ServerManager(Locale locale) {
        enServers = new ArrayList<ServerInfo>();
        enServers.add(new ServerInfo(0, "en-primary.server.example", 6001, "EN_URL"));
        enServers.add(new ServerInfo(0, "203.0.113.10", 6001, "EN_URL"));
        enServers.add(new ServerInfo(0, "en-backup.server.example", 6001, "EN_URL"));
        cnServers = new ArrayList<ServerInfo>();
        cnServers.add(new ServerInfo(0, "cn-primary.server.example", 6001, "CN_URL"));
        cnServers.add(new ServerInfo(0, "203.0.113.11", 6001, "CN_URL"));
        cnServers.add(new ServerInfo(0, "cn-backup.server.example", 6001, "CN_URL"));

        testEnServers = new ArrayList<ServerInfo>();
        testEnServers.add(new ServerInfo(0, "203.0.113.12", 6001, "TEST_URL_NET_EN"));
        testCnServers = new ArrayList<ServerInfo>();
        testCnServers.add(new ServerInfo(0, "203.0.113.13", 6001, "TEST_URL_NET_CN"));
        lanServers = new ArrayList<ServerInfo>();
        lanServers.add(new ServerInfo(0, "192.168.20.230", 6001, "TEST_URL_LAN"));

        partnerServers = new ArrayList<ServerInfo>();
        partnerServers.add(new ServerInfo(0, "203.0.113.14", 6001, "HEMU_URL"));

        euServers = new ArrayList<ServerInfo>();
        euServers.add(new ServerInfo(0, "eu-primary.server.example", 6001, "TRAGA_URL"));
        euServers.add(new ServerInfo(0, "203.0.113.15", 6001, "TRAGA_URL"));
        euServers.add(new ServerInfo(0, "eu-backup.server.example", 6001, "TRAGA_URL"));
        euServers.add(new ServerInfo(0, "203.0.113.16", 6001, "TRAGA_URL"));

        updateLocale(locale);
    }

    public static boolean isChinese(Locale locale) {
        // Only the language is compared, so zh_CN and zh_TW both count as Chinese.
        return locale != null && locale.getLanguage() != null && locale.getLanguage().equals("zh");
    }

    public static boolean isSameLanguage(Locale locale, Locale anotherLocale) {
        // False when either locale is null, which lets the first call, with no stored locale, go
        // on to select a list.
        return locale != null && anotherLocale != null && locale.getLanguage().equals(anotherLocale.getLanguage());
    }

    /**
     * 首次设置语言时按区域码选择服务器列表；之后语言变化只记录需要刷新.
     */
    private void updateLocale(Locale newLocale) {
        // Cleared on every call, so a later call with the same language also drops an earlier
        // refresh flag.
        this.needsRefresh = false;
        if (isSameLanguage(this.locale, newLocale)) {
            return;
        }
        // Only the first locale, or the first after reset, selects a list; a later change of
        // language is just stored and flagged.
        if (this.locale == null) {
            this.locale = newLocale;
        } else {
            this.locale = newLocale;
            this.needsRefresh = true;
            return;
        }

        LogUtil.debug("Language", "SDK select=" + this.locale+"::"+regionCode);
        //region code
        switch (regionCode){
            case 96:
                // Test environment-support Chinese and English
                if(isChinese(newLocale)){
                    activeServers = testCnServers;
                }else {
                    activeServers = testEnServers;
                }
                break;
            case 97:
                activeServers = testEnServers;
                break;
            case 98:
                activeServers = testCnServers;
                break;
            //lan test env
            case 99:
                activeServers = lanServers;
                break;
            case 100:
                // Production environment-support Chinese and English
                if(isChinese(newLocale)){
                    activeServers = cnServers;
                }else {
                    activeServers = enServers;
                }
                break;
            case 101:
                activeServers = enServers;
                break;
            case 102:
                activeServers = cnServers;
                break;
            case 103:
                activeServers = partnerServers;
                break;
            case 104:
                activeServers = euServers;
                break;
            default:
                break;
        }

        // Dropping the cached pick makes getServer(0) take and cache the first entry of the newly
        // chosen list.
        cachedServer = null;
        getServer(0);
    }

    /**
     * get system language environment
     */
    public static Locale getSystemLocale() {
        // API 24 and up use the first entry of the user's locale list; older releases fall back to
        // the JVM default.
        if (Build.VERSION.SDK_INT >= 24) {
            return LocaleList.getDefault().get(0);
        }
        return Locale.getDefault();
    }

    public synchronized static ServerManager getInstance() {
        if (null == instance) {
            instance = new ServerManager(getSystemLocale());
        } else {
            instance.updateLocale(getSystemLocale());
        }

        return instance;
    }

    /**
     * On a cache miss the first list entry is taken and cached; an empty type 3 or 4 list yields
     * null and leaves the cache empty, and unknown types yield null.
     */
    public synchronized ServerInfo getServer(int serverType) {
        ServerInfo server = null;
        switch (serverType) {
            case 0:
                if (cachedServer != null) {
                    server = cachedServer;
                } else {

                    server = (ServerInfo) activeServers.get(0);
                    cachedServer = server;
                }
                break;

            case 3:
                if (cachedType3Server != null) {
                    server = cachedType3Server;
                } else {

                    server = (type3Servers.size() != 0) ? (ServerInfo) type3Servers.get(0) : null;
                    cachedType3Server = server;
                }
                break;

            case 4:
                if (cachedType4Server != null) {
                    server = cachedType4Server;
                } else {

                    server = (type4Servers.size() != 0) ? (ServerInfo) type4Servers.get(0) : null;
                    cachedType4Server = server;
                }
                break;
        }

        return server;
    }

    /**
     * Clearing locale makes the next getInstance reselect the active list by regionCode; type 3
     * and 4 lists and picks are emptied here.
     */
    public synchronized void reset() {
        this.needsRefresh = false;
        this.locale = null;

        this.cachedType3Server = null;
        this.type3Servers.clear();
        this.cachedType4Server = null;
        this.type4Servers.clear();
    }

    protected synchronized void setServer(int serverType, ServerInfo server) {
        switch (serverType) {
            case 0:
                cachedServer = server;
                break;

            case 3:
                cachedType3Server = server;
                break;

            case 4:
                cachedType4Server = server;
                break;
        }
    }

    /**
     * Cached type 3 and 4 picks are always dropped, but null or empty input keeps the existing
     * lists; otherwise entries of any other type are discarded.
     */
    protected synchronized void distributeServers(List<ServerInfo> servers) {
        this.cachedType3Server = null;
        this.cachedType4Server = null;
        if ((servers == null) || (servers.size() <= 0)) return;
        this.type3Servers.clear();
        this.type4Servers.clear();
        for (ServerInfo server : servers) {
            if (3 == server.serverType) {
                this.type3Servers.add(server);

            } else if (4 == server.serverType) {
                this.type4Servers.add(server);
            }
        }
    }

    /**************************************************
     *
     * 获得当前的服务器TAG
     *
     * @return String
     ***************************************************/
    public String getHost() {
        // Returns the tag of the type-0 pick, for example "CN_URL" for a CN list entry, not its
        // address.
        ServerInfo server = getServer(0);
        return server.tag;
    }

    /**
     * Returns the live list, not a copy, so caller changes reach the manager; types other than 0,
     * 3 and 4 give null.
     */
    public List<ServerInfo> getServerList(int serverType) {
        List<ServerInfo> servers = null;

        switch (serverType) {
            case 0:
                servers = ServerManager.activeServers;
                break;
            case 3:
                servers = this.type3Servers;
                break;
            case 4:
                servers = this.type4Servers;
        }
        return servers;
    }
}
