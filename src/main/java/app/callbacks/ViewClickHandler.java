package app.callbacks;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import adapters.FolderItemListener;
import app.handlers.ActionDialogListener;
import app.handlers.CloudSyncLauncher;
import model.Account;
import app.vault.model2.Folder;
import app.vault.model2.FolderEntity;
import app.ui.LoadingDialogFragment;
import app.viewmodel.FolderViewModel;
import app.viewmodel.ItemViewModel;

import com.lanlaria.passwordmanager.AddItemActivity;
import com.lanlaria.passwordmanager.AzureStorageAccountLoginActivity;
import com.lanlaria.passwordmanager.FolderTagsActivity;
import com.lanlaria.passwordmanager.LoginActivity;
import com.lanlaria.passwordmanager.MainActivity;
import com.lanlaria.passwordmanager.R;
import com.lanlaria.passwordmanager.fragment.FolderFragment;
import com.lanlaria.passwordmanager.fragment.ReportBugFragment;
import com.lanlaria.passwordmanager.fragment.SubscribeFragment;
import com.google.android.gms.internal.ads.K9;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import J6.Intrinsics;
import J6.o_2;

/**
 * One click listener shared by several screens; kind selects the branch, and target and extra must
 * have the types that branch casts them to, or the cast throws ClassCastException.
 */
public final class ViewClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    /**
     * Argument order is target, kind, extra, while the fields are declared kind first; callers
     * must pass them in this order.
     */
    public ViewClickHandler(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        Object extra = this.extra;
        Object target = this.target;
        // Kinds 0 to 5 are handled explicitly; any other value falls to the folder-tags branch, so
        // an unknown kind opens FolderTagsActivity.
        switch (this.kind) {
            case 0:
                ReportBugFragment.sendBugReport((ReportBugFragment) target, (View) extra, view);
                return;
            case 1:
                SubscribeFragment.onSubscribeClick((SubscribeFragment) target, (View) extra, view);
                return;
            case 2:
                AddItemActivity addItemActivity = (AddItemActivity) target;
                int addItemMode = AddItemActivity.DEFAULT_MODE;
                // Each branch checks its captured values for null first, so a missing value fails
                // with a named message instead of an obscure error later.
                Intrinsics.f(addItemActivity, "this$0");
                TagsBottomSheet tagsBottomSheet = (TagsBottomSheet) extra;
                Intrinsics.f(tagsBottomSheet, "$modalBottomSheet");
                FirebaseAnalytics firebaseAnalytics = addItemActivity.analytics;
                // An unset analytics field throws instead of skipping the event, so the sheet is
                // never shown without the event being logged.
                if (firebaseAnalytics == null) {
                    Intrinsics.l("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics.a(null, "add_tags_to_new_item");
                // Showing the sheet only when it is hidden stops a double tap from adding the same
                // "tags" fragment twice.
                if (!tagsBottomSheet.isVisible()) {
                    tagsBottomSheet.m(addItemActivity.s(), "tags");
                    return;
                }
                return;
            case 3:
                AzureStorageAccountLoginActivity azureStorageAccountLoginActivity = (AzureStorageAccountLoginActivity) target;
                int azureMode = AzureStorageAccountLoginActivity.DEFAULT_MODE;
                Intrinsics.f(azureStorageAccountLoginActivity, "this$0");
                SharedPreferences sharedPreferences = (SharedPreferences) extra;
                Intrinsics.f(sharedPreferences, "$encryptedPref");
                // The loading dialog goes up before the path is normalised and the sync starts;
                // the launched job receives it, so that job is the only place it can be dismissed.
                LoadingDialogFragment loadingDialogFragment = new LoadingDialogFragment();
                loadingDialogFragment.m(azureStorageAccountLoginActivity.s(), "loading");
                // Use '/' as separator, collapse repeated slashes, then drop one trailing and one leading slash
                String path = String.valueOf(azureStorageAccountLoginActivity.folderPath).replace('\\', '/');
                Intrinsics.e(path, "this as java.lang.String\u2026replace(oldChar, newChar)");
                ArrayList arrayList = new ArrayList();
                Character ch = null;
                int index = 0;
                while (true) {
                    if (index >= path.length()) {
                        break;
                    }
                    char charAt = path.charAt(index);
                    // A character is dropped only when it and the character before it are both
                    // '/', so "a//b///c" becomes "a/b/c" while repeated other characters stay.
                    if (ch == null || charAt != ch.charValue() || charAt != '/') {
                        arrayList.add(Character.valueOf(charAt));
                    }
                    ch = Character.valueOf(charAt);
                    index++;
                }
                String str = x6.j.I(arrayList, "", null, null, null, 62);
                // After collapsing, at most one slash can end the string, so removing one trailing
                // slash is enough; "/docs/" ends as "/docs" here and "docs" after the next step.
                if (Q6.h_2.E0(1, str).equals("/")) {
                    int length = str.length() - 1;
                    // The clamp keeps the length from going below zero.
                    if (length < 0) {
                        length = 0;
                    }
                    str = Q6.h_2.D0(length, str);
                }
                // Only one leading slash is removed, which is enough because runs were already
                // collapsed; a path of just "/" is emptied by the trailing step.
                azureStorageAccountLoginActivity.folderPath = Q6.h_2.D0(1, str).equals("/") ? Q6.h_2.j0(1, str) : str;
                // The encrypted preferences are cast to K0.b_2, so the SharedPreferences passed in
                // for kind 3 must be that type.
                S6.w_2.m(androidx.lifecycle.T_2.f(azureStorageAccountLoginActivity), null, new CloudSyncLauncher(null, loadingDialogFragment, (K0.b_2) sharedPreferences, azureStorageAccountLoginActivity), 3);
                return;
            case 4:
                int loginFlag = LoginActivity.flagNone;
                o_2 noOfTaps = (o_2) target;
                Intrinsics.f(noOfTaps, "$noOfTaps");
                LoginActivity loginActivity = (LoginActivity) extra;
                Intrinsics.f(loginActivity, "this$0");
                // The tap counter lives in a shared holder, so every click on the same view adds
                // to one count.
                int taps = noOfTaps.q + 1;
                noOfTaps.q = taps;
                // The tenth tap opens the special recovery dialog
                if (taps == 10) {
                    FirebaseAnalytics firebaseAnalytics2 = loginActivity.firebaseAnalytics;
                    if (firebaseAnalytics2 != null) {
                        firebaseAnalytics2.a(null, "special_recovery_showed");
                        LoginActivity loginActivity2 = loginActivity.context;
                        if (loginActivity2 == null) {
                            Intrinsics.l("mContext");
                            throw null;
                        }
                        S.h_2 dialogBuilder = new S.h_2(loginActivity2);
                        String title = loginActivity.getString(R.string.special_recovery_prompt);
                        i.d_2 params = (i.d_2) dialogBuilder.s;
                        params.d = title;
                        Account account = loginActivity.authState;
                        if (account != null) {
                            params.f = account.getRecoveryHint();
                            dialogBuilder.o(loginActivity.getString(R.string.confirm_action), new ActionDialogListener(loginActivity, 0));
                            dialogBuilder.l(loginActivity.getString(R.string.negative_action), new DialogClickListener(11));
                            dialogBuilder.p();
                            // The counter resets only after the dialog is shown; if a required
                            // field is null the method throws before that and the count stays at
                            // 10.
                            noOfTaps.q = 0;
                            return;
                        }
                        Intrinsics.l("mAccount");
                        throw null;
                    }
                    Intrinsics.l("firebaseAnalytics");
                    throw null;
                }
                return;
            case 5:
                int mainMode = MainActivity.DEFAULT_MODE;
                MainActivity mainActivity = (MainActivity) target;
                Intrinsics.f(mainActivity, "this$0");
                ItemViewModel itemViewModel = (ItemViewModel) extra;
                Intrinsics.f(itemViewModel, "$itemViewModel");
                FirebaseAnalytics firebaseAnalytics3 = mainActivity.firebaseAnalytics;
                if (firebaseAnalytics3 == null) {
                    Intrinsics.l("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics3.a(null, "add_item");
                // The click count is kept on the activity and lives as long as that instance.
                int addItemCount = mainActivity.addItemClickCount + 1;
                mainActivity.addItemClickCount = addItemCount;
                // Interstitial on the first add and on every third one
                if (addItemCount == 1 || addItemCount % 3 == 0) {
                    // Every ad failure is swallowed, so a broken ad can never block opening
                    // AddItemActivity.
                    try {
                        A2.a_2 interstitialAd = mainActivity.interstitialAd;
                        // The full-screen callback is set before the ad is shown so ad events
                        // reach the activity.
                        if (interstitialAd != null && !mainActivity.adsDisabled) {
                            com.google.ads.mediation.d_2 contentCallback = new com.google.ads.mediation.d_2(mainActivity);
                            K9 k9 = (K9) interstitialAd;
                            // A RemoteException from setting the callback is only logged, and the
                            // ad is still shown.
                            try {
                                v2.J_2 adService = k9.c;
                                if (adService != null) {
                                    adService.w0(new v2.s_2(contentCallback));
                                }
                            } catch (RemoteException e) {
                                z2.g_2.k("#007 Could not call remote method.", e);
                            }
                            A2.a_2 currentAd = mainActivity.interstitialAd;
                            if (currentAd != null) {
                                currentAd.b(mainActivity);
                            }
                        } else {
                            Log.d(mainActivity.tag, "The interstitial ad wasn't ready yet.");
                        }
                    } catch (Exception unused) {
                    }
                }
                Intent intent = new Intent(mainActivity, AddItemActivity.class);
                intent.putExtra("edit_account", false);
                FolderViewModel folderViewModel = mainActivity.folderViewModel;
                if (folderViewModel != null) {
                    // The current folder value must be present: a null value fails the check here
                    // and the activity is not started.
                    Object currentFolder = folderViewModel.folders.d();
                    Intrinsics.c(currentFolder);
                    intent.putExtra("folder_id", ((Folder) currentFolder).id);
                    // The selected tag id from the item view model is passed through so the new
                    // item starts with that tag.
                    intent.putExtra("tag_id", itemViewModel.selectedId);
                    mainActivity.startActivity(intent);
                    return;
                }
                Intrinsics.l("folderViewModel");
                throw null;
            default:
                FolderItemListener folderItemListener = (FolderItemListener) target;
                Intrinsics.f(folderItemListener, "$listener");
                FolderEntity folderEntity = (FolderEntity) extra;
                Intrinsics.f(folderEntity, "$folder");
                // The listener's fragment is assumed to be a FolderFragment; the cast throws
                // otherwise.
                Fragment folderFragment = (FolderFragment) folderItemListener.fragment;
                FragmentActivity fragmentActivity = folderFragment.getActivity();
                Intent tagsIntent = new Intent(fragmentActivity, FolderTagsActivity.class);
                tagsIntent.putExtra("folder_id", folderEntity.getId());
                tagsIntent.putExtra("folder_name", folderEntity.getName());
                folderFragment.startActivity(tagsIntent);
                return;
        }
    }
}
