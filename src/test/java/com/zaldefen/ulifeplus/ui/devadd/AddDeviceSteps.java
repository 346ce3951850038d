package com.zaldefen.ulifeplus.ui.devadd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.obravia.platform.device.camera.CameraNetwork;
import com.obravia.platform.device.camera.SimCamera;
import com.obravia.platform.server.PlatformServer;
import com.projectnursery.smartcameraplus.R;
import com.zaldefen.ulifeplus.AppDriver;
import com.zaldefen.ulifeplus.StandIns;

import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The steps of adding a camera that several tests take: a new camera in its box, the phone's Wi-Fi,
 * the scan of a code through the phone's camera, and the whole QR configuration.
 */
public class AddDeviceSteps {
    /** A camera of this app's region (server_type 101 refuses ids starting with A). */
    public static final String NEW_CAMERA = "Z99762CAM000003";
    public static final String HOME_WIFI = "HomeNet";

    /**
     * A camera not yet set up (offline, on no network) that the platform knows and nobody owns.
     */
    public static SimCamera newCamera(PlatformServer server) {
        server.registerDevice(NEW_CAMERA, NEW_CAMERA, 1, false);
        SimCamera camera = CameraNetwork.addDevice(NEW_CAMERA, "<device-password>");
        camera.set("stream.password", server.streamPassword(NEW_CAMERA));
        camera.setOnline(false);
        return camera;
    }

    /**
     * The label printed on a camera (QRCodec's factory code) with the capability bits: 0x01 smart
     * Wi-Fi, 0x02 QR Wi-Fi set-up, 0x04 Ethernet, 0x08 access point, 0x10 sound wave.
     */
    public static String label(String deviceId, int capabilities) {
        return "GQ1F:id=" + deviceId + ";dt=1;cap=" + Integer.toHexString(capabilities);
    }

    /**
     * Logs in and, once the device list has loaded, taps "add device" in the main screen's menu;
     * the scan screen it opens.
     */
    public static Activity scanScreen() {
        Activity main = AppDriver.login(StandIns.ACCOUNT, StandIns.PASSWORD);
        SwipeRefreshLayout refresh = main.findViewById(R.id.refresh_view);
        assertTrue(AppDriver.await(() -> !refresh.isRefreshing()));
        main.findViewById(R.id.btn_add_dev).performClick();
        return AppDriver.next(main);
    }

    /**
     * Taps the scan button and holds the code in front of the phone's back camera: its preview
     * frame goes to the capture screen, whose result comes back to the scan screen.
     */
    public static void scan(Activity scanScreen, String code) throws WriterException {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = 90;
        ShadowCamera.addCameraInfo(0, info);
        scanScreen.findViewById(R.id.ibtn_qr_scan).performClick();
        Activity capture = AppDriver.next(scanScreen);
        // the system creates the preview's surface once the screen is shown
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface(capture.getWindow().getDecorView())).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        Camera camera = ReflectionHelpers.getField(capture, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        shadowOf(camera).invokePreviewCallback(previewFrame(code, size.width, size.height));
        assertTrue(AppDriver.await(capture::isFinishing));
        AppDriver.returnResult(scanScreen, capture);
    }

    /** An NV21 preview frame that shows the code in its middle on white. */
    static byte[] previewFrame(String code, int width, int height) throws WriterException {
        BitMatrix matrix = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, height * 3 / 4, height * 3 / 4);
        byte[] frame = new byte[width * height * 3 / 2];
        Arrays.fill(frame, (byte) 128); // grey chroma
        int left = (width - matrix.getWidth()) / 2;
        int top = (height - matrix.getHeight()) / 2;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int mx = x - left;
                int my = y - top;
                boolean dark = mx >= 0 && my >= 0 && mx < matrix.getWidth() && my < matrix.getHeight() && matrix.get(mx, my);
                frame[y * width + x] = (byte) (dark ? 16 : 235);
            }
        }
        return frame;
    }

    static SurfaceView surface(View view) {
        if (view instanceof SurfaceView) {
            return (SurfaceView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SurfaceView found = surface(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Turns location services on or off on the phone (they are on at first). */
    public static void gps(boolean on) {
        LocationManager location = (LocationManager) AppDriver.app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
    }

    /** The phone joins the Wi-Fi network; the screens hear of it through the connectivity broadcast. */
    public static void joinWifi(String ssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setNetworkId(1);
        WifiManager wifi = (WifiManager) AppDriver.app().getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        shadowOf(wifi).setConnectionInfo(info);
        AppDriver.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppDriver.run(100);
    }

    /** Types into the field of the screen. */
    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** The configuration QR code the screen shows, as the camera's lens sees it. */
    public static boolean showTo(SimCamera camera, Activity qrScreen) {
        ImageView code = qrScreen.findViewById(R.id.iv_qrcode);
        assertTrue(AppDriver.await(() -> code.getDrawable() != null));
        Bitmap bitmap = ((BitmapDrawable) code.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return camera.look(pixels, bitmap.getWidth(), bitmap.getHeight());
    }

    /**
     * The user's way through the scan screen (the camera's label, the default name) and the add-way
     * screen (QR) to the Wi-Fi screen; location is allowed.
     */
    public static Activity wifiScreen() throws WriterException {
        shadowOf(AppDriver.app()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity scan = scanScreen();
        scan(scan, label(NEW_CAMERA, 0x1F));
        assertTrue(AppDriver.await(() -> scan.findViewById(R.id.btn_add_dev_next_step).isEnabled()));
        scan.findViewById(R.id.btn_add_dev_next_step).performClick();
        Activity way = AppDriver.next(scan);
        way.findViewById(R.id.btn_add_dev_qr_scan).performClick();
        return AppDriver.next(way);
    }

    /**
     * From the Wi-Fi screen (the phone on the home network, the password typed) through the notice
     * to the screen that shows the configuration QR code.
     */
    public static Activity qrScreen(Activity wifi, String wifiPassword) {
        type(wifi, R.id.et_wifi_psw, wifiPassword);
        wifi.findViewById(R.id.btn_add_dev_next_step).performClick();
        Activity notice = AppDriver.next(wifi);
        notice.findViewById(R.id.btn_add_dev_next_step).performClick();
        Activity qr = AppDriver.next(notice);
        assertNotNull(qr);
        return qr;
    }

    /**
     * Adds the new camera by QR configuration: it reads the code the phone shows, joins the Wi-Fi and
     * reports to the platform; the app finds it on the LAN and binds it. The main screen it ends on.
     */
    public static Activity addByQr(PlatformServer server, SimCamera camera) throws WriterException {
        Activity wifi = wifiScreen();
        joinWifi(HOME_WIFI);
        Activity qr = qrScreen(wifi, "secret123");
        assertTrue(showTo(camera, qr));
        server.setOnline(camera.id, camera.isOnline());
        qr.findViewById(R.id.btn_can_listen).performClick();
        Activity waiting = AppDriver.next(qr);
        return AppDriver.next(waiting);
    }
}
