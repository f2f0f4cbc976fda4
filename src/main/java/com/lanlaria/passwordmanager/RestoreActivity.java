/*
 * Hosts the backup-and-restore settings fragment in restore mode and stops the user from leaving
 * while the attachment view model's state is SyncStatus.SYNCING. onCreate adds the fragment, with
 * an "is_restore" argument, only on a fresh start, and restores the title that onSaveInstanceState
 * saved. The back press, the home menu item and navigate-up each check the same state before they
 * act.
 */
package com.lanlaria.passwordmanager;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelLazy;

import app.handlers.ActivityTitleUpdater;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.sync.SyncStatus;

import app.viewmodel.AttachmentViewModel;

public final class RestoreActivity
extends AppCompatActivity {
    /**
     * Resolved lazily from this activity's view model store. The first getValue happens after
     * attachment, and the same instance survives configuration changes, so the sync state persists
     * across recreation.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AttachmentViewModel.class), () -> this.getViewModelStore(), () -> this.getDefaultViewModelProviderFactory(), () -> this.getDefaultViewModelCreationExtras());

    @Override
    public final void onBackPressed() {
        // While syncing, back is swallowed; in any other state the default back handling runs.
        if (((AttachmentViewModel)this.viewModel.getValue()).state != SyncStatus.SYNCING) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(2131492904);
        // FLAG_SECURE: keep the screen out of screenshots and the recents preview
        this.getWindow().setFlags(8192, 8192);
        // uiMode is masked with UI_MODE_NIGHT_MASK: 16 means night off and 32 means night on. Any
        // other value leaves the navigation bar color unchanged.
        int nightMode = this.getResources().getConfiguration().uiMode & 48;
        if (nightMode != 16) {
            if (nightMode == 32) {
                this.getWindow().setNavigationBarColor(ContextCompat.getColor(this, 2131099705));
            }
        } else {
            this.getWindow().setNavigationBarColor(ContextCompat.getColor(this, 2131100489));
        }
        this.setSupportActionBar((Toolbar)this.findViewById(2131296935));
        ActionBar actionBar = this.getSupportActionBar();
        Intrinsics.checkNotNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        ActionBar actionBar2 = this.getSupportActionBar();
        Intrinsics.checkNotNull(actionBar2);
        actionBar2.setDisplayShowHomeEnabled(true);
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_restore", true);
        Fragment backupAndRestoreFragment = new SettingsActivity.BackupAndRestoreFragment();
        backupAndRestoreFragment.setArguments(bundle);
        // The fragment is added only when there is no saved state, because otherwise the fragment
        // manager restores its own copy and a second one would be stacked on top.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            fragmentManager.getClass();
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(2131296842, backupAndRestoreFragment);
            transaction.commit();
        } else {
            this.setTitle(savedInstanceState.getCharSequence("restoreActivityTitle"));
        }
        // Keeps the activity title in step with the back stack as fragments are pushed or popped.
        this.getSupportFragmentManager().addOnBackStackChangedListener(new ActivityTitleUpdater(this, 0));
        ActionBar actionBar3 = this.getSupportActionBar();
        if (actionBar3 != null) {
            actionBar3.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // While syncing, returning true consumes every menu item, so neither home nor any other
        // action runs.
        if (((AttachmentViewModel)this.viewModel.getValue()).state != SyncStatus.SYNCING) {
            if (item.getItemId() == android.R.id.home) {
                com.google.android.gms.internal.play_billing.C_2.r(this);
                super.onBackPressed();
                return true;
            }
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        // Saved so a recreated activity shows the title of the fragment that was on screen, not
        // the default label.
        outState.putCharSequence("restoreActivityTitle", this.getTitle());
    }

    @Override
    public final boolean onSupportNavigateUp() {
        if (((AttachmentViewModel)this.viewModel.getValue()).state != SyncStatus.SYNCING) {
            // Up first pops one fragment off the back stack, and falls back to the default up
            // navigation only when nothing was popped.
            if (this.getSupportFragmentManager().popBackStackImmediate()) {
                return true;
            }
            return super.onSupportNavigateUp();
        }
        return true;
    }
}
