package com.lanlaria.passwordmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.android.material.button.MaterialButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.vault.model2.Account2;
import app.viewmodel.AccountViewModel;
import com.lanlaria.passwordmanager.database.AppDatabase;
import stubs.keystore.AndroidKeyStoreProvider;

/** Sign-up: a master password enables the button, which stores the account and opens home. */
@RunWith(RobolectricTestRunner.class)
public class SignupTest {

    @Before
    public void host() {
        AndroidKeyStoreProvider.install();
        if (AppDatabase.instance != null) {
            AppDatabase.instance.close();
            AppDatabase.instance = null;
        }
        RuntimeEnvironment.getApplication().deleteDatabase("pm-database.db");
    }

    @Test
    public void passwordSignsUpAndOpensHome() throws Exception {
        SignupActivity activity = Robolectric.buildActivity(SignupActivity.class).setup().get();
        MaterialButton button = activity.findViewById(2131296710);
        assertFalse("no password yet", button.isEnabled());
        ((EditText) activity.findViewById(2131296762)).setText("Correct-Horse-42");
        assertTrue(button.isEnabled());
        ((EditText) activity.findViewById(2131296791)).setText("not-an-email");
        assertFalse("malformed e-mail", button.isEnabled());
        ((EditText) activity.findViewById(2131296791)).setText("");
        button.performClick();

        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            next = Shadows.shadowOf(activity).getNextStartedActivity();
            Thread.sleep(50);
        }
        assertNotNull("sign-up opened nothing", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        AccountViewModel model = new AccountViewModel(RuntimeEnvironment.getApplication());
        // The account is written by a background job that the screen does not wait for.
        Account2 stored = null;
        for (int i = 0; i < 100 && stored == null; i++) {
            Thread.sleep(50);
            stored = Executors.newSingleThreadExecutor().submit(model::loadAccount).get(5, TimeUnit.SECONDS);
        }
        assertNotNull("the account is stored", stored);
    }
}
