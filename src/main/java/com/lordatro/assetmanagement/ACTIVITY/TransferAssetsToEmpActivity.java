/*
 * Moves one asset from its current holder to another employee chosen from a server list. onCreate
 * reads the logged-in user and company from the "Login" preferences, starts the custodian
 * download, pre-fills the asset code from the launching intent, sets both date labels to today and
 * wires the buttons. A search fills assetid and custodian, the spinner listener fills
 * strcustodianid, and save posts those fields with the two date labels' text. Saving therefore
 * depends on an earlier successful search for a real asset id. Each request uses its own Volley
 * queue and the shared progress dialog, and caught exceptions go to DeviceInfo with a label.
 */
package com.lordatro.assetmanagement.ACTIVITY;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.lordatro.assetmanagement.CONSTATNT.DeviceInfo;
import com.lordatro.assetmanagement.CONSTATNT.ErrorMessageClass;
import com.lordatro.assetmanagement.CONSTATNT.NetworkConnection;
import com.lordatro.assetmanagement.HELPER.CustodianHelper;
import com.lordatro.assetmanagement.R;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every way out goes through a new activity and finish(). Back key, back arrow and success OK open
 * NavigationActivity, and the scan button opens BarcodeScannerActivity. None of them returns to a
 * caller on the back stack.
 */
public class TransferAssetsToEmpActivity extends AppCompatActivity {

    public static final String TAG = "AssetDetailsActivity";

    /**
     * assetid and custodian are filled from the asset search response, and emptied by each new
     * answer to a search.
     */
    String companyid, userid, assetid = "", custodian = "", message, status, resultdata;

    /**
     * Holds the code typed by the user or pre-filled from the intent. Its text is read only when
     * the search request builds its parameters. Saving does not read it.
     */
    EditText edittext_assetcode;

    /**
     * txt_currcostodian shows the custodian name from the last successful search. The two date
     * labels hold the exact text that the transfer posts.
     */
    TextView txt_dateofchange, txt_effectivedate, txt_currcostodian;

    /**
     * Clickable layouts that act as the screen's buttons. Each gets its listener in onCreate.
     */
    LinearLayout ll_assetsearch, ll_selectdateofchange, ll_selecteffectivedate, btn_assetdetailssave, ll_assetsdetailclear, ll_assetthirdpartscanbarcode;

    /**
     * One dialog shared by all three requests. Each request shows it after queuing, and its
     * callbacks dismiss it. If requests overlap, whichever callback runs first hides it for both.
     */
    ProgressDialog progress;
    NetworkConnection networkConnection;
    SharedPreferences preferences;
    /**
     * Three minutes in milliseconds. It is used by the search and transfer retry policies. The
     * custodian request keeps Volley's default policy.
     */
    int socketTimeout = 180000;
    /**
     * fromCal is the earliest date either picker allows. tocal is the date both pickers open on
     * and write their choice into.
     */
    Calendar fromCal = null, tocal = null;
    ImageView assetsearch_back;

    /**
     * Filled only after the custodian list loads successfully. Until then it has no adapter from
     * this class.
     */
    Spinner spinner_custodian;
    /**
     * Mirror the spinner's current row. Of these, only strcustodianid is sent by the transfer.
     */
    String strcustodiancode, strcustodianid, strcustodianname, strcustodiannewusercode;

    /**
     * Root content view, used as the anchor for every Snackbar on this screen.
     */
    View parentLayout;
    /**
     * Backing list for the spinner. Index 0 is the "Select" placeholder with id "0", and server
     * custodians follow it. The adapter wraps this same list object, so the listener can index it
     * by the spinner position.
     */
    ArrayList<CustodianHelper> custodianHelperArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transferassetstoemp);

        // All setup after setContentView sits in one try block. A failure in any step skips the
        // remaining steps, keeps the listeners already set, and is reported only through
        // DeviceInfo.
        try {

            // Opening the login SharedPreferences
            preferences = getSharedPreferences("Login", MODE_PRIVATE);

            // Getting stored data
            userid = preferences.getString("ID", "");
            // Both fall back to an empty string when nothing is stored. Every request sends them
            // as they are.
            companyid = preferences.getString("CompanyID", "");

            System.out.println(companyid + "==iddddddd");

            //      Current Activity View
            parentLayout = this.findViewById(android.R.id.content);

            edittext_assetcode = findViewById(R.id.edittext_assetcode);
            txt_currcostodian = findViewById(R.id.txt_currcostodian);
            spinner_custodian = findViewById(R.id.spinner_custodian);
            txt_dateofchange = findViewById(R.id.txt_dateofchange);
            txt_effectivedate = findViewById(R.id.txt_effectivedate);
            ll_assetsearch = findViewById(R.id.ll_assetsearch);
            ll_selectdateofchange = findViewById(R.id.ll_selectdateofchange);
            ll_selecteffectivedate = findViewById(R.id.ll_selecteffectivedate);
            btn_assetdetailssave = findViewById(R.id.btn_assetdetailssave);
            ll_assetsdetailclear = findViewById(R.id.ll_assetsdetailclear);
            assetsearch_back  =findViewById(R.id.assetsearch_back);
            ll_assetthirdpartscanbarcode = findViewById(R.id.ll_assetthirdpartscanbarcode);

            // Must exist before spinnernewcustodian runs below, since that method checks
            // connectivity through it.
            networkConnection = new NetworkConnection();

            //      Initializing Progress Bar
            progress = new ProgressDialog(this);
            // Not cancelable, so back or an outside tap can't close it. Only the request callbacks
            // and catch blocks dismiss it.
            progress.setMessage("Please Wait..");
            progress.setCancelable(false);


            // Called after the progress dialog exists, because the request path calls
            // progress.show(). The custodian list is loaded once per activity instance.
            spinnernewcustodian();

            Intent data = getIntent();
            // Pre-fills the code passed by the launching screen under "result_data". The search
            // does not start by itself; the user still taps search.
            edittext_assetcode.setText(data.getStringExtra("result_data"));

            // Starts the scanner and finishes this screen, so no activity result ever comes back
            // here. This class picks up a code only from the "result_data" extra of the intent
            // that launches it.
            ll_assetthirdpartscanbarcode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(TransferAssetsToEmpActivity.this, BarcodeScannerActivity.class);
                    startActivity(intent);
                    finish();
                }
            });
            // On a new instance both calendars start null, so this block builds today's range
            // once.
            if (this.fromCal == null) {
                this.fromCal = Calendar.getInstance();
                // The 12-hour fields (HOUR with AM_PM) and HOUR_OF_DAY are given agreeing values.
                // Whichever pair Calendar resolves from, the result is 00:00:00.001 today.
                this.fromCal.set(Calendar.HOUR, 0);
                this.fromCal.set(Calendar.HOUR_OF_DAY, 0);
                this.fromCal.set(Calendar.MINUTE, 0);
                this.fromCal.set(Calendar.SECOND, 0);
                this.fromCal.set(Calendar.MILLISECOND, 1);
                this.fromCal.set(Calendar.AM_PM, Calendar.AM);
                if (this.tocal == null) {
                    this.tocal = Calendar.getInstance();
                    // Hour 11 with PM and HOUR_OF_DAY 23 agree, so tocal becomes 23:59:59.998
                    // today.
                    this.tocal.set(Calendar.HOUR, 11);
                    this.tocal.set(Calendar.HOUR_OF_DAY, 23);
                    this.tocal.set(Calendar.MINUTE, 59);
                    this.tocal.set(Calendar.SECOND, 59);
                    this.tocal.set(Calendar.MILLISECOND, 998);
                    this.tocal.set(Calendar.AM_PM, Calendar.PM);
                }
                // MONTH is zero-based, hence the +1. The day is not padded here, while the month
                // is. Day 4 of month index 0 shows as "4/01/year", but after a pick it shows as
                // "04/01/year".
                this.txt_dateofchange.setText(fromCal.get(Calendar.DAY_OF_MONTH) + "/" + checkDigit(fromCal.get(Calendar.MONTH) + 1) + "/" + fromCal.get(Calendar.YEAR));
                this.txt_effectivedate.setText(tocal.get(Calendar.DAY_OF_MONTH) + "/" + checkDigit(tocal.get(Calendar.MONTH) + 1) + "/" + tocal.get(Calendar.YEAR));
            }

            // Opens a picker for the date of change. It starts on tocal's date and accepts dates
            // from fromCal up to two years ahead.
            ll_selectdateofchange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // tocal is set in onCreate. This check only skips the picker if that setup
                        // did not run.
                        if (tocal != null) {
                            // The dialog opens on tocal's current date. Both pickers write to
                            // tocal, so either one reopens on the date last chosen in either.
                            DatePickerDialog d = new DatePickerDialog(TransferAssetsToEmpActivity.this, DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
                                public void onDateSet(DatePicker dp,int y,int m,int d) {
                                    try {
                                        // The chosen date goes into tocal, the same calendar the
                                        // effective-date picker opens on and writes to.
                                        tocal.set(Calendar.DAY_OF_MONTH, d);
                                        tocal.set(Calendar.MONTH, m);
                                        tocal.set(Calendar.YEAR, y);
                                        // The picker gives days 1 to 31. This test only separates
                                        // 1–9, which get a leading zero by hand, from 10 and up.
                                        if (d <= 0 || d >= 10) {
                                            txt_dateofchange.setText(d + "/" + checkDigit(m + 1) + "/" + y);
                                        } else {
                                            txt_dateofchange.setText("0" + d + "/" + checkDigit(m + 1) + "/" + y);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }, tocal.get(Calendar.YEAR), tocal.get(Calendar.MONTH), tocal.get(Calendar.DAY_OF_MONTH));
                            // The picker range runs from fromCal, today just after midnight, to
                            // midnight two years ahead.
                            // The hour fields give 00:00:00.000 as in onCreate.
                            Calendar maxCal = Calendar.getInstance();
                            maxCal.add(Calendar.YEAR, 2);
                            maxCal.set(Calendar.HOUR, 0);
                            maxCal.set(Calendar.HOUR_OF_DAY, 0);
                            maxCal.set(Calendar.MINUTE, 0);
                            maxCal.set(Calendar.SECOND, 0);
                            maxCal.set(Calendar.MILLISECOND, 0);
                            maxCal.set(Calendar.AM_PM, Calendar.AM);
                            d.getDatePicker().setMaxDate(maxCal.getTimeInMillis());
                            // fromCal sits 1 ms after today's midnight. Today stays selectable and
                            // earlier days do not.
                            d.getDatePicker().setMinDate(fromCal.getTimeInMillis());
                            d.show();
                        }

                    } catch (Exception e) {
                        progress.dismiss();
                        e.printStackTrace();
                        // A click handler already runs on the UI thread, so runOnUiThread runs
                        // this report at once.
                        runOnUiThread(new Runnable(){
                            @Override
                            public void run(){
                                DeviceInfo info = new DeviceInfo(TransferAssetsToEmpActivity.this, e.toString(), "AssetDetailsActivity, ll_selectdateofchange click listener");
                                info.sendData();
                            }
                        });
                    }

                }
            });

            // Same setup as the date-of-change picker. The chosen date is shown in
            // txt_effectivedate and is also written to the shared tocal.
            ll_selecteffectivedate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        if (tocal != null) {
                            DatePickerDialog d = new DatePickerDialog(TransferAssetsToEmpActivity.this,
                                    DatePickerDialog.THEME_HOLO_LIGHT,
                                    new DatePickerDialog.OnDateSetListener() {

                                        @Override
                                        public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {

                                            try {
                                                tocal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                                tocal.set(Calendar.MONTH, month);
                                                tocal.set(Calendar.YEAR, year);
                                                // Same layout as the other picker: day 4 of month 0 gives
                                                // "04/01/year".
                                                if (dayOfMonth <= 0 || dayOfMonth >= 10) {
                                                    txt_effectivedate.setText(dayOfMonth + "/" + checkDigit(month + 1) + "/" + year);
                                                } else {
                                                    txt_effectivedate.setText("0" + dayOfMonth + "/" + checkDigit(month + 1) + "/" + year);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }, tocal.get(Calendar.YEAR), tocal.get(Calendar.MONTH),
                                    tocal.get(Calendar.DAY_OF_MONTH));
                            Calendar maxCal = Calendar.getInstance();
                            maxCal.add(Calendar.YEAR, 2);
                            maxCal.set(Calendar.HOUR, 0);
                            maxCal.set(Calendar.HOUR_OF_DAY, 0);
                            maxCal.set(Calendar.MINUTE, 0);
                            maxCal.set(Calendar.SECOND, 0);
                            maxCal.set(Calendar.MILLISECOND, 0);
                            maxCal.set(Calendar.AM_PM, Calendar.AM);
                            d.getDatePicker().setMaxDate(maxCal.getTimeInMillis());
                            d.getDatePicker().setMinDate(fromCal.getTimeInMillis());
                            d.show();
                        }

                    } catch (Exception e) {
                        progress.dismiss();
                        e.printStackTrace();
                        runOnUiThread(new Runnable(){
                            @Override
                            public void run(){
                                DeviceInfo info = new DeviceInfo(TransferAssetsToEmpActivity.this, e.toString(), "AssetDetailsActivity, ll_selecteffectivedate click listener");
                                info.sendData();
                            }
                        });
                    }

                }
            });

            // The search can be repeated. Each response empties, then refills, assetid and
            // custodian.
            ll_assetsearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Getassetsdetails catches its own exceptions, so this catch sees only
                        // what escapes that method.
                        Getassetsdetails();
                    }catch (Exception e){
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DeviceInfo info = new DeviceInfo(TransferAssetsToEmpActivity.this, e.toString(), "AssetDetailsActivity, ll_assetsearch click listener");
                                info.sendData();
                            }
                        });
                    }
                }
            });

            // Save posts the fields as they stand when tapped. assetid and custodian come from the
            // last search response, and strcustodianid from the spinner.
            btn_assetdetailssave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        tranfAssetToemp();
                    }catch (Exception e){
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DeviceInfo info = new DeviceInfo(TransferAssetsToEmpActivity.this, e.toString(), "AssetDetailsActivity, btn_assetdetailssave click listener");
                                info.sendData();
                            }
                        });
                    }
                }
            });

            // The back arrow behaves like onBackPressed: it opens NavigationActivity and closes
            // this screen.
            assetsearch_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(TransferAssetsToEmpActivity.this, NavigationActivity.class);
                        startActivity(intent);
                        finish();
                    }catch (Exception e){
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DeviceInfo info = new DeviceInfo(TransferAssetsToEmpActivity.this, e.toString(), "AssetDetailsActivity, assetsearch_back click listener");
                                info.sendData();
                            }
                        });
                    }
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(new Runnable(){
                @Override
                public void run(){
                    DeviceInfo info = new DeviceInfo(TransferAssetsToEmpActivity.this, e.toString(), "AssetDetailsActivity, oncreate Method");
                    info.sendData();
                }
            });


        }

    }


    /**
     * Left-pads 0 to 9 with one zero: 3 gives "03" and 12 gives "12". Here it formats months after
     * adding 1 to Calendar's zero-based MONTH.
     */
    public static String checkDigit(int number) {

        return number <= 9 ? "0" + number : String.valueOf(number);

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is never called. Back opens NavigationActivity and finishes this
        // screen instead of returning to the launcher.
        Intent intent = new Intent(TransferAssetsToEmpActivity.this, NavigationActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Looks up one asset by the typed code. On success it stores the asset id and current
     * custodian used by the transfer, and shows the custodian's name.
     */
    public void Getassetsdetails() {

        try {
            // When offline, no request is made and no dialog is shown. ErrorMessageClass handles
            // the notice.
            if (networkConnection.getConnection(this.getApplicationContext())) {

                // The endpoint is the base URL from the string resource followed by the method
                // name.
                String url = getString(R.string.apiurllink) + "V1_GetAssetDetails";

                StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener < String > () {
                    @Override
                    public void onResponse(String response) {
                        try {
                            System.out.println("V1_GetAssetDetails000==" + response);

                            // Volley posts this callback to the main thread. It runs after the
                            // click handler that called progress.show() has returned, so the
                            // dialog is up before this dismiss.
                            progress.dismiss();

                            // Emptied before parsing, so a non-success status or malformed JSON
                            // leaves both empty. The custodian label changes only on success, so
                            // otherwise it keeps the previous name.
                            custodian = "";
                            assetid = "";
                            JSONObject jo = new JSONObject(response);

                            // Exact, case-sensitive match on "Success". Any other status shows the
                            // server's Message and leaves assetid empty.
                            if (jo.getString("Status").equals("Success")) {

                                JSONArray data = jo.getJSONArray("data");
                                // Only the last entry's username and assetID survive the loop. An
                                // empty array leaves both empty.
                                for (int i = 0; i < data.length(); i++) {

                                    JSONObject c = data.getJSONObject(i);

                                    custodian = c.getString("username");
                                    // This assetid from the response, not the typed code, is what
                                    // the transfer later sends. On a fresh screen with no
                                    // successful search it is empty.
                                    assetid = c.getString("assetID");
                                }
                                txt_currcostodian.setText(custodian);
                            } else {
                                Snackbar.make(parentLayout, jo.getString("Message"), Snackbar.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            // JSON that lacks Status, data, username or assetID ends here, because
                            // org.json's getters throw JSONException for a missing key.
                            progress.dismiss();
                            e.printStackTrace();
                            Snackbar.make(parentLayout, "Currently we are facing an issue request you. Please request sometime try again.", Snackbar.LENGTH_SHORT).show();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    DeviceInfo info = new DeviceInfo(TransferAssetsToEmpActivity.this, e.toString(), "AssetDetailsActivity, showSuccessDialog Method");
                                    info.sendData();
                                }
                            });


                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        try {
                            progress.dismiss();
                            // Every Volley failure shows this connectivity message, including a
                            // timeout or an HTTP error status.
                            Snackbar.make(parentLayout, "Your internet connection is not established/not working.", Snackbar.LENGTH_SHORT).show();
                            runOnUiThread(new Runnable(){
                                @Override
                                public void run(){
                                    DeviceInfo info = new DeviceInfo(TransferAssetsToEmpActivity.this, error.toString(), "AssetDetailsActivity,    onErrorListener in Getassetsdetails Method");
                                    info.sendData();
                                }
                            });

                        } catch (Exception e) {
                            progress.dismiss();
                            e.printStackTrace();
                            Snackbar.make(parentLayout, "Currently we are facing an issue request you. Please request sometime try again.", Snackbar.LENGTH_SHORT).show();
                            runOnUiThread(new Runnable(){
                                @Override
                                public void run(){
                                    DeviceInfo info = new DeviceInfo(TransferAssetsToEmpActivity.this, e.toString(), "AssetDetailsActivity, onErrorListener in Getassetsdetails Method");
                                    info.sendData();
                                }
                            });
                        }
                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        Map<String, String> params = new HashMap<String, String>();
                        // Volley calls getParams when it builds the request body. The field's text
                        // at that moment is sent.
                        params.put("assetcode", edittext_assetcode.getText().toString());
                        params.put("userid", userid);
                        params.put("companyid", companyid);
                        params.put("api_key",getString(R.string.apikey));
                        return params;
                    }
                };
                request.setRetryPolicy(new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                RequestQueue rQueue = Volley.newRequestQueue(this);
                // Each call builds a new queue. This listener stops it once its single request
                // finishes, so no queue outlives its request.
                rQueue.addRequestEventListener((sent, event) -> { if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) rQueue.stop(); });
                rQueue.add(request);

                progress.show();

            } else {
                ErrorMessageClass.checkInternetConnection(this);
            }

        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(new Runnable(){
                @Override
                public void run(){
                    DeviceInfo info = new DeviceInfo(TransferAssetsToEmpActivity.this, e.toString(), "AssetDetailsActivity,GetLocationlist Method");
                    info.sendData();
                }
            });
        }
    }

    /**
     * Downloads the custodian list for the logged-in user. On success it rebuilds the spinner's
     * adapter and selection listener around custodianHelperArrayList.
     */
    public void spinnernewcustodian() {

        try {

            if (networkConnection.getConnection(this)) {

                // Rebuilt from scratch, so a repeated call never adds a second placeholder.
                custodianHelperArrayList.clear();

                // Placeholder row. Once the adapter is set, the spinner reports its initial
                // position 0, so "0" is the id the transfer sends if no custodian is picked.
                CustodianHelper sh_item_0 = new CustodianHelper();
                sh_item_0.setCustodianid("0");
                sh_item_0.setCustodianname("Select");
                custodianHelperArrayList.add(sh_item_0);

                String url = getString(R.string.apiurllink) + "V1_GetCustodianData";

                StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener < String > () {
                    @Override
                    public void onResponse(String response) {

                        // Dismissed before parsing, so the dialog closes even when parsing fails
                        // below.
                        progress.dismiss();
                        System.out.println("the resdata-->" + response);

                        try {

                            // Clearing here keeps the "Select" entry added before the request.
                            // After a successful load position 0 is still "Select", and the
                            // server entries follow it.
                            custodianHelperArrayList.subList(1, custodianHelperArrayList.size()).clear();

                            // StringRequest decodes using the charset in the Content-Type header
                            // and falls back to ISO-8859-1. Turning the text back into ISO-8859-1
                            // bytes and reading them as UTF-8 restores non-Latin names when the
                            // server sends UTF-8 without naming it.
                            String decodedstring = new String(response.getBytes(
                                    "ISO-8859-1"), "UTF-8");

                            JSONObject jo = new JSONObject(decodedstring);

                            // Exact, case-sensitive match, as in the search.
                            if (jo.getString("Status").equals("Success")) {

                                JSONArray data = jo.getJSONArray("data");

                                for (int i = 0; i < data.length(); i++) {

                                    JSONObject c = data.getJSONObject(i);

                                    CustodianHelper custodianHelper = new CustodianHelper();

                                    custodianHelper.setCustodianid(c.getString("id"));
                                    custodianHelper.setCustodiancode(c.getString("code"));
                                    // "username" becomes the display name. "code" is kept on the
                                    // helper, but the transfer sends the "id".
                                    custodianHelper.setCustodianname(c.getString("username"));

                                    custodianHelperArrayList.add(custodianHelper);

                                }

                                // ArrayAdapter labels each row with its item's toString(), so the
                                // visible text comes from CustodianHelper.
                                ArrayAdapter < CustodianHelper > adapter = new ArrayAdapter <> (TransferAssetsToEmpActivity.this, android.R.layout.simple_spinner_item, custodianHelperArrayList);
                                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                spinner_custodian.setAdapter(adapter);

                                // Replaced on every successful load. It copies the selected row's
                                // id, code and name into the fields above.
                                spinner_custodian.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView <?> parent, View view, int position, long id) {

                                        //Getting the values from the selected spinner item
                                        strcustodianid = custodianHelperArrayList.get(position).getCustodianid();
                                        strcustodiancode = custodianHelperArrayList.get(position).getCustodiancode();

                                        System.out.println(strcustodianid + "==strcustodianid");

                                        strcustodianname = custodianHelperArrayList.get(position).getCustodianname();
                                        System.out.println("strcustodianid001=" + strcustodianid);
                                        System.out.println("strcustodianname001=" + strcustodianname);

                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView <?> parent) {
                                    }
                                });
                            } else {
                                // On a non-success status no new adapter is set here. The spinner
                                // keeps whatever adapter it already had.
                                spinner_custodian.setSelection(0);

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            progress.dismiss();
                            Snackbar.make(parentLayout, "Currently we are facing an issue request you. Please request sometime try again.", Snackbar.LENGTH_SHORT).show();
                            runOnUiThread(new Runnable(){
                                @Override
                                public void run(){
                                    DeviceInfo info = new DeviceInfo(TransferAssetsToEmpActivity.this, e.toString(), "AssetDetailsActivity, spinnerdealer");
                                    info.sendData();
                                }
                            });
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        try {
                            progress.dismiss();
                            Snackbar.make(parentLayout, "Your internet connection is not established/not working.", Snackbar.LENGTH_SHORT).show();
                            runOnUiThread(new Runnable(){
                                @Override
                                public void run(){
                                    DeviceInfo info = new DeviceInfo(TransferAssetsToEmpActivity.this, error.toString(), "AssetDetailsActivity, onErrorResponse in spinnerdealer Method");
                                    info.sendData();
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                            progress.dismiss();
                            Snackbar.make(parentLayout, "Currently we are facing an issue request you. Please request sometime try again.", Snackbar.LENGTH_SHORT).show();
                            runOnUiThread(new Runnable(){
                                @Override
                                public void run(){
                                    DeviceInfo info = new DeviceInfo(TransferAssetsToEmpActivity.this, e.toString(),  "AssetDetailsActivity, onErrorListener in spinnerdealer Method");
                                    info.sendData();
                                }
                            });

                        }
                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        Map<String, String> params = new HashMap<>();
                        // This request names the key "userId", while the search and the transfer
                        // send "userid".
                        params.put("userId", userid);
                        params.put("api_key",getString(R.string.apikey));
                        return params;
                    }
                };

                // No retry policy is set on this request, so Volley's default timeout applies
                // rather than socketTimeout.
                RequestQueue rQueue = Volley.newRequestQueue(this);
                rQueue.addRequestEventListener((sent, event) -> { if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) rQueue.stop(); });
                rQueue.add(request);

                progress.show();

            } else {
                ErrorMessageClass.checkInternetConnection(this);
            }

        } catch (Exception e) {
            e.printStackTrace();

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The exception is reported only when the connectivity check passes at that
                    // moment.
                    if (new NetworkConnection().getConnection(TransferAssetsToEmpActivity.this)) {
                        DeviceInfo info = new DeviceInfo(TransferAssetsToEmpActivity.this, e.toString(), "AssetDetailsActivity,spinnerdealer");
                        info.sendData();
                    }
                }
            });
        }
    }

    /**
     * Posts the transfer built from the search result, the spinner choice and the two date labels.
     * Success opens a modal dialog that leads back to NavigationActivity. Any other status shows
     * the server's Message in a Snackbar.
     */
    private void tranfAssetToemp() {

        try {
            if (networkConnection.getConnection(this)) {

                String url = getString(R.string.apiurllink) + "V1_TransferAssettoAnotherEmp";

                StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener < String > () {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // Parsing comes before progress.dismiss(). For malformed JSON the
                            // dismiss is skipped here and happens in the catch instead.
                            JSONObject jo = new JSONObject(response);

                            System.out.println("enter in API1   " + response);

                            progress.dismiss();

                            // Compared ignoring case, so "success" also counts here, unlike the
                            // exact match in the other two requests.
                            if (jo.getString("Status").equalsIgnoreCase("Success")) {

                                showSuccessDialog(jo.getString("Message"));

                            } else {
                                Snackbar.make(parentLayout, jo.getString("Message"), Snackbar.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            // A parse failure shows the same connectivity message as a network
                            // error.
                            e.printStackTrace();

                            progress.dismiss();
                            Snackbar.make(parentLayout, "Your internet connection is not established/not working.", Snackbar.LENGTH_SHORT).show();
                            runOnUiThread(new Runnable(){
                                @Override
                                public void run(){
                                    DeviceInfo info = new DeviceInfo(TransferAssetsToEmpActivity.this, e.toString(), "AssetDetailsActivity, insertcity");
                                    info.sendData();
                                }
                            });
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        try {
                            progress.dismiss();
                            Snackbar.make(parentLayout, "Your internet connection is not established/not working.", Snackbar.LENGTH_SHORT).show();
                            runOnUiThread(new Runnable(){
                                @Override
                                public void run(){
                                    DeviceInfo info = new DeviceInfo(TransferAssetsToEmpActivity.this, error.toString(), "AssetDetailsActivity, onErrorResponse in insertCity Method");
                                    info.sendData();
                                }
                            });
                        } catch (Exception e) {
                            progress.dismiss();
                            e.printStackTrace();
                            Snackbar.make(parentLayout, "Currently we are facing an issue request you. Please request sometime try again.", Snackbar.LENGTH_SHORT).show();
                            runOnUiThread(new Runnable(){
                                @Override
                                public void run(){
                                    DeviceInfo info = new DeviceInfo(TransferAssetsToEmpActivity.this, e.toString(), "AssetDetailsActivity, onErrorListener in insertCity Method");
                                    info.sendData();
                                }
                            });
                        }
                    }
                }) {

                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        Map<String, String> params = new HashMap<String, String>();
                        // The id from the search response, not the typed code, is sent under the
                        // "assetcode" key.
                        params.put("assetcode", assetid);
                        // Sent exactly as displayed. After a pick this is "04/01/year". The
                        // untouched default date of change reads "4/01/year".
                        params.put("dateofchange", txt_dateofchange.getText().toString());
                        params.put("effectivedate", txt_effectivedate.getText().toString());
                        // The current custodian's name from the last search. It is empty when no
                        // search has succeeded.
                        params.put("currentuser", custodian);
                        // The selected row's id, sent under "newusercode". It is "0" for the
                        // placeholder and null if the spinner has never reported a selection.
                        params.put("newusercode", strcustodianid);
                        params.put("userid", userid);
                        params.put("companyid", companyid);
                        params.put("api_key",getString(R.string.apikey));

                        return params;
                    }
                };
                // Volley's DefaultRetryPolicy retries DEFAULT_MAX_RETRIES (one) time and grows the
                // timeout by timeout × multiplier before the retry. Here the first attempt waits
                // 180000 ms and the retry waits 180000 + 180000 × 1 = 360,000 ms.
                request.setRetryPolicy(new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                // A new queue per call, stopped after its one request finishes, as in the other
                // two requests.
                RequestQueue rQueue = Volley.newRequestQueue(this);
                rQueue.addRequestEventListener((sent, event) -> { if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) rQueue.stop(); });
                rQueue.add(request);

                progress.show();
            } else {
                ErrorMessageClass.checkInternetConnection(this);
            }

        } catch (Exception e) {
            e.printStackTrace();

            runOnUiThread(new Runnable(){
                @Override
                public void run(){
                    if (new NetworkConnection().getConnection(TransferAssetsToEmpActivity.this)) {
                        DeviceInfo info = new DeviceInfo(TransferAssetsToEmpActivity.this, e.toString(), "AssetDetailsActivity,  insertcity");
                        info.sendData();
                    }
                }
            });

        }
    }
    /**
     * Shows the server's success message in a modal dialog. Its OK button is the only way out.
     */
    private void showSuccessDialog(String message) {

        try {
            final Dialog dialog = new Dialog(this);
            // Must come before show(), which installs the window decor. Requesting a feature after
            // that throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(false);
            // With both cancel paths off, back and outside taps can't close the dialog, so the OK
            // button decides where the user goes next.
            dialog.setCancelable(false);
            dialog.show();
            // Sets the content after show(). The lookups below search this layout, so they must
            // follow this call.
            dialog.setContentView(R.layout.layoutdialog);

            final TextView d_ok = dialog.findViewById(R.id.d_ok);
            final TextView title_msg = dialog.findViewById(R.id.title);
            // The server message becomes the dialog text. If the layout lacks either id, the
            // lookups return null and the catch below runs.
            title_msg.setText(message);
            d_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();

                    // Opens NavigationActivity and finishes this screen, so back from there does
                    // not return to the completed transfer.
                    Intent intent = new Intent(TransferAssetsToEmpActivity.this, NavigationActivity.class);
                    startActivity(intent);
                    finish();

                }
            });
        } catch (Exception e) {
            // The transfer callback has already dismissed the progress dialog. This repeat covers
            // a failure while the dialog is being built.
            progress.dismiss();
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DeviceInfo info = new DeviceInfo(getApplicationContext(), e.toString(), "AssetDetailsActivity, showSuccessDialog Method");
                    info.sendData();
                }
            });
        }
    }

}
