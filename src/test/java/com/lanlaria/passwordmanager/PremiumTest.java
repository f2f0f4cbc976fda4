/*
 * Drives the premium paths in Robolectric under BackendCallsTest's fresh-install rule, and both
 * tests poll with BackendCallsTest.await until asynchronous billing or ad work reaches the screen.
 * openPurchaseScreen runs the splash screen first, gives the active network internet access and
 * then builds SubscribeActivity, returning the PurchaseFragment it hosts. The first test checks
 * the unpaid purchase screen and two cancelled billing flows. It then records purchases through
 * BillingClient.Testing and reads the stored purchase row off the main thread. The second test
 * opens the folders page from settings and checks the ad banner and the premium gate on adding a
 * folder.
 */
package com.lanlaria.passwordmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.ads.AdView;
import com.lanlaria.passwordmanager.database.AppDatabase;
import com.lanlaria.passwordmanager.fragment.FolderFragment;
import com.lanlaria.passwordmanager.fragment.PurchaseFragment;
import databinding.PurchaseBinding;

/** Premium: unpaid by default with the products offered; a recorded purchase is acknowledged, stored and turns premium on. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    /**
     * Wraps each test in BackendCallsTest's FreshInstall rule, so both tests start from whatever
     * state that rule sets up.
     */
    @Rule
    public final BackendCallsTest.FreshInstall install = new BackendCallsTest.FreshInstall();

    private PurchaseFragment openPurchaseScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The start: Splash keeps the application context and connects billing, then opens Welcome.
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        // Adds the internet capability to the active network before SubscribeActivity is built, so
        // any online check the purchase screen makes runs against a connected network.
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
        SubscribeActivity activity = Robolectric.buildActivity(SubscribeActivity.class).setup().get();
        // The fragment attaches asynchronously, so await polls the content container until it
        // holds one; the cast fails if anything but a PurchaseFragment sits there.
        return (PurchaseFragment) BackendCallsTest.await(
                () -> activity.getSupportFragmentManager().findFragmentById(R.id.content));
    }

    @Test
    public void unpaidOffersProductsAndARecordedPurchaseTurnsPremiumOn() throws Exception {
        PurchaseFragment screen = openPurchaseScreen();
        PurchaseBinding shown = screen.binding;
        // Returning null keeps await polling and true ends it, so this waits until the product
        // list has arrived with exactly three entries; a null list or any other size keeps it
        // waiting.
        assertNotNull("the products are listed", BackendCallsTest.await(
                () -> screen.products != null && screen.products.size() == 3 ? true : null));
        // Polled on its own because the lifetime price text can be filled later than the product
        // list.
        assertNotNull("prices are shown", BackendCallsTest.await(
                () -> shown.lifetimePriceText.getText().length() > 0 ? true : null));
        // What the unpaid user sees: both buy buttons.
        assertTrue(shown.fromSubscription.isShown());
        assertTrue(shown.fromLifetime.isShown());
        assertFalse(screen.isPremiumUser);

        // Both buy buttons start the billing flow; the stand-in's store answers "cancelled".
        shown.fromSubscription.performClick();
        shown.fromLifetime.performClick();
        // Runs the queued main-looper tasks so both billing-flow results are delivered before the
        // checks: premium must stay off, the lifetime button stay shown and no toast appear.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(screen.isPremiumUser);
        assertTrue(shown.fromLifetime.isShown());
        assertEquals(null, ShadowToast.getLatestToast());

        // Records a lifetime in-app purchase in the test billing client; the screen learns of it
        // asynchronously, hence the polling on isPremiumUser.
        BillingClient.Testing.recordPurchase(screen.requireContext(),
                "com.lanlaria.passwordmanager_premium_lifetime", BillingClient.ProductType.INAPP);
        assertNotNull("premium turns on", BackendCallsTest.await(() -> screen.isPremiumUser ? true : null));
        assertEquals(View.VISIBLE, shown.lifetimeLayout.getVisibility());
        assertEquals(screen.getString(R.string.premium_user), shown.premiumStatusText.getText().toString());
        // Runs the query on a separate single-thread executor with a five-second limit and formats
        // the first row as productId, state and isAcknowledged separated by spaces, or null when
        // the table is empty.
        String stored = Executors.newSingleThreadExecutor().submit(() -> {
            try (Cursor c = AppDatabase.migrationLock.getDatabase(screen.requireContext())
                    .query("SELECT productId, state, isAcknowledged FROM BillingPurchase", null)) {
                return c.moveToNext() ? c.getString(0) + " " + c.getInt(1) + " " + c.getInt(2) : null;
            }
        }).get(5, TimeUnit.SECONDS);
        // Only the first row is read, so this also expects the lifetime purchase to be the first
        // stored, with both int columns at 1.
        assertEquals("com.lanlaria.passwordmanager_premium_lifetime 1 1", stored);

        // A subscription bought too: the screen names the active subscription first.
        BillingClient.Testing.recordPurchase(screen.requireContext(),
                "com.lanlaria.managerpass.prosub", BillingClient.ProductType.SUBS);
        // The subscription layout appears asynchronously after the second purchase; once it shows,
        // the status text must be the new-subscription string even though a lifetime purchase
        // exists too.
        assertNotNull("the subscription shows", BackendCallsTest.await(
                () -> shown.activeSubscriptionLayout.getVisibility() == View.VISIBLE ? true : null));
        assertEquals(screen.getString(R.string.new_subscription_active), shown.statusText.getText().toString());
    }

    @Test
    public void unpaidSettingsShowAFailingAdAndTheFolderGateStaysClosed() throws Exception {
        // Opens the settings page keyed folders, then reads its hosting activity back as the
        // SettingsActivity.
        FolderFragment folders = (FolderFragment) AboutScreensTest.openFromSettings("folders");
        SettingsActivity settings = (SettingsActivity) folders.requireActivity();
        // Unpaid: the ad container must be visible, hasPendingState is polled as the sign the
        // banner request started, and the container's first child must be an AdView.
        assertEquals(View.VISIBLE, settings.adViewContainer.getVisibility());
        assertNotNull("the banner is requested", BackendCallsTest.await(() -> settings.hasPendingState ? true : null));
        assertTrue(settings.adViewContainer.getChildAt(0) instanceof AdView);

        // The screen goes on working after the failed load: adding a folder offers premium instead.
        folders.getView().findViewById(R.id.addButton).performClick();
        // Tapping add must put a subscribe fragment in the folder page's child manager and leave
        // no add_new_folder fragment in its parent manager, so the gate stays closed.
        assertNotNull("the subscribe offer", BackendCallsTest.await(
                () -> folders.getChildFragmentManager().findFragmentByTag("subscribe")));
        assertEquals(null, folders.getParentFragmentManager().findFragmentByTag("add_new_folder"));
    }
}
