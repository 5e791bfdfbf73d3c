package com.lordatro.assetmanagement.ACTIVITY;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.lordatro.assetmanagement.R;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.AssetServer;

/**
 * Runs the app under Robolectric against the stand-in server, started in this process and reset
 * to its data file before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    static AssetServer server;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = new AssetServer(Path.of("stubs/data.tsv"));
            server.start();
        }
        server.reset();
    }

    /** Runs the main looper, where Volley delivers its answers, until done holds. */
    static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The screen that from has started, opened with the intent it was given. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Logs in through LoginActivity and returns the NavigationActivity that it opens. */
    static NavigationActivity login(String user, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.editext_username.setText(user);
        login.editext_password.setText(password);
        login.login_submit.performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return next(login, NavigationActivity.class);
    }

    /** Opens a screen from its dashboard tile. */
    static <T extends Activity> T open(String user, String password, int tile, Class<T> screen) {
        NavigationActivity navigation = login(user, password);
        navigation.findViewById(tile).performClick();
        return next(navigation, screen);
    }

    /** Whether a TextView in the activity's window shows text, such as a Snackbar's. */
    static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    /** Chooses the spinner's entry that shows this text, as a user's pick: its listener runs once. */
    static void choose(Spinner spinner, String text) {
        for (int i = 0; i < spinner.getCount(); i++)
            if (text.equals(spinner.getItemAtPosition(i).toString())) {
                spinner.setSelection(i, false);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        fail(text + " is not in the spinner");
    }

    /** The success dialog (layoutdialog), once it shows the server's message. */
    static Dialog successDialog(String message) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.d_ok) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        return dialog;
    }

    /** The list that the stand-in server answers to a call, as the app's screens would read it. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> serverList(String endpoint, String... fields) {
        Map<String, String> form = new HashMap<>();
        for (int i = 0; i < fields.length; i += 2) form.put(fields[i], fields[i + 1]);
        return (List<Map<String, Object>>) server.handle(endpoint, form).get("data");
    }

    /** A view of the list's first row, once the list shows it. */
    static View firstRow(RecyclerView list, int id) {
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        return list.findViewHolderForAdapterPosition(0).itemView.findViewById(id);
    }
}
