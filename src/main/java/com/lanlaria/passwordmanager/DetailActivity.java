/*
 * Shows one stored vault item, chosen by the "item_id" and "item_icon" intent extras. onCreate
 * inflates and checks the layout, builds the binding, secures the window and reads the clipboard
 * and hide-password preferences. It then observes billing events, the item's tags and the item
 * itself through LiveData, passing each result to a handler object that is given this activity.
 * The options menu edits, deletes, shows password history or goes back, using the item and the
 * delete dialog that onCreate and its observers prepare.
 */
package com.lanlaria.passwordmanager;

import analytics.AnalyticsProvider;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.DelegatingObserver;
import app.callbacks.DialogActionListener;
import app.callbacks.DialogClickListener;
import app.callbacks.ResultObserver;
import app.callbacks.SortComparator;

import kotlin.collections.CollectionsKt;

import androidx.core.content.ContextCompat;

import app.core.CursorReader;
import app.tasks.ResultHandler;

import app.ui.AutoLockStartObserver;

import databinding.DetailBinding;

import androidx.appcompat.app.AlertDialog;

import app.handlers.AdViewLayoutListener;
import app.handlers.DetailActivityUpdater;
import app.handlers.DetailClickHandler;
import app.handlers.FolderListFragment;

import app.vault.model2.Item;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.lifecycle.ViewModelProvider;

import app.core.ParamHolder;


import app.ui.MessageDialogFragment;

import app.util2.AppUtils;

import app.viewmodel.BillingViewModel;
import app.viewmodel.CategoryViewModel;
import app.viewmodel.ItemViewModel;

import com.google.android.gms.ads.AdView;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.media.session.b_2;
import android.transition.Fade;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.preference.PreferenceManager;

import com.lanlaria.passwordmanager.database.entity.ItemAdditionalInfo;
import com.lanlaria.passwordmanager.database.entity.PasswordHistory;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;
import java.util.Objects;

/**
 * Activity displaying details of a stored password item.
 * Allows viewing, copying, editing and deleting entries from the vault.
 * Shows password history when available.
 */
public final class DetailActivity extends AppCompatActivity {

    public static final int DEFAULT_FLAGS = 0;

    public boolean displayAds;

    /**
     * When false, the password history menu entry opens a subscription dialog instead.
     */
    public boolean hasPasswordHistory;

    public boolean overlayShown;

    /**
     * Whether the password is shown in clear (the name DetailClickHandler's show / hide button and
     * the item observer read): false until the button is pressed.
     */
    public boolean pendingLoad;

    /** Set once the banner ad has been requested (AdViewLayoutListener, index 0). */
    public boolean pendingRefresh;

    /**
     * Read by the edit and password-history menu actions, which call its getters directly, so
     * those actions depend on it being set first.
     */
    public Item item;
    /**
     * Delete confirmation built in onCreate; the positive button runs DialogActionListener with
     * the ItemViewModel, and the builder is shown only from the delete menu entry.
     */
    public AlertDialog.Builder alert;

    /**
     * View added to the ad container by {@link #addOverlayView(DetailActivity)}.
     */
    public AdView overlayView;

    /**
     * Binding object for the main layout.
     */
    public DetailBinding binding;

    /**
     * Toolbar view displayed at the top of the screen.
     */
    public Toolbar toolbar;

    /**
     * Firebase Analytics instance used for tracking user events.
     */
    public FirebaseAnalytics firebaseAnalytics;

    /**
     * Obtained through ViewModelProvider(this), so the same instance is returned for this activity
     * across configuration changes.
     */
    public CategoryViewModel viewModel;

    /**
     * Allow Copy to Clipboard
     */
    public boolean allowClipboard = true;
    /**
     * Overwritten in onCreate from the "hidePasswords" preference, which also defaults to true.
     */
    public boolean hidePasswords = true;

    /**
     * Adds the overlay view to the ad container and listens for its layout.
     */
    public static final void addOverlayView(DetailActivity activity) {
        // The view is stored on the activity before it is added, so the layout listener, which
        // gets only the activity, can reach it.
        AdView overlay = activity.overlayView = new AdView(activity);
        ((FrameLayout) activity.binding.adContainer).addView(overlay);
        ((FrameLayout) activity.binding.adContainer).getViewTreeObserver()
                .addOnGlobalLayoutListener(new AdViewLayoutListener(activity, 0));
    }

    /**
     * Shows a toast message anchored at the bottom of the screen.
     * Only done on Android 12L and below.
     *
     * @param i resource id of the text to be shown
     */
    public final void showToast(int i) {

        // S_V2 is API 32 (Android 12L); on newer versions no toast is shown at all.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {

            Toast toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
            // The text is replaced with the resource text here, so the toast always shows the
            // resource passed in as i.
            toast.setText(getResources().getText(i));
            // The y offset of 200 pixels lifts the toast above the bottom edge.
            toast.setGravity(Gravity.BOTTOM, 0, 200);
            toast.show();
        }
    }


    /**
     * Android creates activities through a public no-argument constructor, so this must stay.
     */
    public DetailActivity() {

    }

    /**
     * Looks up a required child view and fails the same way a generated view binding does.
     */
    private static View requireView(View root, int id) {
        // Searches the descendants of root for the id and yields null when no such view exists.
        View found = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (found == null) {
            // The message ends with the resource entry name, so a layout lacking the view fails
            // with a readable name instead of a bare number.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return found;
    }

    /**
     * Initializes the UI, sets up listeners and observes the selected item.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Inflated with no parent and attachToRoot false; the root becomes the content view only
        // after the binding is built.
        View view = getLayoutInflater().inflate(2131492894, null, false);
        // Lookups whose result is discarded only assert that the view exists and throw otherwise.
        requireView(view, 2131296314);
        FrameLayout adContainer = (FrameLayout) requireView(view, 2131296337);
        requireView(view, 2131296400);
        CardView cardView = (CardView) requireView(view, 2131296422);
        ImageView firstImage = (ImageView) requireView(view, 2131296423);
        ImageView secondImage = (ImageView) requireView(view, 2131296424);
        ImageView thirdImage = (ImageView) requireView(view, 2131296425);
        ImageView fourthImage = (ImageView) requireView(view, 2131296426);
        TextView firstText = (TextView) requireView(view, 2131296451);
        TextView secondText = (TextView) requireView(view, 2131296530);
        ImageView fifthImage = (ImageView) requireView(view, 2131296586);
        requireView(view, 2131296612);
        TextView thirdText = (TextView) requireView(view, 2131296661);
        TextView fourthText = (TextView) requireView(view, 2131296722);
        ImageView sixthImage = (ImageView) requireView(view, 2131296735);
        TextView fifthText = (TextView) requireView(view, 2131296759);
        ImageView seventhImage = (ImageView) requireView(view, 2131296761);
        TextView sixthText = (TextView) requireView(view, 2131296906);
        requireView(view, R.id.toolbar);
        TextView seventhText = (TextView) requireView(view, 2131296956);
        TextView eighthText = (TextView) requireView(view, 2131296960);

        // Assumes the layout root is a ConstraintLayout; any other root type would throw
        // ClassCastException here.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;

        // The argument order must match DetailBinding's constructor, because most arguments share
        // a type and a swap would not be caught at compile time.
        this.binding = new DetailBinding(constraintLayout, adContainer, cardView,
                firstImage, secondImage, thirdImage, fourthImage, firstText,
                secondText, fifthImage, thirdText, fourthText, sixthImage,
                fifthText, seventhImage, sixthText, seventhText, eighthText);

        setContentView(constraintLayout);

        // Set before any menu action can run, since onOptionsItemSelected logs through it.
        firebaseAnalytics = AnalyticsProvider.getAnalytics();

        viewModel = (CategoryViewModel) new ViewModelProvider(this).get(CategoryViewModel.class);

        // FLAG_SECURE keeps the screen out of screenshots, screen recordings and the recent-apps
        // preview.
        getWindow().setFlags(LayoutParams.FLAG_SECURE, LayoutParams.FLAG_SECURE);

        // When the night mode is undefined, neither branch runs and the window keeps its theme
        // colors.
        if ((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, 2131099710));
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, 2131099715));
        } else if ((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, 2131099712));
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, 2131099715));
        }

        // The observer is given this activity and receives its lifecycle events from here on.
        AutoLockStartObserver handler = new AutoLockStartObserver(this);
        getLifecycle().addObserver(handler);

        var billingViewModel = (BillingViewModel) new ViewModelProvider(this).get(BillingViewModel.class);

        // DelegatingObserver forwards billing results to DetailActivityUpdater with index 0;
        // observing with this as owner stops delivery once the activity is destroyed.
        billingViewModel.billingEvents.observe(this, new DelegatingObserver(14, new DetailActivityUpdater(this, 0)));

        // Looked up after setContentView, since findViewById searches only the current content
        // view.
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(2131230901);
        toolbar.setContentInsetStartWithNavigation(0);

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        // Both preferences default to true when they have never been stored.
        allowClipboard = sharedPref.getBoolean("allowClipboard", true);
        hidePasswords = sharedPref.getBoolean("hidePasswords", true);

        // excludeTarget with false removes the status bar background from the exclusion list,
        // while true excludes the navigation bar background from the fade.
        var transition = new Fade();
        transition.excludeTarget(android.R.id.statusBarBackground, false);
        transition.excludeTarget(android.R.id.navigationBarBackground, true);
        getWindow().setEnterTransition(transition);
        getWindow().setExitTransition(transition);

        String itemId = getIntent().getStringExtra("item_id");
        // A missing extra throws here, so the activity cannot open without an item id.
        Objects.requireNonNull(itemId);

        // A mutable holder passed on to ResultObserver below, so that observer and this method
        // share the same element.
        var itemIcon = new kotlin.jvm.internal.Ref.ObjectRef();
        String iconName = getIntent().getStringExtra("item_icon");
        Objects.requireNonNull(iconName);
        itemIcon.element = iconName;

        // The icon named in the intent is shown right away, before the item query returns.
        AppUtils.loadIcon((ImageView) binding.imageView, this, (String) itemIcon.element);

        // This local ItemViewModel shadows the CategoryViewModel field for the rest of onCreate.
        var viewModel = (ItemViewModel) new ViewModelProvider(this).get(ItemViewModel.class);

        // Observe the tags attached to this item
        ResultHandler repository = viewModel.repository;
        ParamHolder itemDao = (ParamHolder) repository.dao;
        // The second argument to acquire is the number of bind parameters, one for the item id.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
                "\n        SELECT\n            Tag.name,\n            Tag.isSystem\n        FROM \n            Tag\n            INNER JOIN ItemTag ON ItemTag.tagId = Tag.id\n        WHERE\n            ItemTag.itemId = ?", 1);
        // SQLite bind indexes start at 1.
        statement.bindString(1, itemId);
        // The query reruns on a background thread each time the Tag or ItemTag table changes and
        // is not forced into a transaction (false).
        LiveData tagsLiveData = ((RoomDatabase) itemDao.database).getInvalidationTracker()
                .createLiveData(new String[]{"Tag", "ItemTag"}, false, new CursorReader(itemDao, statement, 0));
        // Tag rows reach DetailActivityUpdater with index 1, a different index from the billing
        // observer.
        tagsLiveData.observe(this, new DelegatingObserver(14, new DetailActivityUpdater(this, 1)));

        LiveData liveData2 = viewModel.observeItem(itemId);
        // ResultObserver gets the icon holder along with the activity, so the item observer works
        // with the same icon name.
        liveData2.observe(this, new DelegatingObserver(14, new ResultObserver(this, 2, itemIcon)));

        // Only configured here; alert.show() in the delete menu entry creates the dialog.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(2131886217);
        alertDialogBuilder.setPositiveButton(2131886596, new DialogActionListener(this, 6, viewModel));
        alertDialogBuilder.setNegativeButton(2131886462, new DialogClickListener(10));
        alert = alertDialogBuilder;

        // View.GONE removes the card from the layout entirely, not just from sight.
        if (!allowClipboard) {
            ((CardView) binding.cardView).setVisibility(View.GONE);
        }

        ((ImageView) binding.imageView4).setOnClickListener(new DetailClickHandler(this, 0));
        ((ImageView) binding.imageView2).setOnClickListener(new DetailClickHandler(this, 1));
        ((ImageView) binding.imageView3).setOnClickListener(new DetailClickHandler(this, 2));
        ((ImageView) binding.imageView1).setOnClickListener(new DetailClickHandler(this, 3));
        ((ImageView) binding.imageView6).setOnClickListener(new DetailClickHandler(this, 4));
        ((ImageView) binding.imageView7).setOnClickListener(new DetailClickHandler(this, 5));
        }


    /**
     * Inflates the menu, then returns whatever the superclass returns.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(2131623937, menu);
        Objects.requireNonNull(menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * None of the handled cases return true; every selection falls through to the superclass
     * result.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {

        switch (menuItem.getItemId()) {
            case R.id.editItem -> {
                firebaseAnalytics.logEvent("edit_item_from_view", null);
                var intent = new Intent(this, AddItemActivity.class);
                // Passes the item's folder and item ids so AddItemActivity opens this entry for
                // editing.
                intent.putExtra("folder_id", item.getFolderId());
                intent.putExtra("item_id", item.getItemId());
                startActivity(intent);
            }
            case R.id.deleteItem -> {
                firebaseAnalytics.logEvent("delete_item_from_view", null);
                // Every tap builds and shows a new dialog from the same builder.
                alert.show();
            }
            case R.id.showPasswordHistory -> {
                // When false, a subscription message is shown instead of the history.
                if (hasPasswordHistory) {

                    // The result may be null, which the next statement handles.
                    ItemAdditionalInfo itemInfo = b_2.C(item.getExpires());

                    // A null info object or a null history list yields an empty list; otherwise
                    // sortedWith returns a new list ordered by SortComparator(11), leaving the
                    // original untouched.
                    List<PasswordHistory> t = itemInfo != null && itemInfo.getPasswordHistory() != null
                            ? CollectionsKt.sortedWith(itemInfo.getPasswordHistory(), new SortComparator(11))
                            : CollectionsKt.emptyList();

                    // The sheet is created fresh here, then shown under the tag "modal".
                    var modalBottomSheet = new FolderListFragment(t);
                    if (!modalBottomSheet.isVisible()) {
                        modalBottomSheet.show(getSupportFragmentManager(), "modal");
                    }
                } else {

                    // The password_history string becomes the text of the message dialog shown
                    // under the tag "subscribe".
                    String message = this.getResources().getString(R.string.password_history);

                    var messageDialogFragment = new MessageDialogFragment(message);
                    messageDialogFragment.show(this.getSupportFragmentManager(), "subscribe");
                }
            }
            case android.R.id.home -> {
                var transition = new Fade();
                transition.excludeTarget(android.R.id.statusBarBackground, false);
                transition.excludeTarget(android.R.id.navigationBarBackground, true);
                getWindow().setEnterTransition(transition);
                getWindow().setExitTransition(transition);
                // The fade transitions are set again so that finishAfterTransition plays the exit
                // fade before the activity closes.
                this.finishAfterTransition();
            }
        }
        // Returned for every item, handled or not.
        return super.onOptionsItemSelected(menuItem);
    }
}
