/*
 * Robolectric tests that drive the settings folder page and the folder tags screen through their
 * real views. They click buttons, pick popup menu entries and answer dialogs, then use
 * VaultRows.await to wait until the adapters list the expected names in the expected order. Some
 * steps recreate the activity while a dialog is showing, to check that the dialog comes back and
 * still works. The static helpers act on the latest popup or dialog Robolectric recorded, so each
 * one must run right after the code shows it.
 */
package com.lanlaria.passwordmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.items.FolderViewHolder;
import app.items.ActionItemHolder;
import app.vault.model2.FolderEntity;
import app.vault.model2.Tag;
import com.lanlaria.passwordmanager.fragment.FolderFragment;

/** Folders (settings' folder page) and the tags of a folder: add, rename, delete. */
@RunWith(RobolectricTestRunner.class)
public class FolderTest {

    @Before
    public void host() throws Exception {
        // Runs before each test. Both tests then expect a single folder named "Home", and the
        // second expects its id to be "f1".
        VaultRows.vaultWithHomeFolder();
    }

    /**
     * Keeps the adapter's order, so comparing with List.of(...) checks both the contents and the
     * order.
     */
    private static List<String> folderNames(FolderFragment page) {
        List<String> names = new ArrayList<>();
        for (Object folder : page.mAdapter.folders) {
            names.add(((FolderEntity) folder).getName());
        }
        return names;
    }

    /** The row at this position, laid out as the screen shows it. */
    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // RecyclerView only binds rows during layout. Without this exact 1080x1920 measure and
        // layout, findViewHolderForAdapterPosition returns null for a list that was never laid
        // out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Picks the entry with this title from the popup menu the code just showed. */
    static void choose(int title) {
        // Robolectric keeps the last popup shown in the application. Its content holds the
        // ListView whose adapter items are the menu's MenuItems.
        ListView entries = first(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
        String wanted = entries.getContext().getString(title);
        for (int i = 0; i < entries.getAdapter().getCount(); i++) {
            // getTitle returns a CharSequence, so it is turned into a String before being compared
            // with the resource text.
            if (wanted.equals(String.valueOf(((android.view.MenuItem) entries.getAdapter().getItem(i)).getTitle()))) {
                entries.performItemClick(entries.getAdapter().getView(i, null, entries), i, i);
                return;
            }
        }
        // A missing entry fails the test here, instead of the click silently doing nothing.
        throw new AssertionError("no menu entry " + wanted);
    }

    /** Presses the positive button of the confirmation the code just showed. */
    static void confirm() {
        Dialog shown = ShadowDialog.getLatestDialog();
        // The latest dialog may be an AppCompat or a framework AlertDialog, so both are handled.
        // Any other dialog type fails with a ClassCastException.
        if (shown instanceof AlertDialog) {
            ((AlertDialog) shown).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) shown).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
    }

    /** Types the name into the dialog's field and presses its positive button. */
    static void answer(Dialog dialog, String name) {
        // Fills the first EditText found depth first in the dialog window. The dialog must be an
        // AppCompat AlertDialog for the button press.
        first(dialog.getWindow().getDecorView(), EditText.class).setText(name);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The first view of this class in the tree, depth first. */
    static <T extends View> T first(View view, Class<T> type) {
        // A match on the view itself wins before any of its children are checked.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        // The instanceof check in the loop condition means a plain view runs the loop zero times.
        // Children are searched in index order, and null comes back when nothing in the subtree
        // matches.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void folderIsAddedRenamedAndDeleted() throws Exception {
        // Billing starts unpaid, so the first press of the add button below offers the
        // subscription.
        IconsTest.startBilling();
        ActivityController<SettingsActivity> settings = VaultRows.settingsPage("folders");
        FolderFragment page = (FolderFragment) VaultRows.page(settings.get());
        VaultRows.await("the folder list", () -> folderNames(page).equals(List.of("Home")));

        // Unpaid: the add button offers the subscription instead of the dialog.
        page.binding.addButton.performClick();
        // The offer lives in the page's child fragment manager, while the add dialog is looked for
        // in the parent manager.
        VaultRows.await("the subscribe dialog", () -> page.getChildFragmentManager().findFragmentByTag("subscribe") != null);
        assertNull(page.getParentFragmentManager().findFragmentByTag("add_new_folder"));

        // Turned while the offer shows: it comes back with its title.
        settings.recreate();
        FolderFragment turned = (FolderFragment) VaultRows.page(settings.get());
        VaultRows.await("the subscribe dialog after the turn", () -> turned.getChildFragmentManager().findFragmentByTag("subscribe") != null);
        DialogFragment offer = (DialogFragment) turned.getChildFragmentManager().findFragmentByTag("subscribe");
        assertEquals(turned.getString(R.string.add_folder), ((TextView) offer.requireDialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());

        // Bought: the same button opens the add dialog.
        offer.dismissNow();
        IconsTest.buyPremium();
        // The button's behaviour depends on the page's isPremiumUser flag, so the test waits for
        // it before clicking.
        VaultRows.await("premium on the folder page", () -> turned.isPremiumUser);
        turned.binding.addButton.performClick();
        VaultRows.await("the add dialog", () -> turned.getParentFragmentManager().findFragmentByTag("add_new_folder") != null);
        DialogFragment add = (DialogFragment) turned.getParentFragmentManager().findFragmentByTag("add_new_folder");
        // A DialogFragment creates its Dialog only once it is shown, so the test waits for
        // getDialog to be non-null before typing into it.
        VaultRows.await("the add dialog shows", () -> add.getDialog() != null);
        answer(add.getDialog(), "Work");
        VaultRows.await("the added folder", () -> folderNames(turned).equals(List.of("Home", "Work")));

        // Renamed in a dialog that was turned while it showed.
        ((FolderViewHolder) row(turned.binding.recyclerView, 1)).moreView.performClick();
        choose(R.string.rename);
        VaultRows.await("the rename dialog", () -> turned.getParentFragmentManager().findFragmentByTag("edit_folder") != null);
        settings.recreate();
        FolderFragment again = (FolderFragment) VaultRows.page(settings.get());
        VaultRows.await("the rename dialog after the turn", () -> again.getParentFragmentManager().findFragmentByTag("edit_folder") != null);
        // The answer goes to the restored fragment's dialog, not the one shown before the
        // recreate.
        answer(((DialogFragment) again.getParentFragmentManager().findFragmentByTag("edit_folder")).requireDialog(), "Office");
        VaultRows.await("the renamed folder", () -> folderNames(again).equals(List.of("Home", "Office")));

        ((FolderViewHolder) row(again.binding.recyclerView, 1)).moreView.performClick();
        choose(R.string.delete);
        // Delete asks for confirmation first, and the folder is removed only after the positive
        // button is pressed.
        confirm();
        VaultRows.await("the deleted folder", () -> folderNames(again).equals(List.of("Home")));
    }

    @Test
    public void tagIsAddedToAFolderAndDeletedAndABlankNameIsRefused() throws Exception {
        SettingsActivity settings = VaultRows.settingsPage("folders").get();
        FolderFragment page = (FolderFragment) VaultRows.page(settings);
        VaultRows.await("the folder list", () -> folderNames(page).equals(List.of("Home")));
        ((FolderViewHolder) row(page.binding.recyclerView, 0)).rowView.performClick();
        // getNextStartedActivity takes the intent the row click started. Its folder_id has to be
        // that of the seeded folder.
        Intent open = Shadows.shadowOf(settings).getNextStartedActivity();
        assertNotNull(open);
        assertEquals("f1", open.getStringExtra("folder_id"));
        // setup() takes the new activity through create, start and resume, using the captured
        // intent.
        ActivityController<FolderTagsActivity> controller = Robolectric.buildActivity(FolderTagsActivity.class, open).setup();
        FolderTagsActivity first = controller.get();

        ((View) first.binding.payload).performClick();
        DialogFragment blank = await(first, "save_tag");
        // A name of only spaces closes the dialog. The later check that the list is exactly
        // ["Travel"] shows that no blank tag was stored.
        answer(blank.getDialog(), "   ");
        VaultRows.await("the blank dialog closes", () -> first.getSupportFragmentManager().findFragmentByTag("save_tag") == null);
        ((View) first.binding.payload).performClick();
        await(first, "save_tag");
        // Turned while the add dialog shows: it comes back, for the same folder.
        controller.recreate();
        FolderTagsActivity tags = controller.get();
        Dialog add = await(tags, "save_tag").getDialog();
        // The dialog's icon opens the icon screen for this folder; the icon picked there is the tag's.
        first(add.findViewById(androidx.appcompat.R.id.custom), ImageView.class).performClick();
        // The icon screen is started for a result, and its intent carries the same folder_id.
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(tags).getNextStartedActivityForResult();
        assertEquals(IconsActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals("f1", pick.intent.getStringExtra("folder_id"));
        // Feeds back RESULT_OK with "bank.png" as if it were picked on the icon screen. The tag
        // saved next must carry that icon.
        Shadows.shadowOf(tags).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("icon_path", "bank.png"));
        answer(add, "Travel");
        VaultRows.await("the added tag", () -> tagNames(tags).equals(List.of("Travel")));
        assertEquals("bank.png", ((Tag) tags.tagAdapter.items.get(0)).getIcon());

        ((ActionItemHolder) row((RecyclerView) tags.binding.owner, 0)).actionButton.performClick();
        choose(R.string.delete);
        confirm();
        VaultRows.await("the deleted tag", () -> tagNames(tags).isEmpty());
    }

    /**
     * Waits until the fragment exists and its Dialog has been created, then looks the fragment up
     * again to return it.
     */
    private static DialogFragment await(FolderTagsActivity tags, String tag) throws Exception {
        VaultRows.await("dialog " + tag, () -> {
            DialogFragment shown = (DialogFragment) tags.getSupportFragmentManager().findFragmentByTag(tag);
            return shown != null && shown.getDialog() != null;
        });
        return (DialogFragment) tags.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Keeps the adapter's order, like folderNames, so comparisons with List.of(...) check the
     * order as well.
     */
    private static List<String> tagNames(FolderTagsActivity tags) {
        List<String> names = new ArrayList<>();
        for (Object tag : tags.tagAdapter.items) {
            names.add(((Tag) tag).getName());
        }
        return names;
    }
}
