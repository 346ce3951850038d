package com.zaldefen.ulifeplus.ui.setting.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.projectnursery.smartcameraplus.R;
import com.zaldefen.ulifeplus.AppDriver;
import com.zaldefen.ulifeplus.StandIns;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;
import com.zaldefen.ulifeplus.ui.setting.DevSettingActivity;
import com.zaldefen.ulifeplus.ui.setting.DevSettingActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sharing a camera with another account through the code the share screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    @Rule
    public final AppDriver driver = new AppDriver();

    /**
     * The Z prefix puts the camera on the international servers, which this build accepts.
     */
    static final String CAMERA = "Z99762CAM000003";

    /** What a phone camera reads from the picture. */
    static String scan(Bitmap picture) throws Exception {
        // Copies the bitmap row by row into ARGB ints, which RGBLuminanceSource turns into grey
        // levels; HybridBinarizer turns those into black and white for QRCodeReader, whose decode
        // throws when it finds no code and so fails the test.
        int[] pixels = new int[picture.getWidth() * picture.getHeight()];
        picture.getPixels(pixels, 0, picture.getWidth(), 0, 0, picture.getWidth(), picture.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(picture.getWidth(), picture.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    @Test
    public void anotherAccountScansTheCodeAndListsTheCameraAsShared() throws Exception {
        // The second account that will receive the share.
        driver.server.addAccount("friend@example.com", "friend123");
        // this build takes only cameras of the international servers (ids starting with Z)
        StandIns.addCamera(driver.server, CAMERA, "Porch", true);
        Activity main = AppDriver.mainScreen();
        DevSettingActivity settings = DevSettingActivityTest.openSettings(main, "Porch");
        Activity share = DevSettingActivityTest.open(settings, R.id.siv_share);
        ImageView qr = share.findViewById(R.id.iv_qrcode);
        // The code is drawn only once the share data arrives from the server, so the test waits
        // for a bitmap drawable in the view.
        assertTrue(AppDriver.await(() -> qr.getDrawable() instanceof BitmapDrawable));
        String code = scan(((BitmapDrawable) qr.getDrawable()).getBitmap());
        // Closing the share and settings screens leaves the main screen on top for the logout tap.
        share.finish();
        settings.finish();

        // the owner logs out, the friend logs in on this phone and adds the camera with the code
        main.findViewById(R.id.tv_zhu_xiao).performClick();
        Activity login = AppDriver.next(main);
        ((EditText) login.findViewById(R.id.et_userName)).setText("friend@example.com");
        ((EditText) login.findViewById(R.id.et_password)).setText("friend123");
        login.findViewById(R.id.btn_login).performClick();
        Activity friendMain = AppDriver.next(login);
        // The second account starts with no cameras, so the shared one can be told apart once it
        // appears.
        assertTrue(AppDriver.await(() -> DevSettingActivityTest.names(friendMain).isEmpty()));
        friendMain.findViewById(R.id.btn_add_dev).performClick();
        Activity add = AppDriver.next(friendMain);
        add.findViewById(R.id.ibtn_qr_scan).performClick();
        // nextStarted yields only the capture intent; the capture screen itself is never run, and
        // its result is supplied below.
        Intent capture = AppDriver.nextStarted(add);
        // the capture screen hands back what the phone's camera read
        shadowOf(add).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("EXTRA_CODE", code));

        // After the code is taken, the app goes back to a main screen that lists the new camera.
        Activity listed = AppDriver.next(add);
        assertTrue(listed instanceof MainActivityCM);
        assertTrue(AppDriver.await(() -> DevSettingActivityTest.names(listed).equals(Arrays.asList("Porch"))));
        // Sharing leaves ownership with the first account.
        assertEquals(StandIns.ACCOUNT, driver.server.owner(CAMERA));
        // a shared camera's settings offer only what a shared user may do
        DevSettingActivity shared = DevSettingActivityTest.openSettings(listed, "Porch");
        assertEquals(Arrays.asList("siv_del_dev", "siv_background_audio"), DevSettingActivityTest.entries(shared));
    }
}
