/*
 * Robolectric tests for the item detail screen, the search screen and the long-press menus of
 * search results and home rows. Each test builds on HomeTest's statically imported helpers: it
 * adds items through the home screen, follows the started activity, then checks shown text,
 * clipboard contents, started intents and Item rows in the database. The @Before reset runs first
 * so that no rows or premium state carry over from an earlier test.
 */
package com.lanlaria.passwordmanager;

import androidx.fragment.app.DialogFragment;
import app.handlers.FolderListFragment;
import com.lanlaria.passwordmanager.database.AppDatabase;
import static com.lanlaria.passwordmanager.HomeTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Item detail (from a home page) and search. */
@RunWith(RobolectricTestRunner.class)
public class DetailSearchTest {

    /**
     * freshInstall comes from the static import of HomeTest, since this class neither declares nor
     * inherits it.
     */
    @Before
    public void host() throws Exception {
        freshInstall();
    }

    /**
     * Returns null only when nothing has been copied yet; a clip whose text is null comes back as
     * the string "null" through String.valueOf(Object).
     */
    static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip() == null ? null : String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText());
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if the
     * activity's layout lacks it.
     */
    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Types into the search field and returns the result list, laid out. */
    static RecyclerView search(SearchActivity search, String text) throws Exception {
        ((EditText) search.findViewById(R.id.search_input)).setText(text);
        // Runs the main looper so the typed text reaches the result adapter before the list is
        // read.
        idle(1000);
        RecyclerView results = search.findViewById(R.id.recycleView);
        // Robolectric does not lay views out by itself; measuring and laying out in a 1000×2000
        // box makes the list bind its rows, so getChildAt(0) returns a row instead of null.
        results.measure(0, 0);
        results.layout(0, 0, 1000, 2000);
        return results;
    }

    @Test
    public void detailShowsTheItemItsButtonsCopyAndOpenAndDeleteRemovesIt() throws Exception {
        // Creates the manifest's providers as a real process start would, which the item's icon
        // and detail views need here.
        IconsTest.processStart();
        MainActivity main = home();
        addItem(main, "Mail account", "me@example.com", "s3cret!", "mail.example.com", "a note", main.getString(R.string.art));
        page(main, "All").recycleView.getChildAt(0).performClick();
        DetailActivity detail = follow(main, DetailActivity.class);
        assertEquals("me@example.com", text(detail, R.id.username_text));
        // Only a contains check, so any masking of the password passes, not one particular mask.
        assertTrue("the password starts hidden", !text(detail, R.id.password_text).contains("s3cret!"));
        assertEquals("mail.example.com", text(detail, R.id.url_text));
        assertEquals("a note", text(detail, R.id.note_text));
        assertTrue(text(detail, R.id.tags), text(detail, R.id.tags).contains(main.getString(R.string.art)));

        // Parallel arrays: button i must leave fields[i] on the clipboard, and each click
        // overwrites the previous clip.
        int[] buttons = {R.id.copy_username, R.id.copy_password, R.id.copy_url, R.id.copy_note};
        String[] fields = {"me@example.com", "s3cret!", "mail.example.com", "a note"};
        for (int i = 0; i < buttons.length; i++) {
            detail.findViewById(buttons[i]).performClick();
            assertEquals(fields[i], clipboard());
        }
        detail.findViewById(R.id.password_visibility).performClick();
        assertEquals("s3cret!", text(detail, R.id.password_text));
        detail.findViewById(R.id.open_url).performClick();
        Intent browser = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://mail.example.com", browser.getDataString());

        detail.onOptionsItemSelected(new RoboMenuItem(R.id.showPasswordHistory));
        idle(200);
        // Without premium, the history entry opens the "subscribe" sheet and never the "modal"
        // list.
        assertTrue("unpaid: the history is premium", detail.getSupportFragmentManager().findFragmentByTag("subscribe") != null);
        assertNull(detail.getSupportFragmentManager().findFragmentByTag("modal"));
        // Bought: the sheet lists the earlier password (stored as an edit stores it, ItemEditTest).
        ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("subscribe")).dismissNow();
        IconsTest.buyPremium();
        // Writes a password history JSON straight into the expires column of every Item row,
        // bypassing the app's DAOs.
        VaultRows.db().execSQL("UPDATE Item SET expires = ?", new Object[]{"{\"passwordHistory\":[{\"id\":\""
                + java.util.UUID.randomUUID() + "\",\"date\":\"2026-01-02T03:04:05Z\",\"value\":\"old-pw\"}]}"});
        // Room does not see raw SQL writes on its own; refreshing the invalidation tracker makes
        // the detail's observers reload the row.
        AppDatabase.migrationLock.getDatabase(detail).getInvalidationTracker().refreshVersionsAsync();
        // Waits until the detail has both the premium state and the history, so the next menu
        // click opens the list rather than the subscribe sheet.
        VaultRows.await("premium on the detail", () -> detail.hasPasswordHistory);
        idle(300);
        detail.onOptionsItemSelected(new RoboMenuItem(R.id.showPasswordHistory));
        idle(300);
        FolderListFragment sheet = (FolderListFragment) detail.getSupportFragmentManager().findFragmentByTag("modal");
        // Row 0 is the single history entry written above.
        View entry = FolderTest.row((RecyclerView) sheet.binding.recyclerView, 0).itemView;
        assertEquals("old-pw", ((TextView) entry.findViewById(android.R.id.text1)).getText().toString());
        sheet.dismissNow();

        detail.onOptionsItemSelected(new RoboMenuItem(R.id.deleteItem));
        idle(200);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // awaitRows(0, …) polls until the query returns no rows, so the delete's background write
        // has finished before the check.
        assertEquals(List.of(), awaitRows(0, "SELECT id FROM Item"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void typingPartOfANameListsTheMatchingItemsOnly() throws Exception {
        MainActivity main = home();
        addItem(main, "Mail account", "me@example.com", "pw1", "", "");
        // A note that reads "null": empty text must not search for that word.
        addItem(main, "Bank", "bob", "pw2", "", "null");
        main.findViewById(R.id.search_text).performClick();
        SearchActivity search = follow(main, SearchActivity.class);
        RecyclerView results = search(search, "mai");
        assertEquals(1, results.getAdapter().getItemCount());
        assertEquals("Mail account", ((TextView) results.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals(View.GONE, search.findViewById(R.id.noDataView).getVisibility());
        // Also makes sure the "null" note above is not matched by an empty query.
        assertEquals("empty text lists nothing", 0, search(search, "").getAdapter().getItemCount());
        assertEquals(View.VISIBLE, search.findViewById(R.id.noDataView).getVisibility());
        // Case-insensitive match on the username: "BO" finds "bob", while neither "Bank" nor "Mail
        // account" contains "bo", so exactly one row remains.
        results = search(search, "BO");
        assertEquals(1, results.getAdapter().getItemCount());
        results.getChildAt(0).performClick();
        Intent detail = nextStarted(search);
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        // The extra carries the database id of the Bank item, not its name.
        assertEquals(rows("SELECT id FROM Item WHERE name = 'Bank'").get(0), detail.getStringExtra("item_id"));
    }

    @Test
    public void aResultMenuCopiesTheChosenFieldOrDeletesTheItem() throws Exception {
        MainActivity main = home();
        addItem(main, "Mail account", "me@example.com", "s3cret!", "mail.example.com", "a note");
        main.findViewById(R.id.search_text).performClick();
        SearchActivity search = follow(main, SearchActivity.class);
        View result = search(search, "mail").getChildAt(0);
        // Entries are string resource names, resolved through getIdentifier so the popup is
        // clicked by its visible label; the order differs from the detail test to show that each
        // entry copies its own field.
        String[] entries = {"copy_password", "copy_note", "copy_url", "copy_username"};
        String[] fields = {"s3cret!", "a note", "mail.example.com", "me@example.com"};
        for (int i = 0; i < entries.length; i++) {
            result.performLongClick();
            // Each long press opens a fresh popup: first the Copy submenu, then the field entry.
            clickPopup(search.getString(R.string.copy));
            clickPopup(search.getString(search.getResources().getIdentifier(entries[i], "string", search.getPackageName())));
            assertEquals("search menu " + entries[i], fields[i], clipboard());
        }
        result.performLongClick();
        clickPopup(search.getString(R.string.delete));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("the result menu's delete removes the item", List.of(), awaitRows(0, "SELECT id FROM Item"));
        // A new search confirms the list itself no longer holds the deleted item.
        assertEquals(0, search(search, "mail").getAdapter().getItemCount());

        // The item is added again because the search delete removed it; the same four menu entries
        // are then checked on the home list.
        addItem(main, "Mail account", "me@example.com", "s3cret!", "mail.example.com", "a note");
        View row = page(main, "All").recycleView.getChildAt(0);
        for (int i = 0; i < entries.length; i++) {
            row.performLongClick();
            clickPopup(main.getString(R.string.copy));
            clickPopup(main.getString(main.getResources().getIdentifier(entries[i], "string", main.getPackageName())));
            assertEquals("home menu " + entries[i], fields[i], clipboard());
        }
    }
}
