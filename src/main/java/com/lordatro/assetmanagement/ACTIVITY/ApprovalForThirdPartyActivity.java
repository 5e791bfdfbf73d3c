/*
 * Fetches the entries the server returns for the HOD id saved at login, lists them, and lets the
 * user send one entry's id for approval by tapping its row. onCreate reads the ids from the
 * "Login" preferences, wires the list and back button, then calls GetApprovalForHod, which POSTs
 * to V1_GetAssetDataForApproveHOD and fills approvalThrdpartyHelperArrayList from the "data"
 * array. Adapter_New renders that shared list, and a row tap passes the entry's id to
 * approvalthirdparty, which POSTs it to V1_ApproveAssetByHOD_Update and on success opens
 * showSuccessDialog. One ProgressDialog is shown after each request is queued and is dismissed in
 * every response and error callback. Caught exceptions are passed to DeviceInfo with a location
 * string.
 */
package com.lordatro.assetmanagement.ACTIVITY;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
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

public class ApprovalForThirdPartyActivity extends AppCompatActivity {
    View parentLayout;
    NetworkConnection networkConnection;
    private static final String TAG = "ApprovalForMeActivity";
    /**
     * Per-attempt timeout in milliseconds for both requests' retry policies; 180000 ms is three
     * minutes before Volley gives up on one try.
     */
    int MY_DEFAULT_TIMEOUT = 180000;
    SharedPreferences preferences;
    /**
     * Read once in onCreate and never refreshed. hodid and companyid go into the list request, and
     * userid goes into the approval request.
     */
    String userid, companyid, hodid;
    /**
     * Shared by both requests. It is made non-cancelable in onCreate, so only a dismiss call in a
     * response or error handler closes it.
     */
    private ProgressDialog progress;
    /**
     * Owned by the activity and read by Adapter_New and the row click through the same reference.
     * Only the success branch of GetApprovalForHod adds to it, and only GetApprovalForHod clears
     * it.
     */
    ArrayList<ApprovalThrdpartyHelper> approvalThrdpartyHelperArrayList = new ArrayList<>();
    RecyclerView recyclerview_approvethirdparty;
    /**
     * Shown in place of the list when the fetch does not report Success or its response cannot be
     * parsed.
     */
    LinearLayout empty_image;
    ImageView approvalthirdparty_bck;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approvalforthirdparty);
        // All setup after setContentView sits in one try, so an exception part-way skips the
        // remaining steps, including the first fetch. It is reported through DeviceInfo instead of
        // crashing the activity.
        try {
            // The content root is kept as the anchor view for every Snackbar this activity shows.
            parentLayout = findViewById(android.R.id.content);
            preferences = getSharedPreferences("Login", Context.MODE_PRIVATE);
            userid = preferences.getString("ID", "");
            companyid = preferences.getString("CompanyID", "");
            hodid = preferences.getString("Hodid", "");
            System.out.println(hodid+"==hodiddddd");
            recyclerview_approvethirdparty = findViewById(R.id.recyclerview_approvethirdparty);
            empty_image = findViewById(R.id.empty_image);
            approvalthirdparty_bck = findViewById(R.id.approvalthirdparty_bck);
            progress = new ProgressDialog(this);
            // Back presses and outside touches cannot close it, so the screen stays blocked until
            // a handler dismisses it.
            progress.setCancelable(false);
            progress.setMessage("Please wait...");
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            mLayoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerview_approvethirdparty.setLayoutManager(mLayoutManager);
            // Must be created before GetApprovalForHod runs below, because both request methods
            // call getConnection on it before doing anything else.
            networkConnection = new NetworkConnection();

            // The back image behaves like onBackPressed: it starts NavigationActivity and finishes
            // this activity.
            approvalthirdparty_bck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                     try {
                        Intent intent = new Intent(ApprovalForThirdPartyActivity.this, NavigationActivity.class);
                        startActivity(intent);
                        finish();
                    }
                    catch (final Exception e)
                    {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new DeviceInfo(ApprovalForThirdPartyActivity.this,e.toString(),"ApprovalForMeActivity, approvalthirdparty_bck click listener").sendData();
                            }
                        });
                    }
                }
            });
            // The list is fetched only here, once per creation. Approving an entry does not
            // refetch it, because the success dialog leaves the screen.
            GetApprovalForHod();
        } catch (final Exception exception) {
            exception.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new DeviceInfo(ApprovalForThirdPartyActivity.this,exception.toString(),"ApprovalForMeActivity, oncreate Method").sendData();
                }
            });

        }
    }
    /**
     * Replaces the default back behaviour, and super is not called. NavigationActivity is started
     * explicitly and this activity is finished.
     */
    @Override
    public void onBackPressed() {
        try {
            Intent intent = new Intent(ApprovalForThirdPartyActivity.this, NavigationActivity.class);
            startActivity(intent);
            finish();
        }
        catch (final Exception e)
        {
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new DeviceInfo(ApprovalForThirdPartyActivity.this, e.toString(), "ApprovalForMeActivity,  onBackPressed Method").sendData();

                }
            });
        }

    }
    /**
     * Sends hodid, companyid and the API key, then rebuilds the shared list from the response and
     * switches between the list and the empty image. The response arrives asynchronously, so this
     * method returns before any rows exist.
     */
    public void GetApprovalForHod()

    {
        try {
            // When getConnection reports no connection, no request is built and the progress
            // dialog is never shown. The list is left untouched.
            if (networkConnection.getConnection(ApprovalForThirdPartyActivity.this)) {
                // Cleared before sending, so rows from an earlier fetch are not appended to. An
                // adapter already attached sees the empty list as soon as it next counts items.
                approvalThrdpartyHelperArrayList.clear();

                // The URL is the apiurllink string resource followed by the endpoint name. The
                // form body comes from getParams below.
                StringRequest stringRequest = new StringRequest(Request.Method.POST, getString(R.string.apiurllink) + "V1_GetAssetDataForApproveHOD",
                        new com.android.volley.Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    // Volley delivers this callback on the main thread, so the
                                    // dialog and views can be changed directly here.
                                    progress.dismiss();
                                    System.out.println("V1_GetApproveEmpData0011==" + response);
                                    JSONObject jsonObject = new JSONObject(response);
                                    // The comparison is case-sensitive. A missing "Status" key
                                    // makes getString throw JSONException, which lands in the
                                    // catch below rather than in the else branch.
                                    if (jsonObject.getString("Status").equals("Success")) {
                                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                                        // Each element must carry all seven keys, or getString
                                        // throws mid-loop. Example: with three elements where the
                                        // second lacks "contactno", the first is added, then the
                                        // catch hides the list, and the adapter is never set.
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                            ApprovalThrdpartyHelper approvalThrdpartyHelper = new ApprovalThrdpartyHelper();
                                            approvalThrdpartyHelper.setApproval3rdparty_id(jsonObject1.getString("id"));
                                            approvalThrdpartyHelper.setApproval3rdparty_assetid(jsonObject1.getString("assetid"));
                                            approvalThrdpartyHelper.setApproval3rdparty_assetname(jsonObject1.getString("assetname"));
                                            approvalThrdpartyHelper.setApproval3rdparty_name(jsonObject1.getString("name"));
                                            approvalThrdpartyHelper.setApproval3rdparty_contactno(jsonObject1.getString("contactno"));
                                            approvalThrdpartyHelper.setApproval3rdparty_entrydate(jsonObject1.getString("entrydate"));
                                            approvalThrdpartyHelper.setApproval3rdparty_username(jsonObject1.getString("username"));
                                            approvalThrdpartyHelperArrayList.add(approvalThrdpartyHelper);
                                        }
                                        // If Success arrives with an empty "data" array, neither
                                        // branch changes the views. The list and empty image keep
                                        // whatever visibility they had before.
                                        if (approvalThrdpartyHelperArrayList.size() > 0) {
                                            recyclerview_approvethirdparty.setVisibility(View.VISIBLE);
                                            empty_image.setVisibility(View.GONE);
                                            // The adapter gets the activity's list itself, not a
                                            // copy, so it always shows whatever that field holds,
                                            // including the clear() done at the start of the next
                                            // fetch.
                                            Adapter_New mAdapter = new Adapter_New(ApprovalForThirdPartyActivity.this, approvalThrdpartyHelperArrayList);
                                            // A new adapter is attached on each successful fetch
                                            // rather than notifying an existing one.
                                            recyclerview_approvethirdparty.setAdapter(mAdapter);
                                        }
                                    } else {
                                        // Any Status other than exactly "Success" shows the empty
                                        // image. Any server message in the response is not
                                        // displayed.
                                        recyclerview_approvethirdparty.setVisibility(View.GONE);
                                        empty_image.setVisibility(View.VISIBLE);

                                    }
                                } catch (final Exception e) {
                                    // Reached on unparseable JSON or a missing key. The progress
                                    // dialog is dismissed here as well, because the dismiss above
                                    // may not have run if the exception came first.
                                    progress.dismiss();
                                    e.printStackTrace();
                                    recyclerview_approvethirdparty.setVisibility(View.GONE);
                                    empty_image.setVisibility(View.VISIBLE);
                                    Snackbar.make(parentLayout, "Currently we are facing an issue request you. Please request sometime try again.", Snackbar.LENGTH_SHORT).show();
                                    // This code already runs on the main thread, so runOnUiThread
                                    // executes the Runnable immediately instead of posting it.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            new DeviceInfo(ApprovalForThirdPartyActivity.this,e.toString(),"ApprovalForMeActivity, onResponse Method").sendData();
                                        }
                                    });
                                }
                            }
                        },
                        new com.android.volley.Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(final VolleyError error) {
                                try {
                                    // Covers timeouts after the retry, connection failures and
                                    // HTTP error statuses alike. All of them show the same
                                    // connection message.
                                    progress.dismiss();
                                    Snackbar.make(parentLayout, "Your internet connection is not established/not working.", Snackbar.LENGTH_SHORT).show();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            new DeviceInfo(ApprovalForThirdPartyActivity.this,error.toString(),"ApprovalForMeActivity,    onErrorListener in GetApprovalForHod Method").sendData();
                                        }
                                    });
                                } catch (final Exception e) {
                                    progress.dismiss();
                                    e.printStackTrace();
                                    Snackbar.make(parentLayout, "Currently we are facing an issue request you. Please request sometime try again.", Snackbar.LENGTH_SHORT).show();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            new DeviceInfo(ApprovalForThirdPartyActivity.this,e.toString(),"ApprovalForMeActivity, onErrorListener in GetApprovalForHod Method").sendData();
                                        }
                                    });
                                }
                            }
                        }
                ) {

                    // Volley calls this when it builds the request body, so the current values of
                    // hodid and companyid are the ones sent.
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        Map<String, String> params = new HashMap<>();
                        params.put("hodid",hodid);
                        System.out.println(hodid+"==hodid");
                        params.put("companyid", companyid);
                        params.put("api_key", getString(R.string.apikey));
                        return params;
                    }
                };

                // DEFAULT_MAX_RETRIES is 1, so the request is attempted at most twice before the
                // error listener runs.
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                        MY_DEFAULT_TIMEOUT,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                // A new queue is created for every call. It is not shared with approvalthirdparty.
                RequestQueue requestQueue = Volley.newRequestQueue(ApprovalForThirdPartyActivity.this);
                // Stops this queue's dispatcher threads once its single request finishes, so
                // calling the method again does not leave idle queues running.
                requestQueue.addRequestEventListener((sent, event) -> { if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) requestQueue.stop(); });
                requestQueue.add(stringRequest);
                // Shown after add, which is fine because the response is delivered through the
                // main thread's message queue. The dismiss in a callback cannot run before this
                // method returns.
                progress.show();

            } else {


                // No request is made and the progress dialog stays hidden. Only ErrorMessageClass
                // is called.
                ErrorMessageClass.checkInternetConnection(ApprovalForThirdPartyActivity.this);

            }
        }
        catch (final Exception e)
        {
            // Reports failures from building or queuing the request. Nothing is shown to the user
            // from this path.
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new DeviceInfo(ApprovalForThirdPartyActivity.this, e.toString(), "ApprovalForMeActivity,GetLocationlist Method").sendData();
                }
            });
        }

    }
    /**
     * POSTs the tapped row's id with the logged-in userid. A Success reply opens the success
     * dialog, and any other reply shows the server's "Message" in a Snackbar. The list is not
     * changed here.
     */
    private void approvalthirdparty(final String id) {
        try {
            if (networkConnection.getConnection(ApprovalForThirdPartyActivity.this)) {

                StringRequest stringRequest = new StringRequest(Request.Method.POST,
                        getString(R.string.apiurllink) + "V1_ApproveAssetByHOD_Update",
                        new com.android.volley.Response.Listener<String>() {

                            @Override
                            public void onResponse(final String response) {
                                try {

                                    JSONObject jsonObject = new JSONObject(response);
                                    System.out.println("enter in API1   " + response);
                                    // Dismissed before Status is checked, so the dialog closes
                                    // whichever branch runs next.
                                    progress.dismiss();
                                    // Unlike the list fetch, this check ignores case: "success" is
                                    // accepted here but would be treated as a failure by
                                    // GetApprovalForHod.
                                    if (jsonObject.getString("Status").equalsIgnoreCase("Success")) {
                                        showSuccessDialog(jsonObject.getString("Message"));
                                    } else {
                                        progress.dismiss();
                                        // If "Message" is missing, getString throws, and the catch
                                        // shows the connection Snackbar instead.
                                        Snackbar.make(parentLayout, jsonObject.getString("Message"), Snackbar.LENGTH_SHORT).show();
                                    }

                                } catch (final Exception e) {
                                    e.printStackTrace();
                                    progress.dismiss();
                                    // A parse failure of the approval reply shows the connection
                                    // message rather than the generic one used by the list fetch.
                                    Snackbar.make(parentLayout, "Your internet connection is not established/not working.", Snackbar.LENGTH_SHORT).show();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            new DeviceInfo(ApprovalForThirdPartyActivity.this,e.toString(),"ApprovalForMeActivity, onResponse method").sendData();
                                        }
                                    });

                                }

                            }
                        },
                        new com.android.volley.Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(final VolleyError error) {
                                try {
                                    progress.dismiss();
                                    Snackbar.make(parentLayout, "Your internet connection is not established/not working.", Snackbar.LENGTH_SHORT).show();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            new DeviceInfo(ApprovalForThirdPartyActivity.this,error.toString(),"ApprovalForMeActivity, onErrorResponse in approvalthirdparty Method").sendData();
                                        }
                                    });
                                } catch (final Exception e) {
                                    progress.dismiss();
                                    e.printStackTrace();
                                    Snackbar.make(parentLayout, "Currently we are facing an issue request you. Please request sometime try again.", Snackbar.LENGTH_SHORT).show();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            new DeviceInfo(ApprovalForThirdPartyActivity.this,e.toString(),"ApprovalForMeActivity, onErrorListener in approvalthirdparty Method").sendData();
                                        }
                                    });
                                }
                            }
                        })
                {


                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        Map<String, String> params = new HashMap<>();
                        // id is the value taken from the tapped ApprovalThrdpartyHelper. userid is
                        // the one read from preferences in onCreate.
                        params.put("id", id);
                        params.put("userid", userid);
                        params.put("api_key", getString(R.string.apikey));
                        return params;
                    }
                };
                // The third argument is Volley's backoff multiplier, applied to the timeout on
                // each retry. With 180000 ms and 1, a retry waits 180000 + 180000 × 1 =
                // 360,000 ms.
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                        MY_DEFAULT_TIMEOUT,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                // Same per-call queue and self-stopping listener as in GetApprovalForHod.
                RequestQueue requestQueue = Volley.newRequestQueue(ApprovalForThirdPartyActivity.this);
                requestQueue.addRequestEventListener((sent, event) -> { if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) requestQueue.stop(); });
                requestQueue.add(stringRequest);
                // Shown after queuing for the same reason as in GetApprovalForHod. It blocks
                // further taps until the reply arrives.
                progress.show();
            } else {


                ErrorMessageClass.checkInternetConnection(ApprovalForThirdPartyActivity.this);

            }
        } catch (final Exception e) {
            e.printStackTrace();

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    NetworkConnection connection = new NetworkConnection();
                    // A fresh NetworkConnection checks connectivity, and the failure is passed to
                    // DeviceInfo only when a connection is reported.
                    if (connection.getConnection(ApprovalForThirdPartyActivity.this)) {
                        new DeviceInfo(ApprovalForThirdPartyActivity.this, e.toString(), "ApprovalForMeActivity,  approvalthirdparty method").sendData();

                    }
                }
            });

        }

    }
    /**
     * Holds the list reference it is given, not a copy. getItemCount therefore reflects any later
     * clear or add on the activity's field.
     */
    class Adapter_New extends RecyclerView.Adapter<Adapter_New.AdapterViewHolder_New> {

        public Context context;
        ArrayList<ApprovalThrdpartyHelper> approvalThrdpartyHelperArrayList;

        public Adapter_New(Context context, ArrayList<ApprovalThrdpartyHelper> approvalThrdpartyHelperArrayList) {
            this.context = context;
            this.approvalThrdpartyHelperArrayList = approvalThrdpartyHelperArrayList;
        }

        @Override
        public Adapter_New.AdapterViewHolder_New onCreateViewHolder(ViewGroup parent, int viewType) {

            // Inflated against the parent without attaching it, so the RecyclerView's layout
            // params apply while the RecyclerView does the attaching itself.
            View itemView = LayoutInflater.from(ApprovalForThirdPartyActivity.this)
                    .inflate(R.layout.approveforthirdprtylist, parent, false);
            return new Adapter_New.AdapterViewHolder_New(itemView);
        }

        @Override
        public void onBindViewHolder(final Adapter_New.AdapterViewHolder_New holder, final int position) {
            try {

                // get throws if position is outside the list. The catch below then reports it, and
                // the row stays unbound.
                final ApprovalThrdpartyHelper approvalThrdpartyHelper = approvalThrdpartyHelperArrayList.get(position);
                System.out.println(approvalThrdpartyHelper.getApproval3rdparty_assetname()+"=aaaaa0425463");
                // txt_assetid receives the asset name.
                holder.txt_assetid.setText(approvalThrdpartyHelper.getApproval3rdparty_assetname());
                holder.txt_name.setText(approvalThrdpartyHelper.getApproval3rdparty_name());
                holder.txt_contactno.setText(approvalThrdpartyHelper.getApproval3rdparty_contactno());
                holder.txt_entrydate.setText(approvalThrdpartyHelper.getApproval3rdparty_entrydate());
                holder.txt_username.setText(approvalThrdpartyHelper.getApproval3rdparty_username());

                // Holders are reused, so each bind sets a new listener that replaces the one left
                // from the row the holder showed before.
                holder.ll_approvalthirdparty.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Looks the entry up again at click time using the position captured when
                        // the row was bound, then sends its id.
                        ApprovalThrdpartyHelper approvalThrdpartyHelper1 = approvalThrdpartyHelperArrayList.get(position);
                        String getid = approvalThrdpartyHelper1.getApproval3rdparty_id();
                        System.out.println(getid+"iddddddddddd");
                        approvalthirdparty(getid);

                    }
                });

            } catch (final Exception ex) {
                ex.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new DeviceInfo(ApprovalForThirdPartyActivity.this, ex.toString(), "ApprovalForMeActivity, onBindViewHolder Method in OrderHistoryAdapter_New class").sendData();
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // Counts the shared list directly, so after the clear in GetApprovalForHod this
            // returns 0 until new rows are added.
            return approvalThrdpartyHelperArrayList.size();
        }

        /**
         * Looks each row's views up once when the row is inflated, so binding only sets text and
         * listeners.
         */
        class AdapterViewHolder_New extends RecyclerView.ViewHolder {

            public TextView txt_assetid, txt_name, txt_contactno, txt_entrydate, txt_username;
            public LinearLayout ll_approvalthirdparty, ll_notapproveemp;

            public AdapterViewHolder_New(View itemView) {
                super(itemView);

                txt_assetid = itemView.findViewById(R.id.txt_assetid);
                txt_name = itemView.findViewById(R.id.txt_name);
                txt_contactno = itemView.findViewById(R.id.txt_contactno);
                txt_entrydate = itemView.findViewById(R.id.txt_entrydate);
                txt_username = itemView.findViewById(R.id.txt_username);
                ll_approvalthirdparty = itemView.findViewById(R.id.ll_approvalthirdparty);
                ll_notapproveemp = itemView.findViewById(R.id.ll_notapproveemp);
            }
        }
    }
    /**
     * Shows the server's message in a modal dialog without a title. Its OK button is the only way
     * to close it, and it leaves for NavigationActivity.
     */
    private void showSuccessDialog(final String Message) {

        try {
            //show dialog with the message and an ok button
            final Dialog dialog = new Dialog(this);
            // Must come before show and setContentView. Window features cannot be requested once
            // the dialog's content exists, and doing so throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(false);
            // With both flags false, neither back nor outside touches close the dialog, so OK is
            // the only exit.
            dialog.setCancelable(false);
            dialog.show();
            // The content is set after show. The findViewById calls below depend on it, because
            // before this they would return null.
            dialog.setContentView(R.layout.layoutdialog);

            final TextView okT = dialog.findViewById(R.id.d_ok);
            TextView titleT = dialog.findViewById(R.id.title);
            // The title view carries the message passed in, which is the server's "Message" from
            // approvalthirdparty.
            titleT.setText(Message);
            okT.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        dialog.dismiss();
                        // Dismissed first, then the same navigation as the back button, so the
                        // dialog is not left attached to a finishing activity.
                        Intent intent = new Intent(ApprovalForThirdPartyActivity.this, NavigationActivity.class);
                        startActivity(intent);
                        finish();
                    } catch (final Exception e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new DeviceInfo(ApprovalForThirdPartyActivity.this,e.toString(),"ApprovalForMeActivity, showSuccessDialog Method").sendData();
                            }
                        });
                    }
                }
            });
        } catch (final Exception e) {
            // Dismisses the progress dialog in case dialog setup failed. In the normal path it was
            // already dismissed before this method was called.
            progress.dismiss();
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new DeviceInfo(getApplicationContext(),e.toString(),"ApprovalForMeActivity, showSuccessDialog Method").sendData();
                }
            });
        }

    }

}
