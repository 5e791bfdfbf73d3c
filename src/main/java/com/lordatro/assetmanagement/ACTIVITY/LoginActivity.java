/*
 * Collects a username and password, checks that both are non-blank, and posts them to the V1_Login
 * endpoint with Volley. When the reply's Status field equals the literal text "Status", it writes
 * the returned IDs into the private "Login" preferences file, opens NavigationActivity and closes
 * this screen. Otherwise it shows the server's Message, or a generic Snackbar on parse or network
 * failure. The progress dialog is shown once the request is queued and dismissed in the success,
 * parse-failure and error paths. Exceptions are printed, and their text is passed to
 * DeviceInfo.sendData().
 */
package com.lordatro.assetmanagement.ACTIVITY;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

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
import com.lordatro.assetmanagement.R;
import com.google.android.material.snackbar.Snackbar;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {
    private static final String TAG = "LoginActivity";
    EditText editext_username,editext_password;
    TextView login_submit;
    ProgressDialog progress;
    /**
     * Initial request timeout in milliseconds: 180000 ms is three minutes, passed to
     * DefaultRetryPolicy in getLogin.
     */
    int socketTimeout = 180000;
    NetworkConnection networkConnection;
    Fragment frag;
    /**
     * Root content view of the window, used as the anchor for every Snackbar on this screen.
     */
    View parentLayout;
    SharedPreferences preferences;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_login);
            // Other screens read the stored IDs from this same "Login" file.
            preferences = getSharedPreferences("Login", Context.MODE_PRIVATE);
            editext_username=findViewById(R.id.editext_username);
            editext_password=findViewById(R.id.editext_password);
            login_submit=findViewById(R.id.login_submit);
            // Not cancelable, so Back cannot dismiss it while the login call is pending. Only the
            // response, error and catch paths close it.
            progress=new ProgressDialog(LoginActivity.this);
            progress.setCancelable(false);
            progress.setMessage("Please Wait...");
            parentLayout = findViewById(android.R.id.content);
            networkConnection=new NetworkConnection();

            login_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        // The username is checked first, and the password only when the username
                        // is non-blank, so at most one field shows an error per tap. trim() makes
                        // whitespace-only input count as empty.
                        if (editext_username.getText().toString().trim().length() > 0) {
                            if (editext_password.getText().toString().trim().length() > 0) {

                                getLogin();
                            } else {
                                editext_password.requestFocus();
                                editext_password.setError("Please Enter Password");
                                editext_password.setFocusable(true);
                            }
                        } else {

                            editext_username.requestFocus();
                            editext_username.setError("Please Enter Username");
                            editext_username.setFocusable(true);
                        }

                    }catch (final Exception e){
                        e.printStackTrace();
                        LoginActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new DeviceInfo(LoginActivity.this, e.toString(), "LoginActivity, oncreate Method").sendData();
                            }
                        });
                    }
                }
            });


        } catch (final Exception e) {

            e.printStackTrace();
            LoginActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new DeviceInfo(LoginActivity.this, e.toString(), "LoginActivity, oncreate Method").sendData();
                }
            });


        }
    }

    public void getLogin() {
        try {
            // Without a connection the method does nothing: no request, no dialog and no message.
            if (networkConnection.getConnection(LoginActivity.this)) {
                // The endpoint is the apiurllink string resource with "V1_Login" appended. The two
                // anonymous listeners below receive the reply or the error.
                StringRequest request = new StringRequest(Request.Method.POST, getString(R.string.apiurllink)+"V1_Login", new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        try {
                            System.out.println("LoginSucess" + response);
                            // Dismissed before parsing, so the dialog closes even if the JSON
                            // turns out to be unreadable.
                            progress.dismiss();
                            JSONObject jsonObject = new JSONObject(response);
                            // The login counts as accepted only when Status equals the literal
                            // text "Status". Any other value shows the server's Message field
                            // instead.
                            if(jsonObject.getString("Status").equals("Status")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                // Each element of data rewrites the same four keys and starts
                                // NavigationActivity. An empty array leaves preferences unchanged
                                // and keeps this screen open with no message.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    SharedPreferences.Editor editor = preferences.edit();
                                    editor.putString("ID", jsonObject1.getString("ID"));
                                    editor.putString("CompanyID", jsonObject1.getString("CompanyID"));
                                    System.out.println(jsonObject1.getString("CompanyID")+"==companyid");
                                    // Keys are renamed on the way in: userid is stored as "UserId"
                                    // and hodid as "Hodid".
                                    editor.putString("UserId", jsonObject1.getString("userid"));
                                    editor.putString("Hodid", jsonObject1.getString("hodid"));
                                    // commit() writes synchronously, so the values are saved
                                    // before NavigationActivity starts. If any of the four JSON
                                    // keys is missing, getString throws before this point, nothing
                                    // from that element is saved, and the generic Snackbar
                                    // appears.
                                    editor.commit();

                                    Intent intent = new Intent(LoginActivity.this, NavigationActivity.class);
                                    startActivity(intent);
                                    finish();
                                }

                            }
                            else{
                                Snackbar.make(LoginActivity.this.parentLayout, jsonObject.getString("Message"), Snackbar.LENGTH_SHORT).show();
                            }

                        } catch (final Exception e) {
                            progress.dismiss();
                            e.printStackTrace();
                            Snackbar.make(LoginActivity.this.parentLayout, "Currently we are facing an issue request you. Please request sometime try again.", Snackbar.LENGTH_SHORT).show();
                            LoginActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    new DeviceInfo(LoginActivity.this, e.toString(), "LoginActivity, showSuccessDialog Method").sendData();
                                }
                            });
                        }
                    }

                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(final VolleyError error) {
                        // Any Volley error, including a timeout or a server error status, leads to
                        // the same connection-failure message.
                        progress.dismiss();
                        try {
                            progress.dismiss();
                            Snackbar.make(LoginActivity.this.parentLayout, "Your internet connection is not established/not working.", Snackbar.LENGTH_SHORT).show();
                            LoginActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    new DeviceInfo(LoginActivity.this, error.toString(), "LoginActivity, onErrorResponse in login Method").sendData();
                                }
                            });

                        } catch (final Exception e) {
                            progress.dismiss();
                            e.printStackTrace();
                            Snackbar.make(LoginActivity.this.parentLayout, "Currently we are facing an issue request you. Please request sometime try again.", Snackbar.LENGTH_SHORT).show();
                            LoginActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    new DeviceInfo(LoginActivity.this, e.toString(), "LoginActivity, onErrorListener in getSkillData Method").sendData();
                                }
                            });

                        }
                    }
                }) {
                    // Sent as form fields. The raw text goes out untrimmed, unlike the blank check
                    // in onCreate, so surrounding spaces reach the server.
                    protected Map<String, String> getParams() throws AuthFailureError {
                        Map<String, String> MyData = new HashMap<String, String>();
                        MyData.put("UserName", editext_username.getText().toString());
                        MyData.put("Password", editext_password.getText().toString());
                        return MyData;
                    }
                };
                // With Volley's defaults of one retry and a backoff multiplier of 1, a first
                // attempt that times out after 180000 ms is retried once with a 360000 ms timeout.
                request.setRetryPolicy(new DefaultRetryPolicy(socketTimeout,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                // A new queue is created for each attempt. The listener stops it once this request
                // finishes, so its dispatcher threads do not keep running afterwards.
                RequestQueue requestQueue = Volley.newRequestQueue(LoginActivity.this);
                requestQueue.addRequestEventListener((sent, event) -> { if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) requestQueue.stop(); });
                requestQueue.add(request);
                // Shown after queuing. Volley delivers the reply on the main thread, which is busy
                // until this method returns, so dismiss cannot run before show.
                progress.show();
            }

        } catch (final Exception e) {
            // Covers failures while building or queuing the request, closing the dialog in case
            // show() had already run.
            progress.dismiss();
            LoginActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new DeviceInfo(LoginActivity.this, e.toString(), "LoginActivity, login Method").sendData();
                }
            });
        }
    }
}
