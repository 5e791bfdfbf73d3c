package com.lordatro.assetmanagement.ACTIVITY;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Camera;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.lordatro.assetmanagement.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowCamera;

import java.util.Arrays;
import java.util.List;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class ScannerTest extends AppTestCase {

    /** The device's cameras, as Robolectric's camera stands them in: a back camera whose sensor lies at 90 degrees, and a front one. */
    @Before
    public void addCameras() {
        for (int facing : new int[] {Camera.CameraInfo.CAMERA_FACING_BACK, Camera.CameraInfo.CAMERA_FACING_FRONT}) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = facing;
            info.orientation = 90;
            ShadowCamera.addCameraInfo(facing, info);
        }
    }

    @Test
    public void aCodeScannedFromTheEmployeeFormLandsInItsAssetCode() throws Exception {
        TransferAssetsToEmpActivity form = open("asha", "asha123", R.id.rl_tranfassettoemp, TransferAssetsToEmpActivity.class);
        form.ll_assetthirdpartscanbarcode.performClick();
        BarcodeScannerActivity scanner = next(form, BarcodeScannerActivity.class);
        scan(scanner, "AST002");
        assertEquals("AST002", next(scanner, TransferAssetsToEmpActivity.class).edittext_assetcode.getText().toString());
    }

    @Test
    public void aCodeScannedFromTheSupplierFormLandsInItsAssetCode() throws Exception {
        TransferAssetsToThirdPartyActivity form = open("asha", "asha123", R.id.rl_trafassetstothirdparty, TransferAssetsToThirdPartyActivity.class);
        form.ll_assetthirdpartybarcodd.performClick();
        ScannerActivity scanner = next(form, ScannerActivity.class);
        scan(scanner, "AST003");
        assertEquals("AST003", next(scanner, TransferAssetsToThirdPartyActivity.class).assetcodethirdparty.getText().toString());
        scanner.onBackPressed();
        next(scanner, TransferAssetsToThirdPartyActivity.class);
    }

    @Test
    public void theTogglesSwitchTheirLabelAndIcon() {
        for (Class<? extends Activity> screen : List.of(ScannerActivity.class, BarcodeScannerActivity.class)) {
            Activity scanner = Robolectric.buildActivity(screen).setup().get();
            toggle(scanner, R.id.autofocus, R.id.autofocus_text, R.id.focus_image, "ON", R.drawable.ic_autofocus_on, "OFF", R.drawable.ic_autofocus_off);
            toggle(scanner, R.id.flash, R.id.flash_text, R.id.flash_image, "OFF", R.drawable.ic_flashoff, "ON", R.drawable.ic_flash_on);
            toggle(scanner, R.id.changecamera, R.id.changecamera_text, R.id.changecamera_image, "BACK", R.drawable.ic_back_camera, "Front Camera", R.drawable.ic_front_camera);
        }
    }

    /** Clicks a toggle twice: its label and icon switch, and then switch back. */
    private static void toggle(Activity scanner, int toggle, int label, int icon, String before, int beforeIcon, String after, int afterIcon) {
        TextView text = scanner.findViewById(label);
        ImageView image = scanner.findViewById(icon);
        assertEquals(before, text.getText().toString());
        assertEquals(beforeIcon, shadowOf(image.getDrawable()).getCreatedFromResId());
        scanner.findViewById(toggle).performClick();
        assertEquals(after, text.getText().toString());
        assertEquals(afterIcon, shadowOf(image.getDrawable()).getCreatedFromResId());
        scanner.findViewById(toggle).performClick();
        assertEquals(beforeIcon, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    /**
     * Hands the scanner's view a preview frame (NV21) of the camera that shows the code as a
     * CODE_128 barcode, upright on the screen: across the sensor's rows, which lie at 90 degrees.
     */
    private static void scan(Activity scanner, String code) throws Exception {
        ZXingScannerView view = (ZXingScannerView) ((ViewGroup) scanner.findViewById(R.id.scanner_frame)).getChildAt(0);
        waitFor(() -> view.getChildCount() > 0);
        Camera camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(640, 480);
        camera.setParameters(parameters);
        BitMatrix barcode = new Code128Writer().encode(code, BarcodeFormat.CODE_128, 240, 120);
        byte[] frame = new byte[640 * 480 * 3 / 2];
        Arrays.fill(frame, (byte) 255);
        for (int y = 0; y < barcode.getHeight(); y++)
            for (int x = 0; x < barcode.getWidth(); x++)
                if (barcode.get(x, y)) frame[(419 - x) * 640 + 260 + y] = 0;
        view.onPreviewFrame(frame, camera);
        waitFor(() -> shadowOf(scanner).peekNextStartedActivity() != null);
    }
}
