/*
 * Hosts the premium purchase screen. It secures the window and adds an AutoLockStartObserver to
 * its lifecycle, then sets up the toolbar with an up arrow and the purchase title. A
 * PurchaseFragment goes into the content container only on first creation. A back-stack listener
 * is added on every creation, and the home item closes the activity.
 */
package com.lanlaria.passwordmanager;

import kotlin.jvm.internal.Intrinsics;

import app.handlers.ActivityTitleUpdater;
import app.ui.AutoLockStartObserver;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lanlaria.passwordmanager.fragment.PurchaseFragment;

public final class SubscribeActivity extends AppCompatActivity {

    public static final int DEFAULT_ZERO = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscribe);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
        );

        // Added during onCreate, so the observer still receives the later start and resume events.
        AutoLockStartObserver session = new AutoLockStartObserver(this);
        getLifecycle().addObserver(session);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final ActionBar toolbar2 = getSupportActionBar();
        // checkNotNull throws if setSupportActionBar left no action bar, before any display option
        // is changed.
        Intrinsics.checkNotNull(toolbar2);
        toolbar2.setDisplayHomeAsUpEnabled(true);
        final ActionBar supportActionBar = getSupportActionBar();
        Intrinsics.checkNotNull(supportActionBar);
        supportActionBar.setDisplayShowHomeEnabled(true);
        toolbar.setTitle(this.getResources().getString(R.string.purchase_premium_features));

        // Only a fresh start adds the fragment, because after recreation the fragment manager
        // restores the existing one and another replace would build a second instance.
        if (savedInstanceState == null) {
            final FragmentManager supportFragmentManager = getSupportFragmentManager();
            final FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
            final Fragment fragment = new PurchaseFragment();
            final int containViewId = R.id.content;
            fragmentTransaction.replace(containViewId, fragment);
            fragmentTransaction.commit();
        } else {
            // After recreation the activity title is set as well, on top of the toolbar title set
            // above.
            setTitle(this.getResources().getString(R.string.purchase_premium_features));
        }

        final FragmentManager supportFragmentManager = getSupportFragmentManager();
        // Each new activity instance has its own fragment manager, so the listener is added on
        // every creation; ActivityTitleUpdater is given this activity and the tag 2.
        supportFragmentManager.addOnBackStackChangedListener(new ActivityTitleUpdater(this, 2));

        final ActionBar toolbar3 = getSupportActionBar();
        // Repeats the up-arrow setting, this time guarded by a null check instead of an assertion.
        if (toolbar3 != null) {
            toolbar3.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * The home arrow finishes the activity, and every item, home included, is still passed to
     * super, whose result is returned.
     */
    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
