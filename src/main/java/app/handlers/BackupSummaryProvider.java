/*
 * Supplies a Preference summary by delegating to one of three static summary builders on the
 * backup fragment, picked by mMode: 0 for Google Drive, 1 for Dropbox, anything else for Azure.
 * The preferences and fragment given at construction are passed through unchanged on every call.
 */
package app.handlers;

import android.content.SharedPreferences;

import androidx.preference.Preference;

import com.lanlaria.passwordmanager.SettingsActivity;


public final class BackupSummaryProvider implements Preference.SummaryProvider<Preference> {

	public final int mMode;

	public final SharedPreferences preferences;
	public final SettingsActivity.BackupAndRestoreFragment fragment;

	public BackupSummaryProvider(SharedPreferences pref, SettingsActivity.BackupAndRestoreFragment frag, int i) {
		this.mMode = i;
		this.preferences = pref;
		this.fragment = frag;
	}

	@Override
	public final CharSequence provideSummary(Preference preference) {

		switch (this.mMode) {

		case 0:

			return SettingsActivity.BackupAndRestoreFragment.googleDriveSummary(preferences, fragment, preference);

		case 1:

			return SettingsActivity.BackupAndRestoreFragment.dropboxSummary(preferences, fragment, preference);

		default:

			return SettingsActivity.BackupAndRestoreFragment.azureSummary(preferences, fragment, preference);
		}
	}
}
