/*
 * Checks the icon screen under Robolectric and provides process-start and billing helpers the
 * other tests call. processStart rebinds the startup initializer and WorkManager to the current
 * test's application, startBilling runs Splash on top of that to connect billing while unpaid, and
 * buyPremium records a test purchase and waits for its acknowledged row. The first test follows a
 * standard icon from the add screen to the icon screen and back. The second adds, replaces, picks
 * and deletes a gallery icon, checking the files under icons/, the database rows and the gate.
 */
package com.lanlaria.passwordmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.ImageView;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import androidx.fragment.app.DialogFragment;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;
import androidx.work.WorkManagerInitializer;
import androidx.work.impl.WorkManagerImpl;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.callbacks.IconListFragment;
import app.callbacks.IconPickerFragment;
import app.vault.model.Icon;
import app.vault.model2.CustomIcon;
import com.android.billingclient.api.BillingClient;
import com.lanlaria.passwordmanager.fragment.CustomIconFragment;

/** The icon screen: standard icons picked for an item, the user's custom icons. */
@RunWith(RobolectricTestRunner.class)
public class IconsTest {

    @Before
    public void host() throws Exception {
        // Each test starts from a vault whose folder f1 the tests refer to.
        VaultRows.vaultWithHomeFolder();
    }

    @Test
    public void standardIconPickedReturnsItsExtrasToAddItem() throws Exception {
        // The item is created asynchronously, so the test waits for it before tapping its icon.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), AddItemActivity.class).putExtra("folder_id", "f1");
        AddItemActivity add = Robolectric.buildActivity(AddItemActivity.class, start).setup().get();
        VaultRows.await("the new item", () -> add.itemViewModel.item != null);
        ((View) add.binding.secondaryIcon).performClick();
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(add).getNextStartedActivityForResult();
        assertEquals(IconsActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals("f1", pick.intent.getStringExtra("folder_id"));

        // Built with the same intent; its pages are the standard picker at 0, the generic list at
        // 1 and the custom icons at 2.
        IconsActivity icons = Robolectric.buildActivity(IconsActivity.class, pick.intent).setup().get();
        IconPickerFragment standard = (IconPickerFragment) icons.fragments.get(0);
        VaultRows.await("the standard icons", () -> standard.recyclerView != null && standard.recyclerView.getAdapter() != null);
        List<String> names = new ArrayList<>();
        for (Object icon : standard.iconAdapter.icons) {
            names.add(((Icon) icon).name);
        }
        // Compared with a case-insensitive sorted copy; more than one icon is required so the sort
        // check means something.
        List<String> sorted = new ArrayList<>(names);
        sorted.sort(String.CASE_INSENSITIVE_ORDER);
        assertTrue("the bundled icons load", names.size() > 1);
        assertEquals("sorted by name", sorted, names);
        Icon first = (Icon) standard.iconAdapter.icons.get(0);
        IconListFragment generic = (IconListFragment) icons.fragments.get(1);
        // Waits until the generic page has loaded icons before the pick.
        VaultRows.await("the generic icons", () -> generic.iconAdapter != null && generic.iconAdapter.getItemCount() > 0);

        // Tapping the first row finishes the screen with RESULT_OK and that icon's id and path as
        // extras.
        FolderTest.row(standard.recyclerView, 0).itemView.performClick();
        assertTrue(icons.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(icons).getResultCode());
        Intent picked = Shadows.shadowOf(icons).getResultIntent();
        assertEquals(first.id, picked.getStringExtra("icon_id"));
        assertEquals(first.path, picked.getStringExtra("icon_path"));

        // Passing the result back to the add screen sets the item's icon to the picked path.
        Shadows.shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        assertEquals(first.path, add.itemViewModel.getItem().getIcon());
    }

    /**
     * Android creates the manifest's providers (the process lifecycle billing follows, WorkManager)
     * as the process starts. Each test is a new process for WorkManager: the one that an earlier
     * test's application left goes first (a test's own WorkManagerTestInitHelper stays); the process
     * lifecycle is one per JVM and stays.
     */
    static void processStart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppInitializer initializer = ReflectionHelpers.getStaticField(AppInitializer.class, "sInstance");
        // The initializer singleton outlives each test. If it still holds another application, it
        // is pointed at this one and WorkManagerInitializer is dropped from its done set, so the
        // provider runs it again.
        if (initializer != null && ReflectionHelpers.getField(initializer, "mContext") != app) {
            ReflectionHelpers.setField(initializer, "mContext", app);
            ((java.util.Map<?, ?>) ReflectionHelpers.getField(initializer, "mInitialized")).remove(WorkManagerInitializer.class);
        }
        // Only instances bound to another application are cleared, so a test's own instance for
        // this application stays.
        for (String name : new String[]{"sDelegatedInstance", "sDefaultInstance"}) {
            WorkManagerImpl workManager = ReflectionHelpers.getStaticField(WorkManagerImpl.class, name);
            if (workManager != null && workManager.getApplicationContext() != app) {
                ReflectionHelpers.setStaticField(WorkManagerImpl.class, name, null);
            }
        }
        // Creating the provider under the app's startup authority runs its initializers, as
        // process start would.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.lanlaria.passwordmanager.androidx-startup");
    }

    /** The start (Splash connects the billing manager) while unpaid; see buyPremium. */
    static void startBilling() throws Exception {
        // Must follow processStart so billing and work use this test's application.
        processStart();
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        VaultRows.await("Splash opens the next screen",
                () -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null);
        // Clears Splash's started intent so later checks on the application see only what the test
        // causes.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** The test's own purchase, stored and acknowledged through the app's billing manager. */
    static void buyPremium() throws Exception {
        BillingClient.Testing.recordPurchase(RuntimeEnvironment.getApplication(),
                "com.lanlaria.passwordmanager_premium_lifetime", BillingClient.ProductType.INAPP);
        // Done only once the BillingPurchase row reads isAcknowledged as "1".
        VaultRows.await("the purchase", () -> "1".equals(VaultRows.value("SELECT isAcknowledged FROM BillingPurchase")));
    }

    /** Answers the gallery picker the screen just started with this image file. */
    private static void pickFromGallery(IconsActivity icons, File image) {
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(icons).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        Shadows.shadowOf(icons).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
    }

    @Test
    public void customIconFromTheGalleryIsAddedShownReplacedPickedAndDeletedOncePremium() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        startBilling();
        // The gallery's image, as the device's picker hands it on.
        File gallery = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(gallery)) {
            // An 8 by 8 PNG written to the cache directory stands for the gallery's image.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent galleryPick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        ResolveInfo picker = new ResolveInfo();
        picker.activityInfo = new ActivityInfo();
        picker.activityInfo.packageName = "gallery";
        picker.activityInfo.name = "gallery.Pick";
        // Registers an activity for the gallery intent so the package manager resolves it.
        Shadows.shadowOf(app.getPackageManager()).addResolveInfoForIntent(galleryPick, picker);
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Item i1 gets null URL and note; its icon is later pointed at the custom icon.
        VaultRows.item("i1", "f1", "Bank", "ann", "pw", null, null);

        IconsActivity icons = Robolectric.buildActivity(IconsActivity.class).setup().get();
        CustomIconFragment custom = (CustomIconFragment) icons.fragments.get(2);
        ((ViewPager2) icons.binding.viewPager).setCurrentItem(2, false);
        VaultRows.await("the empty custom list", () -> custom.progressBar.getVisibility() == View.GONE);
        RecyclerView list = custom.getView().findViewById(R.id.icons_list);

        // Unpaid: adding from the gallery offers the subscription.
        Shadows.shadowOf(icons).clickMenuItem(R.id.change_icon);
        VaultRows.await("the subscribe dialog", () -> custom.getParentFragmentManager().findFragmentByTag("subscribe") != null);
        ((DialogFragment) custom.getParentFragmentManager().findFragmentByTag("subscribe")).dismissNow();
        // While unpaid, the dialog is dismissed and no picker has been started.
        assertNull(Shadows.shadowOf(icons).getNextStartedActivityForResult());

        buyPremium();
        VaultRows.await("premium on the icon screen", () -> custom.isPremiumUser);
        Shadows.shadowOf(icons).clickMenuItem(R.id.change_icon);
        pickFromGallery(icons, gallery);
        // One added icon must exist as a non-empty file under icons/, with its name stored as the
        // CustomIcon path.
        VaultRows.await("the added icon", () -> custom.mAdapter.getItemCount() == 1);
        String added = ((CustomIcon) custom.mAdapter.items.get(0)).getName();
        File addedFile = new File(app.getFilesDir(), "icons/" + added);
        assertTrue(addedFile.length() > 0);
        assertEquals(added, VaultRows.value("SELECT path FROM CustomIcon"));
        assertNotNull(((ImageView) FolderTest.row(list, 0).itemView.findViewById(R.id.image)).getDrawable());

        // Replace: a new file under a new name; the row and the items showing it follow.
        VaultRows.db().execSQL("UPDATE Item SET icon = ? WHERE id = 'i1'", new Object[]{added});
        FolderTest.row(list, 0).itemView.performLongClick();
        FolderTest.choose(R.string.menu_choose_image);
        pickFromGallery(icons, gallery);
        VaultRows.await("the replaced icon", () -> !added.equals(VaultRows.value("SELECT path FROM CustomIcon")));
        String replaced = VaultRows.value("SELECT path FROM CustomIcon");
        // Replacing keeps one row under a new path, removes the old file and writes the new one.
        assertEquals("1", VaultRows.value("SELECT count(*) FROM CustomIcon"));
        assertFalse(addedFile.exists());
        assertTrue(new File(app.getFilesDir(), "icons/" + replaced).exists());
        VaultRows.await("the item's new icon", () -> replaced.equals(VaultRows.value("SELECT icon FROM Item WHERE id = 'i1'")));

        // A tap picks it for the caller.
        VaultRows.await("the list shows it", () -> replaced.equals(((CustomIcon) custom.mAdapter.items.get(0)).getName()));
        FolderTest.row(list, 0).itemView.performClick();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(icons).getResultCode());
        // Tapping the row returns its path as icon_path.
        assertEquals(replaced, Shadows.shadowOf(icons).getResultIntent().getStringExtra("icon_path"));

        // Delete: the row, the file, and the item falls back to the default icon.
        FolderTest.row(list, 0).itemView.performLongClick();
        FolderTest.choose(R.string.delete);
        FolderTest.confirm();
        VaultRows.await("the deleted icon", () -> custom.mAdapter.getItemCount() == 0);
        assertFalse(new File(app.getFilesDir(), "icons/" + replaced).exists());
        // After the delete, the item's icon column must become 44.png.
        VaultRows.await("the item's icon", () -> "44.png".equals(VaultRows.value("SELECT icon FROM Item WHERE id = 'i1'")));
    }
}
