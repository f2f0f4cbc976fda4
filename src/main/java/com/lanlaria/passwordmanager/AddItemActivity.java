/*
 * Sets up the screen for entering or editing one item. onCreate inflates the layout, stops with an
 * exception if any required view is absent, fills the binding, then copies the folder, item and
 * tag ids from the launching intent into the ItemViewModel before any query reads them. Four
 * database-backed LiveData sources each feed an AddItemDataObserver with its own index: the
 * folder's tags with their selection state, the tag count, the item itself, and the distinct
 * usernames. Text watchers and click listeners are handed this activity, and leaving by the
 * toolbar's home button goes through confirmExit.
 */
package com.lanlaria.passwordmanager;

import databinding.ActivityAddItemBinding;

import B1.ActivityResultHandler;
import app.callbacks.DelegatingObserver;
import app.callbacks.DialogClickListener;
import app.callbacks.ItemListFragment;
import app.callbacks.ViewClickHandler;

import app.ui.AutoLockStartObserver;
import C1.ConfirmDialogListener;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.Q;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.google.android.material.button.MaterialButton;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

import app.handlers.AddItemClickListener;
import app.handlers.AddItemDataObserver;
import app.handlers.AddItemTextWatcher;

import app.tasks.ResultHandler;

import app.core.CursorReader;
import app.core.ParamHolder;

import app.viewmodel.CategoryViewModel;
import app.viewmodel.ItemViewModel;

/**
 * The public fields are assigned in onCreate, and each read inside this class first checks for
 * null. Kotlin's throwUninitializedPropertyAccessException always throws, so the following throw
 * null is never reached; a read before onCreate assigns the field therefore fails with
 * UninitializedPropertyAccessException.
 */
public final class AddItemActivity extends AppCompatActivity {
    /**
     * Holds the views found in onCreate; several of its fields point to the same widget, as set up
     * there.
     */
    public ActivityAddItemBinding binding;
    public ItemViewModel itemViewModel;
    public CategoryViewModel tagViewModel;
    public FirebaseAnalytics analytics;
    /**
     * Field initializers run during construction, before onCreate, which meets the Activity Result
     * API's rule that launchers be registered before the activity is started. Moving this
     * registration into a later callback would throw at runtime. Results go to an
     * ActivityResultHandler built with this activity and the index 23.
     */
    public final ActivityResultLauncher resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 23));
    /**
     * Registered with the back-pressed dispatcher in onCreate, with this activity as lifecycle
     * owner. That makes it active only while the activity is at least started, and it is removed
     * when the activity is destroyed.
     */
    public final Q backPressedCallback = new Q(this, 1);
    public static final int DEFAULT_MODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and attachToRoot false, so the view is not attached to the
        // window until setContentView runs. That happens only after every lookup below has
        // succeeded.
        View root = getLayoutInflater().inflate(2131492892, null, false);
        ConstraintLayout rootLayout = (ConstraintLayout) root;
        // Each lookup records its id first so a missing view can be reported below
        int missingId = 2131296307;
        // The lookups are nested, so each one runs only if every earlier view was found. The first
        // missing view leaves its id in missingId, and control falls through to the throw after
        // the nested blocks.
        EditText accountNameInput = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131296307);
        if (accountNameInput != null) {
            missingId = 2131296416;
            // This view, the fragment container and the toolbar are only checked for presence and
            // are never stored in the binding.
            if ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131296416) != null) {
                missingId = 2131296531;
                TextView infoText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131296531);
                if (infoText != null) {
                    missingId = 2131296559;
                    ImageView primaryIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131296559);
                    if (primaryIcon != null) {
                        missingId = 2131296578;
                        ImageView secondaryIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131296578);
                        if (secondaryIcon != null) {
                            missingId = 2131296598;
                            if ((FragmentContainerView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131296598) != null) {
                                missingId = 2131296723;
                                EditText noteInput = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131296723);
                                if (noteInput != null) {
                                    missingId = 2131296760;
                                    EditText passwordInput = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131296760);
                                    if (passwordInput != null) {
                                        missingId = 2131296810;
                                        MaterialButton saveButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(root,
                                                2131296810);
                                        if (saveButton != null) {
                                            missingId = 2131296906;
                                            MaterialButton tagsButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(root,
                                                    2131296906);
                                            if (tagsButton != null) {
                                                missingId = 2131296935;
                                                if ((Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131296935)
                                                        != null) {
                                                    // missingId is not updated before this lookup; the
                                                    // else branch further down assigns this same id when
                                                    // the view is missing, so the reported name is the
                                                    // same either way.
                                                    EditText urlInput = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(root,
                                                            2131296957);
                                                    if (urlInput != null) {
                                                        AutoCompleteTextView usernameInput = (AutoCompleteTextView) androidx.viewbinding.ViewBindings.findChildViewById(root,
                                                                2131296961);
                                                        if (usernameInput != null) {
                                                            // accountNameInput and nameInput both get the same
                                                            // EditText, infoText and expiresText both get the
                                                            // same TextView, and secondaryIcon and iconButton
                                                            // both get the same ImageView. Changing the view
                                                            // behind one name of a pair changes it for the other
                                                            // too.
                                                            ActivityAddItemBinding addItemBinding = new ActivityAddItemBinding();
                                                            addItemBinding.accountNameInput = accountNameInput;
                                                            addItemBinding.nameInput = accountNameInput;
                                                            addItemBinding.infoText = infoText;
                                                            addItemBinding.expiresText = infoText;
                                                            addItemBinding.primaryIcon = primaryIcon;
                                                            addItemBinding.secondaryIcon = secondaryIcon;
                                                            addItemBinding.iconButton = secondaryIcon;
                                                            addItemBinding.noteInput = noteInput;
                                                            addItemBinding.passwordInput = passwordInput;
                                                            addItemBinding.saveButton = saveButton;
                                                            addItemBinding.tagsButton = tagsButton;
                                                            addItemBinding.urlInput = urlInput;
                                                            addItemBinding.usernameInput = usernameInput;
                                                            // Assigned before setContentView and before any
                                                            // listener or observer is created, because every
                                                            // later step reads this.binding through the null
                                                            // check.
                                                            this.binding = addItemBinding;
                                                            setContentView(rootLayout);
                                                            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
                                                            this.analytics = firebaseAnalytics;
                                                            // FLAG_SECURE: keep the content out of screenshots and the recents list
                                                            getWindow().setFlags(8192, 8192);
                                                            // Keeps only the bits of uiMode that survive a mask
                                                            // of 48. A result of 32 selects the dark divider
                                                            // colour for the navigation bar; any other result,
                                                            // including 0, selects the other colour.
                                                            int nightModeFlags = getResources().getConfiguration().uiMode & 48;
                                                            if (nightModeFlags == 32) {
                                                                getWindow().setNavigationBarColor(androidx.core.content.ContextCompat.getColor(this, R.color.preference_item_divider_dark));
                                                            } else {
                                                                getWindow().setNavigationBarColor(androidx.core.content.ContextCompat.getColor(this, R.color.color_successful));
                                                            }
                                                            // Registering here, inside onCreate, ties the
                                                            // callback to this activity's lifecycle rather than
                                                            // leaving it active for the activity's whole life.
                                                            getOnBackPressedDispatcher().addCallback(this, this.backPressedCallback);
                                                            // On adding, the lifecycle registry brings the
                                                            // observer up to the activity's current state and
                                                            // then sends it every later lifecycle event.
                                                            AutoLockStartObserver activityListener = new AutoLockStartObserver(this);
                                                            getLifecycle().addObserver(activityListener);
                                                            // Fetched again by R.id.toolbar because the binding
                                                            // does not store it. Once it is the support action
                                                            // bar, tapping its navigation icon arrives in
                                                            // onOptionsItemSelected as android.R.id.home.
                                                            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
                                                            setSupportActionBar(toolbar);
                                                            toolbar.setNavigationIcon(R.drawable.ic_back_arrow);
                                                            toolbar.setContentInsetStartWithNavigation(0);
                                                            // ViewModelProvider hands back the instance kept for
                                                            // this activity, so values written into it survive
                                                            // configuration changes. Both view models must exist
                                                            // before the intent extras below are copied.
                                                            this.itemViewModel = (ItemViewModel) new ViewModelProvider(this)
                                                                    .get(ItemViewModel.class);
                                                            this.tagViewModel = (CategoryViewModel) new ViewModelProvider(this)
                                                                    .get(CategoryViewModel.class);

                                                            // Each extra is copied only when present; an absent
                                                            // extra leaves whatever value the view model already
                                                            // holds.
                                                            String stringExtra = getIntent().getStringExtra("folder_id");
                                                            if (stringExtra != null) {
                                                                ItemViewModel itemViewModel = this.itemViewModel;
                                                                if (itemViewModel == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("itemViewModel");
                                                                    throw null;
                                                                }
                                                                itemViewModel.currentFolderId = stringExtra;
                                                            }
                                                            // If there is no item_id extra, the tag query and
                                                            // the getItem call below use the uuid the view model
                                                            // already holds.
                                                            final String stringExtra2 = getIntent().getStringExtra("item_id");
                                                            if (stringExtra2 != null) {
                                                                ItemViewModel itemViewModel2 = this.itemViewModel;
                                                                if (itemViewModel2 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("itemViewModel");
                                                                    throw null;
                                                                }
                                                                itemViewModel2.uuid = stringExtra2;
                                                            }
                                                            // The tag_id extra is stored as selectedId; nothing
                                                            // else in onCreate reads it.
                                                            String stringExtra3 = getIntent().getStringExtra("tag_id");
                                                            if (stringExtra3 != null) {
                                                                ItemViewModel itemViewModel3 = this.itemViewModel;
                                                                if (itemViewModel3 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("itemViewModel");
                                                                    throw null;
                                                                }
                                                                itemViewModel3.selectedId = stringExtra3;
                                                            }
                                                            ItemViewModel itemViewModel4 = this.itemViewModel;
                                                            if (itemViewModel4 == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("itemViewModel");
                                                                throw null;
                                                            }
                                                            // A folder id is required. If neither the intent nor
                                                            // earlier view-model state supplied one, this
                                                            // throws, and onCreate ends before any observer or
                                                            // listener is attached.
                                                            String currentFolderId = itemViewModel4.currentFolderId;
                                                            if (currentFolderId == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("currentFolderId");
                                                                throw null;
                                                            }
                                                            // The item id read here is bound into the tag query,
                                                            // so the uuid assignment above must come first.
                                                            String itemId = itemViewModel4.uuid;
                                                            ResultHandler repository = itemViewModel4.repository;
                                                            ParamHolder itemDao = (ParamHolder) repository.target;
                                                            // The LEFT JOIN keeps every tag of the folder and
                                                            // sets isSelected to 1 only when an ItemTag row
                                                            // links that tag to this item. For example, folder
                                                            // tags A and B with only B linked give A with 0 and
                                                            // B with 1. Parameter 1 is the item id and parameter
                                                            // 2 the folder id.
                                                            RoomSQLiteQuery tagsQuery = RoomSQLiteQuery.acquire(
                                                                    "\n            SELECT\n                ItemTag.id as itemTagId,\n                ItemTag.createdOn as itemTagCreatedOn,\n                Tag.folderId,\n                Tag.id, \n                Tag.name, \n                Tag.icon,\n                Tag.isSystem,\n                CASE WHEN ItemTag.tagId is null THEN 0 ELSE 1 END AS isSelected\n            FROM \n                Tag \n                LEFT JOIN ItemTag ON tag.id = ItemTag.tagId AND ItemTag.itemId = ?\n            WHERE\n    Tag.folderId = ?\n    ", 2);
                                                            tagsQuery.bindString(1, itemId);
                                                            tagsQuery.bindString(2, currentFolderId);
                                                            // Room's invalidation tracker reruns the query
                                                            // whenever the Tag or ItemTag table changes, so the
                                                            // list updates after tag links are written. The
                                                            // false argument runs the query outside a
                                                            // transaction.
                                                            LiveData tagsLiveData = ((RoomDatabase) itemDao.database).getInvalidationTracker()
                                                                    .createLiveData(new String[]{"Tag", "ItemTag"}, false,
                                                                    new CursorReader(itemDao, tagsQuery, 1));
                                                            // Each data source gets its own AddItemDataObserver
                                                            // index: 1 for tags, 2 for tag count, 3 for the item
                                                            // and 0 for usernames.
                                                            final AddItemDataObserver addItemDataObserver = new AddItemDataObserver(this, 1);
                                                            // With this activity as owner, values are delivered
                                                            // only while it is at least started, and the
                                                            // observer is dropped when it is destroyed.
                                                            tagsLiveData.observe(this, new DelegatingObserver(13, addItemDataObserver));
                                                            ItemViewModel itemViewModel5 = this.itemViewModel;
                                                            if (itemViewModel5 == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("itemViewModel");
                                                                throw null;
                                                            }
                                                            // The count comes ready-made from the view model
                                                            // rather than from a query built here.
                                                            LiveData tagCountLiveData = itemViewModel5.tagCount;
                                                            final AddItemDataObserver addItemDataObserver2 = new AddItemDataObserver(this, 2);
                                                            tagCountLiveData.observe(this, new DelegatingObserver(13, addItemDataObserver2));
                                                            // A single fragment instance is created and given to
                                                            // the tags button handler, so every tap on that
                                                            // button works with the same instance.
                                                            final ItemListFragment itemListFragment = new ItemListFragment();
                                                            // The tags button gets a ViewClickHandler with this
                                                            // activity, index 2 and the fragment created above.
                                                            ActivityAddItemBinding activityAddItemBinding = this.binding;
                                                            if (activityAddItemBinding == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            ((MaterialButton) activityAddItemBinding.tagsButton)
                                                                    .setOnClickListener(new ViewClickHandler(this, 2, itemListFragment));
                                                            ItemViewModel itemViewModel6 = this.itemViewModel;
                                                            if (itemViewModel6 == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("itemViewModel");
                                                                throw null;
                                                            }
                                                            // getItem receives the uuid written from the intent
                                                            // above, so this call has to stay after that
                                                            // assignment.
                                                            LiveData itemLiveData = itemViewModel6.getItem(itemViewModel6.uuid);
                                                            final AddItemDataObserver addItemDataObserver3 = new AddItemDataObserver(this, 3);
                                                            itemLiveData.observe(this, new DelegatingObserver(13, addItemDataObserver3));
                                                            // One listener class serves three views: index 0 for
                                                            // the primary icon, 1 for the secondary icon and 2
                                                            // for the save button.
                                                            ActivityAddItemBinding activityAddItemBinding2 = this.binding;
                                                            if (activityAddItemBinding2 == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            ((ImageView) activityAddItemBinding2.primaryIcon).setOnClickListener(new AddItemClickListener(this, 0));
                                                            ActivityAddItemBinding activityAddItemBinding3 = this.binding;
                                                            if (activityAddItemBinding3 == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            ((ImageView) activityAddItemBinding3.secondaryIcon).setOnClickListener(new AddItemClickListener(this, 1));
                                                            ActivityAddItemBinding activityAddItemBinding4 = this.binding;
                                                            if (activityAddItemBinding4 == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            // Each input gets a watcher built with this activity
                                                            // and its own index: 0 account name, 1 username, 2
                                                            // password, 3 URL and 4 note. The watchers are added
                                                            // only after the item observer is registered.
                                                            TextView textView = (EditText) activityAddItemBinding4.accountNameInput;
                                                            Intrinsics.checkNotNullExpressionValue(textView, "binding.accountNameInput");
                                                            textView.addTextChangedListener(new AddItemTextWatcher(this, 0));
                                                            ActivityAddItemBinding activityAddItemBinding5 = this.binding;
                                                            if (activityAddItemBinding5 == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            TextView textView2 = (AutoCompleteTextView) activityAddItemBinding5.usernameInput;
                                                            Intrinsics.checkNotNullExpressionValue(textView2, "binding.usernameInput");
                                                            textView2.addTextChangedListener(new AddItemTextWatcher(this, 1));
                                                            ActivityAddItemBinding activityAddItemBinding6 = this.binding;
                                                            if (activityAddItemBinding6 == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            TextView textView3 = (EditText) activityAddItemBinding6.passwordInput;
                                                            Intrinsics.checkNotNullExpressionValue(textView3, "binding.passwordInput");
                                                            textView3.addTextChangedListener(new AddItemTextWatcher(this, 2));
                                                            ActivityAddItemBinding activityAddItemBinding7 = this.binding;
                                                            if (activityAddItemBinding7 == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            TextView textView4 = (EditText) activityAddItemBinding7.urlInput;
                                                            Intrinsics.checkNotNullExpressionValue(textView4, "binding.urlInput");
                                                            textView4.addTextChangedListener(new AddItemTextWatcher(this, 3));
                                                            ActivityAddItemBinding activityAddItemBinding8 = this.binding;
                                                            if (activityAddItemBinding8 == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            TextView textView5 = (EditText) activityAddItemBinding8.noteInput;
                                                            Intrinsics.checkNotNullExpressionValue(textView5, "binding.noteInput");
                                                            textView5.addTextChangedListener(new AddItemTextWatcher(this, 4));
                                                            ActivityAddItemBinding activityAddItemBinding9 = this.binding;
                                                            if (activityAddItemBinding9 == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            ((MaterialButton) activityAddItemBinding9.saveButton).setOnClickListener(new AddItemClickListener(this, 2));
                                                            ItemViewModel itemViewModel7 = this.itemViewModel;
                                                            if (itemViewModel7 == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("itemViewModel");
                                                                throw null;
                                                            }
                                                            ParamHolder itemDao2 = (ParamHolder) itemViewModel7.repository.target;
                                                            // Returns each non-null username once after
                                                            // trimming, so " bob" and "bob" give a single row.
                                                            // There is no ORDER BY, so SQLite decides the row
                                                            // order.
                                                            RoomSQLiteQuery usernamesQuery = RoomSQLiteQuery.acquire(
                                                                    "SELECT DISTINCT TRIM(username) FROM Item WHERE username IS NOT NULL", 0);
                                                            // Rerun on any change to the Item table, so the
                                                            // username list keeps up with saved items.
                                                            LiveData uniqueUsernamesLiveData = ((RoomDatabase) itemDao2.database).getInvalidationTracker()
                                                                    .createLiveData(new String[]{"Item"}, false,
                                                                    new CursorReader(itemDao2, usernamesQuery, 5));
                                                            final AddItemDataObserver addItemDataObserver4 = new AddItemDataObserver(this, 0);
                                                            uniqueUsernamesLiveData.observe(this, new DelegatingObserver(13, addItemDataObserver4));
                                                            // The success path ends here; reaching the code
                                                            // below means some required view was missing.
                                                            return;
                                                        }
                                                        missingId = 2131296961;
                                                    } else {
                                                        missingId = 2131296957;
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
        }
        // getResourceName turns the id left in missingId into its resource name for the message.
        // The NullPointerException then aborts onCreate before the content view is set.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The toolbar's up arrow is routed through confirmExit. super.onOptionsItemSelected still
        // runs afterwards, and its result is returned.
        if (item.getItemId() == android.R.id.home) {
            confirmExit();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Chooses how to leave the screen, both from the home button and from any caller holding this
     * activity. It reads the view model, so it throws if called before onCreate has assigned it.
     */
    public final void confirmExit() {
        ItemViewModel itemViewModel = this.itemViewModel;
        if (itemViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemViewModel");
            throw null;
        }
        // When isEditable is false, a dialog offers save (ConfirmDialogListener with this activity
        // and index 3) or discard (DialogClickListener with index 8). In that branch this method
        // does not finish the activity itself; when isEditable is true, it finishes at once.
        boolean z = itemViewModel.isEditable;
        if (!z) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.dialog_unsaved_entry_title)
                    .setMessage(R.string.dialog_unsaved_entry_message)
                    .setPositiveButton(R.string.action_save, new ConfirmDialogListener(this, 3))
                    .setNegativeButton(R.string.action_discard, new DialogClickListener(8))
                    .create()
                    .show();
        } else {
            finish();
        }
    }
}
