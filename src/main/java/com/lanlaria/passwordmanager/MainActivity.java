/*
 * Runs the main vault screen. onCreate checks the drawer layout and its content include for every
 * required view, builds the Gj binding, then connects view models, listeners and observers. A Room
 * folder query, re-run whenever the Folder or item table changes, feeds the drawer rebuild. The
 * folders LiveData of FolderViewModel drives, through switchMap, an item stream into
 * DispatchCallback, which shares a flag and a list with the tab listener. The launch count stored
 * under "opens" goes to the billing handler and decides review prompts, and attachAdView needs the
 * binding that onCreate sets.
 */
package com.lanlaria.passwordmanager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Q;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.preference.PreferenceManager;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import analytics.AnalyticsProvider;
import app.callbacks.ActionLambda;
import app.callbacks.DelegatingObserver;
import callbacks.ReviewFlowListener;
import app.callbacks.ViewClickHandler;
import app.core.RequestHandler;
import data.FolderQuery;
import app.callbacks.DispatchCallback;
import app.handlers.AdViewLayoutListener;
import handlers.BillingEventHandler;
import app.handlers.InterstitialAdCallback;
import app.handlers.MainClickListener;
import handlers.TabSelectListener;
import app.vault.model2.Folder;
import app.vault.model2.FolderEntity;
import app.ui.AutoLockStartObserver;
import app.ui.ConsentManager;
import app.ui.TagIconListener;
import app.viewmodel.BillingViewModel;
import app.viewmodel.FolderViewModel;
import app.viewmodel.ItemViewModel;
import views.ContentBinding;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.ads.Gj;
import com.google.android.gms.tasks.Task;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Ref;

public final class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, TagIconListener {
   public static final int DEFAULT_OPENS = 0;
   /**
    * Holds the content binding in q and the NavigationView in s, both set in onCreate.
    */
   public Gj binding;
   public FirebaseAnalytics analytics;
   public FolderViewModel folderViewModel;
   public DrawerLayout drawerLayout;
   public boolean adsLoaded;
   public int openCount;
   public AdView adView;
   public boolean reviewShown;
   public InterstitialAd adLoader;
   public ConsentManager drawerHelper;
   /**
    * The constructor assigns this one map to tagCache, folderIds and menuFolderIds, so an entry
    * put through any of the three names is seen through the others.
    */
   public HashMap tagCache;
   public final String adsLogTag;
   public final AtomicBoolean isRunning;
   /**
    * Registered with the back-press dispatcher in onCreate, bound to this activity's lifecycle.
    */
   public final Q backCallback;
   // The same state under the names the handlers read (set where the twin is set).
   public static final int DEFAULT_MODE = DEFAULT_OPENS;
   public static final int flagNone = DEFAULT_OPENS;
   /** Read by the drawer rebuild (ActionLambda 17); the drawer has no other state. */
   public static int menuState;
   public FirebaseAnalytics firebaseAnalytics;
   public InterstitialAd interstitialAd;
   public String tag;
   /** Drawer position (item id - 1) to folder id; ActionLambda 17 fills it, DrawerMenuListener reads it. */
   public HashMap menuFolderIds;
   public HashMap folderIds;
   /** FAB clicks on this instance: the interstitial shows on the first and every third (ViewClickHandler 5). */
   public int addItemClickCount;
   /** The premium flag from billing (ConsentStateHandler): folders can be added, no interstitial. */
   public boolean isSubscribed;
   public boolean adsDisabled;
   public boolean personalizedAds;
   public boolean pendingRefresh;

   public MainActivity() {
      this.tagCache = new HashMap();
      this.adsLogTag = "MyAds";
      this.isRunning = new AtomicBoolean(false);
      this.backCallback = new Q(this, 3);
      // tag and adsLogTag hold the same "MyAds" string, and isRunning starts false.
      this.tag = this.adsLogTag;
      this.menuFolderIds = this.folderIds = this.tagCache;
   }

   /**
    * A drawer item: the drawer closes, and the item's action runs once it is closed
    * (DrawerMenuListener: a folder switches the tabs; the quick actions add a tag or a folder).
    */
   @Override
   public boolean onNavigationItemSelected(android.view.MenuItem item) {
      DrawerLayout layout = (DrawerLayout) this.findViewById(2131296496);
      layout.closeDrawers();
      layout.addDrawerListener(new app.handlers.DrawerMenuListener(item, this, layout));
      layout.closeDrawers();
      // Returning true tells NavigationView to show the item as selected.
      return true;
   }

   /**
    * Builds a request with default settings and loads an interstitial for the ad unit named by a
    * string resource. The load is asynchronous, and its outcome reaches InterstitialAdCallback,
    * which holds this activity.
    */
   public final void loadAds() {
      AdRequest adRequest = new AdRequest.Builder().build();
      InterstitialAd.load(this, this.getResources().getString(2131886316), adRequest, new InterstitialAdCallback(this));
   }

   @Override
   public final void onTagIconSelected(String name) {
      // A FolderEntity is built around the picked name and saved. Pushing a Folder with its id
      // into folders changes the switchMap source, so the item stream observed in onCreate moves
      // to that folder. This needs folderViewModel, which is only set in onCreate.
      FolderEntity folder = new FolderEntity((String) null, 25, name, false);
      this.folderViewModel.saveFolder(folder);
      this.folderViewModel.folders.setValue(new Folder(folder.getId()));
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      View view = this.getLayoutInflater().inflate(2131492898, null, false);
      DrawerLayout root = (DrawerLayout) view;
      // There are two trackers. missingId names absent views of the root (the content include,
      // then the NavigationView), while contentMissingId names absent views inside content. Each
      // throw resolves its id through a different view's resources.
      int missingId = 2131296624;
      View content = ViewBindings.findChildViewById(view, 2131296624);
      // Breaking out of outer skips the content-level throw and falls through to the root-level
      // one, which is used when only the NavigationView is missing.
      outer: {
         if (content != null) {
            ConstraintLayout contentRoot = (ConstraintLayout) content;
            int contentMissingId = 2131296337;
            FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(content, 2131296337);
            if (adContainer != null) {
               contentMissingId = 2131296340;
               FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(content, 2131296340);
               if (fab != null) {
                  contentMissingId = 2131296399;
                  // This card, the progress bar and the LinearLayout with the toolbar id are
                  // checked for presence only and are not passed to ContentBinding.
                  if ((MaterialCardView) ViewBindings.findChildViewById(content, 2131296399) != null) {
                     contentMissingId = 2131296618;
                     LinearLayout loadingLayout = (LinearLayout) ViewBindings.findChildViewById(content, 2131296618);
                     if (loadingLayout != null) {
                        contentMissingId = 2131296781;
                        if ((ProgressBar) ViewBindings.findChildViewById(content, 2131296781) != null) {
                           contentMissingId = 2131296823;
                           TextView actionText = (TextView) ViewBindings.findChildViewById(content, 2131296823);
                           if (actionText != null) {
                              contentMissingId = 2131296847;
                              LinearLayout menuButton = (LinearLayout) ViewBindings.findChildViewById(content, 2131296847);
                              if (menuButton != null) {
                                 contentMissingId = 2131296890;
                                 TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(content, 2131296890);
                                 if (tabLayout != null) {
                                    contentMissingId = 2131296935;
                                    if ((LinearLayout) ViewBindings.findChildViewById(content, 2131296935) != null) {
                                       contentMissingId = 2131296963;
                                       LinearLayout optionsButton = (LinearLayout) ViewBindings.findChildViewById(content, 2131296963);
                                       if (optionsButton != null) {
                                          contentMissingId = 2131296967;
                                          ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(content, 2131296967);
                                          if (viewPager2 != null) {
                                             ContentBinding contentBinding = new ContentBinding(adContainer, fab, loadingLayout, actionText, menuButton, tabLayout, optionsButton, viewPager2);
                                             NavigationView navigationView = (NavigationView) ViewBindings.findChildViewById(view, 2131296698);
                                             if (navigationView != null) {
                                                Gj mainBinding = new Gj();
                                                mainBinding.q = contentBinding;
                                                mainBinding.s = navigationView;
                                                this.binding = mainBinding;
                                                this.setContentView(root);
                                                // Launch count from the default shared preferences,
                                                // 0 when never stored. This method only reads it and
                                                // passes it to the billing handler and the review
                                                // checks below.
                                                int opens = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext()).getInt("opens", 0);
                                                this.drawerHelper = new ConsentManager(this);
                                                LiveData billingEvents = new ViewModelProvider((ViewModelStoreOwner) this).get(BillingViewModel.class).billingEvents;
                                                BillingEventHandler billingHandler = new BillingEventHandler(this, opens);
                                                // While this activity is at least started, each
                                                // billing event goes through DelegatingObserver
                                                // (variant 18) to BillingEventHandler, which also
                                                // holds the launch count.
                                                billingEvents.observe(this, new DelegatingObserver(18, billingHandler));
                                                // Adding the callback with this activity as
                                                // lifecycle owner means the dispatcher drops it when
                                                // the activity is destroyed.
                                                this.getOnBackPressedDispatcher().addCallback(this, this.backCallback);
                                                ((LinearLayout) ((ContentBinding) this.binding.q).loadingLayout).setVisibility(0);
                                                ((ViewPager2) ((ContentBinding) this.binding.q).viewPager).setVisibility(8);
                                                // Just above, the loading layout is made VISIBLE (0)
                                                // and the pager GONE (8). This one ItemViewModel is
                                                // handed to both the FAB handler and the tab
                                                // listener below.
                                                ItemViewModel itemViewModel = new ViewModelProvider((ViewModelStoreOwner) this).get(ItemViewModel.class);
                                                // FLAG_SECURE: keep the screen out of screenshots and recents
                                                this.getWindow().setFlags(8192, 8192);
                                                // Same night-mode test as uiMode &
                                                // UI_MODE_NIGHT_MASK == UI_MODE_NIGHT_YES. Only
                                                // night mode sets the status bar color; day mode
                                                // leaves it as it is.
                                                if ((this.getResources().getConfiguration().uiMode & 48) == 32) {
                                                   this.getWindow().setStatusBarColor(ContextCompat.getColor(this, 2131099710));
                                                   this.getWindow().setNavigationBarColor(ContextCompat.getColor(this, 2131099705));
                                                } else {
                                                   this.getWindow().setNavigationBarColor(ContextCompat.getColor(this, 2131099732));
                                                }

                                                this.analytics = AnalyticsProvider.getInstance();
                                                // analytics and firebaseAnalytics refer to the same
                                                // instance.
                                                this.firebaseAnalytics = this.analytics;
                                                this.getLifecycle().addObserver(new AutoLockStartObserver(this));
                                                View drawer = this.findViewById(2131296496);
                                                // onNavigationItemSelected looks up the drawer by
                                                // this same id.
                                                this.drawerLayout = (DrawerLayout) drawer;
                                                ((LinearLayout) ((ContentBinding) this.binding.q).menuButton).setOnClickListener(new MainClickListener(this, 0));
                                                ((NavigationView) this.binding.s).setNavigationItemSelectedListener(this);
                                                ((FloatingActionButton) ((ContentBinding) this.binding.q).fab).setOnClickListener(new ViewClickHandler(this, 5, itemViewModel));
                                                ((LinearLayout) ((ContentBinding) this.binding.q).optionsButton).setOnClickListener(new MainClickListener(this, 1));
                                                this.folderViewModel = new ViewModelProvider((ViewModelStoreOwner) this).get(FolderViewModel.class);
                                                // The DAO is taken from the repository's target
                                                // field, and its database supplies the invalidation
                                                // tracker used below.
                                                RequestHandler folderDao = (RequestHandler) this.folderViewModel.repository.target;
                                                // LEFT JOIN keeps folders that have no items, and
                                                // count(item.folderId) counts only matched rows, so
                                                // an empty folder shows nrOfItems 0 instead of
                                                // vanishing. GROUP BY Folder.id gives one row per
                                                // folder.
                                                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT Folder.id, Folder.name, isDefault, count(item.folderId) as nrOfItems, Folder.createdOn FROM Folder LEFT JOIN item on Folder.id = item.folderId GROUP BY Folder.id", 0);
                                                // The LiveData re-runs FolderQuery whenever the
                                                // Folder or item table is invalidated, and only
                                                // while it has an active observer. The false
                                                // argument runs the query outside a transaction.
                                                LiveData allFolders = ((RoomDatabase) folderDao.database).getInvalidationTracker()
                                                   .createLiveData(new String[]{"Folder", "item"}, false, new FolderQuery(folderDao, query, 1));
                                                ActionLambda foldersObserver = new ActionLambda(this, 17);
                                                // ActionLambda variant 17 receives each new folder
                                                // list; it is the drawer rebuild named in the field
                                                // comments.
                                                allFolders.observe(this, new DelegatingObserver(18, foldersObserver));
                                                // skipNextClick and savedFolders are wrapped in Ref
                                                // objects so that DispatchCallback and
                                                // TabSelectListener read and write the same flag and
                                                // list. savedFolders starts as an empty list.
                                                Ref.BooleanRef skipNextClick = new Ref.BooleanRef();
                                                Ref.ObjectRef savedFolders = new Ref.ObjectRef();
                                                savedFolders.element = new ArrayList();
                                                ActionLambda folderSwitch = new ActionLambda(this.folderViewModel, 21);
                                                // Each time folders gets a new value, switchMap
                                                // drops the previous source and observes the
                                                // LiveData that ActionLambda variant 21 builds from
                                                // that value through folderViewModel.
                                                LiveData folderItems = Transformations.switchMap(this.folderViewModel.folders, folderSwitch);
                                                DispatchCallback folderItemsObserver = new DispatchCallback(this, savedFolders, skipNextClick, 3);
                                                folderItems.observe(this, new DelegatingObserver(18, folderItemsObserver));
                                                TabLayout tabs = (TabLayout) ((ContentBinding) this.binding.q).tabLayout;
                                                tabs.addOnTabSelectedListener(new TabSelectListener(this, skipNextClick, itemViewModel, savedFolders));
                                                ((TextView) ((ContentBinding) this.binding.q).actionText).setOnClickListener(new MainClickListener(this, 2));
                                                // Ask for an in-app review on the 5th and 40th launch
                                                if (opens == 5 || opens == 40) {
                                                   ReviewManager manager = ReviewManagerFactory.create(this.getApplicationContext());
                                                   // The review-flow request is asynchronous.
                                                   // ReviewFlowListener (variant 16) gets the finished
                                                   // task together with the manager and this activity.
                                                   Task request = manager.requestReviewFlow();
                                                   request.addOnCompleteListener(new ReviewFlowListener(manager, 16, this));
                                                }

                                                // Launches ReviewActivity on the listed counts and
                                                // on positive multiples of 260 or 360. For example,
                                                // opens 520 gives 520 % 260 == 0 and opens 720 gives
                                                // 720 % 360 == 0, and both launch it. Opens 0 also
                                                // gives 0 for both remainders, so the opens > 0 test
                                                // keeps a fresh install out.
                                                if (opens == 20 || opens == 60 || opens == 80 || opens == 100 || opens == 140 || opens == 180 || opens > 0 && (opens % 260 == 0 || opens % 360 == 0)) {
                                                   Intent intent = new Intent(this, ReviewActivity.class);
                                                   this.startActivity(intent);
                                                }

                                                return;
                                             }

                                             missingId = 2131296698;
                                             break outer;
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }

            // Thrown when a view inside content is missing; the name comes from contentMissingId.
            throw new NullPointerException("Missing required view with ID: ".concat(content.getResources().getResourceName(contentMissingId)));
         }
      }

      // Thrown when the content include itself or the NavigationView is missing.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
   }

   /**
    * Works like IconsActivity.attachAdView but on this binding's content, with layout listener
    * variant 2. Each call replaces adView with a new AdView, and binding must already be set by
    * onCreate.
    */
   public final void attachAdView() {
      AdView adView = this.adView = new AdView(this);
      ((FrameLayout) ((ContentBinding) this.binding.q).adContainer).addView(adView);
      ((FrameLayout) ((ContentBinding) this.binding.q).adContainer).getViewTreeObserver()
         .addOnGlobalLayoutListener(new AdViewLayoutListener(this, 2));
   }
}
