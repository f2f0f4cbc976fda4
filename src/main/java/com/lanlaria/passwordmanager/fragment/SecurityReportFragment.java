/*
 * Builds a security report screen from one aggregate query over the vault tables, a billing event
 * stream and a background coroutine. onCreateView inflates the layout and resolves every required
 * child into a ViewBindingHelper. It then observes billing events, wraps a one-row counting query
 * in Room LiveData, and launches SecurityReportCoroutine on the IO dispatcher, whose result
 * reaches updateScoreDisplay. Seven views get SecurityReportClickListener instances, and each
 * onModalClick method shows a ReportListFragment or a subscribe dialog. isPremiumUser is the state
 * those handlers read; it starts false and in this class is written only through setPremiumUser.
 */
package com.lanlaria.passwordmanager.fragment;

import bindings.ViewBindingHelper;

import app.callbacks.ReportListFragment;
import app.callbacks.SecurityReportBinder;
import app.callbacks.SecurityReportClickListener;
import app.callbacks.SecurityReportCoroutine;
import app.callbacks.DelegatingObserver;

import app.ui.MessageDialogFragment;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import analytics.AnalyticsProvider;

import androidx.lifecycle.ViewModelProvider;

import android.os.Bundle;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwnerKt;

import com.lanlaria.passwordmanager.R;

import app.core.ItemStore;
import app.core.QueryTask;

import app.viewmodel.BillingViewModel;
import app.viewmodel.CategoryViewModel;

@Keep
public final class SecurityReportFragment extends Fragment {
    /**
     * Null until the first onCreateView runs, which is why every later read in onCreateView is
     * null-checked and otherwise ends in UninitializedPropertyAccessException.
     */
    public ViewBindingHelper binding;
    /**
     * Fragment-scoped CategoryViewModel; its repository's dao is the source of the report query.
     */
    public CategoryViewModel viewModel;
    /**
     * Defaults to false, so until setPremiumUser(true) is called every report tap shows the
     * subscribe dialog instead of a list.
     */
    private boolean isPremiumUser;

    /**
     * Binds 21 required children, and a single missing one aborts the whole view with an exception
     * rather than leaving a partly bound screen. Observers, the coroutine and the click listeners
     * are all attached before the root is returned, so the screen is live as soon as it is shown.
     */
    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing viewGroup still lets the root's layout params be resolved.
        View inflate = layoutInflater.inflate(R.layout.fragment_security_report, viewGroup, false);
        // i always holds the ID being looked up next, so when a lookup returns null the
        // fall-through at the end of the method can name that exact view. Each nested block below
        // reassigns it before its own lookup.
        int i = R.id.deletEvent;
        // findChildViewById searches the inflated tree by ID. If the layout lacked
        // R.id.deletEvent, for example, this returns null, every nested block is skipped, and the
        // throw at the end names deletEvent.
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.deletEvent);
        if (textView != null) {
            i = R.id.duplicated;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.duplicated);
            if (textView2 != null) {
                i = R.id.events;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.events);
                if (textView3 != null) {
                    i = R.id.folderCard;
                    CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, R.id.folderCard);
                    if (cardView != null) {
                        i = R.id.folders;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.folders);
                        if (textView4 != null) {
                            i = R.id.missUrlCard;
                            CardView cardView2 = (CardView) ViewBindings.findChildViewById(inflate, R.id.missUrlCard);
                            if (cardView2 != null) {
                                i = R.id.missing_urls;
                                TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.missing_urls);
                                if (textView5 != null) {
                                    i = R.id.missusername;
                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, R.id.missusername);
                                    if (textView6 != null) {
                                        i = R.id.modal1;
                                        // The three modal containers are cast to LinearLayout; if
                                        // the layout changed one to another view type, this cast
                                        // would throw ClassCastException instead of reaching the
                                        // missing-view error.
                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.modal1);
                                        if (linearLayout != null) {
                                            i = R.id.modal1Text;
                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, R.id.modal1Text);
                                            if (textView7 != null) {
                                                i = R.id.modal2;
                                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.modal2);
                                                if (linearLayout2 != null) {
                                                    i = R.id.modal2Text;
                                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate, R.id.modal2Text);
                                                    if (textView8 != null) {
                                                        i = R.id.modal3;
                                                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.modal3);
                                                        if (linearLayout3 != null) {
                                                            i = R.id.modal3Text;
                                                            TextView textView9 = (TextView) ViewBindings.findChildViewById(inflate, R.id.modal3Text);
                                                            if (textView9 != null) {
                                                                i = R.id.no;
                                                                TextView textView10 = (TextView) ViewBindings.findChildViewById(inflate, R.id.no);
                                                                if (textView10 != null) {
                                                                    i = R.id.passwordSvg;
                                                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.passwordSvg);
                                                                    if (imageView != null) {
                                                                        i = R.id.reused_passwords;
                                                                        TextView textView11 = (TextView) ViewBindings.findChildViewById(inflate, R.id.reused_passwords);
                                                                        if (textView11 != null) {
                                                                            i = R.id.saved_accounts;
                                                                            TextView textView12 = (TextView) ViewBindings.findChildViewById(inflate, R.id.saved_accounts);
                                                                            if (textView12 != null) {
                                                                                i = R.id.savedaccount;
                                                                                CardView cardView3 = (CardView) ViewBindings.findChildViewById(inflate, R.id.savedaccount);
                                                                                if (cardView3 != null) {
                                                                                    i = R.id.userCard;
                                                                                    CardView cardView4 = (CardView) ViewBindings.findChildViewById(inflate, R.id.userCard);
                                                                                    if (cardView4 != null) {
                                                                                        i = R.id.uusername;
                                                                                        TextView textView13 = (TextView) ViewBindings.findChildViewById(inflate, R.id.uusername);
                                                                                        if (textView13 != null) {
                                                                                            // Reached only after all 21 lookups succeeded; the
                                                                                            // cast requires the layout's top element to be a
                                                                                            // FrameLayout.
                                                                                            FrameLayout root = (FrameLayout) inflate;
                                                                                            // Argument order must match ViewBindingHelper's
                                                                                            // constructor. Many arguments share a type (13
                                                                                            // TextViews, 4 CardViews, 3 LinearLayouts), so
                                                                                            // swapping two of the same type would still compile
                                                                                            // but bind the wrong view.
                                                                                            this.binding = new ViewBindingHelper(root, textView, textView2, textView3, cardView, textView4, cardView2, textView5, textView6, linearLayout, textView7, linearLayout2, textView8, linearLayout3, textView9, textView10, imageView, textView11, textView12, cardView3, cardView4, textView13);
                                                                                            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                                                                            AnalyticsProvider.getAnalytics();
                                                                                            // ViewModelProvider(this) scopes both view models to
                                                                                            // this fragment, so the same instances come back
                                                                                            // after a configuration change instead of being
                                                                                            // rebuilt.
                                                                                            this.viewModel = (CategoryViewModel) new ViewModelProvider(this).get(CategoryViewModel.class);
                                                                                            BillingViewModel billingViewModel = (BillingViewModel) new ViewModelProvider(this).get(BillingViewModel.class);
                                                                                            // Observing with the view lifecycle owner removes
                                                                                            // this observer when the view is destroyed. A fresh
                                                                                            // one is added on the next onCreateView, so
                                                                                            // observers do not pile up on the same billingEvents
                                                                                            // LiveData.
                                                                                            billingViewModel.billingEvents.observe(getViewLifecycleOwner(), new DelegatingObserver(9, new SecurityReportBinder(this, 0)));
                                                                                            CategoryViewModel categoryViewModel = this.viewModel;
                                                                                            if (categoryViewModel != null) {
                                                                                                // The dao is cast to ItemStore so its database field
                                                                                                // can reach Room's invalidation tracker; a different
                                                                                                // dao type would throw ClassCastException here. The
                                                                                                // query built next cross-joins ten single-row COUNT
                                                                                                // subqueries, so it always yields exactly one row,
                                                                                                // all zeros on an empty vault. A username made only
                                                                                                // of spaces is counted in neither uniqueUsernames,
                                                                                                // because TRIM makes it empty, nor missingUsernames,
                                                                                                // because it is not exactly ''.
                                                                                                ItemStore itemStore = (ItemStore) categoryViewModel.repository.dao;
                                                                                                // Report counters, refreshed whenever one of the listed tables changes
                                                                                                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\nSELECT \n    a.duplicatedPasswords,\n    e.events,\n    f.folders,\n    t.tags,\n    c.customIcons,\n    i.accounts,\n    us.uniqueUsernames,\n    mu.missingUsernames,\n    mp.missingPasswords,\n    mur.missingUrls\nFROM\n    (SELECT COUNT(*) as folders FROM Folder) as f CROSS JOIN\n    (SELECT COUNT(*) as tags FROM Tag) as t CROSS JOIN\n    (SELECT COUNT(*) as customIcons FROM CustomIcon) as c CROSS JOIN\n    (SELECT COUNT(*) as accounts FROM Item) as i CROSS JOIN\n    (SELECT COUNT(DISTINCT username) as uniqueUsernames FROM Item WHERE TRIM(username) <> '' ) as us CROSS JOIN\n    (SELECT COUNT(*) as missingUsernames FROM Item WHERE username = '' OR username IS NULL) as mu CROSS JOIN\n    (SELECT COUNT(*) as missingPasswords FROM Item WHERE password = '' OR password IS NULL) as mp CROSS JOIN\n    (SELECT COUNT(*) as missingUrls FROM Item WHERE url = '' OR url IS NULL) as mur CROSS JOIN\n    (SELECT COUNT(*) as duplicatedPasswords FROM (SELECT password  FROM Item WHERE password IS NOT NULL AND password <> '' GROUP BY password HAVING count(*) > 1)) a CROSS JOIN\n    (SELECT COUNT(*) as events FROM ActivityLog) as e\n    ", 0);
                                                                                                // duplicatedPasswords counts distinct password
                                                                                                // values used by two or more items, not items. For
                                                                                                // example, passwords a, a, a, b, b, c form groups a
                                                                                                // and b, giving 2. The table array must name every
                                                                                                // table the query reads; a new subquery over another
                                                                                                // table needs its name added here, or its count
                                                                                                // would not refresh when that table changes. The
                                                                                                // false argument means the query does not run inside
                                                                                                // a transaction.
                                                                                                LiveData liveData = ((RoomDatabase) itemStore.database).getInvalidationTracker().createLiveData(new String[]{"Folder", "Tag", "CustomIcon", "Item", "ActivityLog"}, false, new QueryTask(itemStore, query, 2));
                                                                                                // Receives the single report row each time the
                                                                                                // tracker reruns the query. Like the billing
                                                                                                // observer, it is tied to the view lifecycle, so it
                                                                                                // stops with the view.
                                                                                                liveData.observe(getViewLifecycleOwner(), new DelegatingObserver(9, new SecurityReportBinder(this, 1)));
                                                                                                // Runs in the fragment's lifecycleScope on the IO
                                                                                                // dispatcher, so the work stays off the main thread
                                                                                                // and is cancelled when the fragment itself is
                                                                                                // destroyed, not just its view. A new coroutine
                                                                                                // starts on every onCreateView.
                                                                                                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SecurityReportCoroutine(this));
                                                                                                // Each listener step rereads the field and checks it
                                                                                                // again; any null falls through to the single throw
                                                                                                // after the chain.
                                                                                                ViewBindingHelper viewBindingHelper = this.binding;
                                                                                                if (viewBindingHelper != null) {
                                                                                                    // Listener indexes 0 to 6 go to modal3, modal1,
                                                                                                    // modal2, savedaccount, folderCard, missUrlCard and
                                                                                                    // userCard in that order. The index therefore does
                                                                                                    // not follow the modal number: modal3 gets 0 and
                                                                                                    // modal1 gets 1.
                                                                                                    viewBindingHelper.modal3.setOnClickListener(new SecurityReportClickListener(this, 0));
                                                                                                    ViewBindingHelper viewBindingHelper2 = this.binding;
                                                                                                    if (viewBindingHelper2 != null) {
                                                                                                        viewBindingHelper2.modal1.setOnClickListener(new SecurityReportClickListener(this, 1));
                                                                                                        ViewBindingHelper viewBindingHelper3 = this.binding;
                                                                                                        if (viewBindingHelper3 != null) {
                                                                                                            viewBindingHelper3.modal2.setOnClickListener(new SecurityReportClickListener(this, 2));
                                                                                                            ViewBindingHelper viewBindingHelper4 = this.binding;
                                                                                                            if (viewBindingHelper4 != null) {
                                                                                                                viewBindingHelper4.savedaccount.setOnClickListener(new SecurityReportClickListener(this, 3));
                                                                                                                ViewBindingHelper viewBindingHelper5 = this.binding;
                                                                                                                if (viewBindingHelper5 != null) {
                                                                                                                    viewBindingHelper5.folderCard.setOnClickListener(new SecurityReportClickListener(this, 4));
                                                                                                                    ViewBindingHelper viewBindingHelper6 = this.binding;
                                                                                                                    if (viewBindingHelper6 != null) {
                                                                                                                        viewBindingHelper6.missUrlCard.setOnClickListener(new SecurityReportClickListener(this, 5));
                                                                                                                        ViewBindingHelper viewBindingHelper7 = this.binding;
                                                                                                                        if (viewBindingHelper7 != null) {
                                                                                                                            viewBindingHelper7.userCard.setOnClickListener(new SecurityReportClickListener(this, 6));
                                                                                                                            // Returned only when every read of the binding was
                                                                                                                            // non-null; this root becomes the fragment's view.
                                                                                                                            return root;
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                                // Always throws
                                                                                                // UninitializedPropertyAccessException. The throw
                                                                                                // null after it only tells the Java compiler that
                                                                                                // this path does not return.
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            // Same pattern for the view model: the Kotlin helper
                                                                                            // throws, and the throw null only satisfies flow
                                                                                            // analysis.
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                                                            throw null;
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only from a failed lookup. i still holds the ID that came back null, and
        // getResourceName turns it into its package:id/name form for the message.
        String resourceName = inflate.getResources().getResourceName(i);
        // Throwing here, inside onCreateView, means the fragment never shows a view with unbound
        // children.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Opens report list 1 for premium users and the subscribe dialog for everyone else. The this$0
     * check throws before the flag is read if the fragment is null. The view argument is not read.
     */
    public static void onModalClick1(SecurityReportFragment securityReportFragment, View view) {
        Intrinsics.checkNotNullParameter(securityReportFragment, "this$0");
        // The flag is read at tap time, so a change through setPremiumUser takes effect on the
        // next tap without rebinding any listener.
        if (securityReportFragment.isPremiumUser) {
            // A new ReportListFragment is built on each tap; its int argument is the only thing
            // that differs between onModalClick1 and onModalClick7.
            ReportListFragment reportListFragment = new ReportListFragment(1);
            if (!reportListFragment.isVisible()) {
                // Shown on the parent fragment manager, the one that holds this fragment, under
                // the tag "modal". DialogFragment.show commits a transaction, so a tap after the
                // state has been saved would throw IllegalStateException.
                reportListFragment.show(securityReportFragment.getParentFragmentManager(), "modal");
                return;
            }
            return;
        }
        // Non-premium path: the view_details string becomes the dialog's message. getResources
        // requires the fragment to be attached to a context, or it throws IllegalStateException.
        String string = securityReportFragment.getResources().getString(R.string.view_details);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.view_details)");
        securityReportFragment.showSubscribeDialog(string);
    }

    /**
     * Same flow as onModalClick1, with list index 2; the premium check and the fallback message
     * are identical.
     */
    public static void onModalClick2(SecurityReportFragment securityReportFragment, View view) {
        Intrinsics.checkNotNullParameter(securityReportFragment, "this$0");
        if (securityReportFragment.isPremiumUser) {
            ReportListFragment reportListFragment = new ReportListFragment(2);
            if (!reportListFragment.isVisible()) {
                reportListFragment.show(securityReportFragment.getParentFragmentManager(), "modal");
                return;
            }
            return;
        }
        String string = securityReportFragment.getResources().getString(R.string.view_details);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.view_details)");
        securityReportFragment.showSubscribeDialog(string);
    }

    /**
     * List index 3. It also falls back to the same view_details message when the user is not
     * premium.
     */
    public static void onModalClick3(SecurityReportFragment securityReportFragment, View view) {
        Intrinsics.checkNotNullParameter(securityReportFragment, "this$0");
        if (securityReportFragment.isPremiumUser) {
            ReportListFragment reportListFragment = new ReportListFragment(3);
            if (!reportListFragment.isVisible()) {
                reportListFragment.show(securityReportFragment.getParentFragmentManager(), "modal");
                return;
            }
            return;
        }
        String string = securityReportFragment.getResources().getString(R.string.view_details);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.view_details)");
        securityReportFragment.showSubscribeDialog(string);
    }

    /**
     * List index 4; same tag "modal" and same parent fragment manager as the other handlers.
     */
    public static void onModalClick4(SecurityReportFragment securityReportFragment, View view) {
        Intrinsics.checkNotNullParameter(securityReportFragment, "this$0");
        if (securityReportFragment.isPremiumUser) {
            ReportListFragment reportListFragment = new ReportListFragment(4);
            if (!reportListFragment.isVisible()) {
                reportListFragment.show(securityReportFragment.getParentFragmentManager(), "modal");
                return;
            }
            return;
        }
        String string = securityReportFragment.getResources().getString(R.string.view_details);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.view_details)");
        securityReportFragment.showSubscribeDialog(string);
    }

    /**
     * List index 5, otherwise the same as onModalClick1.
     */
    public static void onModalClick5(SecurityReportFragment securityReportFragment, View view) {
        Intrinsics.checkNotNullParameter(securityReportFragment, "this$0");
        if (securityReportFragment.isPremiumUser) {
            ReportListFragment reportListFragment = new ReportListFragment(5);
            if (!reportListFragment.isVisible()) {
                reportListFragment.show(securityReportFragment.getParentFragmentManager(), "modal");
                return;
            }
            return;
        }
        String string = securityReportFragment.getResources().getString(R.string.view_details);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.view_details)");
        securityReportFragment.showSubscribeDialog(string);
    }

    /**
     * List index 6, otherwise the same as onModalClick1.
     */
    public static void onModalClick6(SecurityReportFragment securityReportFragment, View view) {
        Intrinsics.checkNotNullParameter(securityReportFragment, "this$0");
        if (securityReportFragment.isPremiumUser) {
            ReportListFragment reportListFragment = new ReportListFragment(6);
            if (!reportListFragment.isVisible()) {
                reportListFragment.show(securityReportFragment.getParentFragmentManager(), "modal");
                return;
            }
            return;
        }
        String string = securityReportFragment.getResources().getString(R.string.view_details);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.view_details)");
        securityReportFragment.showSubscribeDialog(string);
    }

    /**
     * List index 7, the highest index these handlers pass.
     */
    public static void onModalClick7(SecurityReportFragment securityReportFragment, View view) {
        Intrinsics.checkNotNullParameter(securityReportFragment, "this$0");
        if (securityReportFragment.isPremiumUser) {
            ReportListFragment reportListFragment = new ReportListFragment(7);
            if (!reportListFragment.isVisible()) {
                reportListFragment.show(securityReportFragment.getParentFragmentManager(), "modal");
                return;
            }
            return;
        }
        String string = securityReportFragment.getResources().getString(R.string.view_details);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.view_details)");
        securityReportFragment.showSubscribeDialog(string);
    }

    /**
     * Every non-premium tap ends here. A new MessageDialogFragment is created on each call and
     * shown under the tag "subscribe", so str is its only input.
     */
    private final void showSubscribeDialog(String str) {
        new MessageDialogFragment(str).show(getParentFragmentManager(), "subscribe");
    }

    /**
     * The names SecurityReportClickListener calls, by its index 0 to 6: index i opens report list
     * i + 1 (weak passwords, duplicated passwords, activity log, unique usernames, items without
     * username, without password, without URL), as onModalClick1 to onModalClick7 do.
     */
    public static void onDuplicatedClick(SecurityReportFragment fragment, View view) {
        onModalClick1(fragment, view);
    }

    /**
     * Like the other wrappers, adds no logic of its own; to change the premium gate or the
     * fallback, edit the onModalClick method it calls.
     */
    public static void onEventsClick(SecurityReportFragment fragment, View view) {
        onModalClick2(fragment, view);
    }

    public static void onFoldersClick(SecurityReportFragment fragment, View view) {
        onModalClick3(fragment, view);
    }

    public static void onTagsClick(SecurityReportFragment fragment, View view) {
        onModalClick4(fragment, view);
    }

    public static void onCustomIconsClick(SecurityReportFragment fragment, View view) {
        onModalClick5(fragment, view);
    }

    public static void onAccountsClick(SecurityReportFragment fragment, View view) {
        onModalClick6(fragment, view);
    }

    public static void onUniqueUsernamesClick(SecurityReportFragment fragment, View view) {
        onModalClick7(fragment, view);
    }

    /**
     * Shows the security score (percent, 0 to 100) and the number of weak passwords; SecurityReportCoroutine
     * calls it on the main thread. The work is ScoreDisplayUpdater's.
     */
    public final void updateScoreDisplay(int percent, int count) {
        // Calls invokeSuspend directly instead of launching the updater in a scope, so the display
        // changes on the calling thread before this method returns.
        new app.callbacks.ScoreDisplayUpdater(this, percent, count, null).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public final boolean isPremiumUser() {
        return this.isPremiumUser;
    }

    /**
     * The only writer of the flag in this class. Click handlers pick up the new value on their
     * next tap; nothing here redraws the screen when it changes.
     */
    public final void setPremiumUser(boolean isPremiumUser) {
        this.isPremiumUser = isPremiumUser;
    }
}
