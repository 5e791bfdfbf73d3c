package com.lordatro.assetmanagement.ACTIVITY;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;

import com.google.android.material.navigation.NavigationView;
import com.lordatro.assetmanagement.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NavigationTest extends AppTestCase {

    /** Each dashboard tile, and the drawer item of the same name, opens the same screen. */
    @Test
    public void eachTileAndDrawerItemOpensItsScreen() {
        Object[][] screens = {
                {R.id.rl_assetunderme, R.id.nav_assetunderme, AssetUnderMeActivity.class},
                {R.id.re_searchasset, R.id.nav_searchassets, SearchAssetsActivity.class},
                {R.id.rl_tranfassettoemp, R.id.nav_traftothremp, TransferAssetsToEmpActivity.class},
                {R.id.rl_trafassetstothirdparty, R.id.nav_traftothirdprty, TransferAssetsToThirdPartyActivity.class},
                {R.id.rl_approvalforme, R.id.nav_approveforme, ApprovalForMeActivity.class},
                {R.id.rl_approvalforthirdparty, R.id.nav_approveforthirdprty, ApprovalForThirdPartyActivity.class},
                {R.id.re_approvalbyhod, R.id.nav_approvebyhodfromsupplier, ApprovalByHodFromSupplierActivity.class}};
        for (Object[] screen : screens) {
            NavigationActivity navigation = Robolectric.buildActivity(NavigationActivity.class).setup().get();
            navigation.findViewById((Integer) screen[0]).performClick();
            assertOpened(navigation, (Class<?>) screen[2]);
            navigation = Robolectric.buildActivity(NavigationActivity.class).setup().get();
            NavigationView drawer = navigation.findViewById(R.id.nav_view);
            drawer.getMenu().performIdentifierAction((Integer) screen[1], 0);
            assertOpened(navigation, (Class<?>) screen[2]);
        }
    }

    @Test
    public void logoutBlanksTheIdsAndOpensLogin() {
        NavigationActivity navigation = login("ravi", "ravi123");
        NavigationView drawer = navigation.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        assertOpened(navigation, LoginActivity.class);
        SharedPreferences prefs = navigation.getSharedPreferences("Login", 0);
        for (String key : new String[] {"ID", "CompanyID", "UserId", "Hodid"})
            assertEquals("", prefs.getString(key, null));
    }

    private static void assertOpened(Activity from, Class<?> screen) {
        assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        assertTrue(from.isFinishing());
    }
}
