/*
 * Robolectric tests that drive the item editor (AddItemActivity) from the home screen and check
 * the results in the Item, Tag and ItemTag tables and on the home tag pages. Each test begins with
 * freshInstall, opens home, fills in or changes the editor's views, and reads back SQL rows
 * through helpers statically imported from HomeTest. One test also covers leaving the editor with
 * unsaved text, and another covers the password generator settings.
 */
package com.lanlaria.passwordmanager;

import static com.lanlaria.passwordmanager.HomeTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.widget.EditText;

import androidx.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

/** Add and edit an item: from the home add button (or a detail's edit), with its tags. */
@RunWith(RobolectricTestRunner.class)
public class ItemEditTest {

    /**
     * Runs before every test, so each one begins from freshInstall and not from the rows a
     * previous test left.
     */
    @Before
    public void host() throws Exception {
        freshInstall();
    }

    @Test
    public void newItemWithTwoTagsIsStoredWithItsLinksAndShownOnBothTagPages() throws Exception {
        MainActivity main = home();
        String art = main.getString(R.string.art), music = main.getString(R.string.music);
        // After the title, username, password, url and note come the tag names, here two, which
        // the join below must list.
        AddItemActivity add = addItem(main, "Mail account", "me@example.com", "s3cret!", "mail.example.com", "a note", art, music);
        assertTrue("saving closes the screen", add.isFinishing());
        // Each row comes back as one string with its columns joined by '|', so one assert checks
        // all five fields in column order.
        assertEquals(List.of("Mail account|me@example.com|s3cret!|mail.example.com|a note"),
                rows("SELECT name, username, password, url, note FROM Item"));
        // ORDER BY makes the list independent of insert order; All is expected although it was not
        // passed, so the item is linked to it as well as to the two chosen tags.
        assertEquals("the chosen tags, and All", List.of("All", art, music),
                rows("SELECT Tag.name FROM ItemTag JOIN Tag ON Tag.id = ItemTag.tagId JOIN Item ON Item.id = ItemTag.itemId ORDER BY Tag.name"));
        // Besides the database, the item must appear on each chosen tag's page.
        assertEquals(List.of("Mail account"), names(main, art, 1));
        assertEquals(List.of("Mail account"), names(main, music, 1));
    }

    @Test
    public void editingLoadsTheItemSavesTheChangesAndAsksBeforeLeavingUnsaved() throws Exception {
        MainActivity main = home();
        addItem(main, "Mail account", "me", "old-pw", "", "");
        page(main, "All").recycleView.getChildAt(0).performClick();
        DetailActivity detail = follow(main, DetailActivity.class);
        // The edit entry is chosen by its id through onOptionsItemSelected.
        detail.onOptionsItemSelected(new RoboMenuItem(R.id.editItem));
        AddItemActivity edit = follow(detail, AddItemActivity.class);
        assertEquals("Mail account", ((EditText) edit.findViewById(R.id.name_input)).getText().toString());
        assertEquals("old-pw", ((EditText) edit.findViewById(R.id.password_input)).getText().toString());
        ((EditText) edit.findViewById(R.id.name_input)).setText("Mail");
        ((EditText) edit.findViewById(R.id.password_input)).setText("new-pw");
        edit.findViewById(R.id.save_button).performClick();
        // Waits for the renamed row before the plain rows() read, so that read does not run ahead
        // of the save.
        awaitRows(1, "SELECT id FROM Item WHERE name = 'Mail'");
        List<String> stored = rows("SELECT name, password, expires FROM Item");
        // Still one row: the edit changed the item instead of adding a second one.
        assertEquals(1, stored.size());
        assertTrue(stored.get(0), stored.get(0).startsWith("Mail|new-pw|"));
        // The name and password columns now hold Mail and new-pw, so this contains() can match
        // old-pw only in the expires column.
        assertTrue("the old password goes to the history", stored.get(0).contains("old-pw"));

        // A second edit of the same item from the same detail screen, this time left without
        // saving.
        detail.onOptionsItemSelected(new RoboMenuItem(R.id.editItem));
        AddItemActivity leaving = follow(detail, AddItemActivity.class);
        ((EditText) leaving.findViewById(R.id.note_input)).setText("typed");
        leaving.getOnBackPressedDispatcher().onBackPressed();
        idle(200);
        assertNotNull("unsaved changes: the screen asks first", ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // The dialog holds the screen open instead of letting back close it.
        assertFalse(leaving.isFinishing());
    }

    @Test
    public void generatedPasswordFollowsTheGeneratorSettings() throws Exception {
        MainActivity main = home();
        main.findViewById(R.id.addButton).performClick();
        AddItemActivity add = follow(main, AddItemActivity.class);
        EditText password = add.findViewById(R.id.password_input);
        add.findViewById(R.id.generate).performClick();
        // 20 is the length used when no generator setting has been written since the fresh
        // install.
        assertEquals("20 characters by default", 20, password.getText().length());
        SharedPreferences.Editor settings = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
        settings.putInt("password_generator_size", 12);
        for (String set : new String[]{"uppercase", "lowercase", "special", "brackets"}) {
            settings.putBoolean("password_generator_" + set, false);
        }
        // With uppercase, lowercase, special and brackets turned off and "0" excluded, only 1 to 9
        // remain, which gives the [1-9]{12} pattern below.
        settings.putString("password_generator_exclude_characters", "0").commit();
        add.findViewById(R.id.generate).performClick();
        assertTrue(password.getText().toString(), password.getText().toString().matches("[1-9]{12}"));
    }

    @Test
    public void theScreenOffersStoredUsernamesAndTheItemTakesThePickedIcon() throws Exception {
        MainActivity main = home();
        addItem(main, "Mail account", "me@example.com", "pw", "", "");
        main.findViewById(R.id.addButton).performClick();
        AddItemActivity add = follow(main, AddItemActivity.class);
        android.widget.ListAdapter usernames = ((android.widget.AutoCompleteTextView) add.findViewById(R.id.username_input)).getAdapter();
        assertEquals(1, usernames.getCount());
        assertEquals("me@example.com", usernames.getItem(0));

        add.findViewById(R.id.add_item_icon).performClick();
        android.content.Intent picker = nextStarted(add);
        assertEquals(IconsActivity.class.getName(), picker.getComponent().getClassName());
        android.content.Intent picked = new android.content.Intent().putExtra("icon_id", "7").putExtra("icon_type", 1)
                .putExtra("icon_name", "Mail").putExtra("icon_path", "icons/mail.png").putExtra("icon_url", "");
        // The result carries five icon extras; of these, the stored icon column is expected to
        // equal icon_path.
        org.robolectric.Shadows.shadowOf(add).receiveResult(picker, android.app.Activity.RESULT_OK, picked);
        ((EditText) add.findViewById(R.id.name_input)).setText("Bank");
        add.findViewById(R.id.save_button).performClick();
        // awaitRows both waits for the row and returns it, so the same call supplies the compared
        // value.
        assertEquals(List.of("icons/mail.png"), awaitRows(1, "SELECT icon FROM Item WHERE name = 'Bank'"));
    }

    @Test
    public void aBlankNameIsStoredAsNull() throws Exception {
        MainActivity main = home();
        addItem(main, "   ", "me", "pw", "", "");
        // SQLite gives 1 for NULL IS NULL, so "1|me" means the name of spaces was stored as NULL,
        // not as spaces or an empty string.
        assertEquals("the item is stored without a name", List.of("1|me"), rows("SELECT name IS NULL, username FROM Item"));
        // The nameless item still appears as one entry on the All page.
        assertEquals(1, names(main, "All", 1).size());
    }
}
