/*
 * Sends one error report to the server's V1_DeviceInfo call as a form POST through Volley. The
 * constructor keeps the context and the two texts. sendData builds the request, whose fields
 * Volley gathers only when it writes the body, and runs it on a queue of its own that stops once
 * that request finishes.
 */
package com.lordatro.assetmanagement.CONSTATNT;

import android.content.Context;
import android.os.Build;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.lordatro.assetmanagement.BuildConfig;
import com.lordatro.assetmanagement.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports an error that a screen caught to the server: the error text, where it happened, the
 * device model, its Android version and the app's version.
 */
public class DeviceInfo {
    /**
     * Read for the base address in sendData and again for the key when Volley writes the body,
     * which happens after sendData returns.
     */
    Context context;
    String errorText, location;

    public DeviceInfo(Context context, String errorText, String location) {
        this.context = context;
        this.errorText = errorText;
        this.location = location;
    }

    public void sendData() {
        StringRequest request = new StringRequest(Request.Method.POST, context.getString(R.string.apiurllink) + "V1_DeviceInfo", null, null) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("error", errorText);
                params.put("location", location);
                params.put("device", Build.MANUFACTURER + " " + Build.MODEL);
                params.put("android_version", Build.VERSION.RELEASE);
                // A name of 1.1 and a code of 2 give "1.1 (2)", the form ErrorPathsTest expects.
                params.put("app_version", BuildConfig.VERSION_NAME + " (" + BuildConfig.VERSION_CODE + ")");
                params.put("api_key", context.getString(R.string.apikey));
                return params;
            }
        };
        RequestQueue queue = Volley.newRequestQueue(context);
        // Each call makes its own queue, so stopping it here ends only this queue's threads and
        // leaves other requests alone.
        queue.addRequestEventListener((sent, event) -> { if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) queue.stop(); });
        queue.add(request);
    }
}
