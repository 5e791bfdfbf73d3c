/*
 * Tests login: a good password stores the user's ids and opens NavigationActivity, a blank field
 * is refused on the device, and a wrong password shows the server's message.
 */
package com.lordatro.assetmanagement.ACTIVITY;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginTest extends AppTestCase {

    @Test
    public void goodLoginStoresTheIdsAndOpensNavigation() {
        NavigationActivity navigation = login("asha", "asha123");
        // The ids are saved in the Login preferences; mode 0 is MODE_PRIVATE.
        SharedPreferences prefs = navigation.getSharedPreferences("Login", 0);
        // asha is user 2 of company 1, and her head of department's id is 1.
        assertEquals("2", prefs.getString("ID", null));
        assertEquals("1", prefs.getString("CompanyID", null));
        assertEquals("1", prefs.getString("Hodid", null));
    }

    @Test
    public void aBlankFieldShowsItsErrorAndSendsNothing() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.login_submit.performClick();
        assertEquals("Please Enter Username", login.editext_username.getError().toString());
        login.editext_username.setText("asha");
        // Spaces alone count as a blank password.
        login.editext_password.setText("   ");
        login.login_submit.performClick();
        assertEquals("Please Enter Password", login.editext_password.getError().toString());
        // No progress dialog and no new screen show that nothing was sent.
        assertFalse(login.progress.isShowing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.editext_username.setText("asha");
        login.editext_password.setText("wrong");
        login.login_submit.performClick();
        // The message comes back from the server and is shown on the login screen.
        waitFor(() -> shows(login, "Invalid username or password"));
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
