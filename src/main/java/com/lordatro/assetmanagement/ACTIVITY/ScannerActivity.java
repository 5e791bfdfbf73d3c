/*
 * Shows a ZXing camera preview with three toggles for autofocus, flash and which camera is in use,
 * and forwards each decoded barcode. The three settings live in fields, are written to the
 * instance-state Bundle and read back in onCreate, then applied to the scanner view every time
 * onResume reopens the camera; onPause closes it. The toggle listeners change a field, its label
 * and icon, and push the new value to the scanner view at once. Back does not return to a caller;
 * it opens TransferAssetsToThirdPartyActivity without a result and closes the scanner.
 */
package com.lordatro.assetmanagement.ACTIVITY;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lordatro.assetmanagement.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.util.ArrayList;
import java.util.List;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Full-screen barcode scanner. The text of a decoded code is forwarded to
 * TransferAssetsToThirdPartyActivity as the "result" extra.
 */
public class ScannerActivity extends AppCompatActivity implements ZXingScannerView.ResultHandler {
    SharedPreferences preferences;
    /**
     * Bundle keys under which onSaveInstanceState stores the three scanner settings and onCreate
     * reads them back.
     */
    private static final String AUTO_FOCUS_STATE_BUNDLE_KEY = "AUTO_FOCUS_STATE";
    private static final String FLASH_STATE_BUNDLE_KEY = "FLASH_STATE";
    private static final String CAMERA_ID_BUNDLE_KEY = "CAMERA_ID";
    private boolean autoFocus;
    private boolean Flash;
    /**
     * -1 is shown as the back camera and 1 as the front one; onResume and the switch listener pass
     * the value as it is to startCamera.
     */
    private int cameraId;
    private ZXingScannerView scannerView;
    List<BarcodeFormat> formats;
    ImageView img_focus, img_flash, img_changecamera;
    TextView text_autofocus, text_flash, text_changecamera;
    LinearLayout autofocus, flash, changecamera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the fullscreen window flag before the layout is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_scanner);
        try {
            preferences = getSharedPreferences("Login", Context.MODE_PRIVATE);


            autofocus = findViewById(R.id.autofocus);
            flash = findViewById(R.id.flash);
            changecamera = findViewById(R.id.changecamera);

            img_focus = findViewById(R.id.focus_image);
            img_flash = findViewById(R.id.flash_image);
            img_changecamera = findViewById(R.id.changecamera_image);

            text_autofocus = findViewById(R.id.autofocus_text);
            text_flash = findViewById(R.id.flash_text);
            text_changecamera = findViewById(R.id.changecamera_text);

            if (savedInstanceState != null) {
                // Each getter's default equals the fresh-start value in the else branch (autofocus
                // on, flash off, camera -1), so a missing key behaves like a first launch.
                autoFocus = savedInstanceState.getBoolean(AUTO_FOCUS_STATE_BUNDLE_KEY, true);
                Flash = savedInstanceState.getBoolean(FLASH_STATE_BUNDLE_KEY, false);
                cameraId = savedInstanceState.getInt(CAMERA_ID_BUNDLE_KEY, -1);

                if (autoFocus) {
                    img_focus.setImageResource(R.drawable.ic_autofocus_on);
                    text_autofocus.setText("ON");
                } else {
                    img_focus.setImageResource(R.drawable.ic_autofocus_off);
                    text_autofocus.setText("OFF");
                }

                if (Flash) {
                    img_flash.setImageResource(R.drawable.ic_flash_on);
                    text_flash.setText("ON");
                } else {
                    img_flash.setImageResource(R.drawable.ic_flashoff);
                    text_flash.setText("OFF");
                }

                // Any saved value other than -1 is shown as the front camera.
                if (cameraId == -1) {
                    img_changecamera.setImageResource(R.drawable.ic_back_camera);
                    text_changecamera.setText("BACK");
                } else {
                    img_changecamera.setImageResource(R.drawable.ic_front_camera);
                    text_changecamera.setText("FRONT");
                }

            } else {
                autoFocus = true;
                img_focus.setImageResource(R.drawable.ic_autofocus_on);
                text_autofocus.setText("ON");

                Flash = false;
                img_flash.setImageResource(R.drawable.ic_flashoff);
                text_flash.setText("OFF");

                cameraId = -1;
                img_changecamera.setImageResource(R.drawable.ic_back_camera);
                text_changecamera.setText("BACK");
            }


            // These listeners use scannerView, which is assigned further down in onCreate; it
            // already exists before any click can arrive.
            autofocus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (autoFocus) {
                        autoFocus = false;
                        text_autofocus.setText("OFF");
                        scannerView.setAutoFocus(autoFocus);
                        img_focus.setImageResource(R.drawable.ic_autofocus_off);

                    } else {
                        autoFocus = true;
                        text_autofocus.setText("ON");
                        scannerView.setAutoFocus(autoFocus);
                        img_focus.setImageResource(R.drawable.ic_autofocus_on);

                    }
                }
            });

            flash.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (Flash) {
                        Flash = false;
                        text_flash.setText("OFF");
                        scannerView.setFlash(Flash);
                        img_flash.setImageResource(R.drawable.ic_flashoff);

                    } else {
                        Flash = true;
                        text_flash.setText("ON");
                        scannerView.setFlash(Flash);
                        img_flash.setImageResource(R.drawable.ic_flash_on);

                    }
                }
            });

            changecamera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Flips cameraId between -1 and 1, stopping the running camera before opening
                    // the other one; the autofocus and flash fields are not reapplied here.
                    if (cameraId == -1) {
                        scannerView.stopCamera();
                        cameraId = 1;
                        text_changecamera.setText("Front Camera");

                        img_changecamera.setImageResource(R.drawable.ic_front_camera);
                        scannerView.startCamera(cameraId);

                    } else {
                        scannerView.stopCamera();
                        cameraId = -1;
                        text_changecamera.setText("Back Camera");

                        img_changecamera.setImageResource(R.drawable.ic_back_camera);
                        scannerView.startCamera(cameraId);

                    }

                }
            });


            // The scanner view is built in code and added to the scanner_frame container instead
            // of being declared in the layout.
            ViewGroup contentFrame = findViewById(R.id.scanner_frame);
            scannerView = new ZXingScannerView(this);
            // setUpBarcodeFormat fills the formats field as well as returning it, and the next
            // line reads the field.
            setUpBarcodeFormat();
            scannerView.setFormats(formats);
            contentFrame.addView(scannerView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new list of sixteen formats, and setFormats limits decoding to them; QR_CODE is not
     * among them.
     */
    public List<BarcodeFormat> setUpBarcodeFormat() {
        formats = new ArrayList<>();
        formats.add(BarcodeFormat.UPC_E);
        formats.add(BarcodeFormat.AZTEC);
        formats.add(BarcodeFormat.CODABAR);
        formats.add(BarcodeFormat.CODE_39);
        formats.add(BarcodeFormat.CODE_93);
        formats.add(BarcodeFormat.CODE_128);
        formats.add(BarcodeFormat.UPC_EAN_EXTENSION);
        formats.add(BarcodeFormat.DATA_MATRIX);
        formats.add(BarcodeFormat.EAN_8);
        formats.add(BarcodeFormat.EAN_13);
        formats.add(BarcodeFormat.ITF);
        formats.add(BarcodeFormat.MAXICODE);
        formats.add(BarcodeFormat.PDF_417);
        formats.add(BarcodeFormat.RSS_14);
        formats.add(BarcodeFormat.UPC_A);
        formats.add(BarcodeFormat.RSS_EXPANDED);

        return formats;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sets this activity as the result handler and reopens the camera each time the activity
        // resumes, since onPause closed it.
        scannerView.setResultHandler(this);
        scannerView.startCamera(cameraId);
        // Autofocus and flash are set after startCamera, so the stored values are applied to the
        // camera that has just been opened.
        scannerView.setAutoFocus(autoFocus);
        scannerView.setFlash(Flash);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the camera while the activity is not in the foreground; onResume opens it again
        // with the current cameraId.
        scannerView.stopCamera();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the three settings so that onCreate can restore them, together with their labels
        // and icons, after the activity is recreated.
        outState.putBoolean(AUTO_FOCUS_STATE_BUNDLE_KEY, autoFocus);
        outState.putBoolean(FLASH_STATE_BUNDLE_KEY, Flash);
        outState.putInt(CAMERA_ID_BUNDLE_KEY, cameraId);
    }

    @Override
    public void handleResult(Result rawResult) {
        // Gives a 100 ms vibration as feedback that a code was decoded.
        Vibrator myVib = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        myVib.vibrate(100);
        String resultdata = rawResult.getText();
        System.out.println(resultdata + "===resuldata");

        // Starts the transfer screen with the decoded text in the "result" extra; the scanner is
        // not finished here, so the new activity opens on top of it.
        Intent intent = new Intent(this, TransferAssetsToThirdPartyActivity.class);
        intent.putExtra("result", resultdata);
        startActivity(intent);

    }

    @Override
    public void onBackPressed() {


        // Back opens TransferAssetsToThirdPartyActivity without a "result" extra and then closes the
        // scanner.
        startActivity(new Intent(ScannerActivity.this, TransferAssetsToThirdPartyActivity.class));
        finish();

    }


}
