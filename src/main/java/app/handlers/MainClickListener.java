/*
 * Handles three buttons on MainActivity, chosen by kind. Kind 0 opens the navigation drawer and
 * kind 1 opens SettingsActivity. Any other kind logs a search event and opens SearchActivity,
 * passing the id of the folder held by the folder view model as folder_id.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.lanlaria.passwordmanager.MainActivity;
import com.lanlaria.passwordmanager.SearchActivity;
import com.lanlaria.passwordmanager.SettingsActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;
import app.viewmodel.FolderViewModel;
import app.vault.model2.Folder;

public final class MainClickListener implements View.OnClickListener {
    /**
     * 0, 1 or any other value. The value fixes which action onClick performs.
     */
    public final int kind;
    public final MainActivity activity;

    public MainClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;

        switch (kind) {
            case 0:
                int i = MainActivity.DEFAULT_OPENS;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                DrawerLayout drawer = activity.drawerLayout;
                if (drawer != null) {
                    drawer.openDrawer(8388611); //GravityCompat.START
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("drawerView");
                    throw null;
                }
                return;

            case 1:
                int j = MainActivity.DEFAULT_OPENS;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The settings screen is started with an intent built on the application context,
                // with no extras.
                Context context = activity.getApplicationContext();
                Intent settings = new Intent(context, SettingsActivity.class);
                activity.startActivity(settings);
                return;

            default:
                int k = MainActivity.DEFAULT_OPENS;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                FirebaseAnalytics firebaseAnalytics = activity.analytics;
                if (firebaseAnalytics != null) {
                    // The event is logged before the folder is read, so it is recorded even if the
                    // launch below then throws.
                    firebaseAnalytics.logEvent("search", null);

                    Intent search = new Intent(activity, SearchActivity.class);

                    FolderViewModel folderViewModel = activity.folderViewModel;
                    if (folderViewModel != null) {
                        // The value held in _folders must not be null. checkNotNull throws before
                        // the search screen starts if no folder has been set.
                        Folder folder = (Folder) folderViewModel._folders.getValue();
                        Intrinsics.checkNotNull(folder);
                        // Only the folder's id is passed to SearchActivity.
                        search.putExtra("folder_id", folder.id);
                        activity.startActivity(search);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("folderViewModel");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                return;
        }
    }
}
