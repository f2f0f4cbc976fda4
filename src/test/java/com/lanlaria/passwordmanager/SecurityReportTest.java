/*
 * Checks the security report page opened from settings against a vault that VaultRows seeds before
 * each test: five items in one folder and one tag. openReport starts billing and opens the page in
 * a new SettingsActivity. premium buys through IconsTest and waits until the report notices. list
 * taps a card and reads the names in the bottom sheet tagged modal, and counted also checks that
 * the card shows their number. The tests cover the score and counters, the unpaid tap leading to
 * the subscribe dialog, each card's list with a row opening the detail screen, and the activity
 * log surviving a recreation of the activity.
 */
package com.lanlaria.passwordmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.ReportListFragment;
import app.vault.model.ItemForReport;
import app.vault.model2.SecurityEvent;
import app.viewmodel.CategoryViewModel;
import com.lanlaria.passwordmanager.fragment.SecurityReportFragment;

/** The security report from settings: score, counters, and the report lists. */
@RunWith(RobolectricTestRunner.class)
public class SecurityReportTest {

    /**
     * Kept so activityLogListsLoggedEvents can recreate the activity; settings is reassigned after
     * the recreation so sheet searches the new fragment manager.
     */
    private ActivityController<SettingsActivity> controller;
    private SettingsActivity settings;

    @Before
    public void host() throws Exception {
        // Seeds the vault: i1 has a common password and the only tag, i2 and i3 share a password,
        // i2 has an empty URL, i3 an empty username, i5 an empty password, and one username is
        // used twice.
        VaultRows.freshInstall();
        VaultRows.account();
        VaultRows.folder("f1", "Home");
        VaultRows.item("i1", "f1", "Alpha", "ann", "p@$$w0rd", "https://a.example", null);
        VaultRows.item("i2", "f1", "Beta", "bob", "Shared#Pass-2024", "", null);
        VaultRows.item("i3", "f1", "Gamma", "", "Shared#Pass-2024", "https://c.example", null);
        VaultRows.item("i4", "f1", "Delta", "ann", "Xk9#mQ2vL7pR4wZ!", "https://d.example", null);
        VaultRows.item("i5", "f1", "Epsilon", "carl", "", "https://e.example", null);
        VaultRows.tag("t1", "f1", "work", "i1");
    }

    private SecurityReportFragment openReport() throws Exception {
        // Billing is started before the security_report page is built, and the controller is kept
        // for later recreation.
        IconsTest.startBilling();
        controller = VaultRows.settingsPage("security_report");
        settings = controller.get();
        return (SecurityReportFragment) VaultRows.page(settings);
    }

    @Test
    public void scoreAndCountersMatchTheVault() throws Exception {
        SecurityReportFragment report = openReport();
        // 5 items, 1 weak ("p@$$w0rd" is a listed common password), 1 password shared by two:
        // 100 - round((1/5 * 0.6 + 1/5 * 0.4) * 100) = 80.
        VaultRows.await("the score", () -> "80%".equals(report.binding.percentText.getText().toString()));
        assertEquals("1", report.binding.countText.getText().toString());
        // The counters are polled apart from the score since they can fill in later: five
        // accounts, one shared password, three distinct non-empty usernames, one missing each of
        // username, password and URL, one folder, one tag and no custom icons.
        VaultRows.await("the counters", () -> "5".equals(report.binding.accountsText.getText().toString()));
        assertEquals("1", report.binding.duplicatedPasswordsText.getText().toString());
        assertEquals("3", report.binding.uniqueUsernamesText.getText().toString());
        assertEquals("1", report.binding.missingUsernamesText.getText().toString());
        assertEquals("1", report.binding.missingPasswordsText.getText().toString());
        assertEquals("1", report.binding.missingUrlsText.getText().toString());
        assertEquals("1", report.binding.foldersText.getText().toString());
        assertEquals("1", report.binding.tagsText.getText().toString());
        assertEquals("0", report.binding.customIconsText.getText().toString());

        // Unpaid: a card opens the subscribe dialog, not the list.
        report.binding.modal3.performClick();
        // The subscribe dialog appears asynchronously; no fragment tagged modal may exist, so no
        // list opened.
        VaultRows.await("the subscribe dialog", () -> settings.getSupportFragmentManager().findFragmentByTag("subscribe") != null);
        assertEquals(null, settings.getSupportFragmentManager().findFragmentByTag("modal"));
    }

    private ReportListFragment sheet() {
        // The open report list, found by its tag in the current activity's fragment manager; null
        // when none is shown.
        return (ReportListFragment) settings.getSupportFragmentManager().findFragmentByTag("modal");
    }

    /** Bought: the report's cards open their lists. */
    private static void premium(SecurityReportFragment report) throws Exception {
        IconsTest.buyPremium();
        VaultRows.await("premium on the report", report::isPremiumUser);
    }

    /** The text a card shows (all of its text views). */
    private static String shownIn(View view) {
        // Recursive: a text view gives its text, a group joins its children's text in order, and
        // any other view gives an empty string, so a card that shows one number yields just that
        // number.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(shownIn(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    /** Closes the open list, taps the card and returns the names its list shows. */
    private List<String> list(View card) throws Exception {
        // Waits until the card shows its count, then dismisses any open sheet at once so the next
        // lookup cannot find the previous card's list.
        VaultRows.await("the card's count", () -> !shownIn(card).isEmpty());
        if (sheet() != null) {
            sheet().dismissNow();
        }
        card.performClick();
        // Polls until the new sheet has an adapter with rows; a card whose list is empty would
        // never pass this wait.
        VaultRows.await("the card's list", () -> sheet() != null && sheet().adapter != null && !sheet().adapter.items.isEmpty());
        List<String> names = new ArrayList<>();
        for (Object row : sheet().adapter.items) {
            // Sheets of type 4 show each item's detail and the others its name; every row is cast
            // to ItemForReport.
            names.add(sheet().type == 4 ? ((ItemForReport) row).detail : ((ItemForReport) row).name);
        }
        return names;
    }

    /** The names the card's list shows, checking that the card shows their count. */
    private List<String> counted(View card) throws Exception {
        List<String> names = list(card);
        // The card's whole text must be exactly the count, so modal1 is read through list instead,
        // since it shows one shared password for two items.
        assertEquals("the card shows its list's count", String.valueOf(names.size()), shownIn(card));
        return names;
    }

    @Test
    public void eachListShowsExactlyItsItemsAndOpensTheDetail() throws Exception {
        SecurityReportFragment report = openReport();
        premium(report);
        // The card lists only Alpha, the item whose password is a common one.
        assertEquals(List.of("Alpha"), counted(report.binding.modal3));
        RecyclerView rows = (RecyclerView) sheet().binding.recyclerView;
        // Creates and binds the first row directly through the adapter; tapping it must start
        // DetailActivity with that item's id as item_id.
        RecyclerView.ViewHolder row = rows.getAdapter().createViewHolder(rows, 0);
        rows.getAdapter().bindViewHolder(row, 0);
        row.itemView.performClick();
        Intent detail = Shadows.shadowOf(settings).getNextStartedActivity();
        assertNotNull(detail);
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("i1", detail.getStringExtra("item_id"));

        // Both items sharing the password are listed, while the card counts the single shared
        // password.
        assertEquals(List.of("Beta", "Gamma"), list(report.binding.modal1));
        assertEquals("one password, reused by both", "1", shownIn(report.binding.modal1));
        // Three distinct usernames, with the repeated one listed once.
        assertEquals(List.of("ann", "bob", "carl"), counted(report.binding.savedaccount));
        assertEquals(List.of("Gamma"), counted(report.binding.folderCard));
        assertEquals(List.of("Epsilon"), counted(report.binding.missUrlCard));
        assertEquals(List.of("Beta"), counted(report.binding.userCard));
    }

    @Test
    public void activityLogListsLoggedEvents() throws Exception {
        // Two events are saved through CategoryViewModel before the report opens, so its event
        // counter must read 2 once loaded.
        CategoryViewModel log = new CategoryViewModel(RuntimeEnvironment.getApplication());
        log.saveCategory(new SecurityEvent("add_folder", "Home"));
        log.saveCategory(new SecurityEvent("delete_tag", "work"));
        SecurityReportFragment report = openReport();
        VaultRows.await("the event count", () -> "2".equals(report.binding.eventsText.getText().toString()));
        premium(report);
        List<String> events = counted(report.binding.modal2);
        // Sorted so the check does not depend on the order the log lists events in.
        events.sort(null);
        assertEquals(List.of("add_folder", "delete_tag"), events);

        // The system re-creates the open sheet (no-argument constructor) with the same list.
        settings = controller.recreate().get();
        // The sheet is looked up in the recreated activity and must come back as type 3 with both
        // rows.
        VaultRows.await("the re-created log", () -> {
            ReportListFragment sheet = (ReportListFragment) settings.getSupportFragmentManager().findFragmentByTag("modal");
            return sheet != null && sheet.type == 3 && sheet.adapter != null && sheet.adapter.items.size() == 2;
        });
    }
}
