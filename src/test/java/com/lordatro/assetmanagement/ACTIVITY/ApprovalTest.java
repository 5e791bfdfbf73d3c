/*
 * Tests the approval screens end to end. Each test writes transfers straight into the server with
 * server.handle, logs in as the user who must act and approves the first row. It then checks the
 * message, the return to NavigationActivity and who now holds the asset. The server is reset
 * before each test, so no transfer carries over from one test to the next.
 */
package com.lordatro.assetmanagement.ACTIVITY;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.lordatro.assetmanagement.HELPER.AssetUnderMeHelper;
import com.lordatro.assetmanagement.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ApprovalTest extends AppTestCase {

    @Test
    public void approvingATransferIReceiveMovesTheAssetToMe() {
        transferToJohn("1");
        ApprovalForMeActivity screen = open("john", "john123", R.id.rl_approvalforme, ApprovalForMeActivity.class);
        // firstRow waits for the list to load, so the row exists before the texts are checked and
        // the click is made.
        View approve = firstRow(screen.recyclerview_approveforme, R.id.ll_approvalemp);
        // The asset name, the current holder, the new holder and the two dates the transfer was
        // recorded with.
        for (String shown : new String[] {"Laptop", "Asha Menon", "John Mathew", "17/12/2026", "20/12/2026"})
            assertTrue(shown, shows(screen, shown));
        approve.performClick();
        // The dialog carries the server's message, and its OK button leads back to
        // NavigationActivity, which next asserts.
        successDialog("Transfer approved").findViewById(R.id.d_ok).performClick();
        next(screen, NavigationActivity.class);
        // The moved asset now sits with John beside the one he already held: AST001 and AST002, in
        // that order.
        assertEquals(List.of("AST001", "AST002"), assetsOf("john", "john123"));
        ApprovalForMeActivity again = open("john", "john123", R.id.rl_approvalforme, ApprovalForMeActivity.class);
        // The empty image is set only after the list call answers, so the progress dialog must
        // close first.
        waitFor(() -> !again.progress.isShowing());
        assertEquals(View.VISIBLE, again.empty_image.getVisibility());
    }

    @Test
    public void approvingATransferNoLongerPendingShowsTheServersMessage() {
        transferToJohn("1");
        ApprovalForMeActivity screen = open("john", "john123", R.id.rl_approvalforme, ApprovalForMeActivity.class);
        View approve = firstRow(screen.recyclerview_approveforme, R.id.ll_approvalemp);
        // Approves transfer 1 on the server behind the screen's back, so the row on screen is no
        // longer pending when it is clicked.
        server.handle("V1_TransferAssettoAnotherEmp_Update", Map.of("id", "1"));
        approve.performClick();
        waitFor(() -> shows(screen, "This transfer is no longer pending"));
    }

    @Test
    public void theBackArrowAndTheBackKeyCloseApprovalForMe() {
        ApprovalForMeActivity screen = open("john", "john123", R.id.rl_approvalforme, ApprovalForMeActivity.class);
        screen.approvalemp_back.performClick();
        next(screen, NavigationActivity.class);
        assertTrue(screen.isFinishing());
        screen = open("john", "john123", R.id.rl_approvalforme, ApprovalForMeActivity.class);
        screen.onBackPressed();
        next(screen, NavigationActivity.class);
        assertTrue(screen.isFinishing());
    }

    /** The head of department approves a transfer to a supplier, then its return, and the asset is back with its holder. */
    @Test
    public void theHeadOfDepartmentApprovesASupplierTransferAndThenItsReturn() {
        // Asha, user 2, sends asset 3 (her Office Chair) to supplier 2 under head of department 1.
        // The row then appears on ravi's list.
        server.handle("V1_TransferAssettoThirdParty", Map.of("assetid", "3", "supplierid", "2", "name", "Ramesh",
                "contactno", "9812345678", "remarks_in", "Broken wheel", "requestid", "1", "userid", "2", "hodid", "1", "companyid", "1"));
        ApprovalForThirdPartyActivity transfers = open("ravi", "ravi123", R.id.rl_approvalforthirdparty, ApprovalForThirdPartyActivity.class);
        View approve = firstRow(transfers.recyclerview_approvethirdparty, R.id.ll_approvalthirdparty);
        for (String shown : new String[] {"Office Chair", "Ramesh", "9812345678", "Asha Menon"})
            assertTrue(shown, shows(transfers, shown));
        approve.performClick();
        successDialog("Transfer to the supplier approved").findViewById(R.id.d_ok).performClick();
        next(transfers, NavigationActivity.class);
        // While the asset is with the supplier, Asha holds only AST001.
        assertEquals(List.of("AST001"), assetsOf("asha", "asha123"));

        ApprovalByHodFromSupplierActivity returns = open("ravi", "ravi123", R.id.re_approvalbyhod, ApprovalByHodFromSupplierActivity.class);
        approve = firstRow(returns.recyclerview_byhodfromsupplier, R.id.ll_approvalhodfromsupplier);
        assertTrue(shows(returns, "Ramesh"));
        approve.performClick();
        successDialog("Return from the supplier approved").findViewById(R.id.d_ok).performClick();
        next(returns, NavigationActivity.class);
        // Once the return is approved, AST003 is hers again, listed after AST001.
        assertEquals(List.of("AST001", "AST003"), assetsOf("asha", "asha123"));

        ApprovalForThirdPartyActivity noTransfers = open("ravi", "ravi123", R.id.rl_approvalforthirdparty, ApprovalForThirdPartyActivity.class);
        ApprovalByHodFromSupplierActivity noReturns = open("ravi", "ravi123", R.id.re_approvalbyhod, ApprovalByHodFromSupplierActivity.class);
        // Both screens load at once. Waiting until no dialog shows means both progress dialogs
        // have closed and each list has its answer.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        assertEquals(View.VISIBLE, noTransfers.empty_image.getVisibility());
        assertEquals(View.VISIBLE, noReturns.empty_image.getVisibility());
    }

    /** Asha's transfer of an asset to John, as the employee transfer screen records it. */
    private static void transferToJohn(String assetId) {
        // The fields as the transfer screen sends them: Asha is user 2, John is user code 3, and
        // the two dates are the ones the approval list shows.
        server.handle("V1_TransferAssettoAnotherEmp", Map.of("assetcode", assetId, "currentuser", "Asha Menon", "newusercode", "3",
                "dateofchange", "17/12/2026", "effectivedate", "20/12/2026", "userid", "2", "companyid", "1"));
    }

    /**
     * Opens AssetUnderMeActivity as this user and returns its asset codes in list order once the
     * progress dialog closes.
     */
    private static List<String> assetsOf(String user, String password) {
        AssetUnderMeActivity screen = open(user, password, R.id.rl_assetunderme, AssetUnderMeActivity.class);
        waitFor(() -> !screen.progress.isShowing());
        List<String> codes = new ArrayList<>();
        for (AssetUnderMeHelper asset : screen.assetUnderMeHelperArrayList) codes.add(asset.getAssetID());
        return codes;
    }
}
