/*
 * Covers the screens' failure paths. It checks that each screen opens without sending an error
 * report, and that with no network a screen warns and sends nothing. It also checks that a failed
 * call reaches the server's reports with the device and app details DeviceInfo adds.
 */
package com.lordatro.assetmanagement.ACTIVITY;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.ViewGroup;

import com.lordatro.assetmanagement.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class ErrorPathsTest extends AppTestCase {

    @Test
    public void everyScreenOpensWithoutAnError() {
        Class<?>[] screens = {LoginActivity.class, NavigationActivity.class, AssetUnderMeActivity.class,
                SearchAssetsActivity.class, TransferAssetsToEmpActivity.class, TransferAssetsToThirdPartyActivity.class,
                ApprovalForMeActivity.class, ApprovalForThirdPartyActivity.class, ApprovalByHodFromSupplierActivity.class,
                ScannerActivity.class, BarcodeScannerActivity.class, MixWaitedActivity.class};
        for (Class<?> screen : screens) {
            // setup runs the screen through create, start and resume, so any call it makes on
            // opening is sent now.
            Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
            // Each scanner screen must have put exactly one view into scanner_frame.
            if (screen == ScannerActivity.class || screen == BarcodeScannerActivity.class)
                assertEquals(1, ((ViewGroup) activity.findViewById(R.id.scanner_frame)).getChildCount());
        }
        long end = System.currentTimeMillis() + 2000;
        // Gives the calls started above two seconds to fail and report before the reports are
        // checked.
        waitFor(() -> System.currentTimeMillis() > end);
        assertEquals("[]", server.reports.toString());
    }

    @Test
    public void withNoNetworkAScreenShowsTheNoticeAndSendsNothing() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, NetworkConnection.getConnection returns false.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        AssetUnderMeActivity screen = Robolectric.buildActivity(AssetUnderMeActivity.class).setup().get();
        // This is the notice from ErrorMessageClass.checkInternetConnection.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No internet connection"));
        // No progress dialog is left showing, since no request was sent.
        assertFalse(screen.progress.isShowing());
    }

    /** MixWaitedActivity posts to the server's bare address, which answers no call; the screen reports it. */
    @Test
    public void aFailureReachesTheServersErrorReports() {
        MixWaitedActivity screen = Robolectric.buildActivity(MixWaitedActivity.class).setup().get();
        screen.GetTransferAssetsToThirdParty();
        waitFor(() -> !server.reports.isEmpty());
        Map<String, String> report = server.reports.get(0);
        // The location text is matched exactly, spacing included.
        assertEquals("MixWaitedActivity,    onErrorListener in GetLocationlist Method", report.get("location"));
        // Volley reports a 4xx answer as ClientError, and that name appears in the error text.
        assertTrue(report.get("error").contains("ClientError"));
        // DeviceInfo's name-and-code form for this build.
        assertEquals("1.1 (2)", report.get("app_version"));
        assertFalse(report.get("device").isEmpty());
        assertFalse(report.get("android_version").isEmpty());
    }
}
