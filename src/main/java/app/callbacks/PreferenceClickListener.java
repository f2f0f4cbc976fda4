package app.callbacks;

import androidx.preference.Preference;

import com.lanlaria.passwordmanager.SettingsActivity;

import app.vault.model2.Account2;

/**
 * Summary of the "change_email" preference: the account's current e-mail address, read from the
 * account AccountChangeObserver stored on the fragment. kind is the call-site number (27).
 */
public final class PreferenceClickListener implements Preference.SummaryProvider {
    public final SettingsActivity.MainSettingsFragment fragment;
    public final int kind;

    public PreferenceClickListener(SettingsActivity.MainSettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final CharSequence provideSummary(Preference preference) {
        // Kotlin's non-null check on the preference, reported under the name "it". It throws on
        // null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(preference, "it");
        Account2 account = this.fragment.mAccount;
        // Until AccountChangeObserver stores the account, the summary is null, and no summary text
        // is shown.
        return account != null ? account.getEmail() : null;
    }
}
