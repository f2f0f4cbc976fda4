/*
 * Click listener whose `kind` picks the action for the clicked view. Kinds 0 and 1 hand the click
 * to report-bug and subscribe fragment methods. Kind 2 logs an event and shows a tags bottom
 * sheet. Kind 3 normalizes an Azure folder path and starts a background sync behind a loading
 * dialog. Kind 4 counts taps toward a recovery dialog. Kind 5 logs an event, may show an
 * interstitial ad and opens AddItemActivity. Any other kind opens FolderTagsActivity for a folder.
 * `target` and `extra` are cast to different types in each case, so the constructor's caller must
 * match them to the kind.
 */
package app.callbacks;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import listeners.FolderItemListener;
import app.handlers.ActionDialogListener;
import app.handlers.CloudSyncLauncher;
import app.vault.model2.Account2;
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
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ViewClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public ViewClickHandler(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        // Both fields are read once here. Each case casts them to the types it expects, and a
        // mismatch throws ClassCastException only on click.
        Object extra = this.extra;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                // The fragment method receives both the view stored at construction and the view
                // that was clicked.
                ReportBugFragment.sendBugReport((ReportBugFragment) target, (View) extra, view);
                return;
            case 1:
                SubscribeFragment.onSubscribeClick((SubscribeFragment) target, (View) extra, view);
                return;
            case 2:
                AddItemActivity addItemActivity = (AddItemActivity) target;
                int addItemMode = AddItemActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(addItemActivity, "this$0");
                ItemListFragment tagsBottomSheet = (ItemListFragment) extra;
                Intrinsics.checkNotNullParameter(tagsBottomSheet, "$modalBottomSheet");
                FirebaseAnalytics firebaseAnalytics = addItemActivity.analytics;
                if (firebaseAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics.logEvent("add_tags_to_new_item", null);
                // Checking isVisible stops a second tap from showing the sheet again while it is
                // already up.
                if (!tagsBottomSheet.isVisible()) {
                    tagsBottomSheet.show(addItemActivity.getSupportFragmentManager(), "tags");
                    return;
                }
                return;
            case 3:
                AzureStorageAccountLoginActivity azureStorageAccountLoginActivity = (AzureStorageAccountLoginActivity) target;
                int azureMode = AzureStorageAccountLoginActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(azureStorageAccountLoginActivity, "this$0");
                SharedPreferences sharedPreferences = (SharedPreferences) extra;
                Intrinsics.checkNotNullParameter(sharedPreferences, "$encryptedPref");
                // The loading dialog is shown before the path is rewritten and is then handed to
                // CloudSyncLauncher along with the activity.
                LoadingDialogFragment loadingDialogFragment = new LoadingDialogFragment();
                loadingDialogFragment.show(azureStorageAccountLoginActivity.getSupportFragmentManager(), "loading");
                // Use '/' as separator, collapse repeated slashes, then drop one trailing and one leading slash
                String path = String.valueOf(azureStorageAccountLoginActivity.folderPath).replace('\\', '/');
                Intrinsics.checkNotNullExpressionValue(path, "this as java.lang.String\u2026replace(oldChar, newChar)");
                ArrayList arrayList = new ArrayList();
                Character ch = null;
                int index = 0;
                while (true) {
                    if (index >= path.length()) {
                        break;
                    }
                    char charAt = path.charAt(index);
                    // A character is dropped only when it is '/' and equals the one before it. For
                    // example, "\\a//b/" becomes "/a//b/" after the replace, then "/a/b/".
                    // Removing the trailing slash gives "/a/b", and removing the leading slash
                    // gives "a/b".
                    if (ch == null || charAt != ch.charValue() || charAt != '/') {
                        arrayList.add(Character.valueOf(charAt));
                    }
                    ch = Character.valueOf(charAt);
                    index++;
                }
                // joinToString with an empty separator, prefix and postfix and a limit of -1 (no
                // limit) rebuilds the kept characters into one string.
                String str = kotlin.collections.CollectionsKt.joinToString(arrayList, "", "", "", -1, "...", null);
                if (kotlin.text.StringsKt.takeLast(str, 1).equals("/")) {
                    // A trailing "/" guarantees the string has at least one character here, so the
                    // clamp to 0 never changes the result.
                    int length = str.length() - 1;
                    if (length < 0) {
                        length = 0;
                    }
                    str = kotlin.text.StringsKt.take(str, length);
                }
                // Repeated slashes are already collapsed, so removing one leading and one trailing
                // slash leaves none at either end.
                azureStorageAccountLoginActivity.folderPath = kotlin.text.StringsKt.take(str, 1).equals("/") ? kotlin.text.StringsKt.drop(str, 1) : str;
                // The preferences are cast to EncryptedSharedPreferences, so any other
                // SharedPreferences implementation fails here. The sync runs on the activity's
                // lifecycleScope, which is cancelled if the activity is destroyed.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(azureStorageAccountLoginActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CloudSyncLauncher(azureStorageAccountLoginActivity, loadingDialogFragment, (androidx.security.crypto.EncryptedSharedPreferences) sharedPreferences));
                return;
            case 4:
                int loginFlag = LoginActivity.flagNone;
                // The IntRef is shared by every click on this listener, so the count survives
                // between taps.
                Ref.IntRef noOfTaps = (Ref.IntRef) target;
                Intrinsics.checkNotNullParameter(noOfTaps, "$noOfTaps");
                LoginActivity loginActivity = (LoginActivity) extra;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                int taps = noOfTaps.element + 1;
                noOfTaps.element = taps;
                // The tenth tap opens the special recovery dialog
                if (taps == 10) {
                    FirebaseAnalytics firebaseAnalytics2 = loginActivity.firebaseAnalytics;
                    if (firebaseAnalytics2 != null) {
                        firebaseAnalytics2.logEvent("special_recovery_showed", null);
                        LoginActivity loginActivity2 = loginActivity.context;
                        if (loginActivity2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mContext");
                            throw null;
                        }
                        // The dialog's message is the account's recovery hint. Confirm is handled
                        // by ActionDialogListener kind 0 and cancel by DialogClickListener kind
                        // 11.
                        androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(loginActivity2);
                        String title = loginActivity.getString(R.string.special_recovery_prompt);
                        androidx.appcompat.app.AlertDialog.Builder params = dialogBuilder;
                        params.setTitle(title);
                        Account2 account = loginActivity.authState;
                        if (account != null) {
                            params.setMessage(account.getRecoveryHint());
                            dialogBuilder.setPositiveButton(loginActivity.getString(R.string.confirm_action), new ActionDialogListener(loginActivity, 0));
                            dialogBuilder.setNegativeButton(loginActivity.getString(R.string.negative_action), new DialogClickListener(11));
                            dialogBuilder.show();
                            // The counter resets only after the dialog is shown, so the next
                            // dialog needs ten more taps. Taps one to nine just return.
                            noOfTaps.element = 0;
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("mAccount");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                return;
            case 5:
                int mainMode = MainActivity.DEFAULT_MODE;
                MainActivity mainActivity = (MainActivity) target;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                ItemViewModel itemViewModel = (ItemViewModel) extra;
                Intrinsics.checkNotNullParameter(itemViewModel, "$itemViewModel");
                FirebaseAnalytics firebaseAnalytics3 = mainActivity.firebaseAnalytics;
                if (firebaseAnalytics3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics3.logEvent("add_item", null);
                // The count lives on the activity and only grows. For example, counts 1, 3, 6 and
                // 9 try to show an ad, while 2, 4, 5, 7 and 8 do not.
                int addItemCount = mainActivity.addItemClickCount + 1;
                mainActivity.addItemClickCount = addItemCount;
                // Interstitial on the first add and on every third one
                if (addItemCount == 1 || addItemCount % 3 == 0) {
                    try {
                        com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd = mainActivity.interstitialAd;
                        // An ad is shown only if one is loaded and ads are not disabled; otherwise
                        // the code logs that none was ready. Any exception from showing the ad is
                        // swallowed, so the AddItemActivity launch below still happens.
                        if (interstitialAd != null && !mainActivity.adsDisabled) {
                            com.google.ads.mediation.d_2 contentCallback = new com.google.ads.mediation.d_2(mainActivity);
                            interstitialAd.setFullScreenContentCallback(contentCallback);
                            com.google.android.gms.ads.interstitial.InterstitialAd currentAd = mainActivity.interstitialAd;
                            if (currentAd != null) {
                                currentAd.show(mainActivity);
                            }
                        } else {
                            Log.d(mainActivity.tag, "The interstitial ad wasn't ready yet.");
                        }
                    } catch (Exception unused) {
                    }
                }
                // The new item starts in create mode (edit_account false), in the folder currently
                // held by folderViewModel.folders and under the selected tag id. If folders has no
                // value yet, checkNotNull throws and no activity starts.
                Intent intent = new Intent(mainActivity, AddItemActivity.class);
                intent.putExtra("edit_account", false);
                FolderViewModel folderViewModel = mainActivity.folderViewModel;
                if (folderViewModel != null) {
                    Object currentFolder = folderViewModel.folders.getValue();
                    Intrinsics.checkNotNull(currentFolder);
                    intent.putExtra("folder_id", ((Folder) currentFolder).id);
                    intent.putExtra("tag_id", itemViewModel.selectedId);
                    mainActivity.startActivity(intent);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("folderViewModel");
                throw null;
            default:
                // Any kind other than 0 to 5 lands here. `target` must be a FolderItemListener
                // whose fragment is a FolderFragment, and `extra` the clicked folder, whose id and
                // name are passed to FolderTagsActivity.
                FolderItemListener folderItemListener = (FolderItemListener) target;
                Intrinsics.checkNotNullParameter(folderItemListener, "$listener");
                FolderEntity folderEntity = (FolderEntity) extra;
                Intrinsics.checkNotNullParameter(folderEntity, "$folder");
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
