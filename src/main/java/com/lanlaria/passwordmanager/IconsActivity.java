/*
 * Hosts a three-page icon chooser. onCreate checks the inflated layout for its required views and
 * wraps them in an AccountDao binding. It then fills the parallel fragments and titles lists
 * through addTab and hands the fragments list to an IconPagerAdapter on the ViewPager2, which a
 * TabLayoutMediator ties to the TabLayout. Billing events arrive through a BillingViewModel
 * observer. attachAdView puts a banner AdView into the binding's ad container, so binding must
 * already be set by onCreate.
 */
package com.lanlaria.passwordmanager;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.callbacks.ActionLambda;
import app.callbacks.DelegatingObserver;
import app.callbacks.IconListFragment;
import app.callbacks.IconPickerFragment;
import callbacks.TabConfigurator;
import app.core.AccountDao;
import app.handlers.AdViewLayoutListener;
import items.IconPagerAdapter;
import pager.PagerTransformer;
import app.ui.AutoLockStartObserver;
import app.viewmodel.BillingViewModel;

import com.lanlaria.passwordmanager.fragment.CustomIconFragment;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

public final class IconsActivity extends AppCompatActivity {
   public static final int DEFAULT_INDEX = 0;
   public AccountDao binding;
   public AdView adView;
   public boolean initialized;
   /**
    * Parallel to titles: addTab appends to both, so index i here and index i in titles belong to
    * the same tab. The adapter receives this same list object.
    */
   public final ArrayList fragments = new ArrayList();
   public final ArrayList titles = new ArrayList();

   /**
    * Only forwards to attachAdView.
    */
   public static final void setupAdView(IconsActivity activity) {
      attachAdView(activity);
   }

   /**
    * Each call creates a new AdView, stores it in adView and adds it to the binding's ad
    * container. The global-layout listener (variant 1) is registered on that container, so binding
    * must already exist.
    */
   public static final void attachAdView(IconsActivity activity) {
      AdView adView = activity.adView = new AdView(activity);
      ((FrameLayout) activity.binding.adContainer).addView(adView);
      ((FrameLayout) activity.binding.adContainer).getViewTreeObserver()
         .addOnGlobalLayoutListener(new AdViewLayoutListener(activity, 1));
   }

   /**
    * Every tab fragment gets a new arguments Bundle with edit_mode false, replacing any arguments
    * it had. The fragment and its title are appended at the same index of the two lists.
    */
   public final void addTab(Fragment fragment, String title) {
      Bundle arguments = new Bundle();
      arguments.putBoolean("edit_mode", false);
      fragment.setArguments(arguments);
      this.fragments.add(fragment);
      this.titles.add(title);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      View view = this.getLayoutInflater().inflate(2131492896, null, false);
      // missingId always holds the id being checked, so the throw at the end names the first
      // required view that is absent. The Toolbar is checked for presence here but is not kept in
      // the binding.
      int missingId = 2131296337;
      FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(view, 2131296337);
      if (adContainer != null) {
         missingId = 2131296890;
         TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, 2131296890);
         if (tabLayout != null) {
            missingId = 2131296935;
            if ((Toolbar) ViewBindings.findChildViewById(view, 2131296935) != null) {
               ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, 2131296967);
               if (viewPager2 != null) {
                  ConstraintLayout root = (ConstraintLayout) view;
                  this.binding = new AccountDao(root, adContainer, tabLayout, viewPager2);
                  this.setContentView(root);
                  // FLAG_SECURE: keep the screen out of screenshots and recents
                  this.getWindow().setFlags(8192, 8192);
                  // Masks uiMode with UI_MODE_NIGHT_MASK (48) and compares the result with
                  // UI_MODE_NIGHT_YES (32), so the first navigation bar color applies only in
                  // night mode.
                  if ((this.getResources().getConfiguration().uiMode & 48) == 32) {
                     this.getWindow().setNavigationBarColor(ContextCompat.getColor(this, 2131099705));
                  } else {
                     this.getWindow().setNavigationBarColor(ContextCompat.getColor(this, 2131100489));
                  }

                  this.getLifecycle().addObserver(new AutoLockStartObserver(this));
                  BillingViewModel billingViewModel = new ViewModelProvider((ViewModelStoreOwner) this).get(BillingViewModel.class);
                  ActionLambda observer = new ActionLambda(this, 15);
                  // LiveData passes billing events only while this activity is at least started.
                  // Each event goes through DelegatingObserver to ActionLambda variant 15.
                  billingViewModel.billingEvents.observe(this, new DelegatingObserver(16, observer));
                  Toolbar toolbar = (Toolbar) this.findViewById(2131296935);
                  this.setSupportActionBar(toolbar);
                  toolbar.setNavigationIcon(2131230901);
                  toolbar.setContentInsetStartWithNavigation(0);
                  this.getIntent().getStringExtra("folder_id");
                  Fragment fragment = new IconPickerFragment();
                  String name = this.getResources().getString(2131886554);
                  this.addTab(fragment, name);
                  fragment = new IconListFragment();
                  name = this.getResources().getString(2131886297);
                  this.addTab(fragment, name);
                  fragment = new CustomIconFragment();
                  name = this.getResources().getString(2131886205);
                  this.addTab(fragment, name);
                  ArrayList fragments = this.fragments;
                  IconPagerAdapter adapter = new IconPagerAdapter(this);
                  adapter.fragments = fragments;
                  ViewPager2 viewPager = (ViewPager2) this.binding.viewPager;
                  // With three pages, a limit of 3 keeps every page alive beside the shown one, so
                  // switching tabs does not recreate them.
                  viewPager.setOffscreenPageLimit(3);
                  viewPager.setAdapter(adapter);
                  viewPager.setPageTransformer(new PagerTransformer(1));
                  TabConfigurator configurator = new TabConfigurator(this, 24);
                  TabLayout tabs = (TabLayout) this.binding.tabLayout;
                  ViewPager2 pages = (ViewPager2) this.binding.viewPager;
                  // attach runs after setAdapter because TabLayoutMediator needs an adapter on the
                  // pager when it attaches. TabConfigurator (variant 24) sets up each tab.
                  new TabLayoutMediator(tabs, pages, configurator).attach();
                  return;
               }

               missingId = 2131296967;
            }
         }
      }

      // Reached when any required view is missing; the message carries the resource name of
      // missingId.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
   }

   @Override
   public final boolean onOptionsItemSelected(MenuItem item) {
      // The toolbar's home button ends this activity. Every item, home or not, then still goes to
      // the superclass call, and that result is returned.
      if (item.getItemId() == android.R.id.home) {
         this.finish();
      }

      return super.onContextItemSelected(item);
   }
}
