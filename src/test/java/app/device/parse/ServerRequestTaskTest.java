package app.device.parse;

import android.os.Looper;

import app.bean.AppVersion;
import app.bean.ServerInfo;
import app.callback.ResultListener;
import app.net.request.CheckAppVersionRequest2;
import app.net.request.PlatResult;

import com.obravia.platform.api.request.AppGetBSAddressRequest;
import com.obravia.platform.api.request.CheckAppVersionRequest;
import com.obravia.platform.api.request.LoginRequest;
import com.obravia.platform.server.PlatformServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/**
 * How a platform request finds a server and how its outcome reaches the app's listeners: the
 * requests of the account screens all go this way.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerRequestTaskTest {

    private final PlatformServer server = new PlatformServer();
    private final List<PlatResult> results = new ArrayList<>();
    /**
     * Collects every result delivered to the listeners. send expects exactly one per test.
     */
    private final ResultListener listener = results::add;
    private ServerManager servers;
    private List<ServerInfo> mainServers;

    @Before
    public void setUp() throws IOException {
        server.start();
        System.setProperty("platform.address", "127.0.0.1:" + server.port());
        SessionManager.getInstance().addListener(listener);
        servers = ServerManager.getInstance();
        // The singleton outlives each test, and the failover test leaves the second server
        // current, so each test starts again from the first.
        mainServers = servers.getServerList(0);
        servers.setServer(0, mainServers.get(0));
    }

    @After
    public void tearDown() {
        // Only the per-server override needs clearing here, because "platform.address" is set
        // again in every setUp.
        System.clearProperty("platform.address." + mainServers.get(0).serverAddress);
        server.stop();
    }

    /** An address nothing listens on. */
    private static String deadAddress() throws IOException {
        // Port 0 lets the system pick a free port. Closing the socket at the end of the try block
        // leaves that port with no listener, so connections to it are refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return "127.0.0.1:" + socket.getLocalPort();
        }
    }

    /** Sends the request to the main servers as the app does and returns the result its listeners get. */
    private PlatResult send(com.obravia.platform.api.request.Request request) {
        // Type 0 is the main servers, the list read in setUp. results stays empty until the main
        // looper is idled, which is why the idle follows run.
        new ServerRequestTask(0, request, 3000, 10, 0).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, results.size());
        return results.get(0);
    }

    @Test
    public void aDeadServerIsPassedOverForTheNextOfTheListWhichIsKept() throws IOException {
        System.setProperty("platform.address." + mainServers.get(0).serverAddress, deadAddress());

        PlatResult result = send(new AppGetBSAddressRequest(null, null, new int[]{3, 4}));

        assertEquals(PlatResult.PlatCmd.appGetBSAddress, result.getPlatCmd());
        assertEquals(0, result.getResponseCode());
        // The server that answered becomes the current main server and stays so after the request.
        assertSame(mainServers.get(1), servers.getServer(0));
    }

    @Test
    public void aReplyTooBigForTheBufferIsAskedForAgainWithABiggerOne() {
        StringBuilder notes = new StringBuilder();
        // Release notes of at least 5000 characters make the version reply too large for the
        // task's first buffer, forcing the second attempt.
        while (notes.length() < 5000) {
            notes.append("Fixes and improvements. ");
        }
        server.setNewestVersion(42, "4.2", "http://127.0.0.1/app.apk", notes.toString(), "app", "com.example");

        PlatResult result = send(new CheckAppVersionRequest("en", "com.example"));

        assertEquals(0, result.getResponseCode());
        AppVersion version = ((CheckAppVersionRequest2) result).getAppVersion();
        assertEquals(42, version.versionNumber);
        assertEquals(notes.toString(), version.updateDes);
    }

    @Test
    public void whenNoServerAnswersTheResultCarriesTheTransportError() throws IOException {
        // With the general address dead and no per-server override, no main server can answer.
        System.setProperty("platform.address", deadAddress());

        PlatResult result = send(new LoginRequest("demo@example.com", "demo1234", "US"));

        assertEquals(PlatResult.PlatCmd.login, result.getPlatCmd());
        assertEquals(-101, result.getResponseCode());
        // A failed request leaves the current main server on the first of the list.
        assertSame(mainServers.get(0), servers.getServer(0));
    }
}
