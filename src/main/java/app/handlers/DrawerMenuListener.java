/*
 * Defers the action of a tapped navigation drawer entry until the drawer has finished closing,
 * then detaches itself so it acts once per registration. The entry is the menuItem captured at
 * construction: group 2 holds quick actions (item 2 adds a tag, item 1 adds a folder) and group 1
 * holds folders whose item id minus one indexes the activity's folderIds. Each branch reads
 * MainActivity fields that must already be set, and throws UninitializedPropertyAccessException if
 * one is still null.
 */
package app.handlers;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.AddFolderDialogFragment;
import app.ui.MessageDialogFragment;
import app.ui.IconPickerDialog;
import app.vault.model2.Folder;
import app.vault.model2.Tag;
import app.viewmodel.FolderViewModel;

import com.lanlaria.passwordmanager.MainActivity;
import com.lanlaria.passwordmanager.R;
import com.google.android.gms.internal.ads.Gj;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import views.ContentBinding;

public final class DrawerMenuListener extends DrawerLayout.SimpleDrawerListener {
    public final MenuItem menuItem;
    public final MainActivity activity;
    public final DrawerLayout drawerLayout;

    public DrawerMenuListener(MenuItem menuItem, MainActivity mainActivity, DrawerLayout drawerLayout2) {
        this.menuItem = menuItem;
        this.activity = mainActivity;
        this.drawerLayout = drawerLayout2;
    }

    @Override
    public final void onDrawerOpened(View view) {
        // Opening and sliding need no work; these overrides only enforce a non-null view.
        Intrinsics.checkNotNullParameter(view, "drawerView");
    }

    @Override
    public final void onDrawerSlide(View view, float slideOffset) {
        Intrinsics.checkNotNullParameter(view, "drawerView");
    }

    @Override
    public final void onDrawerClosed(View view) {
        Intrinsics.checkNotNullParameter(view, "drawerView");
        if (this.menuItem.getGroupId() == 2 && this.menuItem.getItemId() == 2) {
            FirebaseAnalytics firebaseAnalytics = this.activity.analytics;
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent("quick_action_add_tag", (Bundle) null);
                FolderViewModel folderViewModel = this.activity.folderViewModel;
                if (folderViewModel != null) {
                    // _folders holds the current folder, whose id the new tag is built from so the
                    // tag belongs to the folder on screen; checkNotNull throws
                    // NullPointerException if no folder has been set yet.
                    Object value = folderViewModel._folders.getValue();
                    Intrinsics.checkNotNull(value);
                    new IconPickerDialog(new Tag(((Folder) value).id, null, null, false, 125), false, this.activity.getResources().getString(R.string.add_tag)).show(this.activity.getSupportFragmentManager(), "save_tag");
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("folderViewModel");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
        } else if (this.menuItem.getGroupId() == 2 && this.menuItem.getItemId() == 1) {
            FirebaseAnalytics firebaseAnalytics2 = this.activity.analytics;
            if (firebaseAnalytics2 != null) {
                firebaseAnalytics2.logEvent("quick_action_add_folder", (Bundle) null);
                if (this.activity.isSubscribed) {
                    new AddFolderDialogFragment().show(this.activity.getSupportFragmentManager(), "add_new_folder");
                } else {
                    String string = this.activity.getResources().getString(R.string.add_folder);
                    Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.add_folder)");
                    new MessageDialogFragment(string).show(this.activity.getSupportFragmentManager(), "subscribe");
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
        } else if (this.menuItem.getGroupId() == 1) {
            FolderViewModel folderViewModel2 = this.activity.folderViewModel;
            if (folderViewModel2 != null) {
                Object value = folderViewModel2._folders.getValue();
                Intrinsics.checkNotNull(value);
                Folder folder = (Folder) value;
                // Choosing the folder already shown skips the switch entirely; areEqual also
                // treats two null ids as equal.
                if (!Intrinsics.areEqual(folder.id, this.activity.folderIds.get(this.menuItem.getItemId() - 1))) {
                    // Visibility is switched before setValue because LiveData notifies observers
                    // synchronously on the main thread, so those observers already run with the
                    // loading state in place.
                    Gj binding = this.activity.binding;
                    if (binding != null) {
                        ((LinearLayout) ((ContentBinding) binding.q).loadingView).setVisibility(View.VISIBLE);
                        Gj binding2 = this.activity.binding;
                        if (binding2 != null) {
                            ((ViewPager2) ((ContentBinding) binding2.q).viewPager).setVisibility(View.GONE);
                            FolderViewModel folderViewModel3 = this.activity.folderViewModel;
                            if (folderViewModel3 != null) {
                                MutableLiveData currentFolder = folderViewModel3._folders;
                                Object obj = this.activity.folderIds.get(this.menuItem.getItemId() - 1);
                                Intrinsics.checkNotNull(obj);
                                // The new Folder is built from the chosen id alone; setValue must
                                // be called on the main thread, where drawer callbacks arrive.
                                currentFolder.setValue(new Folder((String) obj));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("folderViewModel");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("folderViewModel");
                throw null;
            }
        }
        // Removal comes last, after whichever branch ran, so a later drawer close does not repeat
        // the action unless the listener is added again.
        this.drawerLayout.removeDrawerListener(this);
    }
}
