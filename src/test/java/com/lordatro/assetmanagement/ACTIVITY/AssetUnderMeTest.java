/*
 * Checks the asset list screen for a user with assets and for one with none, and checks its two
 * ways back to NavigationActivity.
 */
package com.lordatro.assetmanagement.ACTIVITY;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.lordatro.assetmanagement.HELPER.AssetUnderMeHelper;
import com.lordatro.assetmanagement.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class AssetUnderMeTest extends AppTestCase {

    @Test
    public void listsJustTheLoggedInUsersAssets() {
        AssetUnderMeActivity screen = open("asha", "asha123", R.id.rl_assetunderme, AssetUnderMeActivity.class);
        // AST003 comes last in the list, so once it shows, the answer has been read.
        waitFor(() -> shows(screen, "AST003"));
        List<String> codes = new ArrayList<>();
        for (AssetUnderMeHelper asset : screen.assetUnderMeHelperArrayList) codes.add(asset.getAssetID());
        // Only Asha's two assets appear, in this order.
        assertEquals(List.of("AST001", "AST003"), codes);
        // The name, brand, model, supplier, cost and serial as the rows show them.
        for (String shown : new String[] {"Office Chair", "Featherlite", "Ergo Pro", "OfficeWorks", "8500", "SN-C-3003"})
            assertTrue(shown, shows(screen, shown));
        assertEquals(View.GONE, screen.empty_image.getVisibility());
    }

    @Test
    public void aUserWhoHoldsNoneSeesTheEmptyImage() {
        // sara holds no asset in the server's data.
        AssetUnderMeActivity screen = open("sara", "sara123", R.id.rl_assetunderme, AssetUnderMeActivity.class);
        waitFor(() -> !screen.progress.isShowing());
        assertEquals(View.VISIBLE, screen.empty_image.getVisibility());
        // With nothing to show, the list is hidden and the empty image takes its place.
        assertEquals(View.GONE, screen.recyclerview_assetsunderme.getVisibility());
    }

    @Test
    public void theBackArrowAndTheBackKeyOpenNavigation() {
        AssetUnderMeActivity screen = open("asha", "asha123", R.id.rl_assetunderme, AssetUnderMeActivity.class);
        screen.assetunderme_back.performClick();
        next(screen, NavigationActivity.class);
        screen = open("asha", "asha123", R.id.rl_assetunderme, AssetUnderMeActivity.class);
        screen.onBackPressed();
        next(screen, NavigationActivity.class);
        // The back key also finishes the screen.
        assertTrue(screen.isFinishing());
    }
}
