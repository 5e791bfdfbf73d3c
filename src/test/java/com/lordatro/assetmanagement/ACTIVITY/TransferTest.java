package com.lordatro.assetmanagement.ACTIVITY;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import com.lordatro.assetmanagement.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class TransferTest extends AppTestCase {

    @Test
    public void aTransferToAnEmployeeIsRecordedPendingTheirApproval() {
        TransferAssetsToEmpActivity form = openEmployeeForm();
        form.edittext_assetcode.setText("ast001");
        form.ll_assetsearch.performClick();
        waitFor(() -> form.txt_currcostodian.getText().toString().equals("Asha Menon"));
        choose(form.spinner_custodian, "John Mathew");
        form.btn_assetdetailssave.performClick();
        successDialog("AST001 will move to John Mathew once they approve it").findViewById(R.id.d_ok).performClick();
        next(form, NavigationActivity.class);
        List<Map<String, Object>> pending = serverList("V1_GetApproveEmpData", "userid", "3");
        assertEquals(1, pending.size());
        assertEquals("AST001", pending.get(0).get("AssetID"));
        assertEquals("Asha Menon", pending.get(0).get("currentusername"));
        assertEquals(form.txt_dateofchange.getText().toString(), pending.get(0).get("Date_of_change"));
        assertEquals(form.txt_effectivedate.getText().toString(), pending.get(0).get("EffectiveDate"));
    }

    @Test
    public void anUnknownCodeShowsTheServersMessage() {
        TransferAssetsToEmpActivity form = openEmployeeForm();
        form.edittext_assetcode.setText("AST101");
        form.ll_assetsearch.performClick();
        waitFor(() -> shows(form, "No asset with the code AST101"));
        assertEquals("", form.txt_currcostodian.getText().toString());
    }

    /** After a search for an unknown code, the asset found before it is not transferred. */
    @Test
    public void aTransferToAnEmployeeGoesOnlyForTheAssetTheLastSearchFound() {
        TransferAssetsToEmpActivity form = openEmployeeForm();
        form.edittext_assetcode.setText("AST001");
        form.ll_assetsearch.performClick();
        waitFor(() -> form.txt_currcostodian.getText().toString().equals("Asha Menon"));
        form.edittext_assetcode.setText("AST009");
        form.ll_assetsearch.performClick();
        waitFor(() -> shows(form, "No asset with the code AST009"));
        choose(form.spinner_custodian, "John Mathew");
        form.btn_assetdetailssave.performClick();
        waitFor(() -> shows(form, "Search for the asset first"));
        assertEquals(List.of(), serverList("V1_GetApproveEmpData", "userid", "3"));
    }

    @Test
    public void bothDateRowsOpenAPickerWhoseChoiceShowsInTheRow() {
        TransferAssetsToEmpActivity form = openEmployeeForm();
        pickDate(form, form.ll_selectdateofchange, 3);
        assertEquals(date(3), form.txt_dateofchange.getText().toString());
        pickDate(form, form.ll_selecteffectivedate, 20);
        assertEquals(date(20), form.txt_effectivedate.getText().toString());
    }

    @Test
    public void aTransferToASupplierIsRecordedPendingTheHeadOfDepartmentsApproval() throws Exception {
        TransferAssetsToThirdPartyActivity form = openSupplierForm();
        form.assetcodethirdparty.setText("AST003");
        form.ll_assetthirdpartysearch.performClick();
        waitFor(() -> form.currentcustodian.getText().toString().equals("Asha Menon"));
        choose(form.spinner_newsupplier, "OfficeWorks");
        form.assetnamethirdparty.setText("Ramesh");
        form.assetnumberthirdparty.setText("9812345678");
        form.assetremarksinthirdparty.setText("Broken wheel");
        form.btn_assetdetailsumbit.performClick();
        successDialog("AST003 will go to OfficeWorks once the head of department approves it").findViewById(R.id.d_ok).performClick();
        next(form, NavigationActivity.class);
        List<Map<String, Object>> pending = serverList("V1_GetAssetDataForApproveHOD", "hodid", "1");
        assertEquals(1, pending.size());
        assertEquals("Office Chair", pending.get(0).get("assetname"));
        assertEquals("Ramesh", pending.get(0).get("name"));
        assertEquals("9812345678", pending.get(0).get("contactno"));
        assertEquals("Asha Menon", pending.get(0).get("username"));
        long requested = new SimpleDateFormat("yyyyMMddHHmmss").parse(form.requestid).getTime();
        assertTrue(form.requestid, Math.abs(System.currentTimeMillis() - requested) < 60000);
    }

    /** A supplier transfer goes only for the asset that the last search found, and to the supplier chosen. */
    @Test
    public void aSupplierTransferNeedsTheAssetFoundAndASupplierChosen() {
        TransferAssetsToThirdPartyActivity form = openSupplierForm();
        form.assetcodethirdparty.setText("AST003");
        form.ll_assetthirdpartysearch.performClick();
        waitFor(() -> form.currentcustodian.getText().toString().equals("Asha Menon"));
        form.btn_assetdetailsumbit.performClick();
        waitFor(() -> shows(form, "Choose the supplier"));
        form.assetcodethirdparty.setText("AST009");
        form.ll_assetthirdpartysearch.performClick();
        waitFor(() -> shows(form, "No asset with the code AST009"));
        choose(form.spinner_newsupplier, "OfficeWorks");
        form.btn_assetdetailsumbit.performClick();
        waitFor(() -> shows(form, "Search for the asset first"));
        TransferAssetsToThirdPartyActivity unsearched = openSupplierForm();
        unsearched.btn_assetdetailsumbit.performClick();
        waitFor(() -> shows(unsearched, "Search for the asset first"));
        assertEquals(List.of(), serverList("V1_GetAssetDataForApproveHOD", "hodid", "1"));
    }

    private static TransferAssetsToThirdPartyActivity openSupplierForm() {
        TransferAssetsToThirdPartyActivity form = open("asha", "asha123", R.id.rl_trafassetstothirdparty, TransferAssetsToThirdPartyActivity.class);
        waitFor(() -> form.spinner_newsupplier.getCount() == 3 && form.supplierid != null);
        return form;
    }

    private static TransferAssetsToEmpActivity openEmployeeForm() {
        TransferAssetsToEmpActivity form = open("asha", "asha123", R.id.rl_tranfassettoemp, TransferAssetsToEmpActivity.class);
        waitFor(() -> form.spinner_custodian.getCount() == 4 && form.strcustodianid != null);
        return form;
    }

    private static void pickDate(TransferAssetsToEmpActivity form, View row, int daysAhead) {
        row.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = day(daysAhead);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Calendar day(int daysAhead) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, daysAhead);
        return day;
    }

    private static String date(int daysAhead) {
        Calendar day = day(daysAhead);
        return String.format("%02d/%02d/%d", day.get(Calendar.DAY_OF_MONTH), day.get(Calendar.MONTH) + 1, day.get(Calendar.YEAR));
    }
}
