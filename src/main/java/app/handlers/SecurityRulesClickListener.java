package app.handlers;

import androidx.preference.Preference;

import com.lanlaria.passwordmanager.SettingsActivity;

import kotlin.jvm.internal.Ref;

/** Click listeners for {@link SettingsActivity.SecurityRulesFragment}
    One captured boolean state per instance. */
public final class SecurityRulesClickListener implements Preference.OnPreferenceClickListener {

    /**
     * Kind 0 handles the brute-force email rule; any other value handles the brute-force delete
     * rule.
     */
    public final int kind;

    public final Ref.BooleanRef state;

    public final SettingsActivity.SecurityRulesFragment fragment;

    public SecurityRulesClickListener(Ref.BooleanRef state, SettingsActivity.SecurityRulesFragment fragment, int kind) {
        this.kind = kind;
        this.state = state;
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference _it) {
        switch (kind) {
            case 0:
                return SettingsActivity.SecurityRulesFragment.onSendEmailChange(state, fragment, _it);
            default:
                return SettingsActivity.SecurityRulesFragment.onDeleteDataChange(state, fragment, _it);
        }
    }
}
