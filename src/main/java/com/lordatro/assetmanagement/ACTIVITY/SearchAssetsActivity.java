/*
 * Lets a user filter assets by four text fields and by category, subcategory and supplier
 * spinners, then shows the server's matches in a scrolling list. On create it reads the user and
 * company ids from the "Login" preferences and starts two POST requests that fill the category and
 * supplier spinners. Picking a category starts a third request for that category's subcategories.
 * Each spinner pick is kept as an id string in a field that starts at "0", and Getassets sends
 * these ids with the text fields when the search control is tapped. Every request gets its own
 * Volley queue that is stopped once the request finishes, and all requests share one progress
 * dialog and report failures through a Snackbar and DeviceInfo.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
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
import com.lordatro.assetmanagement.HELPER.CategoryHelper;
import com.lordatro.assetmanagement.HELPER.SearchAssetHelper;
import com.lordatro.assetmanagement.HELPER.SubcategoryHelper;
import com.lordatro.assetmanagement.HELPER.SupplierHelper;
import com.lordatro.assetmanagement.R;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Activity that holds the search form, the result list and the spinner state. Volley delivers
 * every listener below on the main thread, so callbacks touch views and fields directly without
 * locking.
 */
public class SearchAssetsActivity extends AppCompatActivity {
    RecyclerView recyclerview_assets;
    private static final String TAG = "AssetUnderMeActivity";
    EditText edittext_assetbrand,edittext_assetid,edittext_assetmodel,edittext_assetname;
    ImageView assetsearch_back;
    Spinner spinner_category,spinner_supplier,spinner_subcategory;
    /**
     * The id fields start at "0", the same id carried by the "Select" entry at index 0 of each
     * spinner list, so a search sent before any pick sends "0" for that filter. The name fields
     * are written beside the ids but are only logged.
     */
    String userid,companyid,strcategoryid = "0",strcategoryname, strsubcategoryid = "0",strsubcategoryname,strsupplierid = "0",strsuppliername;
    SharedPreferences preferences;
    NetworkConnection networkConnection;
    LinearLayout ll_searchassete,ll_clearassete,empty_image;
    ProgressDialog progress;
    View parentLayout;
    /**
     * Initial socket timeout in milliseconds for the search request only, 180000 ms or three
     * minutes. The spinner requests keep Volley's default retry policy.
     */
    int socketTimeout = 180000;
    /**
     * Results of the last search. This same list object is handed to Adapter_New, so every search
     * reply clears and refills the adapter's data in place.
     */
    ArrayList<SearchAssetHelper>searchAssetHelperArrayList=new ArrayList<>();
    /**
     * Backing list for the category spinner. It holds a "Select" entry with id "0" at index 0,
     * then the server rows, so a spinner position indexes straight into the list; the two lists
     * below follow the same layout.
     */
    ArrayList<CategoryHelper>categoryHelperArrayList=new ArrayList<>();
    ArrayList<SubcategoryHelper>subcategoryHelperArrayList=new ArrayList<>();
    ArrayList<SupplierHelper>supplierHelperArrayList=new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchassets);
        try {
            // A missing key yields "", and that empty value is then sent as is in every request's
            // "userId" parameter.
            preferences = getSharedPreferences("Login", MODE_PRIVATE);
            userid = preferences.getString("ID", "");
            companyid = preferences.getString("CompanyID", "");
            System.out.println(userid+"=="+"iddddddd");
            System.out.println(companyid+"=="+"companyid");
            recyclerview_assets = findViewById(R.id.recyclerview_assets);
            empty_image = findViewById(R.id.empty_image);
            edittext_assetname = findViewById(R.id.edittext_assetname);
            edittext_assetbrand = findViewById(R.id.edittext_assetbrand);
            edittext_assetid = findViewById(R.id.edittext_assetid);
            edittext_assetmodel = findViewById(R.id.edittext_assetmodel);
            assetsearch_back = findViewById(R.id.assetsearch_back);
            networkConnection = new NetworkConnection();
            // One dialog is shared by all four requests. Each show() follows queueing, and the
            // first reply or error from any of them dismisses it, even while another request is
            // still pending.
            progress = new ProgressDialog(this);
            // Not cancelable, so the back key cannot hide it while a request is pending; it closes
            // only through the dismiss() calls in the callbacks.
            progress.setCancelable(false);
            progress.setMessage("Please wait...");
            // The content root is the anchor for every Snackbar in this activity.
            parentLayout = findViewById(android.R.id.content);
            // A layout manager must be attached before Getassets' reply sets an adapter, because a
            // RecyclerView without one lays out no rows.
            LinearLayoutManager layoutManager = new LinearLayoutManager(SearchAssetsActivity.this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerview_assets.setLayoutManager(layoutManager);
            spinner_category = findViewById(R.id.spinner_category);
            spinner_supplier = findViewById(R.id.spinner_supplier);
            spinner_subcategory = findViewById(R.id.spinner_subcategory);
            ll_searchassete = findViewById(R.id.ll_searchassete);
            ll_clearassete = findViewById(R.id.ll_clearassete);
            // Both lists load at the same time on separate queues, so their replies can arrive in
            // either order. The subcategory spinner has no adapter until a category reply arrives
            // and its listener reports a pick.
            spinnercategory();
            spinnersupplier();
            // Search runs only when this control is tapped. The form is read when Volley builds
            // the request body, so the values present at that moment are what the server receives.
            ll_searchassete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Getassets();
                    } catch (final Exception e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new DeviceInfo(SearchAssetsActivity.this, e.toString(), "AssetUnderMeActivity, oncreate Method").sendData();
                            }
                        });
                    }
                }
            });
            // Clear restarts this screen. A new instance starts with empty fields, "0" ids and
            // fresh spinner requests, and finish() removes the old instance so back does not
            // return to it.
            ll_clearassete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        Intent intent=new Intent(SearchAssetsActivity.this,SearchAssetsActivity.class);
                        startActivity(intent);
                        finish();
                    } catch (final Exception e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new DeviceInfo(SearchAssetsActivity.this, e.toString(), "AssetUnderMeActivity, ll_clearassete click listener").sendData();
                            }
                        });
                    }
                }
            });
            // The back arrow starts NavigationActivity and finishes this screen, the same path
            // onBackPressed takes.
            assetsearch_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        Intent intent=new Intent(SearchAssetsActivity.this,NavigationActivity.class);
                        startActivity(intent);
                        finish();
                    } catch (final Exception e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new DeviceInfo(SearchAssetsActivity.this, e.toString(), "AssetUnderMeActivity, assetsearch_back click listener").sendData();
                            }
                        });
                    }
                }
            });

        } catch (final Exception e) {
            // Any failure while wiring views lands here. Listeners attached before the throw stay
            // active, and the ones after it are never set.
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new DeviceInfo(SearchAssetsActivity.this, e.toString(), "AssetUnderMeActivity, oncreate Method").sendData();
                }
            });
        }

    }
    /**
     * Replaces the default back behaviour. Instead of returning to the screen below, it starts
     * NavigationActivity and finishes this activity.
     */
    public void onBackPressed() {
        try{
            Intent intent=new Intent(SearchAssetsActivity.this,NavigationActivity.class);
            startActivity(intent);
            finish();
        } catch (final Exception e) {
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new DeviceInfo(SearchAssetsActivity.this, e.toString(), "AssetUnderMeActivity, onBackPressed Method").sendData();
                }
            });
        }
    }
    //+++++++++++++++++++++++getting_the_assets+++++++++++++++++++
    public void Getassets() {
        // With no connection, nothing is sent and the dialog is never shown; only
        // ErrorMessageClass is called.
        try {
            if (networkConnection.getConnection(getApplicationContext())) {
                // The URL is the app's apiurllink string resource followed by "V1_GetSearchAsset".
                // Both listeners below run on the main thread once Volley finishes the request.
                StringRequest stringRequest = new StringRequest(Request.Method.POST,
                        getString(R.string.apiurllink) + "V1_GetSearchAsset",
                        new com.android.volley.Response.Listener<String>() {
                            @Override
                            public void onResponse(String response)
                            {
                                try {
                                // Dismissed before parsing, so the dialog is closed on both the
                                // parse path and the catch path.
                                progress.dismiss();
                                // The adapter already attached holds this same list, so clearing
                                // it empties that adapter's data too. A new adapter is attached
                                // below only when rows arrive.
                                searchAssetHelperArrayList.clear();
                                System.out.println("V1_GetSearchAsset=="+response);
                                //getting response in JSONObject type
                                JSONObject jsonObject = new JSONObject(response);
                                // Rows are read only when the "Status" value equals the text
                                // "Status". Any other value shows the empty image. A missing
                                // "Status" or "data" key makes getString or getJSONArray throw
                                // into the catch.
                                if (jsonObject.getString("Status").equals("Status")){
                                    //getting asset details in JSONArray
                                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                                    // Each row must carry all sixteen keys read below. One missing
                                    // key throws JSONException, the loop stops, and the catch
                                    // hides the list with the earlier rows still in it. getString
                                    // converts non-string values, so a numeric Cost of 1200 is
                                    // stored as "1200".
                                    for (int i=0;i<jsonArray.length();i++){
                                        JSONObject object=jsonArray.getJSONObject(i);
                                        SearchAssetHelper searchAssetHelper=new SearchAssetHelper();
                                        searchAssetHelper.setSearchasset_id(object.getString("id"));
                                        searchAssetHelper.setSearchasset_assetid(object.getString("AssetID"));
                                        searchAssetHelper.setSearchasset_purchasedate(object.getString("Purchase_Date"));
                                        searchAssetHelper.setSearchasset_name(object.getString("Name"));
                                        searchAssetHelper.setSearchasset_description(object.getString("Description"));
                                        searchAssetHelper.setSearchasset_supplier(object.getString("Supplier"));
                                        searchAssetHelper.setSearchasset_brand(object.getString("Brand"));
                                        searchAssetHelper.setSearchasset_replacementcost(object.getString("Replacement_Cost"));
                                        searchAssetHelper.setSearchasset_model(object.getString("Model"));
                                        searchAssetHelper.setSearchasset_cost(object.getString("Cost"));
                                        searchAssetHelper.setSearchasset_serial(object.getString("serial"));
                                        searchAssetHelper.setSearchasset_dateadded(object.getString("Date_Added"));
                                        searchAssetHelper.setSearchasset_nextservice(object.getString("NextServices"));
                                        searchAssetHelper.setSearchasset_refreshdate(object.getString("Refresh_Date"));
                                        searchAssetHelper.setSearchasset_location(object.getString("Location"));
                                        searchAssetHelper.setSearchasset_sublocation(object.getString("SubLocation"));
                                        searchAssetHelperArrayList.add(searchAssetHelper);
                                    }
                                    // One or more rows show the list and hide the empty image. An
                                    // empty "data" array leaves the list at size 0 and shows the
                                    // empty image.
                                    if(searchAssetHelperArrayList.size()>0){
                                        recyclerview_assets.setVisibility(View.VISIBLE);
                                        empty_image.setVisibility(View.GONE);
                                        // The adapter receives the activity's list itself, not a
                                        // copy, which is why the clear() at the top of the next
                                        // reply affects it.
                                        Adapter_New searchListAdapter = new Adapter_New(SearchAssetsActivity.this, searchAssetHelperArrayList);
                                        recyclerview_assets.setAdapter(searchListAdapter);
                                    }else {
                                        recyclerview_assets.setVisibility(View.GONE);
                                        empty_image.setVisibility(View.VISIBLE);
                                    }
                                }else {
                                    recyclerview_assets.setVisibility(View.GONE);
                                    empty_image.setVisibility(View.VISIBLE);
                                }
                                }catch (final Exception e) {
                                    // Parse failures land here. The dialog is dismissed again,
                                    // which has no further effect when it is already gone, and the
                                    // list is hidden whatever rows were added before the throw.
                                    progress.dismiss();
                                    e.printStackTrace();
                                    recyclerview_assets.setVisibility(View.GONE);
                                    empty_image.setVisibility(View.VISIBLE);
                                    Snackbar snackbar = Snackbar.make(parentLayout, "Currently we are facing an issue request you. Please request sometime try again.",Snackbar.LENGTH_SHORT);
                                    snackbar.show();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            new DeviceInfo(SearchAssetsActivity.this, e.toString(), "AssetUnderMeActivity, showSuccessDialog Method").sendData();
                                        }
                                    });
                                }
                            }
                        },
                        new com.android.volley.Response.ErrorListener() {

                            @Override
                            public void onErrorResponse(final VolleyError error) {
                                try{
                                progress.dismiss();
                                Snackbar snackbar = Snackbar.make(parentLayout, "Your internet connection is not established/not working.",Snackbar.LENGTH_SHORT);
                                snackbar.show();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            new DeviceInfo(SearchAssetsActivity.this,error.toString(), "AssetUnderMeActivity,    onErrorListener in GetLocationlist Method").sendData();
                                        }
                                    });
                                } catch (final Exception e) {
                                    progress.dismiss();
                                    e.printStackTrace();
                                    Snackbar snackbar = Snackbar.make(parentLayout, "Currently we are facing an issue request you. Please request sometime try again.",Snackbar.LENGTH_SHORT);
                                    snackbar.show();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            new DeviceInfo(SearchAssetsActivity.this, e.toString(), "AssetUnderMeActivity, onErrorListener in GetLocationlist Method").sendData();
                                        }
                                    });
                                }
                            }
                        }) {
                    // Volley calls this while building the form body, so the text fields and ids
                    // are read at send time. Each value is sent as typed, and an empty field is
                    // sent as "".
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        Map<String, String> param = new HashMap<String, String>();
                        // Text is sent untrimmed, so a trailing space typed in a field reaches the
                        // server.
                        param.put("assetid", edittext_assetid.getText().toString());
                        param.put("namesearch", edittext_assetname.getText().toString());
                        param.put("brandsearch", edittext_assetbrand.getText().toString());
                        param.put("modelsearch", edittext_assetmodel.getText().toString());
                        // These ids are set only by the spinner listeners. They are "0", as for
                        // "Select", until a listener has run.
                        param.put("suppliersearch", strsupplierid);
                        param.put("categorysearch", strcategoryid);
                        param.put("subcategorysearch", strsubcategoryid);
                        // The "userId" key carries companyid, not userid, and the spinner requests
                        // send the same value under the same key.
                        param.put("userId", companyid);
                        return param;
                    }
                };

                //Adding request to the queue
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                        socketTimeout,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                // The retry policy set just above gives the first attempt 180000 ms. With Volley's
                // defaults of one retry and backoff multiplier 1, the retry waits 180000 + 180000
                // × 1 = 360000 ms, so an unanswering server keeps the non-cancelable dialog up for
                // about 540 s before the error listener runs.
                RequestQueue requestQueue = Volley.newRequestQueue(this);
                // A new queue per call starts its own dispatcher threads. This listener stops them
                // once the request finishes, whether it succeeded or failed, so repeated searches
                // do not leave idle queues running.
                requestQueue.addRequestEventListener((sent, event) -> { if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) requestQueue.stop(); });
                // The dialog is shown after queueing. Replies are posted to the main thread, so
                // none can run before this method returns, and show() comes before the dismiss()
                // in any reply.
                requestQueue.add(stringRequest);
                //showing progress dialog
                progress.show();
            }else {
                // The search is dropped, not queued for later, so the user must tap again once
                // connected.
                ErrorMessageClass.checkInternetConnection(this);
            }
        } catch (final Exception e) {
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new DeviceInfo(SearchAssetsActivity.this, e.toString(), "AssetUnderMeActivity,GetLocationlist Method").sendData();
                }
            });
        }
    }
    //++++++++++++++++++++++++adapter+++++++++++++++++
    class Adapter_New extends RecyclerView.Adapter<Adapter_New.AdapterViewHolder_New> {
        Context context;
        /**
         * Refers to the activity's result list, not a copy, so getItemCount follows every clear()
         * and add() made on that list.
         */
        ArrayList<SearchAssetHelper> searchAssetHelperArrayList;

        /**
         * The context passed in is the activity itself, SearchAssetsActivity.this from Getassets.
         */
        public Adapter_New(Context applicationContext, ArrayList<SearchAssetHelper> searchAssetHelperArrayList) {
            this.context = applicationContext;
            this.searchAssetHelperArrayList = searchAssetHelperArrayList;

        }
        @Override
        public AdapterViewHolder_New onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating against parent with attachToRoot false keeps the row layout's width and
            // height parameters, and leaves adding the row to RecyclerView.
            View view = LayoutInflater.from(SearchAssetsActivity.this).inflate(R.layout.assetslist, parent, false);
            AdapterViewHolder_New viewHolder = new AdapterViewHolder_New(view);
            return viewHolder;
        }
        /**
         * Holds the eight TextViews of one assetslist row, found once when the row is created, so
         * binding does not search the view tree again.
         */
        class AdapterViewHolder_New extends RecyclerView.ViewHolder {
            public TextView searchasset_assetid,searchasset_name,searchasset_supplier,searchasset_brand,searchasset_model,searchasset_cost,searchasset_serial,searchasset_purchasedate;
            public LinearLayout editlayout;


            public AdapterViewHolder_New(View itemView) {
                super(itemView);
                searchasset_assetid = itemView.findViewById(R.id.searchasset_assetid);
                searchasset_name = itemView.findViewById(R.id.searchasset_name);
                searchasset_supplier = itemView.findViewById(R.id.searchasset_supplier);
                searchasset_brand = itemView.findViewById(R.id.searchasset_brand);
                searchasset_model = itemView.findViewById(R.id.searchasset_model);
                searchasset_cost = itemView.findViewById(R.id.searchasset_cost);
                searchasset_serial = itemView.findViewById(R.id.searchasset_serial);
                searchasset_purchasedate = itemView.findViewById(R.id.searchasset_purchasedate);
            }
        }

        /**
         * Copies eight of the sixteen parsed fields into the row: asset id, name, supplier, brand,
         * model, cost, serial and purchase date. The id, description, replacement cost, date
         * added, next service, refresh date, location and sublocation are parsed but not bound
         * here.
         */
        @Override
        public void onBindViewHolder(AdapterViewHolder_New holder, int position) {
            try {
                // position comes from RecyclerView within 0 to getItemCount() minus one. If a
                // setText call throws, the recycled row keeps the text from its earlier binding
                // for the fields after the throw.
                final SearchAssetHelper searchAssetHelper = searchAssetHelperArrayList.get(position);
                holder.searchasset_assetid.setText(searchAssetHelper.getSearchasset_assetid());
                holder.searchasset_name.setText(searchAssetHelper.getSearchasset_name());
                holder.searchasset_supplier.setText(searchAssetHelper.getSearchasset_supplier());
                holder.searchasset_brand.setText(searchAssetHelper.getSearchasset_brand());
                holder.searchasset_model.setText(searchAssetHelper.getSearchasset_model());
                holder.searchasset_cost.setText(searchAssetHelper.getSearchasset_cost());
                holder.searchasset_serial.setText(searchAssetHelper.getSearchasset_serial());
                holder.searchasset_purchasedate.setText(searchAssetHelper.getSearchasset_purchasedate());

            } catch (final Exception e) {
                e.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new DeviceInfo(SearchAssetsActivity.this, e.toString(), "AssetUnderMeActivity, onBindViewHolder Method in OrderHistoryAdapter_New class").sendData();
                    }
                });
            }

        }

        @Override
        public int getItemCount() {
            // Reads the live size of the shared list, so a clear() in a later reply drops this to
            // 0 until new rows are added.
            return searchAssetHelperArrayList.size();
        }
    }

    //+++++++++++++++++++++++spinner categoryname++++++++++++++++++++++++++++++++++
    public void spinnercategory() {
        // The "Select" entry is added before the request is sent, so it sits at index 0 whatever
        // the reply contains, even when the reply fails.
        try {
            if (networkConnection.getConnection(SearchAssetsActivity.this)) {
                // Clearing first makes a repeat call start over instead of appending a second copy
                // of the rows.
                categoryHelperArrayList.clear();
                CategoryHelper option = new CategoryHelper();
                option.setCategoryid("0");
                option.setCategoryname("Select");
                categoryHelperArrayList.add(option);
                // No retry policy is set here, so Volley's default applies: a 2500 ms timeout and
                // one retry.
                StringRequest stringRequest = new StringRequest(Request.Method.POST,
                        getString(R.string.apiurllink) + "V1_Category_App",
                        new com.android.volley.Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                // Dismissed outside the try, so it closes even when parsing fails.
                                // Because category and supplier load together, the first of the
                                // two replies closes the dialog.
                                progress.dismiss();
                                System.out.println("the resdata-->" + response);
                                try {
                                    // Volley decodes the body with the charset named in the
                                    // response header and falls back to ISO-8859-1. Encoding back
                                    // to ISO-8859-1 restores those bytes one for one, and reading
                                    // them as UTF-8 rebuilds multi-byte text, so bytes C3 A9,
                                    // shown as two characters, become é again. The step assumes
                                    // that fallback was the one used.
                                    String responses = new String(response.getBytes("ISO-8859-1"), "UTF-8");
                                    JSONObject jsonObject = new JSONObject(responses);
                                    // Same "Status" check as the search reply. On any other value,
                                    // the list keeps only "Select".
                                    if (jsonObject.getString("Status").equals("Status")) {
                                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                                        // Each row needs "ID" and "Category". A missing key throws
                                        // into the catch below, and no adapter is set from this
                                        // reply.
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject object = jsonArray.getJSONObject(i);
                                            CategoryHelper categoryHelper = new CategoryHelper();
                                            categoryHelper.setCategoryid(object.getString("ID"));
                                            categoryHelper.setCategoryname(object.getString("Category"));
                                            //adding the category to the list
                                            categoryHelperArrayList.add(categoryHelper);
                                        }
                                        //creating adapter object and setting it to spinner
                                        ArrayAdapter<CategoryHelper> adapter = new ArrayAdapter<CategoryHelper>(SearchAssetsActivity.this, android.R.layout.simple_spinner_item, categoryHelperArrayList);
                                        // ArrayAdapter shows each item's toString() text and reads
                                        // straight from categoryHelperArrayList, so a spinner
                                        // position is also an index into that list.
                                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        spinner_category.setAdapter(adapter);

                                        // The listener is attached only inside the reply, after
                                        // the adapter, so strcategoryid cannot change before the
                                        // first category reply arrives.
                                        spinner_category.setOnItemSelectedListener(
                                                new AdapterView.OnItemSelectedListener() {
                                                    @Override
                                                    public void onItemSelected(AdapterView<?> parent, View view,
                                                                               int position, long id) {
                                                        // Every pick, "Select" included, starts a
                                                        // subcategory request for the chosen id, and picking
                                                        // "Select" sends ID "0". This call does not itself
                                                        // reset strsubcategoryid, which only the subcategory
                                                        // spinner's listener writes.
                                                        strcategoryid = categoryHelperArrayList.get(position).getCategoryid();
                                                        System.out.println(strcategoryid+"=="+"categoryid");
                                                        strcategoryname = categoryHelperArrayList.get(position).getCategoryname();
                                                        spinnersubcategory(strcategoryid);
                                                        System.out.println("stringcategoryid011=" + strcategoryid);
                                                        System.out.println("stringcategoryname011=" + strcategoryname);

                                                    }

                                                    @Override
                                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });
                            }else {
                                // No adapter is set from this reply, and position 0 is requested
                                // on whatever adapter the spinner already has.
                                spinner_category.setSelection(0);
                            }
                        } catch (final Exception e) {
                            // A parse failure leaves categoryHelperArrayList holding "Select" plus
                            // any rows added before the throw, without an adapter showing them.
                            e.printStackTrace();
                            progress.dismiss();
                            Snackbar snackbar = Snackbar.make(parentLayout, "Currently we are facing an issue request you. Please request sometime try again.",Snackbar.LENGTH_SHORT);
                            snackbar.show();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    new DeviceInfo(SearchAssetsActivity.this, e.toString(), "AssetUnderMeActivity, spinnerdealer").sendData();
                                }
                            });
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(final VolleyError error) {
                        try{
                            progress.dismiss();
                            Snackbar snackbar = Snackbar.make(parentLayout, "Your internet connection is not established/not working.",Snackbar.LENGTH_SHORT);
                            snackbar.show();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    new DeviceInfo(SearchAssetsActivity.this,error.toString(), "AssetUnderMeActivity, onErrorResponse in spinnerdealer Method").sendData();
                                }
                            });
                        } catch (final Exception e) {
                            e.printStackTrace();
                            progress.dismiss();
                            Snackbar snackbar = Snackbar.make(parentLayout, "Currently we are facing an issue request you. Please request sometime try again.",Snackbar.LENGTH_SHORT);
                            snackbar.show();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    new DeviceInfo(SearchAssetsActivity.this, e.toString(), "AssetUnderMeActivity, onErrorListener in spinnerdealer Method").sendData();
                                }
                            });
                        }
                    }
                }) {
                    // The body carries only companyid, under the "userId" key.
                    protected Map<String, String> getParams() throws AuthFailureError {
                        Map<String, String> parms = new HashMap<String, String>();
                        parms.put("userId",companyid);
                        return parms;
                    }
                };
                // One queue per call, stopped when its request finishes, as in Getassets.
                RequestQueue requestQueue = Volley.newRequestQueue(this);
                requestQueue.addRequestEventListener((sent, event) -> { if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) requestQueue.stop(); });
                requestQueue.add(stringRequest);//adding the string request to request queue
                progress.show();//displaying the progress bar
            } else {
                ErrorMessageClass.checkInternetConnection(this);
            }
        } catch (final Exception e) {
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The failure is reported only if getConnection reports a connection at the
                    // time this runnable runs.
                    if (new NetworkConnection().getConnection(SearchAssetsActivity.this)) {
                        new DeviceInfo(SearchAssetsActivity.this, e.toString(), "AssetUnderMeActivity,spinnerdealer").sendData();
                    }
                }
            });
        }
    }
    //+++++++++++++++++++++++spinner subcategoryname++++++++++++++++++++++++++++++++++
    public void spinnersubcategory(final String id) {
        // Called from the category listener on each pick, so quick picks can put several requests
        // in flight. Each call clears and reseeds the shared list when it is sent, and each reply
        // appends its rows to that list.
        try {
            if (networkConnection.getConnection(SearchAssetsActivity.this)) {
                // The cleared list is also the one behind any adapter set by an earlier reply,
                // since ArrayAdapter keeps the list it was given.
                subcategoryHelperArrayList.clear();
                SubcategoryHelper option = new SubcategoryHelper();
                option.setSubcategoryid("0");
                option.setSubcategoryname("Select");
                subcategoryHelperArrayList.add(option);
                // Like the category request, this one keeps Volley's default retry policy.
                StringRequest stringRequest = new StringRequest(Request.Method.POST,
                        getString(R.string.apiurllink) + "V1_Subcategory_App",
                        new com.android.volley.Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                // This reply may close the dialog that a still-pending supplier or
                                // search request showed.
                                progress.dismiss();
                                System.out.println("the resdata-->" + response);
                                try {
                                    // Same ISO-8859-1 to UTF-8 re-decode as the category reply.
                                    String responses = new String(response.getBytes("ISO-8859-1"), "UTF-8");
                                    JSONObject jsonObject = new JSONObject(responses);
                                    if (jsonObject.getString("Status").equals("Status")) {
                                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject object = jsonArray.getJSONObject(i);
                                            SubcategoryHelper subcategoryHelper = new SubcategoryHelper();
                                            // Each row needs "ID" and "SubCategory". A missing key
                                            // throws into the catch below, leaving the list partly
                                            // filled with no new adapter.
                                            subcategoryHelper.setSubcategoryid(object.getString("ID"));
                                            subcategoryHelper.setSubcategoryname(object.getString("SubCategory"));
                                            //adding the subcategory to the list
                                            subcategoryHelperArrayList.add(subcategoryHelper);
                                            System.out.println("hhjjjhhjjhhjhs");
                                        }
                                        //creating adapter object and setting it to spinner
                                        ArrayAdapter<SubcategoryHelper> adapters = new ArrayAdapter<SubcategoryHelper>(SearchAssetsActivity.this, android.R.layout.simple_spinner_item, subcategoryHelperArrayList);
                                        adapters.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        // A new adapter per reply replaces the one built for the
                                        // previous category, so the spinner shows only the latest
                                        // reply's rows.
                                        spinner_subcategory.setAdapter(adapters);

                                        // A new listener is set on each reply. Every listener
                                        // reads the same field list, so the one replaced loses
                                        // nothing.
                                        spinner_subcategory.setOnItemSelectedListener(
                                                new AdapterView.OnItemSelectedListener() {
                                                    @Override
                                                    public void onItemSelected(AdapterView<?> parent, View view,
                                                                               int position, long id) {
                                                        // Stores the pick for the next search. Index 0 is
                                                        // "Select", so picking it stores "0".
                                                        strsubcategoryid = subcategoryHelperArrayList.get(position).getSubcategoryid();
                                                        strsubcategoryname = subcategoryHelperArrayList.get(position).getSubcategoryname();
                                                        System.out.println("strsubcategoryid011=" + strsubcategoryid);
                                                        System.out.println("strsubcategoryname011=" + strsubcategoryname);

                                                    }

                                                    @Override
                                                    public void onNothingSelected(AdapterView<?> parent) {

                                                    }
                                                });
                                    }else {
                                        // No adapter is set from this reply, and position 0 is
                                        // requested on the adapter left by an earlier category,
                                        // whose list now holds only "Select".
                                        spinner_subcategory.setSelection(0);
                                    }
                                } catch (final Exception e) {
                                    e.printStackTrace();
                                    progress.dismiss();
                                    Snackbar snackbar = Snackbar.make(parentLayout, "Currently we are facing an issue request you. Please request sometime try again.",Snackbar.LENGTH_SHORT);
                                    snackbar.show();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            new DeviceInfo(SearchAssetsActivity.this, e.toString(), "AssetUnderMeActivity, spinnerdealer").sendData();
                                        }
                                    });
                                }
                            }
                        }, new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(final VolleyError error) {
                        // Errors show the connection message and keep any adapter from an earlier
                        // category in place.
                        try{
                            progress.dismiss();
                            Snackbar snackbar = Snackbar.make(parentLayout, "Your internet connection is not established/not working.",Snackbar.LENGTH_SHORT);
                            snackbar.show();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    new DeviceInfo(SearchAssetsActivity.this,error.toString(), "AssetUnderMeActivity, onErrorResponse in spinnerdealer Method").sendData();
                                }
                            });
                        } catch (final Exception e) {
                            e.printStackTrace();
                            progress.dismiss();
                            Snackbar snackbar = Snackbar.make(parentLayout, "Currently we are facing an issue request you. Please request sometime try again.",Snackbar.LENGTH_SHORT);
                            snackbar.show();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    new DeviceInfo(SearchAssetsActivity.this, e.toString(), "AssetUnderMeActivity, onErrorListener in spinnerdealer Method").sendData();
                                }
                            });
                        }
                    }
                }) {
                    protected Map<String, String> getParams() throws AuthFailureError {
                        Map<String, String> parms = new HashMap<String, String>();
                        // "ID" carries the category id passed in, "0" when "Select" was picked,
                        // and "userId" carries the company id.
                        parms.put("ID", id);
                        parms.put("userId", companyid);
                        return parms;
                    }
                };
                // One queue per call, stopped when its request finishes.
                RequestQueue requestQueue = Volley.newRequestQueue(this);
                requestQueue.addRequestEventListener((sent, event) -> { if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) requestQueue.stop(); });
                requestQueue.add(stringRequest);//adding the string request to request queue
                progress.show();//displaying the progress bar
            } else {
                ErrorMessageClass.checkInternetConnection(this);
            }
        } catch (final Exception e) {
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The report is sent only while getConnection reports a connection.
                    if (new NetworkConnection().getConnection(SearchAssetsActivity.this)) {
                        new DeviceInfo(SearchAssetsActivity.this, e.toString(), "AssetUnderMeActivity,spinnerdealer").sendData();
                    }
                }
            });
        }
    }
    //+++++++++++++++++++++++spinner supplier++++++++++++++++++++++++++++++++++
    public void spinnersupplier() {
        // Loads the supplier spinner the same way spinnercategory loads categories, but a pick
        // here starts no further request.
        try {
            if (networkConnection.getConnection(SearchAssetsActivity.this)) {
                // The "Select" entry with id "0" goes in before the request so it stays at index 0
                // whatever comes back.
                supplierHelperArrayList.clear();
                SupplierHelper option = new SupplierHelper();
                option.setSupplierid("0");
                option.setSuppliername("Select");
                supplierHelperArrayList.add(option);
                StringRequest stringRequest = new StringRequest(Request.Method.POST,
                        getString(R.string.apiurllink)+"V1_Supplier_App",
                        new com.android.volley.Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                // Category and supplier load together, so whichever reply arrives
                                // first closes the shared dialog.
                                progress.dismiss();
                                System.out.println("the resdata-->" + response);
                                try {
                                    // Same ISO-8859-1 to UTF-8 re-decode as the category reply.
                                    String responses = new String(response.getBytes("ISO-8859-1"), "UTF-8");
                                    JSONObject jsonObject = new JSONObject(responses);
                                    if (jsonObject.getString("Status").equals("Status")) {
                                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject object = jsonArray.getJSONObject(i);
                                            SupplierHelper supplierHelper = new SupplierHelper();
                                            // Each row needs "ID" and "Supplier". A missing key
                                            // throws into the catch, and no adapter is set from
                                            // this reply.
                                            supplierHelper.setSupplierid(object.getString("ID"));
                                            supplierHelper.setSuppliername(object.getString("Supplier"));
                                            //adding the supplier to the list
                                            supplierHelperArrayList.add(supplierHelper);
                                        }
                                        //creating adapter object and setting it to spinner
                                        ArrayAdapter<SupplierHelper> adapter = new ArrayAdapter<SupplierHelper>(SearchAssetsActivity.this, android.R.layout.simple_spinner_item, supplierHelperArrayList);
                                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        // The adapter reads supplierHelperArrayList itself, so
                                        // spinner positions match list indexes.
                                        spinner_supplier.setAdapter(adapter);

                                        spinner_supplier.setOnItemSelectedListener(
                                                new AdapterView.OnItemSelectedListener() {
                                                    @Override
                                                    public void onItemSelected(AdapterView<?> parent, View view,
                                                                               int position, long id) {
                                                        // Stores the pick for the next search. Picking
                                                        // "Select" stores "0".
                                                        strsupplierid = supplierHelperArrayList.get(position).getSupplierid();
                                                        strsuppliername = supplierHelperArrayList.get(position).getSuppliername();
                                                        System.out.println("strsupplierid=" + strsupplierid);
                                                        System.out.println("strsuppliername=" + strsuppliername);
                                                    }

                                                    @Override
                                                    public void onNothingSelected(AdapterView<?> parent) {

                                                    }
                                                });
                                    }else {
                                        // No adapter is set from this reply, and position 0 is
                                        // requested on whatever adapter the spinner has.
                                        spinner_supplier.setSelection(0);
                                    }
                                } catch (final Exception e) {
                                    e.printStackTrace();
                                    progress.dismiss();
                                    Snackbar snackbar = Snackbar.make(parentLayout, "Currently we are facing an issue request you. Please request sometime try again.",Snackbar.LENGTH_SHORT);
                                    snackbar.show();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            new DeviceInfo(SearchAssetsActivity.this, e.toString(), "AssetUnderMeActivity, spinnerdealer").sendData();
                                        }
                                    });
                                }
                            }
                        }, new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(final VolleyError error) {
                        try{
                            progress.dismiss();
                            Snackbar snackbar = Snackbar.make(parentLayout, "Your internet connection is not established/not working.",Snackbar.LENGTH_SHORT);
                            snackbar.show();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    new DeviceInfo(SearchAssetsActivity.this,error.toString(), "AssetUnderMeActivity, onErrorResponse in spinnerdealer Method").sendData();
                                }
                            });
                        } catch (final Exception e) {
                            e.printStackTrace();
                            progress.dismiss();
                            Snackbar snackbar = Snackbar.make(parentLayout, "Currently we are facing an issue request you. Please request sometime try again.",Snackbar.LENGTH_SHORT);
                            snackbar.show();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    new DeviceInfo(SearchAssetsActivity.this, e.toString(), "AssetUnderMeActivity, onErrorListener in spinnerdealer Method").sendData();
                                }
                            });
                        }
                    }
                }) {
                    // The body carries only companyid, under the "userId" key.
                    protected Map<String, String> getParams() throws AuthFailureError {
                        Map<String, String> parms = new HashMap<String, String>();
                        parms.put("userId",companyid);
                        return parms;
                    }
                };
                // One queue per call, stopped when its request finishes.
                RequestQueue requestQueue = Volley.newRequestQueue(this);
                requestQueue.addRequestEventListener((sent, event) -> { if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) requestQueue.stop(); });
                requestQueue.add(stringRequest);//adding the string request to request queue
                progress.show();//displaying the progress bar
            } else {
                ErrorMessageClass.checkInternetConnection(this);
            }
        } catch (final Exception e) {
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The report is sent only while getConnection reports a connection.
                    if (new NetworkConnection().getConnection(SearchAssetsActivity.this)) {
                        new DeviceInfo(SearchAssetsActivity.this, e.toString(), "AssetUnderMeActivity,spinnerdealer").sendData();
                    }
                }
            });
        }
    }
}
