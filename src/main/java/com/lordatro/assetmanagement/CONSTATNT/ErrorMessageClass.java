package com.lordatro.assetmanagement.CONSTATNT;

import android.content.Context;
import android.widget.Toast;

/**
 * The notice a screen shows when it has no network to send its request on.
 */
public class ErrorMessageClass {

    public static void checkInternetConnection(Context context) {
        Toast.makeText(context, "No internet connection. Please check your network and try again.", Toast.LENGTH_LONG).show();
    }
}
