package com.lordatro.assetmanagement.ACTIVITY;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Spinner;

import com.lordatro.assetmanagement.HELPER.SearchAssetHelper;
import com.lordatro.assetmanagement.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class SearchAssetsTest extends AppTestCase {

    @Test
    public void theSpinnersFillWithSelectFirstAndACategoryLoadsItsSubcategories() {
        SearchAssetsActivity screen = openSearch();
        assertEquals(List.of("Select", "Computers", "Furniture"), entries(screen.spinner_category));
        assertEquals(List.of("Select", "TechSupply Ltd", "OfficeWorks"), entries(screen.spinner_supplier));
        choose(screen.spinner_category, "Furniture");
        waitFor(() -> screen.spinner_subcategory.getCount() == 3);
        assertEquals(List.of("Select", "Chair", "Desk"), entries(screen.spinner_subcategory));
    }

    @Test
    public void searchListsTheCompanysAssetsThatMatchEveryFilterGiven() {
        SearchAssetsActivity screen = openSearch();
        assertEquals(List.of("AST001", "AST002", "AST003", "AST004", "AST005"), search(screen));
        waitFor(() -> shows(screen, "Latitude 5420"));
        chooseCategory(screen, "Computers", 3);
        assertEquals(List.of("AST001", "AST002", "AST005"), search(screen));
        screen.edittext_assetname.setText("LAP");
        screen.edittext_assetbrand.setText("len");
        assertEquals(List.of("AST005"), search(screen));
        screen.edittext_assetname.setText("");
        screen.edittext_assetbrand.setText("");
        screen.edittext_assetmodel.setText("prodesk");
        screen.edittext_assetid.setText("ast00");
        assertEquals(List.of("AST002"), search(screen));
        screen.edittext_assetmodel.setText("");
        chooseCategory(screen, "Furniture", 3);
        choose(screen.spinner_subcategory, "Desk");
        assertEquals(List.of("AST004"), search(screen));
        chooseCategory(screen, "Select", 1);
        choose(screen.spinner_supplier, "OfficeWorks");
        assertEquals(List.of("AST003", "AST004"), search(screen));
    }

    /** With no network as the screen opened, its lists never loaded: a search still goes, their "Select" standing for any. */
    @Test
    public void aSearchGoesWhenTheListsCouldNotLoad() {
        NavigationActivity navigation = login("asha", "asha123");
        navigation.findViewById(R.id.re_searchasset).performClick();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SearchAssetsActivity screen = next(navigation, SearchAssetsActivity.class);
        shadowOf(connectivity).setActiveNetworkInfo(network);
        assertEquals(List.of("AST001", "AST002", "AST003", "AST004", "AST005"), search(screen));
    }

    @Test
    public void noMatchShowsTheEmptyImage() {
        SearchAssetsActivity screen = openSearch();
        screen.edittext_assetid.setText("AST101");
        assertEquals(List.of(), search(screen));
        assertEquals(View.VISIBLE, screen.empty_image.getVisibility());
        assertEquals(View.GONE, screen.recyclerview_assets.getVisibility());
    }

    @Test
    public void clearReopensTheScreenBlank() {
        SearchAssetsActivity screen = openSearch();
        screen.edittext_assetname.setText("Laptop");
        screen.ll_clearassete.performClick();
        SearchAssetsActivity blank = next(screen, SearchAssetsActivity.class);
        assertTrue(screen.isFinishing());
        assertEquals("", blank.edittext_assetname.getText().toString());
    }

    private static SearchAssetsActivity openSearch() {
        SearchAssetsActivity screen = open("asha", "asha123", R.id.re_searchasset, SearchAssetsActivity.class);
        waitFor(() -> screen.spinner_category.getCount() > 1 && screen.spinner_supplier.getCount() > 1 && screen.spinner_subcategory.getAdapter() != null);
        return screen;
    }

    /**
     * Chooses a category and waits until its subcategories (and "Select") have loaded: the
     * subcategory spinner's adapter is dropped first, so that only the new answer fills it.
     */
    private static void chooseCategory(SearchAssetsActivity screen, String category, int subcategories) {
        screen.spinner_subcategory.setAdapter(null);
        choose(screen.spinner_category, category);
        waitFor(() -> screen.spinner_subcategory.getAdapter() != null
                && screen.spinner_subcategory.getAdapter().getCount() == subcategories && "0".equals(screen.strsubcategoryid));
    }

    /** Searches, and waits until the answer shows the list or the empty image. */
    private static List<String> search(SearchAssetsActivity screen) {
        screen.recyclerview_assets.setVisibility(View.GONE);
        screen.empty_image.setVisibility(View.GONE);
        screen.ll_searchassete.performClick();
        waitFor(() -> screen.recyclerview_assets.getVisibility() == View.VISIBLE || screen.empty_image.getVisibility() == View.VISIBLE);
        List<String> codes = new ArrayList<>();
        for (SearchAssetHelper asset : screen.searchAssetHelperArrayList) codes.add(asset.getSearchasset_assetid());
        return codes;
    }

    private static List<String> entries(Spinner spinner) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) shown.add(spinner.getItemAtPosition(i).toString());
        return shown;
    }
}
