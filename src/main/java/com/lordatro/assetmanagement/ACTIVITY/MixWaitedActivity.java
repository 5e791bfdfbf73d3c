/*
 * Displays a vertical RecyclerView of approval entries and swaps it for an empty-state layout when
 * there is nothing to show. onCreate only prepares the views, the progress dialog and the layout
 * manager. GetTransferAssetsToThirdParty fills the list: it posts an api_key to the base API URL
 * and reads each id from the data array into ApprovalForEmpHelper objects. The activity's list
 * field is shared by reference with the adapter, which inflates one row layout per entry. Errors
 * are printed, and outside onCreate their text also goes to DeviceInfo.sendData().
 */
package com.lordatro.assetmanagement.ACTIVITY;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.lordatro.assetmanagement.CONSTATNT.NetworkConnection;
import com.lordatro.assetmanagement.HELPER.ApprovalForEmpHelper;
import com.lordatro.assetmanagement.R;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MixWaitedActivity extends AppCompatActivity {
    private static final String TAG = "MixWaitedActivity";
    RecyclerView recyclerview_mixawaited;
    ProgressDialog progress;
    int socketTimeout = 180000;
    NetworkConnection networkConnection;
    /**
     * Backing list shared with the adapter. Nothing here clears it, so a second successful fetch
     * appends its ids after those of the first.
     */
    ArrayList<ApprovalForEmpHelper> approvalForEmpHelperArrayList =new ArrayList<>();
    /**
     * Empty-state layout, made visible whenever the list is hidden.
     */
    LinearLayout empty_image;
    View parentLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_mixwaited);
            recyclerview_mixawaited= findViewById(R.id.recyclerview_mixawaited);
            empty_image=findViewById(R.id.empty_image);
            parentLayout = findViewById(android.R.id.content);
            networkConnection=new NetworkConnection();


            // Not cancelable, so only the response and error paths close it once a fetch is under
            // way.
            progress=new ProgressDialog(this);
            progress.setCancelable(false);
            progress.setMessage("Please Wait...");
            // Rows stack top to bottom. No adapter is set here, so the list stays blank until a
            // fetch succeeds.
            LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
            layoutmanager.setOrientation(RecyclerView.VERTICAL);
            recyclerview_mixawaited.setLayoutManager(layoutmanager);

        }catch (Exception e){
            e.printStackTrace();

        }


    }

    public  void  GetTransferAssetsToThirdParty() {
        try {

            // Without a connection no request is made and no dialog or message appears.
            if (networkConnection.getConnection(getApplicationContext()))
            {
                // The request goes to the apiurllink resource as it stands, with no path appended.
                StringRequest request=new StringRequest(Request.Method.POST, getString(R.string.apiurllink), new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        try {
                            // Dismissed before parsing, so the dialog closes even if the reply
                            // cannot be read.
                            progress.dismiss();
                            JSONObject jsonObject=new JSONObject(response);
                            // Only Status "Success" fills the list. Any other status hides the
                            // list and shows the empty layout.
                            if(jsonObject.getString("Status").equals("Success")) {
                                JSONArray jsonArray=jsonObject.getJSONArray("data");
                                for (int i=0;i<jsonArray.length();i++){
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    ApprovalForEmpHelper approvalForEmpHelper = new ApprovalForEmpHelper();
                                    // Only the id field of each element is kept. A missing id
                                    // throws JSONException and goes to the catch, which shows the
                                    // empty layout even if earlier ids were already appended.
                                    approvalForEmpHelper.setApprovalid(jsonObject1.getString("id"));
                                    approvalForEmpHelperArrayList.add(approvalForEmpHelper);
                                }
                                // With an empty list, empty_image is shown in the list's place.
                                if (approvalForEmpHelperArrayList.size()>0) {
                                    recyclerview_mixawaited.setVisibility(View.VISIBLE);
                                    empty_image.setVisibility(View.GONE);
                                    // A new adapter is created on each successful fetch, wrapping
                                    // the same list object.
                                    recyclerview_mixawaited.setAdapter(new RecyclerAdapter(MixWaitedActivity.this, approvalForEmpHelperArrayList));
                                } else {
                                    recyclerview_mixawaited.setVisibility(View.GONE);
                                    empty_image.setVisibility(View.VISIBLE);
                                }

                            }
                            else {
                                // The server answered with a non-success status, so the empty
                                // state is shown.
                                recyclerview_mixawaited.setVisibility(View.GONE);
                                empty_image.setVisibility(View.VISIBLE);
                            }

                        }catch (final Exception e){
                            progress.dismiss();
                            e.printStackTrace();
                            // Any parse failure falls back to the empty state and the generic
                            // Snackbar.
                            recyclerview_mixawaited.setVisibility(View.GONE);
                            empty_image.setVisibility(View.VISIBLE);
                            Snackbar.make(parentLayout, "Currently we are facing an issue request you. Please request sometime try again.", Snackbar.LENGTH_SHORT).show();
                            MixWaitedActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    new DeviceInfo(MixWaitedActivity.this, e.toString(), "MixWaitedActivity, showSuccessDialog Method").sendData();
                                }
                            });
                        }


                    }

                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(final VolleyError error) {

                        try
                        {
                            progress.dismiss();
                            // Any Volley error shows the connection message. List and empty-state
                            // visibility are left as they were.
                            Snackbar.make(parentLayout, "Your internet connection is not established/not working.", Snackbar.LENGTH_SHORT).show();
                            MixWaitedActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    new DeviceInfo(MixWaitedActivity.this, error.toString(), "MixWaitedActivity,    onErrorListener in GetLocationlist Method").sendData();
                                }
                            });

                        }catch (final Exception e) {
                            progress.dismiss();
                            e.printStackTrace();
                            Snackbar.make(parentLayout, "Currently we are facing an issue request you. Please request sometime try again.", Snackbar.LENGTH_SHORT).show();
                            MixWaitedActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    new DeviceInfo(MixWaitedActivity.this, e.toString(), "MixWaitedActivity, onErrorListener in GetLocationlist Method").sendData();
                                }
                            });

                        }


                    }
                })

                {
                    // Sent as form fields. The API key comes from the apikey string resource.
                    protected Map<String, String> getParams() throws AuthFailureError
                    { Map<String,String> MyData = new HashMap<String, String>();
                        MyData.put("","");
                        MyData.put("api_key", getString(R.string.apikey));


                        return MyData;
                    }
                };

                // 180000 ms initial timeout with Volley's default single retry and backoff
                // multiplier of 1, so a retried attempt waits up to 360000 ms.
                request.setRetryPolicy(new DefaultRetryPolicy(socketTimeout,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                // A new queue is created for each call and stopped by the listener once its one
                // request finishes.
                RequestQueue requestQueue= Volley.newRequestQueue(MixWaitedActivity.this);
                requestQueue.addRequestEventListener((sent, event) -> { if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) requestQueue.stop(); });
                requestQueue.add(request);

                // Shown after queuing. The reply is delivered on the main thread only after this
                // method returns.
                progress.show();
            }


        }catch (final Exception e) {
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new DeviceInfo(MixWaitedActivity.this, e.toString(), "MixWaitedActivity,GetLocationlist Method").sendData();
                }
            });
        }
    }


    /**
     * Holds the caller's list reference rather than a copy, so getItemCount reflects entries the
     * activity appends.
     */
    private class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.RecyclerViewHolder> {
        Context context;
        ArrayList<ApprovalForEmpHelper> approvalForEmpHelperArrayList;

        public RecyclerAdapter(Context context, ArrayList<ApprovalForEmpHelper> approvalForEmpHelperArrayList) {
            this.context = context;
            this.approvalForEmpHelperArrayList=approvalForEmpHelperArrayList;
        }

        @Override
        public RecyclerViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
            // The parent is passed for layout parameters but not attached, because RecyclerView
            // adds row views itself.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.approveforthirdprtylist, parent, false);
            return new RecyclerViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder( RecyclerViewHolder holder,final int position) {

        }

        @Override
        public int getItemCount() {
            // The count comes straight from the shared list. For example, after two successful
            // fetches of three ids each it reports six rows.
            return approvalForEmpHelperArrayList.size();
        }

        /**
         * The holder only passes the inflated row view to the base class.
         */
        class RecyclerViewHolder extends RecyclerView.ViewHolder {
            public LinearLayout editlayout;
            public TextView textView;

            RecyclerViewHolder (View view) {
                super(view);
            }
        }

    }
}
