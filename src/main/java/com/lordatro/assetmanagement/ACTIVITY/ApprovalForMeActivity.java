/*
 * Shows the logged-in user the asset transfers waiting for their approval, and lets them approve
 * one by tapping it. onCreate reads the user id from the "Login" preferences, sets up the views
 * and the shared progress dialog, then calls GetApprovalForEmp. GetApprovalForEmp posts that id,
 * parses the returned "data" array into approvalForEmpHelperArrayList and hands that list to
 * Adapter_New. A tap on a row's approve area calls approvalEmp with the row's id, and a "Success"
 * reply opens a dialog whose OK button returns to NavigationActivity. Each request builds its own
 * Volley queue and stops it once the request finishes, and every failure path passes the exception
 * text with a location label to DeviceInfo.sendData.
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
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.lordatro.assetmanagement.CONSTATNT.DeviceInfo;
import com.lordatro.assetmanagement.CONSTATNT.ErrorMessageClass;
import com.lordatro.assetmanagement.CONSTATNT.NetworkConnection;
import com.lordatro.assetmanagement.HELPER.ApprovalForEmpHelper;
import com.lordatro.assetmanagement.R;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Its fields are filled in onCreate and read later by the Volley callbacks, so onCreate must
 * finish setting them before any request can answer.
 */
public class ApprovalForMeActivity extends AppCompatActivity {
    private static final String TAG = "ApprovalForThirdPartyActivity";
    ImageView approvalemp_back;
    SharedPreferences preferences;
    /**
     * Defaults to an empty string when the "Login" preferences hold no "ID" entry; it is sent as
     * the "userid" form field of the list request.
     */
    String userid;
    View parentLayout;
    /**
     * Shared by both requests: shown right after each request is queued and dismissed on every
     * response, error and catch path of both.
     */
    ProgressDialog progress;
    LinearLayout empty_image;
    RecyclerView recyclerview_approveforme;
    NetworkConnection networkConnection;
    /**
     * The adapter gets this same list object rather than a copy, so clearing or refilling it
     * changes what the adapter counts and binds.
     */
    ArrayList<ApprovalForEmpHelper> approvalForEmpHelperArrayList = new ArrayList<>();
    /**
     * Initial socket timeout in milliseconds for both requests, 180000 ms being three minutes
     * before the first retry.
     */
    int socketTimeout = 180000;
    /**
     * status and message hold the "Status" and "Message" strings of the most recent update
     * response.
     */
    String message;
    String status;

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approvalforme);
        try {
            preferences = getSharedPreferences("Login", MODE_PRIVATE);
            userid = preferences.getString("ID", "");
            parentLayout = this.findViewById(android.R.id.content);
            recyclerview_approveforme = findViewById(R.id.recyclerview_approveforme);
            empty_image = findViewById(R.id.empty_image);
            approvalemp_back = findViewById(R.id.approvalemp_back);
            progress = new ProgressDialog(this);
            progress.setCancelable(false);
            progress.setMessage("Please wait...");
            // A vertical LinearLayoutManager has to be set before an adapter is attached, or the
            // RecyclerView lays out no rows.
            LinearLayoutManager layoutManager = new LinearLayoutManager(ApprovalForMeActivity.this);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerview_approveforme.setLayoutManager(layoutManager);
            networkConnection = new NetworkConnection();
            GetApprovalForEmp();
            // The back arrow does the same as onBackPressed: open NavigationActivity and finish
            // this activity so it leaves the back stack.
            approvalemp_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick (View view) {
                    try {
                        Intent intent = new Intent(ApprovalForMeActivity.this, NavigationActivity.class);
                        startActivity(intent);
                        finish();
                    } catch (final Exception e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run () {
                                new DeviceInfo(ApprovalForMeActivity.this, e.toString(), "ApprovalForThirdPartyActivity, approvalemp_back click listener").sendData();
                            }
                        });
                    }
                }
            });
        } catch (final Exception e) {
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run () {
                    new DeviceInfo(ApprovalForMeActivity.this, e.toString(), "ApprovalForThirdPartyActivity,  oncreate method").sendData();
                }
            });
        }
    }

    /**
     * super is not called: Back starts NavigationActivity and finishes this screen.
     */
    @Override
    public void onBackPressed () {
        try {
            Intent intent = new Intent(this, NavigationActivity.class);
            startActivity(intent);
            finish();
        } catch (final Exception e) {
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run () {
                    new DeviceInfo(ApprovalForMeActivity.this, e.toString(), "ApprovalForThirdPartyActivity, onBackPressed Method").sendData();
                }
            });
        }
    }

    /**
     * Posts one transfer id to the update endpoint; when getConnection returns false, nothing is
     * sent and no message is shown.
     */
    private void approvalEmp (final String id) {
        try {
            if (networkConnection.getConnection(ApprovalForMeActivity.this)) {

                // The endpoint URL is the apiurllink string resource with the endpoint name
                // appended; the listeners run on the main thread, so they can touch the views and
                // dialogs directly.
                StringRequest request = new StringRequest(Request.Method.POST, getString(R.string.apiurllink) + "V1_TransferAssettoAnotherEmp_Update ", new Response.Listener<String>() {
                    @Override
                    public void onResponse (String response) {
                        try {
                            // A reply that is not a JSON object, or lacks "Status" or "Message",
                            // throws here or in the next lines and ends in the catch below.
                            JSONObject jsonObject = new JSONObject(response);
                            System.out.println("enter in API1   " + response);
                            progress.dismiss();
                            status = jsonObject.getString("Status");
                            message = jsonObject.getString("Message");
                            // Compared case-insensitively, so "success" or "SUCCESS" also opens
                            // the dialog; any other status shows the server's Message in a short
                            // Snackbar and leaves the list as it is.
                            if (status.equalsIgnoreCase("Success")) {
                                showSuccessDialog(message);
                            } else {
                                progress.dismiss();
                                Snackbar.make(parentLayout, message, Snackbar.LENGTH_SHORT).show();
                            }
                        } catch (final Exception e) {
                            e.printStackTrace();
                            progress.dismiss();
                            Snackbar.make(parentLayout, "Your internet connection is not established/not working.", Snackbar.LENGTH_SHORT).show();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run () {
                                    new DeviceInfo(ApprovalForMeActivity.this, e.toString(), "ApprovalForThirdPartyActivity, insertcity").sendData();
                                }
                            });
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse (final VolleyError error) {
                        try {
                            progress.dismiss();
                            Snackbar.make(parentLayout, "Your internet connection is not established/not working.", Snackbar.LENGTH_SHORT).show();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run () {
                                    new DeviceInfo(ApprovalForMeActivity.this, error.toString(), "ApprovalForThirdPartyActivity, onErrorResponse in insertCity Method").sendData();
                                }
                            });
                        } catch (final Exception e) {
                            progress.dismiss();
                            e.printStackTrace();
                            Snackbar.make(parentLayout, "Currently we are facing an issue request you. Please request sometime try again.", Snackbar.LENGTH_SHORT).show();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run () {
                                    new DeviceInfo(ApprovalForMeActivity.this, e.toString(), "ApprovalForThirdPartyActivity, onErrorListener in insertCity Method").sendData();
                                }
                            });
                        }
                    }
                }) {
                    @Override
                    protected Map<String, String> getParams () throws AuthFailureError {
                        Map<String, String> params = new HashMap<>();
                        params.put("id", id);
                        params.put("api_key", getString(R.string.apikey));
                        return params;
                    }
                };
                // This allows one retry. Volley adds timeout × multiplier to the timeout before
                // retrying, so the retry waits 180000 + 180000 × 1 = 360000 ms.
                request.setRetryPolicy(new DefaultRetryPolicy(
                        socketTimeout,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                // A fresh queue starts its own worker threads, and the listener stops the queue
                // once its single request reports REQUEST_FINISHED, so the threads do not outlive
                // the request.
                RequestQueue requestQueue = Volley.newRequestQueue(ApprovalForMeActivity.this);
                requestQueue.addRequestEventListener((sent, event) -> { if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) requestQueue.stop(); });
                requestQueue.add(request);
                // show() runs after add(), yet the dialog is always up before any callback
                // dismisses it, since Volley posts its replies to the main thread, which is busy
                // here until this method returns.
                progress.show();
            }
        } catch (final Exception e) {
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run () {
                    NetworkConnection connection = new NetworkConnection();
                    if (connection.getConnection(ApprovalForMeActivity.this)) {
                        new DeviceInfo(ApprovalForMeActivity.this, e.toString(), "ApprovalForThirdPartyActivity,  insertcity").sendData();
                    }
                }
            });
        }
    }

    /**
     * Loads the pending transfers for userid and switches between the list and empty_image; it is
     * public, but in this activity onCreate is its only caller.
     */
    public void GetApprovalForEmp () {
        try {
            // Unlike approvalEmp, the offline case is reported through
            // ErrorMessageClass.checkInternetConnection.
            if (networkConnection.getConnection(ApprovalForMeActivity.this)) {
                StringRequest request = new StringRequest(Request.Method.POST, getString(R.string.apiurllink) + "V1_GetApproveEmpData", new Response.Listener<String>() {
                    @Override
                    public void onResponse (String response){
                        try {
                            progress.dismiss();
                            System.out.println("V1_GetApproveEmpData0011==" + response);
                            JSONObject jsonObject = new JSONObject(response);
                            // Cleared before parsing so a repeated call does not add rows twice;
                            // because the adapter shares this list, the clear also empties any
                            // adapter already attached.
                            approvalForEmpHelperArrayList.clear();
                            // Unlike approvalEmp, this test is case-sensitive: only exactly
                            // "Success" fills the list, and any other status falls to the
                            // empty-image branch.
                            if (jsonObject.getString("Status").equals("Success")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                // getString throws when any of the nine keys is missing in an
                                // entry, which sends control to the catch with rows added so far
                                // already in the list; for example a three-entry array whose
                                // second entry lacks "assetname" leaves one row in the list but
                                // shows empty_image.
                                for (int i = 0; i < jsonArray.length(); i += 1) {
                                    JSONObject object = jsonArray.getJSONObject(i);
                                    ApprovalForEmpHelper approvalForEmpHelper = new ApprovalForEmpHelper();
                                    approvalForEmpHelper.setApprovalid(object.getString("id"));
                                    approvalForEmpHelper.setApprovalemp_assetId(object.getString("AssetID"));
                                    approvalForEmpHelper.setApprovalemp_currentuser(object.getString("Currentuser"));
                                    approvalForEmpHelper.setApprovalemp_newuser(object.getString("Newuser"));
                                    approvalForEmpHelper.setApprovalemp_DateOfchange(object.getString("Date_of_change"));
                                    approvalForEmpHelper.setApprovalemp_effecdate(object.getString("EffectiveDate"));
                                    approvalForEmpHelper.setNewusername(object.getString("newusername"));
                                    approvalForEmpHelper.setCurrentusername(object.getString("currentusername"));
                                    approvalForEmpHelper.setAssetname(object.getString("assetname"));

                                    approvalForEmpHelperArrayList.add(approvalForEmpHelper);
                                }
                                // A "Success" reply with an empty "data" array takes the else
                                // branch and shows empty_image instead of an empty list.
                                if (approvalForEmpHelperArrayList.size() > 0) {
                                    recyclerview_approveforme.setVisibility(View.VISIBLE);
                                    empty_image.setVisibility(View.GONE);
                                    Adapter_New adapter_new = new Adapter_New(ApprovalForMeActivity.this, approvalForEmpHelperArrayList);
                                    // A new adapter is set on each successful load, so the
                                    // RecyclerView rebinds from the refilled list.
                                    recyclerview_approveforme.setAdapter(adapter_new);
                                } else {
                                    recyclerview_approveforme.setVisibility(View.GONE);
                                    empty_image.setVisibility(View.VISIBLE);

                                }
                            } else {
                                recyclerview_approveforme.setVisibility(View.GONE);
                                empty_image.setVisibility(View.VISIBLE);


                            }
                        } catch (final Exception e) {
                            progress.dismiss();
                            e.printStackTrace();
                            recyclerview_approveforme.setVisibility(View.GONE);
                            empty_image.setVisibility(View.VISIBLE);
                            Snackbar.make(parentLayout, "Currently we are facing an issue request you. Please request sometime try again.", Snackbar.LENGTH_SHORT).show();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run () {
                                    new DeviceInfo(ApprovalForMeActivity.this, e.toString(), "ApprovalForThirdPartyActivity, onResponse Method").sendData();
                                }
                            });
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse (final VolleyError error) {
                        try {
                            progress.dismiss();
                            Snackbar.make(parentLayout, "Your internet connection is not established/not working.", Snackbar.LENGTH_SHORT).show();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run () {
                                    new DeviceInfo(ApprovalForMeActivity.this, error.toString(), "ApprovalForThirdPartyActivity,    onErrorListener in GetApprovalForEmp Method").sendData();
                                }
                            });
                        } catch (final Exception e) {
                            progress.dismiss();
                            e.printStackTrace();
                            Snackbar.make(parentLayout, "Currently we are facing an issue request you. Please request sometime try again.", Snackbar.LENGTH_SHORT).show();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run () {
                                    new DeviceInfo(ApprovalForMeActivity.this, e.toString(), "ApprovalForThirdPartyActivity, onErrorListener in GetApprovalForEmp Method").sendData();
                                }
                            });
                        }
                    }

                }) {
                    @Override
                    protected Map<String, String> getParams () throws AuthFailureError {
                        Map<String, String> params = new HashMap<>();
                        // The id read from preferences in onCreate; with no stored "ID", the empty
                        // default is what gets posted.
                        params.put("userid", userid);
                        params.put("api_key", getString(R.string.apikey));
                        return params;
                    }
                };
                // Same one-retry policy as approvalEmp: 180000 ms for the first attempt and 360000
                // ms for the retry.
                request.setRetryPolicy(new DefaultRetryPolicy(
                        socketTimeout,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                RequestQueue requestQueue = Volley.newRequestQueue(ApprovalForMeActivity.this);
                requestQueue.addRequestEventListener((sent, event) -> { if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) requestQueue.stop(); });
                requestQueue.add(request);
                progress.show();
            } else {
                ErrorMessageClass.checkInternetConnection(ApprovalForMeActivity.this);
            }
        } catch (final Exception e) {
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run () {
                    new DeviceInfo(ApprovalForMeActivity.this, e.toString(), "ApprovalForThirdPartyActivity,GetLocationlist Method").sendData();
                }
            });
        }
    }

    /**
     * Shows the server's success message in a dialog that offers no way out but its OK button,
     * which returns to NavigationActivity.
     */
    private void showSuccessDialog (String message) {
        try {
            final Dialog dialog = new Dialog(ApprovalForMeActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(false);
            // With both cancel flags false, Back and outside touches do nothing, so the only exit
            // is the d_ok view.
            dialog.setCancelable(false);
            dialog.show();
            // The layout is set after show(), and the d_ok and title views are looked up only
            // after that, since before setContentView findViewById would find neither.
            dialog.setContentView(R.layout.layoutdialog);
            TextView ok = dialog.findViewById(R.id.d_ok);
            TextView msg = dialog.findViewById(R.id.title);
            msg.setText(message);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick (View view) {
                    try {
                        dialog.dismiss();
                        // Opening NavigationActivity and finishing means the approved transfer is
                        // not seen again here unless this activity is started anew, which would
                        // reload the list.
                        Intent intent = new Intent(ApprovalForMeActivity.this, NavigationActivity.class);
                        startActivity(intent);
                        finish();
                    } catch (final Exception e) {
                        // The progress dialog was already dismissed in onResponse before this
                        // dialog opened; dismissing again here does no harm.
                        progress.dismiss();
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run () {
                                new DeviceInfo(ApprovalForMeActivity.this, e.toString(), "ApprovalForThirdPartyActivity, showSuccessDialog method").sendData();
                            }
                        });
                    }
                }
            });
        } catch (final Exception e) {
            progress.dismiss();
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run () {
                    new DeviceInfo(getApplicationContext(), e.toString(), "ApprovalForThirdPartyActivity, showSuccessDialog Method").sendData();
                }
            });
        }
    }

    /**
     * Binds each ApprovalForEmpHelper to one approvcalformelist row and routes a tap on its
     * approve area to the outer approvalEmp.
     */
    class Adapter_New extends RecyclerView.Adapter<Adapter_New.AdapterViewHolder_New> {


        /**
         * Shadows the activity field of the same name but refers to the same list object that
         * GetApprovalForEmp passes in.
         */
        ArrayList<ApprovalForEmpHelper> approvalForEmpHelperArrayList;
        Context context;


        public Adapter_New (Context context, ArrayList<ApprovalForEmpHelper> approvalForEmpHelperArrayList) {
            this.context = context;
            this.approvalForEmpHelperArrayList = approvalForEmpHelperArrayList;



        }

        @Override
        public Adapter_New.AdapterViewHolder_New onCreateViewHolder (ViewGroup viewGroup, int i) {
            // Inflates with the activity itself rather than the context field; attachToRoot is
            // false so the RecyclerView adds the row itself.
            LayoutInflater inflater = LayoutInflater.from(ApprovalForMeActivity.this);
            View view = inflater.inflate(R.layout.approvcalformelist, viewGroup, false);

            return new Adapter_New.AdapterViewHolder_New(view);
        }

        @Override
        public void onBindViewHolder (Adapter_New.AdapterViewHolder_New holder, final int position) {
            try {
                final ApprovalForEmpHelper approvalForEmpHelper = approvalForEmpHelperArrayList.get(position);
                System.out.println(approvalForEmpHelper.getApprovalid() + "aaaaa");
                holder.txt_assetID.setText(approvalForEmpHelper.getAssetname());
                holder.txt_currentuser.setText(approvalForEmpHelper.getCurrentusername());
                holder.txt_newuser.setText(approvalForEmpHelper.getNewusername());
                holder.txt_changeofdate.setText(approvalForEmpHelper.getApprovalemp_DateOfchange());
                holder.txt_effectdate.setText(approvalForEmpHelper.getApprovalemp_effecdate());
                // A new listener replaces the old one each time a recycled holder is bound, so a
                // tap always acts on the row last bound to that holder.
                holder.ll_approvalemp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick (View v) {
                        // Reads the item at the position captured when the row was bound, not at
                        // the holder's current adapter position.
                        ApprovalForEmpHelper approvalForEmpHelper = approvalForEmpHelperArrayList.get(position);
                        System.out.println(approvalForEmpHelper.getApprovalid() + "iddddddddddd");
                        // While the non-cancelable progress dialog from approvalEmp is showing,
                        // the rows behind it cannot be tapped again.
                        approvalEmp(approvalForEmpHelper.getApprovalid());
                    }
                });
            } catch (final Exception e) {
                e.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run () {
                        new DeviceInfo(ApprovalForMeActivity.this, e.toString(), "ApprovalForThirdPartyActivity, onBindViewHolder Method in OrderHistoryAdapter_New class").sendData();
                    }
                });
            }
        }

        @Override
        public int getItemCount () {
            return approvalForEmpHelperArrayList.size();
        }

        /**
         * Holds the row's views, looked up once per inflated row instead of on every bind.
         */
        class AdapterViewHolder_New extends RecyclerView.ViewHolder {
            public TextView txt_assetID, txt_currentuser, txt_changeofdate, txt_effectdate, txt_newuser;
            public LinearLayout ll_approvalemp,ll_notapproveemp;


            /**
             * Every id must exist in approvcalformelist, or the matching field stays null and
             * setText in onBindViewHolder throws into its catch.
             */
            public AdapterViewHolder_New (View view) {
                super(view);
                txt_assetID = view.findViewById(R.id.txt_assetID);
                txt_currentuser = view.findViewById(R.id.txt_currentuser);
                txt_newuser = view.findViewById(R.id.txt_newuser);
                txt_changeofdate = view.findViewById(R.id.txt_changeofdate);
                txt_effectdate = view.findViewById(R.id.txt_effectdate);
                ll_approvalemp = view.findViewById(R.id.ll_approvalemp);
                ll_notapproveemp = view.findViewById(R.id.ll_notapproveemp);
            }

        }

    }
}
