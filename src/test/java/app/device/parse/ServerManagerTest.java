/*
 * Checks how the ServerManager singleton picks its servers. The main server comes from the static
 * regionCode and the default language, and is chosen again at each reset. The other server types
 * come from a server-address reply handed to distributeServers and last until the next reset. Both
 * the singleton and the static settings are shared by the whole process, so restore puts the
 * region and language back after each test and resets the session under them.
 */
package app.device.parse;

import android.os.LocaleList;

import app.bean.ServerInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

/**
 * Which servers the platform requests go to: the main list by region and language, the others
 * from the server-address reply.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerManagerTest {

    /**
     * Captured when the test object is built, before any test changes them, so restore can put
     * back the process-wide values.
     */
    private final int regionCode = ServerManager.regionCode;
    private final Locale locale = Locale.getDefault();

    @After
    public void restore() {
        ServerManager.regionCode = regionCode;
        useLanguage(locale);
        // The next test then starts from a session reset under the restored region and language,
        // not the ones the last test left.
        ServerManager.getInstance().reset();
        ServerManager.getInstance();
    }

    private static void useLanguage(Locale locale) {
        // Android code can read the language from LocaleList as well as from Locale, so both are
        // set for the choice to follow.
        Locale.setDefault(locale);
        LocaleList.setDefault(new LocaleList(locale));
    }

    /** The main server after the session is reset, as before every server-address request. */
    private static String mainServerAfterReset() {
        ServerManager.getInstance().reset();
        return ServerManager.getInstance().getHost();
    }

    @Test
    public void regionCodeAndLanguageChooseTheMainServers() {
        ServerManager.regionCode = 100;
        useLanguage(Locale.CHINA);
        assertEquals("CN_URL", mainServerAfterReset());
        // a language change is taken up at the next reset, not in between
        useLanguage(Locale.US);
        assertEquals("CN_URL", ServerManager.getInstance().getHost());
        assertEquals("EN_URL", mainServerAfterReset());

        // The locale is still US here, so region 102 picks CN_URL whatever the language; 104 picks
        // a third server.
        ServerManager.regionCode = 102;
        assertEquals("CN_URL", mainServerAfterReset());
        ServerManager.regionCode = 104;
        assertEquals("TRAGA_URL", mainServerAfterReset());
    }

    @Test
    public void theServerAddressReplyFeedsEachTypeItsOwnServersUntilTheNextReset() {
        ServerManager servers = ServerManager.getInstance();
        ServerInfo push = new ServerInfo(3, "10.0.0.3", 6003, "");
        ServerInfo pushSpare = new ServerInfo(3, "10.0.0.4", 6003, "");
        ServerInfo upgrade = new ServerInfo(4, "10.0.0.5", 6004, "");
        ServerInfo main = servers.getServer(0);

        // The reply lists push before pushSpare. getServer gives the first server of a type, and
        // getServerList keeps the reply's order.
        servers.distributeServers(Arrays.asList(new ServerInfo(0, "10.0.0.9", 6001, ""), push, upgrade, pushSpare));
        assertSame(push, servers.getServer(3));
        assertSame(upgrade, servers.getServer(4));
        assertEquals(Arrays.asList(push, pushSpare), servers.getServerList(3));
        assertSame(main, servers.getServer(0));

        servers.setServer(3, pushSpare);
        // A null reply is accepted. As asserted, type 3 then answers with push, the first of its
        // list, not the spare set just before.
        servers.distributeServers(null);
        assertSame(push, servers.getServer(3));

        // The reset drops the reply's servers, so types 3 and 4 have none until the next reply.
        servers.reset();
        assertNull(servers.getServer(3));
        assertNull(servers.getServer(4));
    }
}
