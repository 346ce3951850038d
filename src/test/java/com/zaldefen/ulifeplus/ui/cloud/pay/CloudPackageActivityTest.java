package com.zaldefen.ulifeplus.ui.cloud.pay;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.projectnursery.smartcameraplus.R;
import com.zaldefen.ulifeplus.AppDriver;
import com.zaldefen.ulifeplus.StandIns;
import com.zaldefen.ulifeplus.ui.main.MainActivityTest;
import com.zaldefen.ulifeplus.ui.setting.DevSettingActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Cloud plans of a camera bought from its settings' cloud entry, on the stand-in cloud service:
 * no payment provider is reached, and an order is paid only by the test's own call.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudPackageActivityTest {

    @Rule
    public final AppDriver driver = new AppDriver();

    /**
     * Puts a month's and a year's plan and a free week on sale, logs in and opens the living-room
     * camera's settings and their cloud service entry: with no plan yet, the packages screen.
     */
    static CloudPackageActivity openPackages(AppDriver driver) {
        driver.server.setDeviceCap(StandIns.CAMERA, "11");
        StandIns.cloud.addPackage("month", "4.99", 30, 7);
        StandIns.cloud.addPackage("year", "49.99", 365, 30);
        StandIns.cloud.addPackage("week", "0", 7, 3);
        Activity main = AppDriver.mainScreen();
        MainActivityTest.row(main, "Living room").findViewById(R.id.ibtn_setting).performClick();
        Activity settings = AppDriver.next(main);
        AppDriver.run(500);
        settings.findViewById(R.id.siv_cloud).performClick();
        Activity order = AppDriver.next(settings);
        CloudPackageActivity packages = (CloudPackageActivity) AppDriver.next(order);
        assertTrue(order.isFinishing());
        assertTrue(AppDriver.await(() -> packages.views.size() == 2));
        return packages;
    }

    /** Picks the package at the index and goes on to pay: the order screen. */
    static PayActivity pick(CloudPackageActivity packages, int index) {
        packages.views.get(index).performClick();
        AppDriver.run(500);
        packages.btnToPay.performClick();
        PayActivity pay = (PayActivity) AppDriver.next(packages);
        AppDriver.run(500);
        return pay;
    }

    @Test
    public void listsThePackagesAndShowsThePickedOnesPriceAndPeriod() {
        CloudPackageActivity packages = openPackages(driver);
        LinearLayout row = packages.findViewById(R.id.ll_package);
        assertEquals(2, row.getChildCount());
        assertEquals("7 days cloud storage\n30 days\n4.99", ((TextView) row.getChildAt(0)).getText().toString());
        assertEquals("30 days cloud storage\n365 days\n49.99", ((TextView) row.getChildAt(1)).getText().toString());
        assertEquals("1", packages.mTvCount.getText().toString());

        PayActivity pay = pick(packages, 1);
        assertEquals("Unit price: 49.99", pay.tvPrice.getText().toString());
        assertEquals("Amount: 1", pay.tvCount.getText().toString());
        assertEquals("Total: 49.99", pay.tvTotalPrice.getText().toString());
        assertEquals("To pay: 49.99", pay.tvNeedPay.getText().toString());
        assertEquals("30 days cloud storage1 years", pay.tv_package_name.getText().toString());
    }

    @Test
    public void theSecondPlanTypeOrdersTwelvePeriods() {
        CloudPackageActivity packages = openPackages(driver);
        packages.mTvPackageType2.performClick();
        AppDriver.run(500);
        packages.mBtnPay.performClick();
        PayActivity pay = (PayActivity) AppDriver.next(packages);
        AppDriver.run(500);
        pay.findViewById(R.id.btn_pay).performClick();
        assertTrue(AppDriver.await(() -> StandIns.cloud.lastOrder(StandIns.CAMERA) != null));
        assertEquals(12, StandIns.cloud.count(StandIns.cloud.lastOrder(StandIns.CAMERA)));
    }

    @Test
    public void aWeChatPaymentEndsInTheMissingWeChatMessageUnpaid() {
        PayActivity pay = pick(openPackages(driver), 0);
        // WeChat is the preselected pay way; the service hands out the order's WeChat pay
        // parameters, and this phone has no WeChat
        pay.findViewById(R.id.btn_pay).performClick();
        assertTrue(AppDriver.await(() -> pay.getString(R.string.weixin_not_installed).equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        assertFalse(DevSettingActivityTest.busy());
        assertFalse(StandIns.cloud.paid(StandIns.cloud.lastOrder(StandIns.CAMERA)));
        assertNull(AppDriver.startedScreen());
    }

    @Test
    public void aPayPalPaymentStaysUnpaidWithoutItsServers() {
        PayActivity pay = pick(openPackages(driver), 0);
        pay.findViewById(R.id.ll_paypal).performClick();
        AppDriver.run(500);
        pay.findViewById(R.id.btn_pay).performClick();
        // the order is made on the service; Braintree, given its token, cannot reach its servers
        assertTrue(AppDriver.await(() -> pay.getString(R.string.pay_failed).equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        assertNotNull(StandIns.cloud.lastOrder(StandIns.CAMERA));
        assertNull(AppDriver.startedScreen());
        assertTrue(!pay.isFinishing());
    }

    @Test
    public void theFreePlanIsConfirmedOnceItsOrderIsPaid() {
        CloudPackageActivity packages = openPackages(driver);
        // offered once the service has answered with its free plan
        assertTrue(AppDriver.await(() -> packages.btnFree.getVisibility() == View.VISIBLE));
        packages.btnFree.performClick();
        PayActivity pay = (PayActivity) AppDriver.next(packages);
        AppDriver.run(500);
        pay.findViewById(R.id.btn_pay).performClick();
        // asked to confirm the order, the service answers unpaid
        assertTrue(AppDriver.await(() -> pay.getString(R.string.request_failed).equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        assertNull(AppDriver.startedScreen());

        StandIns.cloud.markPaid(StandIns.cloud.lastOrder(StandIns.CAMERA));
        AppDriver.run(500);
        pay.findViewById(R.id.btn_pay).performClick();
        Activity order = AppDriver.next(pay);
        assertTrue(order instanceof PackageOrderActivity);
        assertTrue(pay.isFinishing());
        assertEquals(pay.getString(R.string.pay_success), String.valueOf(ShadowToast.getTextOfLatestToast()));
        LinearLayout plans = order.findViewById(R.id.ll_cloud_info);
        assertTrue(AppDriver.await(() -> plans.getChildCount() == 1));
        assertEquals(order.getString(R.string.in_use), ((TextView) plans.getChildAt(0).findViewById(R.id.tv_package_status)).getText().toString());
    }
}
