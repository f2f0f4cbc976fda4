/*
 * Click listener that routes a view click to one of seven static SecurityReportFragment handlers
 * chosen by an index fixed at construction. Indexes 0 to 5 map, in order, to the duplicated,
 * events, folders, tags, custom-icons and accounts handlers, and any other value goes to the
 * unique-usernames handler. The clicked view is passed through unchanged.
 */
package app.callbacks;

import android.view.View;

import com.lanlaria.passwordmanager.fragment.SecurityReportFragment;

public final class SecurityReportClickListener implements View.OnClickListener {
    public final int index;
    public final SecurityReportFragment fragment;

    public SecurityReportClickListener(SecurityReportFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch(this.index) {
            case 0:
                SecurityReportFragment.onDuplicatedClick(fragment, view);
                break;
            case 1:
                SecurityReportFragment.onEventsClick(fragment, view);
                break;
            case 2:
                SecurityReportFragment.onFoldersClick(fragment, view);
                break;
            case 3:
                SecurityReportFragment.onTagsClick(fragment, view);
                break;
            case 4:
                SecurityReportFragment.onCustomIconsClick(fragment, view);
                break;
            case 5:
                SecurityReportFragment.onAccountsClick(fragment, view);
                break;
            // This catch-all takes 6 as well as any negative or larger index, so an unexpected
            // index opens unique usernames instead of doing nothing.
            default:
                SecurityReportFragment.onUniqueUsernamesClick(fragment, view);
        }
    }
}
