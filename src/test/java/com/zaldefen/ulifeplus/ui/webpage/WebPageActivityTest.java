/*
 * Opens the web page screen from the about screen's user agreement button and checks how it gets
 * and shows its document. With privacy_policy.pdf on the server, the web view stays gone, the PDF
 * view is visible, and the view turns enabled once pdfFile holds the downloaded bytes. When the
 * document is missing, or when there is no active network, pdfFile stays null and the PDF view
 * stays disabled. The tests read mWebView, pdfView and pdfFile directly.
 */
package com.zaldefen.ulifeplus.ui.webpage;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.projectnursery.smartcameraplus.R;
import com.zaldefen.ulifeplus.AppDriver;
import com.zaldefen.ulifeplus.StandIns;
import com.zaldefen.ulifeplus.ui.about.AboutActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The web page screen as the about screen opens it: the document is a PDF that it downloads (from
 * the package server, which stands in for the documents' host) and shows in the PDF view.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageActivityTest {

    @Rule
    public final AppDriver driver = new AppDriver();

    /**
     * A one-page PDF: a catalog, a page tree and a single 200 by 200 page, ended by a trailer
     * naming the catalog as root.
     */
    static final byte[] PDF = ("%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n"
            + "2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
            + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 200]>>endobj\n"
            + "trailer<</Root 1 0 R>>\n%%EOF\n").getBytes(StandardCharsets.US_ASCII);

    /**
     * External storage is mounted before the screen opens; the second test opens the page without
     * this call and leaves the storage state as it is.
     */
    static WebPageActivityCM openAgreement() {
        // the phone's external storage is mounted
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity about = AboutActivityTest.openAbout();
        about.findViewById(R.id.btn_user_agreement).performClick();
        return (WebPageActivityCM) AppDriver.next(about);
    }

    @Test
    public void showsTheDownloadedPdfAndBackLeaves() throws Exception {
        // The file is put on the server before the screen opens, so the download finds it.
        StandIns.files.put("privacy_policy.pdf", PDF);
        WebPageActivityCM page = openAgreement();
        assertEquals(page.getString(R.string.privacy_policy), ((TextView) page.findViewById(R.id.text_title)).getText().toString());
        // Right after opening, the web view is gone and the PDF view is visible; it turns enabled
        // only later, so that is awaited.
        assertEquals(View.GONE, page.mWebView.getVisibility());
        assertEquals(View.VISIBLE, page.pdfView.getVisibility());

        assertTrue(AppDriver.await(() -> page.pdfView.isEnabled()));
        // The saved file holds exactly the bytes the server was given.
        assertArrayEquals(PDF, Files.readAllBytes(page.pdfFile.toPath()));

        // The back key goes through onKeyDown, after which the page is finishing.
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());
    }

    @Test
    public void aMissingDocumentOrNoNetworkShowsNothing() {
        // the host has no such document: nothing is saved and the view stays disabled
        Activity about = AboutActivityTest.openAbout();
        // Nothing is on the server under privacy_policy.pdf yet in this test.
        about.findViewById(R.id.btn_user_agreement).performClick();
        WebPageActivityCM page = (WebPageActivityCM) AppDriver.next(about);
        AppDriver.run(1000);
        assertNull(page.pdfFile);
        assertFalse(page.pdfView.isEnabled());
        // The back image finishes the page as the back key does.
        page.findViewById(R.id.back_img).performClick();
        assertTrue(page.isFinishing());

        // without a network the page says so and fetches nothing
        StandIns.files.put("privacy_policy.pdf", PDF);
        // The document is now on the server, so only the null active network, set through the
        // ConnectivityManager shadow, stops the fetch.
        ConnectivityManager connectivity = (ConnectivityManager) AppDriver.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // The same about screen opens a second page, which shows the no_network toast.
        about.findViewById(R.id.btn_user_agreement).performClick();
        WebPageActivityCM offline = (WebPageActivityCM) AppDriver.next(about);
        assertTrue(ShadowToast.showedToast(offline.getString(R.string.no_network)));
        AppDriver.run(1000);
        assertNull(offline.pdfFile);
        assertFalse(offline.pdfView.isEnabled());
    }
}
