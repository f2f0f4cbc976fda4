package com.lanlaria.passwordmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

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

    private ActivityController<SettingsActivity> controller;
    private SettingsActivity settings;

    @Before
    public void host() throws Exception {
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
        VaultRows.await("the subscribe dialog", () -> settings.getSupportFragmentManager().findFragmentByTag("subscribe") != null);
        assertEquals(null, settings.getSupportFragmentManager().findFragmentByTag("modal"));
    }

    /** Shows list type as the premium branch of the cards does, and returns the names it lists. */
    private List<String> list(int type) throws Exception {
        ReportListFragment sheet = new ReportListFragment(type);
        sheet.show(settings.getSupportFragmentManager(), "modal" + type);
        List<String> names = new ArrayList<>();
        VaultRows.await("list " + type, () -> sheet.adapter != null && !sheet.adapter.items.isEmpty());
        for (Object row : sheet.adapter.items) {
            names.add(type == 4 ? ((ItemForReport) row).detail : ((ItemForReport) row).name);
        }
        return names;
    }

    @Test
    public void eachListShowsExactlyItsItemsAndOpensTheDetail() throws Exception {
        openReport();
        assertEquals(List.of("Alpha"), list(1));
        assertEquals(List.of("Beta", "Gamma"), list(2));
        assertEquals(List.of("ann", "bob", "carl"), list(4));
        assertEquals(List.of("Gamma"), list(5));
        assertEquals(List.of("Epsilon"), list(6));
        assertEquals(List.of("Beta"), list(7));

        ReportListFragment weak = (ReportListFragment) settings.getSupportFragmentManager().findFragmentByTag("modal1");
        RecyclerView rows = (RecyclerView) weak.binding.recyclerView;
        RecyclerView.ViewHolder row = rows.getAdapter().createViewHolder(rows, 0);
        rows.getAdapter().bindViewHolder(row, 0);
        row.itemView.performClick();
        Intent detail = Shadows.shadowOf(settings).getNextStartedActivity();
        assertNotNull(detail);
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("i1", detail.getStringExtra("item_id"));
    }

    @Test
    public void activityLogListsLoggedEvents() throws Exception {
        CategoryViewModel log = new CategoryViewModel(RuntimeEnvironment.getApplication());
        log.saveCategory(new SecurityEvent("add_folder", "Home"));
        log.saveCategory(new SecurityEvent("delete_tag", "work"));
        SecurityReportFragment report = openReport();
        VaultRows.await("the event count", () -> "2".equals(report.binding.eventsText.getText().toString()));
        List<String> events = list(3);
        events.sort(null);
        assertEquals(List.of("add_folder", "delete_tag"), events);

        // The system re-creates the open sheet (no-argument constructor) with the same list.
        settings = controller.recreate().get();
        VaultRows.await("the re-created log", () -> {
            ReportListFragment sheet = (ReportListFragment) settings.getSupportFragmentManager().findFragmentByTag("modal3");
            return sheet != null && sheet.type == 3 && sheet.adapter != null && sheet.adapter.items.size() == 2;
        });
    }
}
