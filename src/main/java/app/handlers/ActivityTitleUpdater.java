/*
 * Resets an activity's title from its fragment back stack depth each time that stack changes, with
 * mMode choosing which activity type mTarget is cast to. Mode 0 expects a RestoreActivity, mode 1
 * a SettingsActivity, and any other value a SubscribeActivity; a mismatched pair throws
 * ClassCastException on the first back stack change.
 */
package app.handlers;

import com.lanlaria.passwordmanager.R;
import com.lanlaria.passwordmanager.RestoreActivity;
import com.lanlaria.passwordmanager.SettingsActivity;
import com.lanlaria.passwordmanager.SubscribeActivity;

import java.util.ArrayList;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

public final class ActivityTitleUpdater implements FragmentManager.OnBackStackChangedListener {
    
    public final AppCompatActivity mTarget;
    public final int mMode;

   
    public ActivityTitleUpdater(AppCompatActivity activity, int r2) {
        this.mMode = r2;
        this.mTarget = activity;
    }

    /**
     * Only the depths checked below change the title; at any other depth the title set elsewhere
     * is left as it is.
     */
    public final void onBackStackChanged() {
    	
        int size;
       
        int mode = this.mMode;
        AppCompatActivity target = this.mTarget;
        
        switch (mode) {
            case 0:
                int backStackSize = ((RestoreActivity) target).getSupportFragmentManager().getBackStackEntryCount();
                if (backStackSize == 0) {
                    ((RestoreActivity) target).setTitle(R.string.restore_data);
                }
                return;
            case 1:
                int backStackSize2 = ((SettingsActivity) target).getSupportFragmentManager().getBackStackEntryCount();
                if (backStackSize2 == 0) {
                    ((SettingsActivity) target).setTitle(R.string.settings);
                }
                // Depth is read again rather than reused, but nothing between the two reads
                // changes it: depth 0 gives the settings title, depth 2 the backup title, and
                // depth 1 leaves the title unchanged.
                int backStackSize3 = ((SettingsActivity) target).getSupportFragmentManager().getBackStackEntryCount();
                if (backStackSize3 == 2) {
                    ((SettingsActivity) target).setTitle(R.string.backup);
                }
                return;
            default:
                size =
                        ((SubscribeActivity) target).getSupportFragmentManager().getBackStackEntryCount();
                // A SubscribeActivity at depth 0 gets the settings string as its title.
                if (size == 0) {
                    ((SubscribeActivity) target).setTitle(R.string.settings);
                }
                return;
        }
    }
}
