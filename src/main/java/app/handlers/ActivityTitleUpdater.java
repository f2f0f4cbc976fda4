package app.handlers;

import com.lanlaria.passwordmanager.R;
import com.lanlaria.passwordmanager.RestoreActivity;
import com.lanlaria.passwordmanager.SettingsActivity;
import com.lanlaria.passwordmanager.SubscribeActivity;

import java.util.ArrayList;

import appcompat.BaseActivity;

public final class ActivityTitleUpdater {
    
    public final BaseActivity mTarget;
    public final int mMode;

   
    public ActivityTitleUpdater(BaseActivity activity, int r2) {
        this.mMode = r2;
        this.mTarget = activity;
    }

    /**
     * Restores the default title once the back stack is empty; mode 0 is restore, mode 1 settings,
     * any other mode subscribe.
     */
    public final void updateTitle() {
    	
        int size;
       
        int mode = this.mMode;
        BaseActivity target = this.mTarget;
        
        switch (mode) {
            case 0:
                ArrayList arrayList = ((RestoreActivity) target).getSupportFragmentManager().backStack;
                // A null back stack counts as size 0.
                if ((arrayList != null ? arrayList.size() : 0) == 0) {
                    ((RestoreActivity) target).setTitle(R.string.restore_data);
                }
                return;
            case 1:
                ArrayList arrayList2 = ((SettingsActivity) target).getSupportFragmentManager().backStack;
                if ((arrayList2 != null ? arrayList2.size() : 0) == 0) {
                    ((SettingsActivity) target).setTitle(R.string.settings);
                }
                ArrayList arrayList3 = ((SettingsActivity) target).getSupportFragmentManager().backStack;
                // Settings shows the backup title only at a depth of exactly two entries.
                if ((arrayList3 != null ? arrayList3.size() : 0) == 2) {
                    ((SettingsActivity) target).setTitle(R.string.backup);
                }
                return;
            default:
                ArrayList arrayList4 =
                        ((SubscribeActivity) target).getSupportFragmentManager().backStack;
                if (arrayList4 != null) {
                    size = arrayList4.size();
                } else {
                    size = 0;
                }
                if (size == 0) {
                    ((SubscribeActivity) target).setTitle(R.string.settings);
                }
                return;
        }
    }
}
