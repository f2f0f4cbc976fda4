/*
 * Drives the backup page's export actions under Robolectric against a small seeded vault and
 * checks what each export writes. Setup resets the install and the process-wide startup state,
 * then inserts one folder, two items and one tag for each item. The export helper opens settings,
 * clicks an export preference and answers the document picker with a content URI backed by an
 * in-memory stream. It then waits for output and for the temporary file to go. The CSV and JSON
 * tests parse that output, while the PDF test checks the billing gate and the HTML file the PDF
 * work leaves.
 */
package com.lanlaria.passwordmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.preference.PreferenceFragmentCompat;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Export from settings' backup page: CSV and JSON files written where the picker points. */
@RunWith(RobolectricTestRunner.class)
public class ExportTest {

    /**
     * The settings activity of the current test, set by export or by the PDF test so later lookups
     * use its context.
     */
    private SettingsActivity settings;

    @Before
    public void host() throws Exception {
        // WorkManager as the app gets it: from the manifest's startup provider.
        LoginTest.freshInstall();
        // Drops any WorkManager still bound to an earlier test's application and reruns the
        // startup provider, so export work is scheduled for this test's application.
        IconsTest.processStart();
        VaultRows.account();
        VaultRows.folder("f1", "Home");
        // The password holds double quotes so the CSV test can check quote doubling and the PDF
        // test HTML escaping; the second item has an empty URL.
        VaultRows.item("i1", "f1", "Bank", "ann", "pw-\"one\"", "https://bank.example", "note one");
        VaultRows.item("i2", "f1", "Mail", "bob", "pw-two", "", "note two");
        // One tag per item, both in f1, so the JSON test can see that each item gets only its own
        // tag.
        VaultRows.tag("t1", "f1", "work", "i1");
        VaultRows.tag("t2", "f1", "private", "i2");
    }

    /** Opens settings, its backup page, taps the export and answers the picker with a file. */
    private String export(String key) throws Exception {
        settings = VaultRows.settingsPage("sync_data").get();
        ((PreferenceFragmentCompat) VaultRows.page(settings)).findPreference(key).performClick();
        ShadowActivity shadow = Shadows.shadowOf(settings);
        List<ShadowActivity.IntentForResult> picker = new ArrayList<>();
        // The lambda cannot assign a local, so it stores the intent in the list; List.add returns
        // true, which ends the wait at the first intent found.
        VaultRows.await("the save picker", () -> {
            ShadowActivity.IntentForResult next = shadow.getNextStartedActivityForResult();
            return next != null && picker.add(next);
        });
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.get(0).intent.getAction());
        // The document the user picks: a content URI whose stream the test keeps.
        Uri document = Uri.parse("content://documents/export." + key);
        ByteArrayOutputStream target = new ByteArrayOutputStream();
        // Once registered, the shadow content resolver writes into target whenever the app opens
        // this URI for output.
        Shadows.shadowOf(settings.getContentResolver()).registerOutputStream(document, target);
        // Replying RESULT_OK with the URI as data stands for the user's choice and sets the export
        // going.
        shadow.receiveResult(picker.get(0).intent, Activity.RESULT_OK, new Intent().setData(document));
        VaultRows.await("the export is written", () -> target.size() > 0);
        File temporary = new File(settings.getFilesDir(), "exports/data." + key);
        // Output is read only after the temporary copy under files/exports is gone, not merely
        // once the first byte has arrived.
        VaultRows.await("the temporary export is removed", () -> !temporary.exists());
        return new String(target.toByteArray(), StandardCharsets.UTF_8);
    }

    @Test
    public void csvExportHoldsEachItemUnderItsHeaders() throws Exception {
        // A header line plus one line per item gives exactly three lines.
        String[] lines = export("csv").split("\n");
        assertEquals(3, lines.length);
        assertEquals("\"Folder\",\"Title\",\"Username\",\"Password\",\"URL\",\"Note\",\"Created on\"", lines[0]);
        // Matched by prefix because the last column holds a creation time the test does not fix.
        // Every field is quoted, and pw-"one" appears as "pw-""one""".
        assertTrue(lines[1], lines[1].startsWith("\"Home\",\"Bank\",\"ann\",\"pw-\"\"one\"\"\",\"https://bank.example\",\"note one\",\""));
        assertTrue(lines[2], lines[2].startsWith("\"Home\",\"Mail\",\"bob\",\"pw-two\",\"\",\"note two\",\""));
    }

    @Test
    public void jsonExportGivesEachItemItsOwnTags() throws Exception {
        // The top level is an array with one object per folder.
        JsonArray folders = JsonParser.parseString(export("json")).getAsJsonArray();
        assertEquals(1, folders.size());
        JsonObject home = folders.get(0).getAsJsonObject();
        assertEquals("Home", home.get("folderName").getAsString());
        JsonArray items = home.getAsJsonArray("items");
        assertEquals(2, items.size());
        for (int i = 0; i < 2; i++) {
            JsonObject item = items.get(i).getAsJsonObject();
            // Compared as JSON text, so the Bank item must give exactly ["work"].
            String tags = item.getAsJsonArray("tags").toString();
            // The branch goes by name, so the test does not depend on the order of items.
            if (item.get("name").getAsString().equals("Bank")) {
                assertEquals("ann", item.get("username").getAsString());
                assertEquals("[\"work\"]", tags);
            } else {
                assertEquals("Mail", item.get("name").getAsString());
                assertEquals("[\"private\"]", tags);
            }
        }
        assertNotNull(home.get("folderId"));
    }

    @Test
    public void pdfStaysGatedWhileUnpaidAndOncePremiumRendersTheItemsForPrinting() throws Exception {
        // Splash runs and connects the billing manager while no purchase exists.
        IconsTest.startBilling();
        settings = VaultRows.settingsPage("sync_data").get();
        SettingsActivity.BackupAndRestoreFragment page = (SettingsActivity.BackupAndRestoreFragment) VaultRows.page(settings);
        page.findPreference("pdf").performClick();
        VaultRows.await("a toast", () -> ShadowToast.getLatestToast() != null);
        assertEquals(settings.getString(2131886551), ShadowToast.getTextOfLatestToast());
        // The gate stops before scheduling any PDF-tagged work or opening a picker.
        assertTrue("no PDF export runs", WorkManager.getInstance(settings).getWorkInfosByTag("PDF").get().isEmpty());
        assertNull(Shadows.shadowOf(settings).getNextStartedActivityForResult());

        // Bought: the PDF work renders the items to the page the WebView loads and prints.
        // Robolectric's WebView loads no page, so onPageFinished (the print job) never runs.
        IconsTest.buyPremium();
        // The purchase reaches the page asynchronously, so the test waits for its flag before
        // clicking again.
        VaultRows.await("premium on the backup page", () -> page.isPremiumUser);
        page.findPreference("pdf").performClick();
        VaultRows.await("the PDF work", () -> WorkManager.getInstance(settings).getWorkInfosByTag("PDF").get().stream()
                .anyMatch(work -> work.getState() == WorkInfo.State.SUCCEEDED));
        // The rendered HTML left under exports/ is the only output the test can check, since
        // printing never runs.
        String html = new String(Files.readAllBytes(new File(settings.getFilesDir(), "exports/data.html").toPath()), StandardCharsets.UTF_8);
        // The quote is escaped as &quot; and each field becomes its own cell.
        assertTrue(html, html.contains("<td>Home</td><td>Bank</td><td>ann</td><td>pw-&quot;one&quot;</td><td>https://bank.example</td><td>note one</td>"));
        assertTrue(html, html.contains("<td>Home</td><td>Mail</td><td>bob</td><td>pw-two</td><td></td><td>note two</td>"));
    }
}
