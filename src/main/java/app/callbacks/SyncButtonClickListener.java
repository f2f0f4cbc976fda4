/*
 * Click listener for SyncFragment's buttons. The type chosen at construction selects which of the
 * fragment's static click handlers receives the fragment and the clicked view. Types 0–9 map to
 * the disconnect, delete, restore, retry, forgot-password, connect and manual-sync handlers, and
 * any other value goes to handleDisconnectRestoreClick.
 */
package app.callbacks;

import android.view.View;

import com.lanlaria.passwordmanager.fragment.SyncFragment;

public final class SyncButtonClickListener implements View.OnClickListener {
    /**
     * Must match the button the listener is attached to; an unknown value falls to the default
     * handler instead of failing.
     */
    public final int type;
    public final SyncFragment fragment;

    public SyncButtonClickListener(SyncFragment syncFragment, int type) {
        this.type = type;
        this.fragment = syncFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SyncFragment syncFragment = this.fragment;
        switch (this.type) {
            case 0:
                SyncFragment.onDisconnectConflictClick(syncFragment, view);
                return;
            case 1:
                SyncFragment.onDisconnectSyncClick(syncFragment, view);
                return;
            case 2:
                SyncFragment.onDisconnectNoDataClick(syncFragment, view);
                return;
            case 3:
                SyncFragment.onDeleteLocalClick(syncFragment, view);
                return;
            case 4:
                SyncFragment.onDeleteRemoteClick(syncFragment, view);
                return;
            case 5:
                SyncFragment.onRestoreClick(syncFragment, view);
                return;
            case 6:
                SyncFragment.retrySyncClick(syncFragment, view);
                return;
            case 7:
                SyncFragment.onForgotPasswordClick(syncFragment, view);
                return;
            case 8:
                SyncFragment.connectProviderClick(syncFragment, view);
                return;
            case 9:
                SyncFragment.onManualSyncClick(syncFragment, view);
                return;
            default:
                SyncFragment.handleDisconnectRestoreClick(syncFragment, view);
                return;
        }
    }
}
