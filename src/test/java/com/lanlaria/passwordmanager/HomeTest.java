/*
 * Exercises the home screen under Robolectric and supplies helpers that other tests in the package
 * call. Because the app saves and navigates off the main thread, the helpers pump the main looper
 * in short idle-and-sleep steps. rows reads the database on a separate thread, awaitRows and
 * nextStarted poll until a result appears, and home chains Splash, sign-up and MainActivity,
 * waiting for the default folder's twelve tags. page, names and addItem drive the tabs and the add
 * screen, and clickPopup finds popup menus through the window list read by reflection. The tests
 * cover tags as tabs, the drawer with its premium gate, a tab's long-press menu and when the
 * review screen opens.
 */
package com.lanlaria.passwordmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.callbacks.ItemListFragment;
import app.callbacks.TagItemsFragment;
import app.vault.model.ItemOverview;
import app.vault.model2.Folder;
import com.lanlaria.passwordmanager.database.AppDatabase;

/** Home: the current folder's tags as tabs over their item pages, the drawer, the add button. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void host() throws Exception {
        // Runs before each test so no database or process-wide object from an earlier test carries
        // over.
        freshInstall();
    }

    /**
     * A fresh install in a fresh process: no open database, and the process-wide objects that hold
     * the previous test's application (the view-model factory, the billing manager) forgotten.
     */
    static void freshInstall() throws Exception {
        // Only delegates, so both helper names do the same reset.
        LoginTest.freshInstall();
    }

    /**
     * Makes ms / 20 rounds, each running pending main-looper work and then sleeping 20 ms so
     * background threads can post results; any ms below 20 does nothing.
     */
    static void idle(int ms) throws Exception {
        for (int i = 0; i < ms / 20; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Rows of a query on the app's database, read off the main thread; a row's columns joined by '|'. */
    static List<String> rows(String sql, Object... args) throws Exception {
        // Builds each row by joining its columns with '|', so two columns a and b give "a|b"; a
        // NULL column appends the text "null".
        Callable<List<String>> read = () -> {
            List<String> out = new ArrayList<>();
            // AppDatabase.instance must already be set; the cursor is closed by try-with-resources
            // even when reading fails.
            try (Cursor c = AppDatabase.instance.getOpenHelper().getReadableDatabase().query(sql, args)) {
                while (c.moveToNext()) {
                    StringBuilder row = new StringBuilder();
                    for (int i = 0; i < c.getColumnCount(); i++) {
                        row.append(i > 0 ? "|" : "").append(c.getString(i));
                    }
                    out.add(row.toString());
                }
            }
            return out;
        };
        // A fresh single-thread executor runs each query off the main thread. get gives up with a
        // TimeoutException after 10 s, and finally shuts the executor down on every call.
        java.util.concurrent.ExecutorService io = Executors.newSingleThreadExecutor();
        try {
            return io.submit(read).get(10, TimeUnit.SECONDS);
        } finally {
            io.shutdown();
        }
    }

    /** The rows of a query once it returns count rows (background saves are not awaited by the screens), or after 5 s. */
    static List<String> awaitRows(int count, String sql, Object... args) throws Exception {
        List<String> found = rows(sql, args);
        // Stops as soon as the size equals count, or after 100 rounds of idle(40). It then returns
        // whatever was found, so the caller's assertion reports the mismatch.
        for (int i = 0; i < 100 && found.size() != count; i++) {
            idle(40);
            found = rows(sql, args);
        }
        return found;
    }

    /** The intent of the next activity started (the app's screens start each other asynchronously). */
    static Intent nextStarted(Activity from) throws Exception {
        Intent next = null;
        // Polls up to 100 times, sleeping 20 ms only while nothing has started. Each intent
        // returned is consumed from the shadow's queue, so the next call sees the following one.
        for (int i = 0; i < 100 && next == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            next = Shadows.shadowOf(from).getNextStartedActivity();
            if (next == null) {
                Thread.sleep(20);
            }
        }
        // The failure message names the class of the activity that started nothing.
        assertNotNull(from.getClass().getSimpleName() + " opened nothing", next);
        return next;
    }

    /** Starts the screen the given one opened, checking it is of the expected class. */
    static <T extends Activity> T follow(Activity from, Class<T> type) throws Exception {
        Intent next = nextStarted(from);
        assertEquals(type.getName(), next.getComponent().getClassName());
        // Robolectric does not launch the started intent, so the test builds the activity from it
        // and runs it through setup; idle(600) lets its background loading post.
        T activity = Robolectric.buildActivity(type, next).setup().get();
        idle(600);
        return activity;
    }

    /** The app's start (Splash routes a fresh install to Welcome), sign-up through SignupActivity, then home. */
    static MainActivity home() throws Exception {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Splash's next screen is only awaited, not followed; the test builds the sign-up screen
        // directly.
        nextStarted(splash);
        SignupActivity signup = Robolectric.buildActivity(SignupActivity.class).setup().get();
        ((EditText) signup.findViewById(2131296762)).setText("Correct-Horse-42");
        signup.findViewById(2131296710).performClick();
        Intent next = nextStarted(signup);
        // Sign-up writes the default folder in a background job it does not wait for.
        for (int i = 0; i < 100 && rows("SELECT id FROM Tag").size() < 12; i++) {
            idle(20);
        }
        // Checked after the tag wait so the sign-up's background job has run before home is built.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle(1000);
        return main;
    }

    static String tabName(TabLayout.Tab tab) {
        // Tabs use a custom view, so the name is read from its text view rather than from the
        // tab's own text.
        return ((TextView) tab.getCustomView().findViewById(R.id.customTextViewTag)).getText().toString();
    }

    /** Selects the named tag's tab and returns its page. */
    static TagItemsFragment page(MainActivity main, String tag) throws Exception {
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        boolean found = false;
        // Every tab with a matching name is selected, so the last one wins; the assertion only
        // needs one match.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (tabName(tabs.getTabAt(i)).equals(tag)) {
                tabs.getTabAt(i).select();
                found = true;
            }
        }
        assertTrue("no tab " + tag, found);
        idle(800);
        ViewPager2 pager = main.findViewById(R.id.viewPager);
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, which is
        // how the shown page is found.
        Fragment shown = main.getSupportFragmentManager()
                .findFragmentByTag("f" + pager.getAdapter().getItemId(pager.getCurrentItem()));
        RecyclerView list = ((TagItemsFragment) shown).recycleView;
        // Measuring and laying out at a fixed 1000 by 2000 makes the RecyclerView create and bind
        // rows, which Robolectric does not draw on its own.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return (TagItemsFragment) shown;
    }

    /** The names a tag's page lists, once its list shows the expected count (or after a few seconds). */
    static List<String> names(MainActivity main, String tag, int expected) throws Exception {
        TagItemsFragment shown = page(main, tag);
        // Waits up to 150 rounds of idle(20) for the adapter to reach the expected size, then
        // returns whatever names it holds.
        for (int i = 0; i < 150 && shown.adapter.items.size() != expected; i++) {
            idle(20);
        }
        List<String> names = new ArrayList<>();
        for (Object o : shown.adapter.items) {
            names.add(((ItemOverview) o).name);
        }
        return names;
    }

    /** Adds an item from the home add button: fields typed, the named tags ticked in the sheet, saved. */
    static AddItemActivity addItem(MainActivity main, String name, String user, String password, String url, String note,
            String... tags) throws Exception {
        main.findViewById(R.id.addButton).performClick();
        AddItemActivity add = follow(main, AddItemActivity.class);
        ((EditText) add.findViewById(R.id.name_input)).setText(name);
        ((EditText) add.findViewById(R.id.username_input)).setText(user);
        ((EditText) add.findViewById(R.id.password_input)).setText(password);
        ((EditText) add.findViewById(R.id.url_input)).setText(url);
        ((EditText) add.findViewById(R.id.note_input)).setText(note);
        // The tag sheet is opened only when tags are given; a layout 3000 tall lets more tag rows
        // exist as children, and only child rows can be ticked.
        if (tags.length > 0) {
            add.findViewById(R.id.tags).performClick();
            idle(400);
            ItemListFragment sheet = (ItemListFragment) add.getSupportFragmentManager().findFragmentByTag("tags");
            RecyclerView list = sheet.getView().findViewById(R.id.recyclerView);
            list.measure(0, 0);
            list.layout(0, 0, 1000, 3000);
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                // A row is ticked when its visible name is one of the requested tags.
                if (Arrays.asList(tags).contains(((TextView) row.findViewById(R.id.name)).getText().toString())) {
                    row.findViewById(R.id.checkbox).performClick();
                }
            }
            sheet.dismiss();
            idle(200);
        }
        add.findViewById(R.id.save_button).performClick();
        // Saving happens in the background, so the test waits for the Item row carrying the view
        // model's uuid.
        awaitRows(1, "SELECT id FROM Item WHERE id = ?", add.itemViewModel.uuid);
        idle(200);
        return add;
    }

    /** Runs the screen's animations (the drawer slides on drawn frames) until they end. */
    static void settle(Activity activity) throws Exception {
        // 40 steps of 50 ms advance two seconds of looper time. Each step draws the decor view
        // into a 320 by 480 bitmap so frame-driven animations move on.
        android.graphics.Bitmap frame = android.graphics.Bitmap.createBitmap(320, 480, android.graphics.Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 40; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            activity.getWindow().getDecorView().draw(new android.graphics.Canvas(frame));
        }
    }

    /** The root views of the windows on screen (a popup menu is a window of its own). */
    @SuppressWarnings("unchecked")
    static List<View> windows() throws Exception {
        // Reads the hidden mViews list of the window manager singleton by reflection and copies
        // it, so later window changes do not alter the list being iterated.
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        java.lang.reflect.Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        return new ArrayList<>((List<View>) views.get(instance));
    }

    /**
     * Depth-first search that returns the first ListView found, or null when the tree holds none.
     */
    private static ListView listIn(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = listIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the entry with this title in the popup menu on screen (the newest one that has it). */
    static void clickPopup(String title) throws Exception {
        idle(200);
        List<View> shown = windows();
        // Goes from the last window to the first so the newest popup wins; titles are
        // CharSequences, hence contentEquals. The test fails if no window lists the title.
        for (int w = shown.size() - 1; w >= 0; w--) {
            ListView list = listIn(shown.get(w));
            for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
                Object entry = list.getAdapter().getItem(i);
                if (entry instanceof MenuItem && title.contentEquals(((MenuItem) entry).getTitle())) {
                    list.performItemClick(list.getChildAt(i), i, list.getAdapter().getItemId(i));
                    idle(500);
                    return;
                }
            }
        }
        fail("no popup entry " + title);
    }

    @Test
    public void homeShowsFolderTagsWithTheirItemsAndItsButtonsOpenTheirScreens() throws Exception {
        MainActivity main = home();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        // The new install's default folder must show twelve tabs, with All first.
        assertEquals("the default folder's twelve tags", 12, tabs.getTabCount());
        assertEquals("All", tabName(tabs.getTabAt(0)));
        // Tabs have no width until frames are drawn, so the readability check needs settle first.
        settle(main);
        assertTrue("the tag tabs are readable",
                tabs.getTabAt(0).getCustomView().findViewById(R.id.customTextViewTag).getWidth() > 0);
        String art = main.getString(R.string.art);
        // The item is tagged only with the art tag, so it must appear under art and All but not
        // under music.
        addItem(main, "Mail account", "me", "pw", "", "", art);
        assertEquals(List.of("Mail account"), names(main, art, 1));
        assertEquals(List.of("Mail account"), names(main, "All", 1));
        assertEquals(List.of(), names(main, main.getString(R.string.music), 0));

        main.findViewById(R.id.side_menu).performClick();
        settle(main);
        assertTrue("the menu button opens the drawer", ((DrawerLayout) main.findViewById(R.id.drawer_layout)).isDrawerOpen(8388611));
        Menu drawer = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        // The drawer's first group lists folders, and the default one is titled Main.
        assertEquals("Main", drawer.getItem(0).getSubMenu().getItem(0).getTitle().toString());

        main.findViewById(R.id.options_button).performClick();
        // nextStarted consumes each intent in order, so every button's screen is checked
        // separately.
        assertEquals(SettingsActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        main.findViewById(R.id.search_text).performClick();
        assertEquals(SearchActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        main.findViewById(R.id.addButton).performClick();
        Intent add = nextStarted(main);
        assertEquals(AddItemActivity.class.getName(), add.getComponent().getClassName());
        // The add screen receives the id of the folder home is showing.
        assertEquals(((Folder) main.folderViewModel.folders.getValue()).id, add.getStringExtra("folder_id"));
    }

    @Test
    public void drawerSwitchesFoldersAndItsQuickActionsFollowThePremiumGate() throws Exception {
        MainActivity main = home();
        String mainFolder = ((Folder) main.folderViewModel.folders.getValue()).id;
        // After this call home must show no tabs, which the next assertion checks.
        main.onTagIconSelected("Work");
        idle(1000);
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        assertEquals("a new folder has no tags", 0, tabs.getTabCount());
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        Menu folders = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().getItem(0).getSubMenu();
        MenuItem mainEntry = null;
        // Finds the drawer entry titled Main; if several match, the last one is kept.
        for (int i = 0; i < folders.size(); i++) {
            if (folders.getItem(i).getTitle().toString().equals("Main")) {
                mainEntry = folders.getItem(i);
            }
        }
        drawer.openDrawer(8388611);
        settle(main);
        main.onNavigationItemSelected(mainEntry);
        settle(main);
        idle(800);
        // Choosing the Main entry brings back the original folder id and its twelve tabs.
        assertEquals("the drawer entry switches back", mainFolder, ((Folder) main.folderViewModel.folders.getValue()).id);
        assertEquals(12, tabs.getTabCount());

        // The drawer's second group holds the quick actions, add folder first and add tag second.
        Menu quick = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().getItem(1).getSubMenu();
        assertEquals(main.getString(R.string.add_folder), quick.getItem(0).getTitle().toString());
        assertEquals(main.getString(R.string.add_tag), quick.getItem(1).getTitle().toString());
        drawer.openDrawer(8388611);
        settle(main);
        main.onNavigationItemSelected(quick.getItem(0));
        settle(main);
        // While unpaid, the add-folder action yields a fragment tagged subscribe that is not the
        // add-folder dialog.
        assertNotNull("unpaid: adding a folder shows the premium message",
                main.getSupportFragmentManager().findFragmentByTag("subscribe"));
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("subscribe") instanceof app.ui.AddFolderDialogFragment);
        drawer.openDrawer(8388611);
        settle(main);
        main.onNavigationItemSelected(quick.getItem(1));
        settle(main);
        // Adding a tag is not gated and opens the dialog tagged save_tag.
        assertNotNull("adding a tag opens the tag dialog", main.getSupportFragmentManager().findFragmentByTag("save_tag"));
    }

    @Test
    public void aTagsLongPressOpensItsMenu() throws Exception {
        MainActivity main = home();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        // Index 2 is the third tab, one after All.
        tabs.getTabAt(2).view.performLongClick();
        clickPopup(main.getString(R.string.rename));
        assertNotNull("rename opens the tag dialog", main.getSupportFragmentManager().findFragmentByTag("edit_tag"));
        tabs.getTabAt(2).view.performLongClick();
        clickPopup(main.getString(R.string.delete));
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("delete_tag"));
    }

    @Test
    public void reviewPromptsFollowTheLaunchCount() throws Exception {
        // Sign-up first, so the database and preferences exist before MainActivity is rebuilt.
        home();
        for (int opens : new int[]{20, 21, 520}) {
            // commit writes synchronously, so the count is stored before the new activity reads
            // it.
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("opens", opens).commit();
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            idle(300);
            Intent next = Shadows.shadowOf(main).getNextStartedActivity();
            boolean review = next != null && next.getComponent().getClassName().equals(ReviewActivity.class.getName());
            // The review screen must open for 20 and 520 launches but not for 21.
            assertEquals("opens " + opens, opens != 21, review);
        }
    }
}
