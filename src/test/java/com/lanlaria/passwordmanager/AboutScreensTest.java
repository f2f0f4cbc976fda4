/*
 * Drives Settings' about entries and the rating activity under Robolectric, against the stub
 * backend reached through BackendCallsTest's FreshInstall rule. Each form test opens its screen
 * with openFromSettings, types into the shown fragment's fields, checks that the send or subscribe
 * button's enabled state follows the input, clicks it, and reads what the stub server recorded
 * through received. The privacy test checks which asset the web view loaded and the toast the
 * menu's consent entry shows. The rating test checks the intent each button starts and that each
 * button finishes its activity.
 */
package com.lanlaria.passwordmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceFragmentCompat;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import app.ui.AppContextHolder;
import app.vault.model.EncryptionInfo;
import app.vault.model2.Account2;
import app.viewmodel.AccountViewModel;
import com.lanlaria.passwordmanager.fragment.PrivacyPolicyFragment;
import com.lanlaria.passwordmanager.fragment.ReportBugFragment;
import com.lanlaria.passwordmanager.fragment.SubscribeFragment;
import stubs.backend.BackendServer;

/** Settings' about entries (bug report, e-mail subscription, privacy policy) and the rating screen. */
@RunWith(RobolectricTestRunner.class)
public class AboutScreensTest {
    /**
     * The rule's server field holds the lists the backend filled (bugReports, subscriptions),
     * which the form tests read.
     */
    @Rule
    public final BackendCallsTest.FreshInstall install = new BackendCallsTest.FreshInstall();

    /** Opens Settings with a stored account and taps the preference `key`; returns the screen it opens. */
    static Fragment openFromSettings(String key) throws Exception {
        // The context holder and a saved account come before Settings is built; the bug form later
        // fills its e-mail field from this account.
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.appContext = app; // as the start (Splash) does
        new AccountViewModel(app).saveAccount(new Account2("user@example.com", new EncryptionInfo("c2FsdA==", "a2V5")));
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // await repeats the lookup while it returns null, so the main preference page is only read
        // once it sits in the container.
        PreferenceFragmentCompat main = (PreferenceFragmentCompat) BackendCallsTest.await(
                () -> settings.getSupportFragmentManager().findFragmentById(2131296842));
        main.findPreference(key).performClick();
        // The click swaps a new fragment into the same container. The wait ends only when a
        // different fragment is there and its view exists, so callers can call findViewById at
        // once.
        return BackendCallsTest.await(() -> {
            Fragment shown = settings.getSupportFragmentManager().findFragmentById(2131296842);
            return shown != main && shown != null && shown.getView() != null ? shown : null;
        });
    }

    /** The first form the backend received, once the form that sent it has closed. */
    private static Map<String, String> received(java.util.List<Map<String, String>> posts, Fragment form) throws Exception {
        // The post is awaited first. Then the form must be detached (isAdded false), which stands
        // for the form closing after a send.
        Map<String, String> post = BackendCallsTest.await(() -> posts.isEmpty() ? null : posts.get(0));
        assertNotNull("the form reaches the backend", post);
        assertNotNull("the form closes", BackendCallsTest.await(() -> form.isAdded() ? null : true));
        return post;
    }

    @Test
    public void bugReportReachesTheBackend() throws Exception {
        ReportBugFragment form = (ReportBugFragment) openFromSettings("report_bug");
        View view = form.getView();
        EditText email = view.findViewById(R.id.email_address);
        View send = view.findViewById(R.id.send);
        assertNotNull("the account's e-mail is filled in", BackendCallsTest.await(
                () -> "user@example.com".equals(email.getText().toString()) ? email : null));
        // The send button follows both fields. It is off with no description and on once one is
        // set. An address like "user@example" turns it off again.
        assertFalse("no description yet", send.isEnabled());
        ((EditText) view.findViewById(R.id.description)).setText("The list does not scroll");
        assertTrue(send.isEnabled());
        email.setText("user@example");
        assertFalse("malformed e-mail", send.isEnabled());
        email.setText("reporter@example.com");
        send.performClick();

        Map<String, String> report = received(install.server.bugReports, form);
        assertEquals("reporter@example.com", report.get("email"));
        assertEquals("The list does not scroll", report.get("desc"));
        // The type and app id arrive without the test setting them: "General" and the package
        // name.
        assertEquals("General", report.get("type"));
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), report.get("appid"));
    }

    @Test
    public void subscriptionReachesTheBackend() throws Exception {
        SubscribeFragment form = (SubscribeFragment) openFromSettings("email_subscription");
        EditText email = form.getView().findViewById(R.id.email);
        View subscribe = form.getView().findViewById(R.id.subscribe);
        email.setText("reader@example");
        assertFalse("malformed e-mail", subscribe.isEnabled());
        email.setText("reader@example.com");
        assertTrue(subscribe.isEnabled());
        subscribe.performClick();

        Map<String, String> subscription = received(install.server.subscriptions, form);
        assertEquals("reader@example.com", subscription.get("email"));
        // Both fields arrive as "0" although the test sets neither.
        assertEquals("0", subscription.get("eng"));
        assertEquals("0", subscription.get("type"));
    }

    @Test
    public void privacyPageLoadsItsAssetAndTheConsentEntryAnswers() throws Exception {
        PrivacyPolicyFragment page = (PrivacyPolicyFragment) openFromSettings("privacy_policy");
        WebView web = page.getView().findViewById(R.id.webView);
        // Opening and closing the asset proves the file the page loaded exists, because open
        // throws when it is missing.
        String url = Shadows.shadowOf(web).getLastLoadedUrl();
        assertEquals("file:///android_asset/privacy_policy/privacy_policy_en.html", url);
        RuntimeEnvironment.getApplication().getAssets().open("privacy_policy/privacy_policy_en.html").close();

        // The menu's consent entry: no form is available here, so the entry says so and asks for one.
        assertNotNull("the page's menu", BackendCallsTest.await(() -> page.mMenu));
        page.onOptionsItemSelected(page.mMenu.findItem(R.id.menu_privacy_policy_update));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.privacy_policy_update),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ratingButtonsOpenTheStoreOrClose() throws Exception {
        ReviewActivity rate = Robolectric.buildActivity(ReviewActivity.class).setup().get();
        rate.findViewById(2131296992).performClick();
        Intent store = Shadows.shadowOf(rate).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + rate.getPackageName(), store.getDataString());
        assertTrue(rate.isFinishing());

        // A fresh activity is used, so the first one's started intent cannot answer the null check
        // below.
        ReviewActivity decline = Robolectric.buildActivity(ReviewActivity.class).setup().get();
        decline.findViewById(2131296711).performClick();
        assertTrue(decline.isFinishing());
        assertEquals(null, Shadows.shadowOf(decline).getNextStartedActivity());
    }
}
