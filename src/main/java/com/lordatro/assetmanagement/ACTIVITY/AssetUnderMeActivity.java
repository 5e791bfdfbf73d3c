/*
 * Shows the list of assets assigned to the signed-in user. onCreate reads the user and company IDs
 * from the "Login" shared preferences, sets up the list and the back arrow, then calls
 * Getassetunderme, which POSTs those IDs to the V1_GetAssetForMe endpoint through Volley. The
 * response listener parses the JSON "data" array into AssetUnderMeHelper objects in the shared
 * assetUnderMeHelperArrayList and hands that list to the inner Adapter_New, or shows the
 * empty_image layout when there is nothing to show. Failures appear as a Snackbar and are passed
 * to DeviceInfo with the exception text and a label naming the method.
 */
package com.lordatro.assetmanagement.ACTIVITY;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.lordatro.assetmanagement.HELPER.AssetUnderMeHelper;
import com.lordatro.assetmanagement.R;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AssetUnderMeActivity extends AppCompatActivity {
    private static final String TAG = "AssetUnderMeActivity";
    //VARIABLES
    String userid,companyid;
    /**
     * Volley timeout for the asset request in milliseconds: 180000 ms is 180 seconds.
     */
    int socketTimeout = 180000;
    //OBJECTS
    SharedPreferences preferences;
    /**
     * Non-cancelable dialog shown while the asset request is in flight; each branch of the
     * response and error listeners dismisses it.
     */
    ProgressDialog progress;
    NetworkConnection networkConnection;
    /**
     * Filled by the response listener and passed by reference to Adapter_New, so the adapter reads
     * the same list object that Getassetunderme clears and refills.
     */
    ArrayList<AssetUnderMeHelper> assetUnderMeHelperArrayList = new ArrayList<>();
    //VIEWS
    ImageView assetunderme_back;
    RecyclerView recyclerview_assetsunderme;
    /**
     * Layout shown in place of the list when the request returns no assets, a status other than
     * Success, or a body that fails to parse.
     */
    LinearLayout empty_image;
    View parentLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assetsunderme);

        // Any exception thrown during setup is caught below and reported, and the screen is left
        // in whatever state it had reached.
        try {
            networkConnection = new NetworkConnection();
            //SHAREDPREFERENCE
            preferences = getSharedPreferences("Login", Context.MODE_PRIVATE);
            userid = preferences.getString("ID", "");
            companyid = preferences.getString("CompanyID","");
            System.out.println(userid+"==id=="+companyid);

            //PROGRESS
            progress = new ProgressDialog(this);
            progress.setCancelable(false);
            progress.setMessage("Please wait...");

            //VIEWs
            parentLayout = findViewById(android.R.id.content);
            empty_image = findViewById(R.id.empty_image);
            recyclerview_assetsunderme = findViewById(R.id.recyclerview_assetsunderme);
            // Vertical layout, so each asset row stacks under the previous one.
            LinearLayoutManager layoutManager = new LinearLayoutManager(AssetUnderMeActivity.this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerview_assetsunderme.setLayoutManager(layoutManager);
            assetunderme_back = findViewById(R.id.assetunderme_back);


            // The request starts as soon as the views are bound; its listeners read
            // recyclerview_assetsunderme, empty_image and parentLayout, so those must be looked up
            // before this call.
            Getassetunderme();

            assetunderme_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                            // The back arrow opens NavigationActivity and finishes this screen,
                            // the same as the system back button in onBackPressed.
                            Intent intent = new Intent(AssetUnderMeActivity.this, NavigationActivity.class);
                            startActivity(intent);
                            finish();
                    } catch (final Exception e) {
                        e.printStackTrace();
                        AssetUnderMeActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DeviceInfo deviceInfo = new DeviceInfo(AssetUnderMeActivity.this, e.toString(), "AssetUnderMeActivity, assetunderme_back click listener");
                                deviceInfo.sendData();
                            }
                        });
                    }
                }
            });

        }catch (final Exception e){
            e.printStackTrace();
            // onCreate runs on the UI thread, so runOnUiThread runs this report at once rather
            // than posting it.
            AssetUnderMeActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DeviceInfo deviceInfo = new DeviceInfo(AssetUnderMeActivity.this, e.toString(), TAG + ", oncreate Method");
                    deviceInfo.sendData();
                }
            });
        }

    }

    /**
     * Replaces the default back behaviour: instead of returning to whatever is below in the stack,
     * it starts NavigationActivity and finishes this activity.
     */
    public void onBackPressed(){
        try {
            Intent intent = new Intent(AssetUnderMeActivity.this, NavigationActivity.class);
            startActivity(intent);
            finish();
        } catch (final Exception e) {
            e.printStackTrace();
            AssetUnderMeActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DeviceInfo deviceInfo = new DeviceInfo(AssetUnderMeActivity.this, e.toString(), TAG + ", onBackPressed Method");
                    deviceInfo.sendData();
                }
            });
        }
    }
    /**
     * Sends one POST request for the user's assets when NetworkConnection reports a connection;
     * otherwise it only shows the no-connection message and leaves the list unchanged. Each call
     * builds its own request queue, which stops itself once its request finishes.
     */
    public void Getassetunderme(){
        try {
            if (networkConnection.getConnection(getApplicationContext())) {
                StringRequest request = new StringRequest(Request.Method.POST, getString(R.string.apiurllink) + "V1_GetAssetForMe",
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String s) {
                                try {
                                    progress.dismiss();
                                    // Clearing first keeps a repeated call from appending the same
                                    // assets a second time to the list the adapter reads.
                                    assetUnderMeHelperArrayList.clear();
                                    System.out.println("V1_GetAssetForMe11==" + s);
                                    JSONObject jsonObject2 = new JSONObject(s);
                                    // Only a Status of exactly "Success" is parsed; any other
                                    // value shows the empty layout. A missing key or a malformed
                                    // body throws a JSONException, which the catch below handles.
                                    if (jsonObject2.getString("Status").equals("Success")) {
                                        JSONArray jsonArray = jsonObject2.getJSONArray("data");
                                        // Each object in "data" becomes one AssetUnderMeHelper.
                                        // getString throws if any of the read keys is missing,
                                        // which ends the loop and falls to the catch, so one bad
                                        // row shows the empty layout for every row.
                                        for (int k = 0; k < jsonArray.length(); k++) {
                                            JSONObject jsonObject3 = jsonArray.getJSONObject(k);

                                            AssetUnderMeHelper assetUnderMeHelper = new AssetUnderMeHelper();
                                            assetUnderMeHelper.setId(jsonObject3.getString("id"));
                                            assetUnderMeHelper.setAssetID(jsonObject3.getString("AssetID"));
                                            assetUnderMeHelper.setName(jsonObject3.getString("Name"));
                                            System.out.println("nammeeee=="+jsonObject3.getString("Name"));
                                            assetUnderMeHelper.setBrand(jsonObject3.getString("Brand"));
                                            assetUnderMeHelper.setModel(jsonObject3.getString("Model"));
                                            assetUnderMeHelper.setCost(jsonObject3.getString("Cost"));
                                            assetUnderMeHelper.setSerial(jsonObject3.getString("serial"));
                                            assetUnderMeHelper.setSupplierID(jsonObject3.getString("SupplierID"));
                                            assetUnderMeHelper.setSupplier(jsonObject3.getString("Supplier"));
                                            assetUnderMeHelperArrayList.add(assetUnderMeHelper);
                                            System.out.println("assetUnderMeHelperArrayList=="+assetUnderMeHelperArrayList.size());
                                        }
                                        // For example, a Success response with "data": [] leaves
                                        // the list at size 0, so the else branch hides the list
                                        // and shows empty_image.
                                        if (assetUnderMeHelperArrayList.size() > 0) {
                                            recyclerview_assetsunderme.setVisibility(View.VISIBLE);
                                            empty_image.setVisibility(View.GONE);
                                            System.out.println("assetUnderMeHelperArrayList=="+assetUnderMeHelperArrayList.size());

                                            // A new adapter is attached on every successful
                                            // response instead of notifying an existing one.
                                            Adapter_New adapter_new = new Adapter_New(AssetUnderMeActivity.this, assetUnderMeHelperArrayList);
                                            recyclerview_assetsunderme.setAdapter(adapter_new);
                                        } else {
                                            recyclerview_assetsunderme.setVisibility(View.GONE);
                                            empty_image.setVisibility(View.VISIBLE);

                                        }
                                    } else {
                                        recyclerview_assetsunderme.setVisibility(View.GONE);
                                        empty_image.setVisibility(View.VISIBLE);

                                    }

                                } catch (final Exception ea) {
                                    // Parse and view errors end here: the dialog is dismissed, the
                                    // empty layout is shown and a Snackbar asks the user to try
                                    // again before the error is reported.
                                    progress.dismiss();
                                    ea.printStackTrace();
                                    recyclerview_assetsunderme.setVisibility(View.GONE);
                                    empty_image.setVisibility(View.VISIBLE);
                                    Snackbar.make(parentLayout, "Currently we are facing an issue request you. Please request sometime try again.", Snackbar.LENGTH_SHORT).show();
                                    AssetUnderMeActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            DeviceInfo deviceInfo = new DeviceInfo(AssetUnderMeActivity.this, ea.toString(), TAG + ", onResponse Method");
                                            deviceInfo.sendData();
                                        }
                                    });
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(final VolleyError error) {
                        try {
                            // Every Volley failure, including a timeout once the retries run out,
                            // is shown to the user as a connection problem, whatever its cause.
                            progress.dismiss();
                            Snackbar.make(parentLayout, "Your internet connection is not established/not working.", Snackbar.LENGTH_SHORT).show();
                            AssetUnderMeActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    DeviceInfo deviceInfo = new DeviceInfo(AssetUnderMeActivity.this, error.toString(), TAG + ",    onErrorListener in Getassetunderme Method");
                                    deviceInfo.sendData();
                                }
                            });
                        } catch (final Exception e1) {
                            progress.dismiss();
                            e1.printStackTrace();
                            Snackbar.make(parentLayout, "Currently we are facing an issue request you. Please request sometime try again.", Snackbar.LENGTH_SHORT).show();
                            AssetUnderMeActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    DeviceInfo deviceInfo = new DeviceInfo(AssetUnderMeActivity.this, e1.toString(), TAG + ", onErrorListener in Getassetunderme Method");
                                    deviceInfo.sendData();
                                }
                            });
                        }
                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("userid",userid);
                        map.put("companyid",companyid);
                        map.put("api_key", getString(R.string.apikey));
                        return map;
                    }
                };
                // Applies the 180-second timeout with Volley's default retry count and backoff
                // multiplier.
                request.setRetryPolicy(new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                RequestQueue requestQueue = Volley.newRequestQueue(AssetUnderMeActivity.this);
                // Stops this queue's worker threads once its request finishes, whether it
                // succeeded or failed, because the queue is created for this one request.
                requestQueue.addRequestEventListener((sent, event) -> { if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) requestQueue.stop(); });
                requestQueue.add(request);
                // Volley delivers responses on the main thread, and this code runs on it, so the
                // dismiss in either listener cannot run before this show.
                progress.show();
            }else{
                // Without a connection no request is sent and the progress dialog is never shown.
                ErrorMessageClass.checkInternetConnection(AssetUnderMeActivity.this);
            }
        } catch (final Exception e) {
            e.printStackTrace();
            AssetUnderMeActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DeviceInfo deviceInfo = new DeviceInfo(AssetUnderMeActivity.this, e.toString(), TAG + ",Getassetunderme Method");
                    deviceInfo.sendData();
                }
            });
        }
    }

    /**
     * Binds each AssetUnderMeHelper to one row of assetsundermelist. It keeps the list reference
     * passed to it, which is the activity's own assetUnderMeHelperArrayList.
     */
    class Adapter_New extends RecyclerView.Adapter<Adapter_New.AdapterViewHolder_New> {
        Context context;
        /**
         * Shadows the activity field of the same name; inside the adapter this name refers to the
         * list handed to the constructor.
         */
        ArrayList<AssetUnderMeHelper> assetUnderMeHelperArrayList;

        public Adapter_New(Context context, ArrayList<AssetUnderMeHelper> assetUnderMeHelperArrayList) {

            this.context = context;
            this.assetUnderMeHelperArrayList = assetUnderMeHelperArrayList;

        }

        @Override
        public AdapterViewHolder_New onCreateViewHolder(ViewGroup viewGroup, int i) {

            // Inflated against the parent with attachToRoot false, because RecyclerView attaches
            // the row itself.
            View layoutview = LayoutInflater.from(AssetUnderMeActivity.this).inflate(R.layout.assetsundermelist, viewGroup, false);
            AdapterViewHolder_New viewHolder = new AdapterViewHolder_New(layoutview);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(AdapterViewHolder_New viewHolder, int i) {
            try {
                // Position i indexes the list directly. Seven of the parsed fields are shown; id
                // and SupplierID stay on the helper only.
                AssetUnderMeHelper assetUnderMeHelper = assetUnderMeHelperArrayList.get(i);
                System.out.println(assetUnderMeHelper.getName() + "aaaaa");
                viewHolder.txt_assetid.setText(assetUnderMeHelper.getAssetID());
                viewHolder.txt_name.setText(assetUnderMeHelper.getName());
                viewHolder.txt_brand.setText(assetUnderMeHelper.getBrand());
                viewHolder.txt_model.setText(assetUnderMeHelper.getModel());
                viewHolder.txt_supplier.setText(assetUnderMeHelper.getSupplier());
                viewHolder.txt_cost.setText(assetUnderMeHelper.getCost());
                viewHolder.txt_serial.setText(assetUnderMeHelper.getSerial());
            } catch (final Exception e) {
                e.printStackTrace();
                AssetUnderMeActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DeviceInfo deviceInfo = new DeviceInfo(AssetUnderMeActivity.this, e.toString(),
                                TAG + ", onBindViewHolder Method in OrderHistoryAdapter_New class");
                        deviceInfo.sendData();
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // The row count follows the current size of the list, so clearing the list in
            // Getassetunderme changes the count too.
            return assetUnderMeHelperArrayList.size();
        }

        class AdapterViewHolder_New extends RecyclerView.ViewHolder {
            /**
             * Looked up once per row view in the constructor, so binding does not search the view
             * tree again.
             */
            public TextView txt_assetid, txt_name, txt_model, txt_brand, txt_supplier, txt_cost, txt_serial ;
            public LinearLayout editlayout;

            public AdapterViewHolder_New(View itemView) {
                super(itemView);
                txt_assetid = itemView.findViewById(R.id.txt_assetid);
                txt_name = itemView.findViewById(R.id.txt_name);
                txt_model = itemView.findViewById(R.id.txt_model);
                txt_brand = itemView.findViewById(R.id.txt_brand);
                txt_supplier = itemView.findViewById(R.id.txt_supplier);
                txt_cost = itemView.findViewById(R.id.txt_cost);
                txt_serial = itemView.findViewById(R.id.txt_serial);

            }
        }
    }
}
