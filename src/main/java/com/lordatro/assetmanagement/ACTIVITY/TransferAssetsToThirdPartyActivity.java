/*
 * Lets a user move one asset to an outside supplier. On creation it reads login values from the
 * "Login" preferences, builds a timestamp request id, fills the asset code from the "result"
 * intent extra, and loads the supplier list into the spinner. The search button posts the asset
 * code to V1_GetAssetDetails, which fills the field assetid and shows the custodian. The spinner's
 * listener fills supplierid. Submit posts both, with the typed name, contact and remarks, to
 * V1_TransferAssettoThirdParty, and a success dialog then returns to NavigationActivity. Each
 * request uses its own Volley queue and the shared progress dialog, and failures are reported
 * through DeviceInfo.
 */
package com.lordatro.assetmanagement.ACTIVITY;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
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
import com.lordatro.assetmanagement.HELPER.SupplierHelper;
import com.lordatro.assetmanagement.R;
import com.google.android.material.snackbar.Snackbar;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class TransferAssetsToThirdPartyActivity extends AppCompatActivity {
    private static final String TAG = "TransferAssetsToThirdParty";
    SharedPreferences preferences;
    LinearLayout btn_assetdetailsumbit, ll_assetthirdpartysearch, ll_assetthirdpartybarcodd,empty_image;
    ImageView assettraftothird_back;
    /**
     * Read once in onCreate from the "Login" preferences, with "" when a key is missing. userid
     * and companyid go into every request, and hodid goes only into the transfer request.
     */
    String userid, companyid, hodid,result_data;
    EditText assetcodethirdparty,assetnamethirdparty,assetnumberthirdparty,assetremarksinthirdparty;
    TextView currentcustodian;
    Spinner spinner_newsupplier;
    NetworkConnection networkConnection;
    View parentLayout;
    ProgressDialog progress;
    /**
     * requestid is set once per screen instance. assetid is set only by a successful lookup. The
     * three supplier fields stay null until the spinner reports a selection, so a submit before
     * the supplier list has loaded sends a null supplierid.
     */
    String requestid,assetid = "",supplierid,suppliername, suppliercontactno,custodian;
    /**
     * Backs the spinner. Index 0 always holds a "Select" placeholder with id "0", and server rows
     * follow in response order.
     */
    ArrayList<SupplierHelper>  supplierHelperArrayList = new ArrayList<>();
    /**
     * Milliseconds (180 seconds), used as the starting timeout for the lookup and transfer
     * requests. The supplier request does not use it.
     */
    int socketTimeout = 180000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assetstothirdparty);
        // The whole setup is guarded. An exception partway through is reported through DeviceInfo
        // and leaves the views and listeners after that point unwired.
        try{
            empty_image = findViewById(R.id.empty_image);
            networkConnection = new NetworkConnection();
            preferences = getSharedPreferences("Login", MODE_PRIVATE);
            userid = preferences.getString("ID", "");
            companyid = preferences.getString("CompanyID", "");
            hodid = preferences.getString("Hodid", "");
            result_data = preferences.getString("result_data", "");

            // One non-cancelable dialog is shared by all three requests. Each response and error
            // path dismisses it, so the user cannot interact while a request is pending.
            progress = new ProgressDialog(this);
            progress.setCancelable(false);
            progress.setMessage("Please wait...");
            // The window's content view is used as the anchor for every Snackbar message on this
            // screen.
            parentLayout = findViewById(android.R.id.content);
            assetcodethirdparty = findViewById(R.id.assetcodethirdparty);
            assetnamethirdparty = findViewById(R.id.assetnamethirdparty);
            assetnumberthirdparty = findViewById(R.id.assetnumberthirdparty);
            assetremarksinthirdparty = findViewById(R.id.assetremarksinthirdparty);
            currentcustodian = findViewById(R.id.currentsupplier);
            spinner_newsupplier = findViewById(R.id.spinner_newsupplier);

            btn_assetdetailsumbit = findViewById(R.id.btn_assetdetailsumbit);
            ll_assetthirdpartysearch = findViewById(R.id.ll_assetthirdpartysearch);
            assettraftothird_back = findViewById(R.id.assettraftothird_back);
            ll_assetthirdpartybarcodd = findViewById(R.id.ll_assetthirdpartybarcodd);

            // The request id is the creation time, year down to second, as 14 digits in the
            // default time zone. Two screens created in the same second get the same id.
            Date currentTime = Calendar.getInstance().getTime();
            Format formatter = new SimpleDateFormat("yyyyMMddHHmmss");
            requestid = formatter.format(currentTime);
            System.out.println(requestid+"==requestid");
            // Only prefills the code. No lookup runs until the search button is tapped. With no
            // "result" extra, getStringExtra returns null and the field shows empty text.
            assetcodethirdparty.setText(getIntent().getStringExtra("result"));

            // Opens the scanner and finishes this screen, so any looked-up asset id and supplier
            // choice are discarded with it.
            ll_assetthirdpartybarcodd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(TransferAssetsToThirdPartyActivity.this, ScannerActivity.class);
                    startActivity(intent);
                    finish();
                }
            });
            // Same navigation as onBackPressed: it opens NavigationActivity and closes this screen
            // instead of returning to the previous one.
            assettraftothird_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent intent = new Intent(TransferAssetsToThirdPartyActivity.this, NavigationActivity.class);
                        startActivity(intent);
                        finish();
                    }catch (Exception e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DeviceInfo deviceInfo = new DeviceInfo(TransferAssetsToThirdPartyActivity.this, e.toString(), TAG + ", assettraftothird_back click listener");
                                deviceInfo.sendData();
                            }
                        });
                    }
                }
            });

            // Runs asynchronously. The listeners below are attached before the supplier response
            // arrives, so submit can be tapped while the list is still empty.
            spinnernewsupplier();

            // The lookup reads whatever is in the asset code field at send time, whether it was
            // typed or prefilled from the extra.
            ll_assetthirdpartysearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        GetassetDetails();
                    }catch (Exception e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DeviceInfo deviceInfo = new DeviceInfo(TransferAssetsToThirdPartyActivity.this, e.toString(), TAG + ", ll_assetthirdpartysearch click listener");
                                deviceInfo.sendData();
                            }
                        });
                    }
                }
            });
            // Submit does not check that a lookup succeeded or that a real supplier was chosen. It
            // sends whatever the fields hold at that moment.
            btn_assetdetailsumbit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        TransferAssetsToThirdParty();
                    }catch (Exception e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DeviceInfo deviceInfo = new DeviceInfo(TransferAssetsToThirdPartyActivity.this, e.toString(), TAG + ", btn_assetdetailsumbit click listener");
                                deviceInfo.sendData();
                            }
                        });
                    }
                }
            });
        }catch (Exception e) {
            // onCreate runs on the main thread, and runOnUiThread runs its Runnable immediately
            // there, so the report is sent before onCreate returns.
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DeviceInfo deviceInfo = new DeviceInfo(TransferAssetsToThirdPartyActivity.this, e.toString(), TAG + ", oncreate Method");
                    deviceInfo.sendData();
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        try{
            Intent intent = new Intent(this, NavigationActivity.class);
            startActivity(intent);
            finish();
        }catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DeviceInfo deviceInfo = new DeviceInfo(TransferAssetsToThirdPartyActivity.this, e.toString(), TAG + ", onBackPressed Method");
                    deviceInfo.sendData();
                }
            });
        }
    }

    /**
     * Looks up the asset by the code in the asset code field. It stores the returned asset id in
     * assetid for the later transfer and shows the current custodian.
     */
    public void GetassetDetails() {
        try {
            // When there is no connection, nothing is sent and only ErrorMessageClass's message is
            // shown.
            if (networkConnection.getConnection(getApplicationContext())) {
                StringRequest stringRequest = new StringRequest(Request.Method.POST, getString(R.string.apiurllink) + "V1_GetAssetDetails", new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            System.out.println("V1_GetAssetDetails000==" + response);
                            // Both fields are cleared before parsing. A failed, empty or malformed
                            // lookup therefore leaves assetid empty instead of keeping the id from
                            // an earlier search.
                            progress.dismiss();
                            custodian = "";
                            assetid = "";

                            // A body that is not JSON, or that has no "Status", throws here and
                            // ends in the catch with the generic message. assetid stays empty in
                            // that case.
                            JSONObject jsonObject = new JSONObject(response);
                            String apiStatus = jsonObject.getString("Status");
                            // Only the exact string "Success" counts as success. Any other status
                            // shows the server's "Message" and leaves the asset id empty.
                            if (apiStatus.equals("Success")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                // Each row overwrites the one before it. If several rows match,
                                // the last row's custodian and asset id are kept. An empty array
                                // leaves both values empty.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    custodian = jsonObject1.getString("username");
                                    assetid = jsonObject1.getString("assetID");
                                }
                                // The custodian is shown from the last row read. If no row was
                                // read, the TextView shows empty text.
                                currentcustodian.setText(custodian );

                            } else {
                                // On a non-success status the custodian TextView is not changed,
                                // so it can still show an earlier search's custodian while assetid
                                // is already empty.
                                Snackbar.make(parentLayout, jsonObject.getString("Message"), Snackbar.LENGTH_SHORT).show();
                            }

                        }  catch (Exception e) {
                            progress.dismiss();
                            e.printStackTrace();
                            Snackbar.make(parentLayout, "Currently we are facing an issue request you. Please request sometime try again.", Snackbar.LENGTH_SHORT).show();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    DeviceInfo deviceInfo = new DeviceInfo(TransferAssetsToThirdPartyActivity.this, e.toString(), TAG + ", showSuccessDialog Method");
                                    deviceInfo.sendData();
                                }
                            });
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Volley calls this for timeouts, error HTTP statuses and connection
                        // failures alike, and all of them show the same connection message.
                        try {
                            progress.dismiss();
                            Snackbar.make(parentLayout, "Your internet connection is not established/not working.", Snackbar.LENGTH_SHORT).show();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    DeviceInfo deviceInfo = new DeviceInfo(TransferAssetsToThirdPartyActivity.this, error.toString(), TAG + ",    onErrorListener in GetLocationlist Method");
                                    deviceInfo.sendData();
                                }
                            });
                        } catch (Exception e) {
                            progress.dismiss();
                            e.printStackTrace();
                            Snackbar.make(parentLayout, "Currently we are facing an issue request you. Please request sometime try again.", Snackbar.LENGTH_SHORT).show();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    DeviceInfo deviceInfo = new DeviceInfo(TransferAssetsToThirdPartyActivity.this, e.toString(), TAG + ", onErrorListener in GetLocationlist Method");
                                    deviceInfo.sendData();
                                }
                            });
                        }
                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        // Volley calls getParams when it builds the form-encoded POST body, so the
                        // asset code is the field's text at that moment.
                        Map<String, String> params = new HashMap<>();
                        params.put("assetcode", assetcodethirdparty.getText().toString());
                        params.put("userid", userid);
                        params.put("companyid", companyid);
                        params.put("api_key", getString(R.string.apikey));
                        return params;
                    }
                };
                // The first attempt waits 180000 ms. With Volley's default of one retry and a
                // backoff multiplier of 1, the retry waits 180000 + 180000 × 1 = 360000 ms before
                // the error listener runs.
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                RequestQueue requestQueue = Volley.newRequestQueue(this);
                // Each call creates its own queue. This listener stops that queue once its single
                // request has finished and its response or error has been delivered.
                requestQueue.addRequestEventListener((sent, event) -> { if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) requestQueue.stop(); });
                requestQueue.add(stringRequest);
                // Called after enqueuing. This is still ordered correctly because Volley delivers
                // responses on the main thread, which cannot run the response handler until this
                // click handler returns.
                progress.show();
            } else {
                ErrorMessageClass.checkInternetConnection(TransferAssetsToThirdPartyActivity.this);
            }
        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DeviceInfo deviceInfo = new DeviceInfo(TransferAssetsToThirdPartyActivity.this, e.toString(), TAG + ",GetLocationlist Method");
                    deviceInfo.sendData();
                }
            });
        }
    }

    /**
     * Loads the supplier list for the spinner and attaches the listener that copies the selected
     * entry's id, name and contact number into the activity's fields.
     */
    public void spinnernewsupplier() {
        try {
            if (networkConnection.getConnection(this)) {
                // The placeholder is added before the request, so the list is never empty even if
                // the request fails. The placeholder has no contact number set.
                supplierHelperArrayList.clear();
                SupplierHelper supplierHelper = new SupplierHelper();
                supplierHelper.setSupplierid("0");
                supplierHelper.setSuppliername("Select");
                supplierHelperArrayList.add(supplierHelper);

                StringRequest stringRequest = new StringRequest(Request.Method.POST, getString(R.string.apiurllink) + "V1_GetSupplierData",
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                // The dialog is dismissed before parsing, so a parse failure
                                // cannot leave it showing.
                                progress.dismiss();
                                System.out.println("the resdata-->" + response);
                                try {
                                    // The list is rebuilt from the "Select" entry so that spinner
                                    // positions match "Select" and then the server's data array.
                                    // onItemSelected relies on this when it looks up entries by
                                    // position.
                                    supplierHelperArrayList.subList(1, supplierHelperArrayList.size()).clear();

                                    // Re-decode the response body as UTF-8
                                    String responseUTF = new String(response.getBytes("ISO-8859-1"), "UTF-8");

                                    JSONObject jsonObject = new JSONObject(responseUTF);
                                    String apiStatus = jsonObject.getString("Status");
                                    // Only a success status installs the adapter and the selection
                                    // listener. On first load any other status leaves the spinner
                                    // without an adapter, so supplierid stays null.
                                    if (apiStatus.equals("Success")) {
                                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                                        // Each row must have "id", "Supplier" and "contactno". A
                                        // missing key throws, which skips the adapter setup and
                                        // leaves the rows read so far in the list but not shown.
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                            SupplierHelper model = new SupplierHelper();
                                            model.setSupplierid(jsonObject1.getString("id"));
                                            model.setSuppliername(jsonObject1.getString("Supplier"));
                                            model.setSuppliercontactno(jsonObject1.getString("contactno"));
                                            supplierHelperArrayList.add(model);
                                        }

                                        // ArrayAdapter shows each entry using the text returned by
                                        // its toString().
                                        ArrayAdapter<SupplierHelper> adapter = new ArrayAdapter<SupplierHelper>(TransferAssetsToThirdPartyActivity.this, android.R.layout.simple_spinner_item, supplierHelperArrayList);
                                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        spinner_newsupplier.setAdapter(adapter);
                                        // The listener is attached after the adapter, and the
                                        // spinner then reports its current position, which is 0 on
                                        // first load, so the fields first take the placeholder's
                                        // values.
                                        spinner_newsupplier.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                // These three fields are assigned only here. A
                                                // Spinner also reports its initial position once the
                                                // adapter is set, so they are filled from "Select"
                                                // until the user chooses a supplier.
                                                supplierid = supplierHelperArrayList.get(position).getSupplierid();
                                                suppliername = supplierHelperArrayList.get(position).getSuppliername();

                                                System.out.println(supplierid + "==supplierid");
                                                suppliercontactno = supplierHelperArrayList.get(position).getSuppliercontactno();
                                                System.out.println("supplierid001="+supplierid);
                                                System.out.println("suppliername001="+suppliername);
                                            }
                                            @Override
                                            public void onNothingSelected(AdapterView<?> parent) {
                                            }
                                        });
                                    }else {
                                        // On the first load the spinner has no adapter yet, so
                                        // this selection has nothing to act on.
                                        spinner_newsupplier.setSelection(0);
                                    }
                                    } catch(Exception e){
                                        // A failure here also skips the adapter setup, so the
                                        // spinner shows no entries.
                                        e.printStackTrace();
                                        progress.dismiss();
                                        Snackbar.make(parentLayout, "Currently we are facing an issue request you. Please request sometime try again.", Snackbar.LENGTH_SHORT).show();
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                DeviceInfo deviceInfo = new DeviceInfo(TransferAssetsToThirdPartyActivity.this, e.toString(), TAG + ", spinnerdealer");
                                                deviceInfo.sendData();
                                            }
                                        });
                                    }
                                }

                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Any Volley failure leaves the list holding only the placeholder, and the
                        // spinner has no adapter.
                        try {
                            progress.dismiss();
                            Snackbar.make(parentLayout, "Your internet connection is not established/not working.", Snackbar.LENGTH_SHORT).show();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    DeviceInfo deviceInfo = new DeviceInfo(TransferAssetsToThirdPartyActivity.this, error.toString(), TAG + ", onErrorResponse in spinnerdealer Method");
                                    deviceInfo.sendData();
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                            progress.dismiss();
                            Snackbar.make(parentLayout, "Currently we are facing an issue request you. Please request sometime try again.", Snackbar.LENGTH_SHORT).show();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    DeviceInfo deviceInfo = new DeviceInfo(TransferAssetsToThirdPartyActivity.this, e.toString(), TAG + ", onErrorListener in spinnerdealer Method");
                                    deviceInfo.sendData();
                                }
                            });
                        }
                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        // The supplier list is requested only by company, not by user.
                        Map<String, String> params = new HashMap<>();
                        params.put("companyid", companyid);
                        params.put("api_key", getString(R.string.apikey));
                        return params;
                    }
                };
                // No retry policy is set on this request, so Volley's default timeout and retry
                // count apply instead of socketTimeout.
                RequestQueue requestQueue = Volley.newRequestQueue(this);
                requestQueue.addRequestEventListener((sent, event) -> { if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) requestQueue.stop(); });
                requestQueue.add(stringRequest);
                // Because this method is called from onCreate, the blocking dialog appears as soon
                // as the screen opens and stays until the supplier response or error arrives.
                progress.show();
            } else {
                ErrorMessageClass.checkInternetConnection(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Unlike the other handlers, this one checks the connection again and reports
                    // the error only when the device is online.
                    if (new NetworkConnection().getConnection(TransferAssetsToThirdPartyActivity.this)) {
                        DeviceInfo deviceInfo = new DeviceInfo(TransferAssetsToThirdPartyActivity.this, e.toString(), TAG + ",spinnerdealer");
                        deviceInfo.sendData();
                    }
                }
            });
        }
    }


    /**
     * Sends the transfer request, built from the fields filled by the lookup, the spinner and the
     * text boxes. It shows the success dialog on a "Success" status and otherwise shows the
     * server's message.
     */
    public void TransferAssetsToThirdParty() {
        try {
            if (networkConnection.getConnection(getApplicationContext())) {
                StringRequest stringRequest = new StringRequest(Request.Method.POST, getString(R.string.apiurllink) + "V1_TransferAssettoThirdParty", new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {

                            progress.dismiss();

                            JSONObject jsonObject = new JSONObject(response);
                            String apiStatus = jsonObject.getString("Status");
                            if (apiStatus.equals("Success")) {
                                // The success path leaves the user on the dialog, whose OK button
                                // is the only way on from there.
                                showSuccessDialog(jsonObject.getString("Message"));
                            } else {
                                // This second dismiss has no further effect, because the dialog
                                // was already dismissed above.
                                progress.dismiss();
                                Snackbar.make(parentLayout, jsonObject.getString("Message"), Snackbar.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            progress.dismiss();
                            e.printStackTrace();
                            Snackbar.make(parentLayout, "Currently we are facing an issue request you. Please request sometime try again.", Snackbar.LENGTH_SHORT).show();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    DeviceInfo deviceInfo = new DeviceInfo(TransferAssetsToThirdPartyActivity.this, e.toString(), TAG + ", showSuccessDialog Method");
                                    deviceInfo.sendData();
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
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    DeviceInfo deviceInfo = new DeviceInfo(TransferAssetsToThirdPartyActivity.this, error.toString(), TAG + ",    onErrorListener in GetLocationlist Method");
                                    deviceInfo.sendData();
                                }
                            });
                        } catch (Exception e) {
                            progress.dismiss();
                            e.printStackTrace();
                            Snackbar.make(parentLayout, "Currently we are facing an issue request you. Please request sometime try again.", Snackbar.LENGTH_SHORT).show();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    DeviceInfo deviceInfo = new DeviceInfo(TransferAssetsToThirdPartyActivity.this, e.toString(), TAG + ", onErrorListener in GetLocationlist Method");
                                    deviceInfo.sendData();
                                }
                            });
                        }
                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        Map<String, String> params = new HashMap<>();
                        // assetid comes only from a successful asset lookup. Until a search has
                        // succeeded it is empty.
                        params.put("assetid",assetid);
                        params.put("requestid",requestid);
                        // This is "0" when the placeholder is selected, or null if the spinner
                        // never reported a selection.
                        params.put("supplierid", supplierid);
                        // These free-text values are sent as typed, with no checks here. Empty
                        // fields are sent as empty strings.
                        params.put("name", assetnamethirdparty.getText().toString());
                        params.put("contactno", assetnumberthirdparty.getText().toString());
                        params.put("remarks_in", assetremarksinthirdparty.getText().toString());
                        params.put("userid", userid);
                        params.put("hodid", hodid);
                        params.put("companyid", companyid);
                        params.put("api_key", getString(R.string.apikey));
                        return params;
                    }
                };
                // This uses the same timing as the lookup: 180000 ms for the first attempt and
                // 360000 ms for the one default retry.
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                RequestQueue requestQueue = Volley.newRequestQueue(this);
                requestQueue.addRequestEventListener((sent, event) -> { if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) requestQueue.stop(); });
                requestQueue.add(stringRequest);
                progress.show();
            } else {
                ErrorMessageClass.checkInternetConnection(TransferAssetsToThirdPartyActivity.this);
            }
        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DeviceInfo deviceInfo = new DeviceInfo(TransferAssetsToThirdPartyActivity.this, e.toString(), TAG + ",GetLocationlist Method");
                    deviceInfo.sendData();
                }
            });
        }
    }


    /**
     * Shows the server's success message in a dialog that cannot be dismissed by back or by
     * touching outside, so OK is the only way to close it.
     */
    private void showSuccessDialog(String message) {
        try {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            // The content view is set after show(), and the two views are looked up only after
            // that. If the layout lacks either id, the lookup returns null and setText throws into
            // the catch.
            dialog.show();
            dialog.setContentView(R.layout.layoutdialog);
            TextView ok = dialog.findViewById(R.id.d_ok);
            TextView title = dialog.findViewById(R.id.title);

            title.setText(message);

            // OK closes the dialog and replaces this screen with NavigationActivity, which
            // discards the request id and the looked-up values.
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    Intent intent = new Intent(TransferAssetsToThirdPartyActivity.this, NavigationActivity.class);
                    startActivity(intent);
                    finish();

                }
            });

        } catch (Exception e) {
            // Dismisses the shared progress dialog and reports with the application context,
            // because the failure may happen while the activity's own dialog is half built.
            progress.dismiss();
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DeviceInfo deviceInfo = new DeviceInfo(getApplicationContext(), e.toString(), TAG + ", showSuccessDialog Method");
                    deviceInfo.sendData();
                }
            });
        }
    }


}
