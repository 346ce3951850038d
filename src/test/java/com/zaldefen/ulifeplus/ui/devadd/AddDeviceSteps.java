package com.zaldefen.ulifeplus.ui.devadd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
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
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;
import com.zaldefen.ulifeplus.ui.main.MainActivityTest;

import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The steps of adding a camera that the add-camera tests take: a new camera out of its box, the
 * phone's Wi-Fi as Android reports it, the scan of the camera's label through the phone's camera,
 * the way to add it chosen, and the whole QR configuration.
 */
public class AddDeviceSteps {
    /** A camera of this app's region (server_type 101 refuses ids starting with A). */
    public static final String NEW_CAMERA = "Z99762CAM000009";
    public static final String HOME_WIFI = "HomeNet";
    /** Capability bits of the camera's label (see the QRCodec stand-in); 0x02 is QR Wi-Fi set-up. */
    public static final int SMART_WIFI = 0x01, ETHERNET = 0x04, AP = 0x08, VOICE = 0x10;

    /**
     * Registered with the platform by its maker, unbound and offline, waiting to be set up.
     */
    public static SimCamera newCamera(PlatformServer server) {
        server.registerDevice(NEW_CAMERA, "", 1, false);
        SimCamera camera = CameraNetwork.addDevice(NEW_CAMERA, "<device-password>");
        camera.set("stream.password", server.streamPassword(NEW_CAMERA));
        camera.setOnline(false);
        camera.set("wifi.ssid", "");
        camera.set("setup", true);
        return camera;
    }

    /** The label printed on a camera (QRCodec's factory code) with the capability bits. */
    public static String label(String deviceId, int capabilities) {
        return "GQ1F:id=" + deviceId + ";dt=1;cap=" + Integer.toHexString(capabilities);
    }

    /**
     * Logs in and, once the device list has loaded, taps "add device" in the main screen's menu;
     * the scan screen it opens.
     */
    public static Activity scanScreen() {
        Activity main = AppDriver.mainScreen();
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

    /**
     * The phone joins the Wi-Fi network; the screens hear of it through the connectivity broadcast,
     * sticky as Android's, so that a screen opened later hears it too.
     */
    public static void phoneJoins(String ssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        ShadowWifiInfo shadow = shadowOf(info);
        shadow.setSSID(ssid);
        shadow.setBSSID("02:00:00:00:00:01");
        shadow.setNetworkId(1);
        shadow.setMacAddress("02:00:00:00:00:02");
        wifi().setWifiEnabled(true);
        shadowOf(wifi()).setConnectionInfo(info);
        AppDriver.app().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppDriver.run(100);
    }

    /** The phone's last Wi-Fi scan: name and level (dBm) pairs. */
    public static void phoneSees(Object... ssidAndLevel) {
        List<ScanResult> results = new ArrayList<>();
        for (int i = 0; i < ssidAndLevel.length; i += 2) {
            ScanResult result = new ScanResult();
            result.SSID = (String) ssidAndLevel[i];
            result.level = (Integer) ssidAndLevel[i + 1];
            result.capabilities = "[WPA2-PSK-CCMP][ESS]";
            results.add(result);
        }
        shadowOf(wifi()).setScanResults(results);
    }

    static WifiManager wifi() {
        return (WifiManager) AppDriver.app().getSystemService(Context.WIFI_SERVICE);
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
     * Logs in, adds a device and scans the new camera's label (with these capability bits); the scan
     * screen, ready to go on.
     */
    public static Activity scanned(int capabilities) throws WriterException {
        Activity scan = scanScreen();
        scan(scan, label(NEW_CAMERA, capabilities));
        assertTrue(AppDriver.await(() -> scan.findViewById(R.id.btn_add_dev_next_step).isEnabled()));
        return scan;
    }

    /**
     * With location allowed: logs in, adds a device, scans the camera's label (with these capability
     * bits), goes on (the default name) and picks the way; the first screen of that way.
     */
    public static Activity addBy(int capabilities, int wayButton) throws WriterException {
        shadowOf(AppDriver.app()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity scan = scanned(capabilities);
        scan.findViewById(R.id.btn_add_dev_next_step).performClick();
        Activity way = AppDriver.next(scan);
        way.findViewById(wayButton).performClick();
        return AppDriver.next(way);
    }

    /**
     * From the Wi-Fi screen (the password typed) through the notice to the screen of the way chosen.
     */
    public static Activity throughNotice(Activity wifi, String wifiPassword) {
        type(wifi, R.id.et_wifi_psw, wifiPassword);
        wifi.findViewById(R.id.btn_add_dev_next_step).performClick();
        Activity notice = AppDriver.next(wifi);
        notice.findViewById(R.id.btn_add_dev_next_step).performClick();
        return AppDriver.next(notice);
    }

    /**
     * Adds the new camera by QR configuration: it reads the code the phone shows, joins the Wi-Fi and
     * reports to the platform; the app finds it on the LAN and binds it. The main screen it ends on.
     */
    public static Activity addByQr(SimCamera camera) throws WriterException {
        Activity wifi = addBy(0x1F, R.id.btn_add_dev_qr_scan);
        phoneJoins(HOME_WIFI);
        Activity qr = throughNotice(wifi, "secret123");
        assertTrue(showTo(camera, qr));
        qr.findViewById(R.id.btn_can_listen).performClick();
        return listedOnline(AppDriver.next(qr));
    }

    /**
     * The main screen the app opens once the camera is bound, its list come to show the new camera
     * online (with the default name the scan screen gave it).
     */
    public static Activity listedOnline(Activity addScreen) {
        Activity main = AppDriver.next(addScreen);
        assertTrue(main instanceof MainActivityCM);
        assertTrue(AppDriver.await(() -> "Online".equals(MainActivityTest.rows(main).get("Camera"))));
        return main;
    }
}
