package androidx.fragment.app;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;
import androidx.drawerlayout.widget.DrawerLayout;

import com.lanlaria.passwordmanager.AddItemActivity;
import com.lanlaria.passwordmanager.MainActivity;

/**
 * Back handler of the app's activities, always enabled; kind picks the activity:
 * 1 AddItemActivity (same save-or-discard prompt as the Up button), 2 LoginActivity
 * (leaves the app, so the screens under an auto-lock login are not shown),
 * 3 MainActivity (closes the open drawer first, otherwise closes the activity).
 */
public final class Q extends OnBackPressedCallback {
    public final Activity owner;
    public final int kind;

    public Q(Activity owner, int kind) {
        // Enabled from the start, so this callback always takes the back press from the default
        // handling.
        super(true);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (this.kind) {
            case 1:
                ((AddItemActivity) this.owner).confirmExit();
                return;
            case 2:
                // finishAffinity closes every activity of this task below the login too, not only
                // the login screen.
                this.owner.finishAffinity();
                return;
            default:
                // Any kind other than 1 and 2 is taken as MainActivity. A drawer that is not there
                // yet counts as closed.
                DrawerLayout drawer = ((MainActivity) this.owner).drawerLayout;
                // 8388611 is GravityCompat.START, the side the drawer opens from.
                if (drawer != null && drawer.isDrawerOpen(8388611)) {
                    drawer.closeDrawer(8388611);
                } else {
                    this.owner.finish();
                }
                return;
        }
    }
}
