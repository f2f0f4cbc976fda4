package com.lanlaria.passwordmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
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

import androidx.fragment.app.DialogFragment;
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
import app.viewmodel.CustomIconViewModel;
import com.lanlaria.passwordmanager.fragment.CustomIconFragment;

/** The icon screen: standard icons picked for an item, the user's custom icons. */
@RunWith(RobolectricTestRunner.class)
public class IconsTest {

    @Before
    public void host() throws Exception {
        VaultRows.vaultWithHomeFolder();
    }

    @Test
    public void standardIconPickedReturnsItsExtrasToAddItem() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), AddItemActivity.class).putExtra("folder_id", "f1");
        AddItemActivity add = Robolectric.buildActivity(AddItemActivity.class, start).setup().get();
        VaultRows.await("the new item", () -> add.itemViewModel.item != null);
        ((View) add.binding.secondaryIcon).performClick();
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(add).getNextStartedActivityForResult();
        assertEquals(IconsActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals("f1", pick.intent.getStringExtra("folder_id"));

        IconsActivity icons = Robolectric.buildActivity(IconsActivity.class, pick.intent).setup().get();
        IconPickerFragment standard = (IconPickerFragment) icons.fragments.get(0);
        VaultRows.await("the standard icons", () -> standard.recyclerView != null && standard.recyclerView.getAdapter() != null);
        List<String> names = new ArrayList<>();
        for (Object icon : standard.iconAdapter.icons) {
            names.add(((Icon) icon).name);
        }
        List<String> sorted = new ArrayList<>(names);
        sorted.sort(String.CASE_INSENSITIVE_ORDER);
        assertTrue("the bundled icons load", names.size() > 1);
        assertEquals("sorted by name", sorted, names);
        Icon first = (Icon) standard.iconAdapter.icons.get(0);
        IconListFragment generic = (IconListFragment) icons.fragments.get(1);
        VaultRows.await("the generic icons", () -> generic.iconAdapter != null && generic.iconAdapter.getItemCount() > 0);

        FolderTest.row(standard.recyclerView, 0).itemView.performClick();
        assertTrue(icons.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(icons).getResultCode());
        Intent picked = Shadows.shadowOf(icons).getResultIntent();
        assertEquals(first.id, picked.getStringExtra("icon_id"));
        assertEquals(first.path, picked.getStringExtra("icon_path"));

        Shadows.shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        assertEquals(first.path, add.itemViewModel.getItem().getIcon());
    }

    @Test
    public void customIconIsShownPickedAndDeletedWhileAddingAndReplacingStayGated() throws Exception {
        // A custom icon as the gallery result leaves it: an image file under icons/ and its row.
        File image = new File(RuntimeEnvironment.getApplication().getFilesDir(), "icons/icon-1.PNG");
        image.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        new CustomIconViewModel(RuntimeEnvironment.getApplication()).addCustomIcon(new CustomIcon("icon-1.PNG"));
        VaultRows.item("i1", "f1", "Bank", "ann", "pw", null, null);
        VaultRows.db().execSQL("UPDATE Item SET icon = ? WHERE id = ?", new Object[]{"icon-1.PNG", "i1"});

        IconsActivity icons = Robolectric.buildActivity(IconsActivity.class).setup().get();
        CustomIconFragment custom = (CustomIconFragment) icons.fragments.get(2);
        VaultRows.await("the custom icon", () -> custom.mAdapter.getItemCount() == 1);
        RecyclerView list = custom.getView().findViewById(R.id.icons_list);
        ((ViewPager2) icons.binding.viewPager).setCurrentItem(2, false);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // Unpaid: adding from the gallery and replacing offer the subscription.
        Shadows.shadowOf(icons).clickMenuItem(R.id.change_icon);
        VaultRows.await("the subscribe dialog", () -> custom.getParentFragmentManager().findFragmentByTag("subscribe") != null);
        ((DialogFragment) custom.getParentFragmentManager().findFragmentByTag("subscribe")).dismissNow();
        FolderTest.row(list, 0).itemView.performLongClick();
        FolderTest.choose(R.string.menu_choose_image);
        VaultRows.await("the subscribe dialog again", () -> custom.getParentFragmentManager().findFragmentByTag("subscribe") != null);
        assertNull(Shadows.shadowOf(icons).getNextStartedActivityForResult());

        // A tap picks it for the caller.
        FolderTest.row(list, 0).itemView.performClick();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(icons).getResultCode());
        assertEquals("icon-1.PNG", Shadows.shadowOf(icons).getResultIntent().getStringExtra("icon_path"));

        // Delete: the row, the file, and the item falls back to the default icon.
        FolderTest.row(list, 0).itemView.performLongClick();
        FolderTest.choose(R.string.delete);
        FolderTest.confirm();
        VaultRows.await("the deleted icon", () -> custom.mAdapter.getItemCount() == 0);
        assertFalse(image.exists());
        VaultRows.await("the item's icon", () -> "44.png".equals(VaultRows.value("SELECT icon FROM Item WHERE id = 'i1'")));
    }
}
