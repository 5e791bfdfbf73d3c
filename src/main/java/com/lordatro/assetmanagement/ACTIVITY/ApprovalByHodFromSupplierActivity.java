/*
 * Shows the records a head of department must approve from a supplier, and lets the user approve
 * one with a tap. onCreate reads the login ids from preferences, builds the views and the progress
 * dialog, then calls GetApprovalForHod. That method posts hodid and companyid to the API and turns
 * the "data" array into ApprovalThrdpartyHelper rows. The rows go into a list that the inner
 * adapter shares by reference. Tapping a row sends its id to approvalbyhodfromsupplier, and a
 * success shows a dialog that returns to NavigationActivity. Both requests use the same blocking
 * progress dialog and the same socketTimeout.
 */
package com.lordatro.assetmanagement.ACTIVITY;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.lordatro.assetmanagement.HELPER.ApprovalThrdpartyHelper;
import com.lordatro.assetmanagement.R;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ApprovalByHodFromSupplierActivity extends AppCompatActivity {

    /**
     * Timeout in milliseconds (180000 ms = 180 s) given to DefaultRetryPolicy for both requests.
     * Volley's default policy allows one retry and grows the timeout by timeout * backoff
     * multiplier (1), so the retry waits 360 s.
     */
    int socketTimeout = 180000;
    SharedPreferences preferences;
    /**
     * Read from the "Login" preferences in onCreate, defaulting to "" when a key is absent. They
     * are sent to the server unchanged: hodid and companyid with the list request, userid with the
     * approval.
     */
    String userid, companyid,hodid;
    NetworkConnection networkConnection;
    View parentLayout;
    ProgressDialog progress;
    RecyclerView recyclerview_byhodfromsupplier;
    ImageView approvalthirdparty_bck;
    /**
     * Filled by the list response and handed by reference to Adapter_New, so both read the same
     * instance. It is cleared at the start of every response so repeated fetches do not stack
     * rows.
     */
    ArrayList<ApprovalThrdpartyHelper> approvalThrdpartyHelperArrayList = new ArrayList<>();

    /**
     * Placeholder layout shown instead of the RecyclerView when the server reports no success or
     * the response cannot be parsed.
     */
    LinearLayout empty_image;
    /**
     * Prefix for the location text passed to DeviceInfo with each caught exception.
     */
    private static final String TAG = "ApprovalByHodFromSupplierActivity";

    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All setup sits in one try, so an exception at any step skips the remaining steps,
        // including the fetch, and passes the error text to DeviceInfo.
        try {
            setContentView(R.layout.activity_approvalbyhpdfromsupplier);

            parentLayout = findViewById(android.R.id.content);
            preferences = getSharedPreferences("Login", MODE_PRIVATE);
            userid = preferences.getString("ID", "");
            companyid = preferences.getString("CompanyID", "");
            hodid = preferences.getString("Hodid", "");

            recyclerview_byhodfromsupplier = findViewById(R.id.recyclerview_byhodfromsupplier);
            empty_image = findViewById(R.id.empty_image);
            approvalthirdparty_bck = findViewById(R.id.approvalthirdparty_bck);

            // Not cancelable, so the user cannot dismiss it; only the dismiss calls in the request
            // callbacks close it.
            progress = new ProgressDialog(this);
            progress.setCancelable(false);
            progress.setMessage("Please wait...");

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerview_byhodfromsupplier.setLayoutManager(linearLayoutManager);

            // Must exist before GetApprovalForHod runs, because that method calls getConnection on
            // it first.
            networkConnection = new NetworkConnection();

            // The back arrow does the same as onBackPressed: it opens NavigationActivity and
            // finishes this screen, so this screen does not stay on the back stack.
            approvalthirdparty_bck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent intentapprovalbyhodfromsup = new Intent(ApprovalByHodFromSupplierActivity.this, NavigationActivity.class);
                        startActivity(intentapprovalbyhodfromsup);
                        finish();

                    } catch (Exception e) {
                        e.printStackTrace();
                        // The click listener already runs on the UI thread, where runOnUiThread
                        // executes the Runnable at once rather than posting it.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new DeviceInfo(ApprovalByHodFromSupplierActivity.this, e.toString(), TAG + ", approvalthirdparty_bck click listener").sendData();
                            }
                        });
                    }
                }
            });

            // Called last, because its callbacks use progress, parentLayout, the RecyclerView and
            // empty_image, which are all assigned above.
            GetApprovalForHod();

        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new DeviceInfo(ApprovalByHodFromSupplierActivity.this, e.toString(), TAG + ", oncreate Method").sendData();
                }
            });
        }
    }

    /**
     * Replaces the default back behaviour: it starts NavigationActivity explicitly and then
     * finishes, rather than only popping this activity.
     */
    @Override
    public void onBackPressed() {
        try {
            Intent intentapprovalbyhodfromsup = new Intent(ApprovalByHodFromSupplierActivity.this, NavigationActivity.class);
            startActivity(intentapprovalbyhodfromsup);
            finish();

        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new DeviceInfo(ApprovalByHodFromSupplierActivity.this, e.toString(),TAG+ ", onBackPressed Method").sendData();
                }
            });
        }
    }

    /**
     * Sends hodid, companyid and api_key as a POST to the "V1_GetAssetDataFromSupplier" endpoint
     * under the apiurllink base. The list or the placeholder is shown from the reply. Without a
     * connection, no request is made and ErrorMessageClass is asked to handle it.
     */
    public void GetApprovalForHod() {
        try {
            if (networkConnection.getConnection(ApprovalByHodFromSupplierActivity.this)) {
                StringRequest stringRequest = new StringRequest(Request.Method.POST, getString(R.string.apiurllink) + "V1_GetAssetDataFromSupplier",
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    approvalThrdpartyHelperArrayList.clear();
                                    progress.dismiss();
                                    System.out.println("V1_GetApproveEmpData0011==" + response);
                                    // Expects an object like {"Status":"Success","data":[...]}. A
                                    // missing key or non-JSON text throws, which goes to the catch
                                    // below.
                                    JSONObject jsonObject = new JSONObject(response);
                                    String status = jsonObject.getString("Status");
                                    // Case-sensitive here, so "success" falls to the else branch.
                                    // The approval request, by contrast, uses equalsIgnoreCase.
                                    if (status.equals("Success")) {
                                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                                        // Every element needs all seven keys, or getString throws.
                                        // For example, with three rows where the third lacks
                                        // "username", two rows are added, but the catch then hides
                                        // the list and shows the placeholder.
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject data = jsonArray.getJSONObject(i);
                                            ApprovalThrdpartyHelper approvalThrdpartyHelper = new ApprovalThrdpartyHelper();
                                            approvalThrdpartyHelper.setApproval3rdparty_id(data.getString("id"));
                                            approvalThrdpartyHelper.setApproval3rdparty_assetid(data.getString("assetid"));
                                            approvalThrdpartyHelper.setApproval3rdparty_assetname(data.getString("assetname"));
                                            approvalThrdpartyHelper.setApproval3rdparty_name(data.getString("name"));
                                            approvalThrdpartyHelper.setApproval3rdparty_contactno(data.getString("contactno"));
                                            approvalThrdpartyHelper.setApproval3rdparty_entrydate(data.getString("entrydate"));
                                            approvalThrdpartyHelper.setApproval3rdparty_username(data.getString("username"));

                                            approvalThrdpartyHelperArrayList.add(approvalThrdpartyHelper);
                                        }
                                        // When the status is Success but the array is empty,
                                        // neither view's visibility is changed here, so both keep
                                        // their earlier state.
                                        if (approvalThrdpartyHelperArrayList.size() > 0) {
                                            recyclerview_byhodfromsupplier.setVisibility(View.VISIBLE);
                                            empty_image.setVisibility(View.GONE);
                                            // A new adapter is set on each successful fetch; it
                                            // wraps the same list object as this field.
                                            Adapter_New adapter_new = new Adapter_New(ApprovalByHodFromSupplierActivity.this,approvalThrdpartyHelperArrayList);
                                            recyclerview_byhodfromsupplier.setAdapter(adapter_new);

                                        }
                                    } else {
                                        // Any status other than exactly "Success" hides the list
                                        // and shows the empty placeholder.
                                        recyclerview_byhodfromsupplier.setVisibility(View.GONE);
                                        empty_image.setVisibility(View.VISIBLE);
                                    }
                                } catch (Exception e) {
                                    // Parse errors dismiss the progress dialog first, so the
                                    // screen is not left blocked. The placeholder is then shown
                                    // along with a generic message.
                                    progress.dismiss();
                                    e.printStackTrace();
                                    recyclerview_byhodfromsupplier.setVisibility(View.GONE);
                                    empty_image.setVisibility(View.VISIBLE);
                                    Snackbar.make(parentLayout, "Currently we are facing an issue request you. Please request sometime try again.", Snackbar.LENGTH_SHORT).show();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            new DeviceInfo(ApprovalByHodFromSupplierActivity.this, e.toString(), TAG + ", onResponse Method").sendData();
                                        }
                                    });
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        try {
                            // Volley calls this for timeouts after retries, connection failures
                            // and error HTTP statuses alike. All of them show the same connection
                            // message.
                            progress.dismiss();
                            Snackbar.make(parentLayout, "Your internet connection is not established/not working.", Snackbar.LENGTH_SHORT).show();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    new DeviceInfo(ApprovalByHodFromSupplierActivity.this, error.toString(), TAG + ",    onErrorListener in GetApprovalForHod Method").sendData();
                                }
                            });
                        } catch (Exception e) {
                            progress.dismiss();
                            e.printStackTrace();
                            Snackbar.make(parentLayout, "Currently we are facing an issue request you. Please request sometime try again.", Snackbar.LENGTH_SHORT).show();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    new DeviceInfo(ApprovalByHodFromSupplierActivity.this, e.toString(), TAG + ", onErrorListener in GetApprovalForHod Method").sendData();
                                }
                            });
                        }
                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        // Volley sends these as a form-encoded POST body. An absent preference is
                        // sent as an empty string.
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("hodid", hodid);
                        params.put("companyid", companyid);
                        params.put("api_key", getString(R.string.apikey));
                        return params;
                    }
                };
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                // Each call creates its own queue. The listener stops that queue once its only
                // request reports REQUEST_FINISHED, so its dispatcher threads do not stay running.
                RequestQueue requestQueue = Volley.newRequestQueue(ApprovalByHodFromSupplierActivity.this);
                requestQueue.addRequestEventListener((sent, event) -> { if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) requestQueue.stop(); });
                requestQueue.add(stringRequest);
                // Shown after enqueueing. This is still safe because Volley posts the response to
                // the main thread, which cannot run it until this method returns, so show always
                // comes before the dismiss calls.
                progress.show();
            }else {
                // No request is queued and the progress dialog is never shown in this branch.
                ErrorMessageClass.checkInternetConnection(ApprovalByHodFromSupplierActivity.this);
            }
        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new DeviceInfo(ApprovalByHodFromSupplierActivity.this, e.toString(),TAG+ ",GetLocationlist Method").sendData();
                }
            });
        }
    }

    /**
     * Sends the chosen row id, the logged-in userid and api_key to the
     * "V1_ApproveAssetByHODFromSupplier_Update" endpoint. It is reached only from a row tap in
     * Adapter_New, and reuses the same progress dialog and timeout as the list fetch.
     */
    private void approvalbyhodfromsupplier(String id) {

        try {
            if (networkConnection.getConnection(ApprovalByHodFromSupplierActivity.this)) {
                StringRequest stringRequest = new StringRequest(Request.Method.POST, getString(R.string.apiurllink) + "V1_ApproveAssetByHODFromSupplier_Update",
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    System.out.println("enter in API1   " + response);
                                    progress.dismiss();
                                    // Case-insensitive, so "Success" and "success" both open the
                                    // success dialog with the server's "Message". Any other status
                                    // shows that message in a Snackbar, and the list is not
                                    // refreshed.
                                    if (jsonObject.getString("Status").equalsIgnoreCase("Success")) {
                                        showSuccessDialog(jsonObject.getString("Message"));
                                    } else {
                                        progress.dismiss();
                                        Snackbar.make(parentLayout, jsonObject.getString("Message"), Snackbar.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    // A reply that is not JSON, or lacks "Status" or "Message",
                                    // ends here and shows the connection message rather than a
                                    // parse message.
                                    e.printStackTrace();
                                    progress.dismiss();
                                    Snackbar.make(parentLayout, "Your internet connection is not established/not working.", Snackbar.LENGTH_SHORT).show();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            new DeviceInfo(ApprovalByHodFromSupplierActivity.this, e.toString(),TAG+ ", onResponse method").sendData();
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
                                    new DeviceInfo(ApprovalByHodFromSupplierActivity.this, error.toString(), TAG+", onErrorResponse in approvalbyhodfromsupplier Method").sendData();
                                }
                            });

                        } catch (Exception e) {
                            progress.dismiss();
                            e.printStackTrace();
                            Snackbar.make(parentLayout, "Currently we are facing an issue request you. Please request sometime try again.", Snackbar.LENGTH_SHORT).show();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    new DeviceInfo(ApprovalByHodFromSupplierActivity.this, e.toString(), TAG+", onErrorListener in approvalbyhodfromsupplier Method").sendData();
                                }
                            });
                        }
                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        Map<String, String> params = new HashMap<>();
                        params.put("id", id);
                        params.put("userid", userid);
                        params.put("api_key", getString(R.string.apikey));
                        return params;
                    }
                };
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                // As with the list fetch, a queue is created per tap and stopped when its request
                // finishes. Two fast taps therefore create two independent queues and two
                // requests.
                RequestQueue queue = Volley.newRequestQueue(ApprovalByHodFromSupplierActivity.this);
                queue.addRequestEventListener((sent, event) -> { if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) queue.stop(); });
                queue.add(stringRequest);
                progress.show();
            } else {
                ErrorMessageClass.checkInternetConnection(ApprovalByHodFromSupplierActivity.this);
            }
        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A new NetworkConnection is built here, and the error goes to DeviceInfo only
                    // when getConnection returns true.
                    NetworkConnection networkConnection = new NetworkConnection();
                    if (networkConnection.getConnection(ApprovalByHodFromSupplierActivity.this)) {
                        new DeviceInfo(ApprovalByHodFromSupplierActivity.this, e.toString(),TAG+ ",  insertcity").sendData();
                    }
                }
            });
        }
    }

    /**
     * Shows a modal, untitled dialog with the server message. It cannot be closed with the back
     * key or by touching outside it, so its OK button is the only way out, and OK leads back to
     * NavigationActivity.
     */
    private void showSuccessDialog(String message) {
        try {
            final Dialog dialog = new Dialog(ApprovalByHodFromSupplierActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
            // Content is set after show(), and the two lookups must follow this call, because
            // findViewById on the dialog finds nothing before its layout is inflated.
            dialog.setContentView(R.layout.layoutdialog);
            TextView ok = dialog.findViewById(R.id.d_ok);
            TextView title = dialog.findViewById(R.id.title);

            title.setText(message);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        dialog.dismiss();
                        Intent intentapprovalbyhodfromsup = new Intent(ApprovalByHodFromSupplierActivity.this, NavigationActivity.class);
                        startActivity(intentapprovalbyhodfromsup);
                        finish();

                    } catch (Exception e) {
                        // Any failure in the OK handler also dismisses the shared progress dialog,
                        // so it cannot stay on screen.
                        progress.dismiss();
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new DeviceInfo(ApprovalByHodFromSupplierActivity.this, e.toString(),TAG+ ", showSuccessDialog method").sendData();
                            }
                        });
                    }
                }
            });
        } catch (Exception e) {
            progress.dismiss();
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Passes the application context, not the activity, to DeviceInfo in this
                    // catch.
                    new DeviceInfo(getApplicationContext(), e.toString(), TAG+ ", showSuccessDialog Method").sendData();
                }
            });
        }
    }

//  Adapter_New Class

    class Adapter_New extends RecyclerView.Adapter<Adapter_New.AdapterViewHolder_New> {

        Context context;
        /**
         * Same list object as the activity's field of the same name, so getItemCount follows the
         * activity's clear and add calls.
         */
        ArrayList<ApprovalThrdpartyHelper> approvalThrdpartyHelperArrayList;

        /**
         * Stores the list reference without copying it.
         */
        public Adapter_New(Context context,  ArrayList<ApprovalThrdpartyHelper> approvalThrdpartyHelperArrayList) {
            this.context = context;
            this.approvalThrdpartyHelperArrayList = approvalThrdpartyHelperArrayList;
        }

        @NonNull
        @Override
        public AdapterViewHolder_New onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds the row view itself.
            View view = LayoutInflater.from(ApprovalByHodFromSupplierActivity.this).inflate(R.layout.approvalbyhodfromsupplierlist, parent, false);
            return new AdapterViewHolder_New(view);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull AdapterViewHolder_New holder, @SuppressLint("RecyclerView") final int position) {
            try {

                final ApprovalThrdpartyHelper approvalThrdpartyHelper = approvalThrdpartyHelperArrayList.get(position);
                System.out.println(approvalThrdpartyHelper.getApproval3rdparty_assetname()+"=aaaaiohia2452");


                // The asset-id view is filled with the asset name; the asset id stored in the
                // helper is not shown in the row.
                holder.txt_assetid.setText(approvalThrdpartyHelper.getApproval3rdparty_assetname());
                holder.txt_name.setText(approvalThrdpartyHelper.getApproval3rdparty_name());
                holder.txt_contactno.setText(approvalThrdpartyHelper.getApproval3rdparty_contactno());
                holder.txt_entrydate.setText(approvalThrdpartyHelper.getApproval3rdparty_entrydate());
                holder.txt_username.setText(approvalThrdpartyHelper.getApproval3rdparty_username());
                // The tap sends the approval request at once, with no confirmation step, so each
                // tap produces a separate server update.
                holder.ll_approvalhodfromsupplier.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the row again by the captured position, then passes its "id" field
                        // to the approval request.
                        ApprovalThrdpartyHelper approvalThrdpartyHelper = approvalThrdpartyHelperArrayList.get(position);
                        System.out.println(approvalThrdpartyHelper.getApproval3rdparty_id()+"iddddddddddd");
                        approvalbyhodfromsupplier(approvalThrdpartyHelper.getApproval3rdparty_id());
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new DeviceInfo(ApprovalByHodFromSupplierActivity.this, e.toString(),TAG+ ", onBindViewHolder Method in OrderHistoryAdapter_New class").sendData();
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // Follows the shared list size, which is 0 when the list is cleared.
            return approvalThrdpartyHelperArrayList.size();
        }

        /**
         * Holds the row views found once per inflated row, so binding does not repeat the
         * findViewById lookups.
         */
        class AdapterViewHolder_New extends RecyclerView.ViewHolder {

            public TextView txt_assetid, txt_name,txt_contactno,txt_entrydate,txt_username;
            public LinearLayout ll_approvalhodfromsupplier, ll_notapprovehodfromsupplier;

            /**
             * The ids are resolved in the approvalbyhodfromsupplierlist row layout inflated by
             * onCreateViewHolder.
             */
            public AdapterViewHolder_New(View itemView) {
                super(itemView);

                txt_assetid = itemView.findViewById(R.id.appbyhod_assetid);
                txt_name = itemView.findViewById(R.id.appbyhod_name);
                txt_contactno = itemView.findViewById(R.id.appbyhod_contactno);
                txt_entrydate = itemView.findViewById(R.id.appbyhod_entrydate);
                txt_username= itemView.findViewById(R.id.appbyhod_username);
                ll_approvalhodfromsupplier = itemView.findViewById(R.id.ll_approvalhodfromsupplier);
                ll_notapprovehodfromsupplier = itemView.findViewById(R.id.ll_notapprovehodfromsupplier);

            }
        }
    }
}
