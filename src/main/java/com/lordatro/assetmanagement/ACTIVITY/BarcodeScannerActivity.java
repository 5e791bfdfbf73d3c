/*
 * Runs a full-screen barcode scanner that passes each decoded text to TransferAssetsToEmpActivity.
 * onCreate binds three toggle controls for autofocus, flash and front or back camera, restores
 * their state from the saved bundle when there is one, and adds a ZXingScannerView limited to a
 * fixed list of barcode formats. The toggle state lives in three fields: the click listeners flip
 * them, onResume applies them to the camera and onSaveInstanceState writes them out. The camera
 * runs only between onResume and onPause.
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

public class BarcodeScannerActivity extends AppCompatActivity implements ZXingScannerView.ResultHandler{
    private ZXingScannerView scannerView;
    /**
     * Current toggle state, and the single source for what onResume applies and what
     * onSaveInstanceState stores.
     */
    private boolean Flash, autoFocus;
    /**
     * The code labels -1 as the back camera and 1 as the front camera; the value is passed
     * straight to startCamera.
     */
    private int cameraId;
    SharedPreferences preferences;
    List<BarcodeFormat> formats;
    LinearLayout autofocus, flash, changecamera;
    ImageView img_focus, img_flash, img_changecamera;
    TextView text_autofocus, text_flash, text_changecamera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for the scanner screen.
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
            // After a rotation or a process restore, the saved toggles come back. Missing keys
            // fall back to autofocus on, flash off and camera -1, the same as the fresh start
            // below.
            if (savedInstanceState != null) {
                autoFocus = savedInstanceState.getBoolean("AUTO_FOCUS_STATE", true);
                Flash = savedInstanceState.getBoolean("FLASH_STATE", false);
                cameraId = savedInstanceState.getInt("CAMERA_ID", -1);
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
                // Any camera id other than -1 is labelled front.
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
            autofocus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // scannerView is created later in onCreate, but clicks can only arrive after
                    // onCreate returns, so it is set by then. Each tap flips the field, the label
                    // and the icon, then applies the new value to the running camera.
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
                public void onClick(View v) {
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
                public void onClick(View v) {
                    // Switching releases the open camera with stopCamera before startCamera opens
                    // the other one.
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
            // The scanner view is built in code and added to scanner_frame, with its formats set
            // before it is shown.
            ViewGroup viewGroup = findViewById(R.id.scanner_frame);
            scannerView = new ZXingScannerView(this);
            setUpBarcodeFormat();
            scannerView.setFormats(formats);
            viewGroup.addView(scannerView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the formats field with 16 symbologies and returns it. Only these formats are decoded;
     * QR_CODE is not among them.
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
        // The handler is set again on each resume. The camera opens with the stored id, then
        // autofocus and flash are applied to it.
        scannerView.setResultHandler(this);
        scannerView.startCamera(cameraId);
        scannerView.setAutoFocus(autoFocus);
        scannerView.setFlash(Flash);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the camera whenever the activity leaves the foreground, including when
        // handleResult opens the transfer screen.
        scannerView.stopCamera();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in onCreate.
        outState.putBoolean("AUTO_FOCUS_STATE", autoFocus);
        outState.putBoolean("FLASH_STATE", Flash);
        outState.putInt("CAMERA_ID", cameraId);
    }

    @Override
    public void handleResult(Result result) {
        // Vibrates for 100 ms as feedback for a successful decode.
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(100);
        String resultData = result.getText();
        System.out.println(resultData+"===resuldata");

        // This activity is not finished, so coming back to it runs onResume, which reattaches this
        // handler and restarts the camera for the next scan.
        Intent intent = new Intent(BarcodeScannerActivity.this,TransferAssetsToEmpActivity.class);
        intent.putExtra("result_data",resultData);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back opens TransferAssetsToEmpActivity without a result_data extra and finishes the
        // scanner.
        Intent intent = new Intent(BarcodeScannerActivity.this,TransferAssetsToEmpActivity.class);
        startActivity(intent);
        finish();
    }
}
