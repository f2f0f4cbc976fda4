package callbacks;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lanlaria.passwordmanager.IconsActivity;

/**
 * Names each IconsActivity tab after the title added with its page (IconsActivity.addTab keeps
 * fragments and titles at the same index). kind is the call-site number (24).
 */
public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final IconsActivity activity;
    public final int kind;

    public TabConfigurator(IconsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tab, "tab");
        // titles needs an entry for every page position, and that entry must be text for the
        // CharSequence cast to hold.
        tab.setText((CharSequence) this.activity.titles.get(position));
    }
}
