/*
 * Runs one of 22 single-argument callbacks, chosen by an integer kind fixed at construction,
 * against a target object that each branch casts to the type it needs. Most branches react to
 * observed values. Premium flags toggle ad containers, consent forms or a menu item. Account data
 * fills the email and reset screens. Background work progress drives the sync screen. Tag and
 * folder lists refill an adapter and rebuild the navigation drawer. A folder produces a Room
 * LiveData query. The remaining branches finish coroutine and future completions, forward a value
 * to a LiveData, cut substrings or render collection elements. A kind paired with the wrong target
 * type fails only when invoke runs, with a ClassCastException.
 */
package app.callbacks;

import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ConsentCallback;
import app.core.AccountDao;
import app.core.QueryCallable;
import app.core.RequestHandler;
import databinding.ChangeEmailBinding;
import app.databinding.FragmentSyncBinding;
import app.items.OverviewTagAdapter;
import app.sorting.TagSortKeys;
import app.sync.SyncStatus;
import app.tasks.ResultHandler;
import app.ui.ConsentManager;
import app.util2.AppUtils;
import app.util2.ResultFuture;
import app.viewmodel.AttachmentViewModel;
import app.viewmodel.CategoryViewModel;
import app.viewmodel.FolderViewModel;
import app.vault.model2.Account2;
import app.vault.model2.Folder;
import app.vault.model2.FolderEntity;
import app.vault.model2.ItemRecord;
import app.vault.model2.SecurityEvent;

import com.lanlaria.passwordmanager.FolderTagsActivity;
import com.lanlaria.passwordmanager.IconsActivity;
import com.lanlaria.passwordmanager.LoginActivity;
import com.lanlaria.passwordmanager.MainActivity;
import com.lanlaria.passwordmanager.R;
import com.lanlaria.passwordmanager.ResetPasswordActivity;
import com.lanlaria.passwordmanager.SettingsActivity;
import com.lanlaria.passwordmanager.fragment.AzureStorageAccountFragment;
import com.lanlaria.passwordmanager.fragment.ChangeEmailFragment;
import com.lanlaria.passwordmanager.fragment.PrivacyPolicyFragment;
import com.lanlaria.passwordmanager.fragment.SyncFragment;
import com.google.android.gms.internal.ads.Gj;
import com.google.android.material.navigation.NavigationView;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Single-argument callback whose behaviour is selected by {@code kind}.
 */
public final class ActionLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Selects the branch in invoke. Values 0 to 20 pick a numbered case, and any other value falls
     * through to the default folder-query branch.
     */
    public final int kind;
    /**
     * The object the chosen branch casts and acts on. Nothing checks it at construction, so a
     * target that does not match the kind is only detected on the first invoke.
     */
    public final Object target;

    /**
     * The no-argument form always uses branch 5, so its target must be something branch 5 can cast
     * to Function0.
     */
    public ActionLambda() {
        // Arity 1 tells the Kotlin Lambda base class that this function takes exactly one
        // argument, matching Function1.
        super(1);
        this.kind = 5;
        this.target = f.g_2.s;
    }

    /**
     * The caller must pair i with a target of the type that branch casts to. For example, kind 16
     * needs a LoginActivity and kind 12 a MutableLiveData.
     */
    public ActionLambda(Object obj, int i) {
        super(1);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every branch returns Unit.INSTANCE except 5, 6, 7, 20 and default, which return a
        // computed value to the caller.
        switch (this.kind) {
            /* case 0 */
            case 0: {
                AzureStorageAccountFragment azureStorageAccountFragment = (AzureStorageAccountFragment) this.target;
                // A null observed Boolean throws NullPointerException here, before the unboxing on
                // the next line.
                Intrinsics.checkNotNullExpressionValue((Boolean) obj, "it");
                azureStorageAccountFragment.isPremiumUser = ((Boolean) obj).booleanValue();
                return Unit.INSTANCE;
            }
            /* case 1 */
            case 1: {
                // A null account is rejected at once, before any field of the fragment is touched.
                Account2 account = (Account2) obj;
                Intrinsics.checkNotNullExpressionValue(account, "it");
                ChangeEmailFragment changeEmailFragment = (ChangeEmailFragment) this.target;
                ChangeEmailBinding binding;
                changeEmailFragment.mAccount = account;
                Account2 account2 = changeEmailFragment.mAccount;
                if (account2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAccount");
                    throw null;
                }
                String b = account2.getEmail();
                // When the account has no email, the input keeps its current text, but the cursor
                // move and focus below still happen.
                if (b != null) {
                    binding = changeEmailFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.emailInput.setText(b);
                }
                binding = changeEmailFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                EditText editText = binding.emailInput;
                Intrinsics.checkNotNullExpressionValue(editText, "binding.emailInput");
                // The cursor goes to the end of whatever text the field now holds, then the field
                // gets focus, so typing appends to the prefilled email.
                AppUtils.moveCursorToEnd(editText);
                binding = changeEmailFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.emailInput.requestFocus();
                return Unit.INSTANCE;
            }
            /* case 2 */
            case 2: {
                List list = (List) obj;
                TagItemsFragment tagItemsFragment = (TagItemsFragment) this.target;
                // The coroutine runs in the fragment's lifecycle scope, so it is cancelled when
                // that lifecycle is destroyed. The received list is handed to it unchanged.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(tagItemsFragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UpdateItemsAsync(tagItemsFragment, list));
                return Unit.INSTANCE;
            }
            /* case 3 */
            case 3: {
                Boolean bool = (Boolean) obj;
                PrivacyPolicyFragment privacyPolicyFragment = (PrivacyPolicyFragment) this.target;
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                privacyPolicyFragment.isPremium = bool.booleanValue();
                // Premium users have the personal-data menu item hidden. If the menu has not been
                // created yet, mMenu is null and nothing is hidden.
                if (privacyPolicyFragment.isPremium) {
                    Menu menu = privacyPolicyFragment.mMenu;
                    MenuItem findItem = menu != null ? menu.findItem(R.id.action_ask_personal_data) : null;
                    if (findItem != null) {
                        findItem.setVisible(false);
                    }
                } else {
                    ConsentManager consentManager = privacyPolicyFragment.googleMobileAdsConsentManager;
                    if (consentManager != null) {
                        // Non-premium users get the consent form loaded. The consent manager must
                        // have been initialised before this callback fires, or an
                        // uninitialised-property exception is thrown.
                        consentManager.loadConsentForm(new ConsentCallback(5));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
                        throw null;
                    }
                }
                return Unit.INSTANCE;
            }
            /* case 4 */
            case 4: {
                androidx.work.WorkInfo workInfo = (androidx.work.WorkInfo) obj;
                // A null WorkInfo, as emitted when no matching work exists, leaves the screen
                // unchanged.
                if (workInfo != null) {
                    androidx.work.Data progress = workInfo.getProgress();
                    Object obj2 = progress.getKeyValueMap().get("progress");
                    // A missing or non-Integer "progress" value counts as 0. For example, a value
                    // of 42 yields the text "42%".
                    String str = (obj2 instanceof Integer ? ((Integer) obj2).intValue() : 0) + "%";
                    SyncFragment syncFragment = (SyncFragment) this.target;
                    FragmentSyncBinding staticLayout;
                    staticLayout = syncFragment.binding;
                    if (staticLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The percentage string is passed as the format argument of a string resource.
                    String string = syncFragment.getResources().getString(2131886567, str);
                    staticLayout.progressText.setText(string);
                    FragmentSyncBinding binding2 = syncFragment.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Object obj3 = progress.getKeyValueMap().get("progress");
                    // The bar reads the same key again with the same fallback, so it always agrees
                    // with the text above.
                    binding2.progressBar.setProgress(obj3 instanceof Integer ? ((Integer) obj3).intValue() : 0);
                    // Uses the WorkInfo.State ordinal order: ENQUEUED 0, RUNNING 1, SUCCEEDED 2,
                    // FAILED 3, BLOCKED 4, CANCELLED 5. Here 2 means succeeded and 3 means failed.
                    switch (workInfo.getState().ordinal()) {
                        case 2: {
                            AttachmentViewModel attachmentViewModel = syncFragment.getSyncViewModel();
                            // On success the output must carry "status" holding the exact name of
                            // a SyncStatus constant. A missing value throws NullPointerException,
                            // and an unknown name throws IllegalArgumentException from valueOf.
                            String b2 = workInfo.getOutputData().getString("status");
                            Intrinsics.checkNotNull(b2);
                            attachmentViewModel.state = SyncStatus.valueOf(b2);
                            CategoryViewModel categoryViewModel = syncFragment.securityViewModel;
                            if (categoryViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("securityViewModel");
                                throw null;
                            }
                            String providername = syncFragment.getProvidername();
                            // A "manual_sync" security event tagged with the provider name is
                            // saved on success and on failure alike.
                            categoryViewModel.saveCategory(new SecurityEvent("manual_sync", providername));
                            syncFragment.updateUI();
                            break;
                        }
                        case 3: {
                            // On failure the state becomes ERROR whatever the worker's output data
                            // holds.
                            syncFragment.getSyncViewModel().state = SyncStatus.ERROR;
                            CategoryViewModel categoryViewModel = syncFragment.securityViewModel;
                            if (categoryViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("securityViewModel");
                                throw null;
                            }
                            String providername = syncFragment.getProvidername();
                            categoryViewModel.saveCategory(new SecurityEvent("manual_sync", providername));
                            syncFragment.updateUI();
                            break;
                        }
                        default:
                            // Enqueued, running, blocked and cancelled states only refresh the UI
                            // from the current view-model state.
                            syncFragment.updateUI();
                            break;
                    }
                }
                return Unit.INSTANCE;
            }
            /* case 5 */
            case 5:
                // The argument must be non-null even though it is otherwise unused. The Function0
                // result is returned as this callback's result.
                Intrinsics.checkNotNullParameter(obj, "it");
                return ((kotlin.jvm.functions.Function0) this.target).invoke();
            /* case 6 */
            case 6: {
                int intValue = ((Number) obj).intValue();
                // The argument may be any Number. It is converted with intValue, so a Long or
                // Double is narrowed before being passed to i.
                return ((Q6.f_2) this.target).i(intValue);
            }
            /* case 7 */
            case 7: {
                kotlin.ranges.IntRange range = (kotlin.ranges.IntRange) obj;
                Intrinsics.checkNotNullParameter(range, "it");
                // The range is inclusive at both ends. For example, "abcdef" with 1..3 gives
                // "bcd", and a range past the end throws IndexOutOfBoundsException.
                return kotlin.text.StringsKt.substring((CharSequence) this.target, range);
            }
            /* case 8 */
            case 8: {
                Throwable error = (Throwable) obj;
                // The throwable is not inspected. The continuation resumes normally with Unit in
                // every case.
                Unit unit = Unit.INSTANCE;
                ((kotlinx.coroutines.CancellableContinuationImpl) this.target).resumeWith(unit);
                return unit;
            }
            /* case 9 */
            case 9: {
                Throwable th = (Throwable) obj;
                a1.n_2 job = (a1.n_2) this.target;
                // A null throwable means normal completion, and the requirement is that q is
                // already done. Otherwise an IllegalArgumentException reading "Failed
                // requirement." is thrown.
                if (th == null) {
                    if (job.q.isDone()) {
                    } else {
                        throw new IllegalArgumentException("Failed requirement.".toString());
                    }
                } else if (th instanceof CancellationException) {
                    // A cancellation is forwarded as cancel(true) on q, not reported as a failure.
                    job.q.cancel(true);
                } else {
                    l1.j future = job.q;
                    // The cause is unwrapped one level before being passed to k, and the throwable
                    // itself is used when it has no cause.
                    Throwable cause = th.getCause();
                    if (cause == null) {
                        cause = th;
                    }
                    future.k(cause);
                }
                return Unit.INSTANCE;
            }
            /* case 10 */
            case 10: {
                Throwable error = (Throwable) obj;
                ResultFuture future = (ResultFuture) this.target;
                // The future is cancelled with false whether or not a throwable was given.
                future.cancel(false);
                return Unit.INSTANCE;
            }
            /* case 11 */
            case 11: {
                // The throwable is ignored, and b() on the target is called unconditionally.
                Throwable error = (Throwable) obj;
                ((a7.h_2) this.target).b();
                return Unit.INSTANCE;
            }
            /* case 12 */
            case 12:
                ((androidx.lifecycle.MutableLiveData) this.target).setValue(obj);
                // The preceding setValue must run on the main thread, since LiveData.setValue
                // throws if it is called from any other thread.
                return Unit.INSTANCE;
            /* case 13 */
            case 13: {
                Throwable error = (Throwable) obj;
                // A non-null error is first wrapped and passed to H.f. The map cleanup below runs
                // whether or not an error was given.
                if (error != null) {
                    ((f0.F_2) this.target).H.f(new f0.i_2(error));
                }
                Object lock = f0.F_2.L;
                f0.F_2 dataStore = (f0.F_2) this.target;
                // Holding the shared static lock L makes the removal of this instance's
                // absolute-path key from K atomic with respect to other blocks synchronized on L.
                synchronized (lock) {
                    f0.F_2.K.remove(dataStore.b().getAbsolutePath());
                }
                return Unit.INSTANCE;
            }
            /* case 14 */
            case 14: {
                List items = (List) obj;
                FolderTagsActivity folderTagsActivity = (FolderTagsActivity) this.target;
                OverviewTagAdapter adapter = folderTagsActivity.tagAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
                Intrinsics.checkNotNullExpressionValue(items, "data");
                // Tags are ordered by PRIMARY, and SECONDARY is consulted only when two PRIMARY
                // keys tie.
                kotlin.jvm.functions.Function1[] sortKeys = {TagSortKeys.PRIMARY, TagSortKeys.SECONDARY};
                // The sorted result is copied into a new mutable list that replaces the adapter's
                // items. notifyDataSetChanged then redraws every row, because no per-item diff is
                // computed.
                adapter.items = kotlin.collections.CollectionsKt.toMutableList((Collection) kotlin.collections.CollectionsKt.sortedWith((Iterable) items, kotlin.comparisons.ComparisonsKt.compareBy(sortKeys)));
                adapter.notifyDataSetChanged();
                RequestHandler binding = folderTagsActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ProgressBar) binding.progressView).setVisibility(8);
                // The progress view is hidden (8 is View.GONE) once data arrives. An empty list
                // then shows the empty view (0 is View.VISIBLE) and hides the list, and a
                // non-empty list does the reverse.
                if (!items.isEmpty()) {
                    binding = folderTagsActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RecyclerView) binding.listView).setVisibility(0);
                    binding = folderTagsActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((LinearLayout) binding.emptyView).setVisibility(8);
                } else {
                    binding = folderTagsActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RecyclerView) binding.listView).setVisibility(8);
                    binding = folderTagsActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((LinearLayout) binding.emptyView).setVisibility(0);
                }
                return Unit.INSTANCE;
            }
            /* case 15 */
            case 15: {
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                boolean isPremium = bool;
                IconsActivity iconsActivity = (IconsActivity) this.target;
                iconsActivity.getClass();
                // Non-premium users see the ad container before setup runs. Any exception from
                // setupAdView is swallowed, so the container stays visible even if no ad loads.
                if (!isPremium) {
                    AccountDao binding = iconsActivity.binding;
                    if (binding != null) {
                        ((FrameLayout) binding.adContainer).setVisibility(0);
                        try {
                            IconsActivity.setupAdView(iconsActivity);
                        } catch (Exception e) {
                            // ad loading failures are ignored
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    AccountDao binding = iconsActivity.binding;
                    if (binding != null) {
                        ((FrameLayout) binding.adContainer).setVisibility(8);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return Unit.INSTANCE;
            }
            /* case 16 */
            case 16: {
                Boolean bool2 = (Boolean) obj;
                Intrinsics.checkNotNullExpressionValue(bool2, "it");
                LoginActivity loginActivity = (LoginActivity) this.target;
                // The login screen's brute-force flag simply mirrors the latest observed value.
                loginActivity.bruteForceEnabled = bool2.booleanValue();
                return Unit.INSTANCE;
            }
            /* case 17 */
            case 17: {
                List list3 = (List) obj;
                MainActivity mainActivity = (MainActivity) this.target;
                try {
                    // Finds the first folder marked isDefault. A null list leaves defaultItem null
                    // and is handled like a list with no default.
                    ItemRecord defaultItem = null;
                    if (list3 != null) {
                        Iterator it = list3.iterator();
                        while (it.hasNext()) {
                            Object next = it.next();
                            if (((ItemRecord) next).isDefault) {
                                defaultItem = (ItemRecord) next;
                                break;
                            }
                        }
                    }
                    // When a default exists, the current selection is kept if its id is still in
                    // the list. Otherwise the first default is selected. For example, if the
                    // selection is "7", the list has ids "3" (default) and "5", and "7" is absent,
                    // the selection becomes Folder("3").
                    if (defaultItem != null) {
                        Intrinsics.checkNotNullExpressionValue(list3, "data");
                        // look for the currently selected folder in the new data
                        Object selected = null;
                        Iterator iterator = list3.iterator();
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            String itemId = ((ItemRecord) next).id;
                            FolderViewModel folderViewModel = mainActivity.folderViewModel;
                            if (folderViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("folderViewModel");
                                throw null;
                            }
                            Folder folder = (Folder) folderViewModel.folders.getValue();
                            // The current selection must already be set. A null value throws here,
                            // and the catch below prints it.
                            Intrinsics.checkNotNull(folder);
                            if (Intrinsics.areEqual(itemId, folder.id)) {
                                selected = next;
                                break;
                            }
                        }
                        if (selected == null) {
                            FolderViewModel folderViewModel2 = mainActivity.folderViewModel;
                            if (folderViewModel2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("folderViewModel");
                                throw null;
                            }
                            androidx.lifecycle.MutableLiveData folders = folderViewModel2.folders;
                            Object firstDefault = null;
                            Iterator defaults = list3.iterator();
                            while (defaults.hasNext()) {
                                Object next = defaults.next();
                                if (((ItemRecord) next).isDefault) {
                                    firstDefault = next;
                                    break;
                                }
                            }
                            Intrinsics.checkNotNull(firstDefault);
                            folders.setValue(new Folder(((ItemRecord) firstDefault).id));
                        }
                    } else {
                        // With no default folder, a new folder named after a string resource is
                        // saved with its flag set to true, and its id becomes the current
                        // selection.
                        String string2 = mainActivity.getResources().getString(R.string.main);
                        Intrinsics.checkNotNullExpressionValue(string2, "resources.getString(R.string.main)");
                        FolderEntity entity = new FolderEntity(null, 25, string2, true);
                        FolderViewModel folderViewModel3 = mainActivity.folderViewModel;
                        if (folderViewModel3 != null) {
                            folderViewModel3.saveFolder(entity);
                            FolderViewModel folderViewModel4 = mainActivity.folderViewModel;
                            if (folderViewModel4 != null) {
                                androidx.lifecycle.MutableLiveData folders = folderViewModel4.folders;
                                String entityId = entity.getId();
                                folders.setValue(new Folder(entityId));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("folderViewModel");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("folderViewModel");
                            throw null;
                        }
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }

                Intrinsics.checkNotNullExpressionValue(list3, "data");
                // An empty list leaves the existing drawer menu untouched.
                if (!list3.isEmpty()) {
                    int menuState = MainActivity.menuState;
                    mainActivity.getClass();
                    List sorted = kotlin.collections.CollectionsKt.sortedWith((Iterable) list3, new SortComparator(12));
                    // One new map is assigned to both fields, so both always refer to the same
                    // instance from here on.
                    mainActivity.menuFolderIds = new HashMap<>();
                    mainActivity.folderIds = mainActivity.menuFolderIds;
                    NavigationView navigationView = (NavigationView) mainActivity.findViewById(R.id.nav_view);
                    Menu menu = navigationView.getMenu();
                    Intrinsics.checkNotNullExpressionValue(menu, "findViewById<NavigationView>(R.id.nav_view).menu");
                    // The menu is cleared first so each new list replaces the drawer entries
                    // instead of appending duplicates.
                    menu.clear();
                    Menu subMenu = menu.addSubMenu(mainActivity.getResources().getString(R.string.tag));
                    int index = 0;
                    int checkedId = 0;
                    for (Object element : sorted) {
                        // Menu item ids are 1-based while the map keys are 0-based. For example,
                        // the third sorted folder has index 2, gets menu id 3, and is stored as 2
                        // mapped to its folder id.
                        int id = index + 1;
                        // Guards against the index wrapping negative after more than
                        // Integer.MAX_VALUE elements.
                        if (index < 0) {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        ItemRecord folderItem = (ItemRecord) element;
                        View itemView = LayoutInflater.from(mainActivity.getApplicationContext()).inflate(R.layout.drawer_menu_item, null, false);
                        TextView textView = (TextView) itemView.findViewById(R.id.counter_view);
                        CardView cardView = (CardView) itemView.findViewById(R.id.counter_cardview);
                        // The counter badge appears only for a positive itemCount. Zero hides the
                        // card and clears its text.
                        if (folderItem.itemCount > 0) {
                            cardView.setVisibility(0);
                            textView.setText(String.valueOf(folderItem.itemCount));
                        } else {
                            cardView.setVisibility(8);
                            textView.setText(null);
                        }
                        String folderId = folderItem.id;
                        mainActivity.menuFolderIds.put(index, folderId);
                        // A name that is empty or only whitespace is shown as "-". Other names are
                        // shown trimmed.
                        String str = kotlin.text.StringsKt.trim((CharSequence) folderItem.name).toString().length() > 0 ? kotlin.text.StringsKt.trim((CharSequence) folderItem.name).toString() : "-";
                        if (folderItem.isDefault) {
                            // Default folders get the green check icon, and all other folders
                            // share one icon resource.
                            subMenu.add(1, id, 0, str).setIcon(R.drawable.ic_check_circle_green_24dp).setActionView(itemView);
                        } else {
                            subMenu.add(1, id, 0, str).setIcon(2131230933).setActionView(itemView);
                        }
                        FolderViewModel folderViewModel5 = mainActivity.folderViewModel;
                        if (folderViewModel5 != null) {
                            Folder folder2 = (Folder) folderViewModel5.folders.getValue();
                            Intrinsics.checkNotNull(folder2);
                            // The checked item is the folder matching the current selection, or a
                            // default folder when the selection id is "0". Because later matches
                            // overwrite checkedId, the last match in sort order wins.
                            if (Intrinsics.areEqual(folderId, folder2.id)) {
                                checkedId = id;
                            } else if (folderItem.isDefault) {
                                FolderViewModel folderViewModel6 = mainActivity.folderViewModel;
                                if (folderViewModel6 != null) {
                                    folder2 = (Folder) folderViewModel6.folders.getValue();
                                    Intrinsics.checkNotNull(folder2);
                                    if (Intrinsics.areEqual(folder2.id, "0")) {
                                        checkedId = id;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("folderViewModel");
                                    throw null;
                                }
                            }
                            index = id;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("folderViewModel");
                            throw null;
                        }
                    }
                    // Makes group 1 exclusively checkable, so only one tag entry shows as checked.
                    subMenu.setGroupCheckable(1, true, true);
                    Gj binding = mainActivity.binding;
                    if (binding != null) {
                        ((NavigationView) binding.s).setCheckedItem(checkedId);
                        // The settings group reuses ids 1 and 2, which the first two tag entries
                        // also hold. Only the group id (1 or 2) distinguishes them.
                        Menu addSubMenu2 = menu.addSubMenu(R.string.settings);
                        addSubMenu2.add(2, 1, 1, mainActivity.getResources().getString(R.string.action_settings)).setIcon(2131230933);
                        addSubMenu2.add(2, 2, 1, mainActivity.getResources().getString(R.string.action_help)).setIcon(R.drawable.ic_help_outline_black_24dp);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return Unit.INSTANCE;
            }
            /* case 18 */
            case 18: {
                Account2 account2 = (Account2) obj;
                // A null account leaves every field of the reset screen unchanged.
                if (account2 != null) {
                    ResetPasswordActivity resetPasswordActivity = (ResetPasswordActivity) this.target;
                    resetPasswordActivity.account = account2;
                    resetPasswordActivity.accountKey = account2.getKey();
                    String email = account2.getEmail();
                    // The account must have an email. A null email throws here, after the account
                    // and key have already been stored.
                    Intrinsics.checkNotNull(email);
                    // On a restore the provider's account (read in onCreate) is the one reset.
                    if (resetPasswordActivity.tmpEmail == null) resetPasswordActivity.email = email;
                }
                return Unit.INSTANCE;
            }
            /* case 19 */
            case 19: {
                // No explicit null check is made here, so a null Boolean fails with
                // NullPointerException during unboxing.
                boolean isPremium = (Boolean) obj;
                SettingsActivity settingsActivity = (SettingsActivity) this.target;
                if (!isPremium) {
                    View container = settingsActivity.adViewContainer;
                    if (container != null) {
                        container.setVisibility(0);
                        try {
                            SettingsActivity.setupAdView(settingsActivity);
                        } catch (Exception e3) {
                            // Ad setup failures are printed and the container stays visible.
                            e3.printStackTrace();
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adViewContainer");
                        throw null;
                    }
                } else {
                    View container = settingsActivity.adViewContainer;
                    if (container != null) {
                        container.setVisibility(8);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adViewContainer");
                        throw null;
                    }
                }
                return Unit.INSTANCE;
            }
            /* case 20 */
            case 20:
                // The comparison is by identity. Rendering the collection itself as "(this
                // Collection)" stops a self-containing collection from recursing forever while
                // building its string.
                return obj == ((kotlin.collections.AbstractCollection) this.target) ? "(this Collection)" : String.valueOf(obj);
            /* default */
            default: {
                // A folder with a null id requests the tags of the default folder, and any other
                // id requests that folder's tags.
                Folder folder = (Folder) obj;
                ResultHandler resultHandler = ((FolderViewModel) this.target).repository;
                String folderId = folder.id;
                RequestHandler requestHandler = (RequestHandler) resultHandler.target;
                requestHandler.getClass();
                // Both placeholders receive the same id. With null, the first clause matches tags
                // of folders where isDefault = 1. With an id such as "5", the first clause is
                // false and the query reduces to folderId = '5'.
                androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire("\n        SELECT \n            tag.*\n        FROM \n            tag \n            INNER JOIN Folder ON Folder.id = tag.folderId\n        WHERE \n            ( ? IS NULL AND Folder.isDefault = 1) OR folderId =  ?", 2);
                // Each "?" is a separate bind index, so the id is bound twice: once at index 1 and
                // once at index 2.
                if (folderId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, folderId);
                }
                if (folderId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, folderId);
                }
                // The returned LiveData reruns the query whenever the tag or Folder table is
                // invalidated. The false argument means the query does not run inside a
                // transaction.
                return ((androidx.room.RoomDatabase) requestHandler.client).getInvalidationTracker().createLiveData(new String[]{"tag", "Folder"}, false, new QueryCallable(requestHandler, statement, 2));
            }
        }
    }
}
