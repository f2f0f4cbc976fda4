package app.handlers;

import androidx.preference.Preference;

import com.lanlaria.passwordmanager.SettingsActivity;

import kotlin.jvm.internal.Ref;

/** Click listeners for {@link SettingsActivity.SecurityRulesFragment}
    One captured boolean state per instance. */
public final class SecurityRulesClickListener implements Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener {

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

    /**
     * The security rules page registers these as change listeners of the two brute-force switches.
     * For a user without premium the handler resets the switch and shows the subscribe dialog, and
     * the change is refused, so the switch stays off.
     */
    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        boolean accepted = onPreferenceClick(preference);
        return accepted && (state.element || !Boolean.TRUE.equals(newValue));
    }
}
