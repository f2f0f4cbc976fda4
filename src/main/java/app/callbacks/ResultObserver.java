/*
 * One-argument callback whose `kind` picks which screen a delivered value updates. Kinds 0 and 1
 * store an Account2 in the report-bug or subscribe fragment and prefill an email box. Kind 2 fills
 * DetailActivity's views from an Item. Kind 3 refreshes the login screen and starts a fetch. Kind
 * 4 reacts to the state of a password-reset work job. Kinds 5 and 6 drive SearchActivity. Any
 * other kind completes a CallbackToFutureAdapter.Completer from a finished Deferred. `owner` and
 * `extra` are cast to a different type in each branch, so the creator must pair them with the kind
 * it passes.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import accounts.AccountViewModel;
import app.core.ParamHolder;
import databinding.DetailBinding;
import app.handlers.FilterLauncher;
import app.vault.model2.Account2;
import app.vault.model2.Item;
import app.util2.AppUtils;

import com.lanlaria.passwordmanager.DetailActivity;
import com.lanlaria.passwordmanager.LoginActivity;
import com.lanlaria.passwordmanager.R;
import com.lanlaria.passwordmanager.ResetPasswordActivity;
import com.lanlaria.passwordmanager.SearchActivity;
import com.lanlaria.passwordmanager.fragment.ReportBugFragment;
import com.lanlaria.passwordmanager.fragment.SubscribeFragment;
import com.google.android.gms.internal.ads.Qc;

import java.text.DateFormat;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResultObserver extends Lambda implements Function1 {
    /**
     * `kind` selects the branch in invoke. A kind whose owner or extra has a different type fails
     * with ClassCastException only when invoke runs, not at construction.
     */
    public final int kind;
    public final Object owner;
    public final Object extra;

    public ResultObserver(Object owner, int kind, Object extra) {
        // Passing 1 to the Lambda constructor records an arity of one argument, matching the
        // single-parameter Function1 this class implements.
        super(1);
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ReportBugFragment reportBugFragment = (ReportBugFragment) this.owner;
                Account2 newAccount = (Account2) obj;
                // A null account fails here with an exception, so a null emission never clears a
                // previously stored mAccount.
                Intrinsics.checkNotNullExpressionValue(newAccount, "it");
                reportBugFragment.mAccount = newAccount;
                Account2 storedAccount = reportBugFragment.mAccount;
                // mAccount was assigned a non-null value on the line above, so this check passes.
                // Only the email test decides whether the text box changes.
                if (storedAccount == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAccount");
                    throw null;
                } else if (storedAccount.getEmail() != null) {
                    Account2 accountWithEmail = reportBugFragment.mAccount;
                    if (accountWithEmail != null) {
                        // The email is copied into the fragment's own field before the box is
                        // filled. The fragment therefore holds the value even if the box's text is
                        // later changed.
                        reportBugFragment.email = accountWithEmail.getEmail();
                        EditText editText = (EditText) this.extra;
                        editText.setText(reportBugFragment.email);
                        AppUtils.moveCursorToEnd(editText);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mAccount");
                        throw null;
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                // Same steps as kind 0, applied to SubscribeFragment. `extra` is again the
                // EditText that receives the account's email.
                SubscribeFragment subscribeFragment = (SubscribeFragment) this.owner;
                Account2 subscriberAccount = (Account2) obj;
                Intrinsics.checkNotNullExpressionValue(subscriberAccount, "it");
                subscribeFragment.mAccount = subscriberAccount;
                Account2 storedSubscriber = subscribeFragment.mAccount;
                if (storedSubscriber == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAccount");
                    throw null;
                } else if (storedSubscriber.getEmail() != null) {
                    Account2 subscriberWithEmail = subscribeFragment.mAccount;
                    if (subscriberWithEmail != null) {
                        subscribeFragment.email = subscriberWithEmail.getEmail();
                        EditText editText2 = (EditText) this.extra;
                        editText2.setText(subscribeFragment.email);
                        AppUtils.moveCursorToEnd(editText2);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mAccount");
                        throw null;
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                // A null Item is ignored and the screen keeps its current contents. A missing
                // toolbar throws before any view is touched.
                Item item = (Item) obj;
                if (item != null) {
                    DetailActivity detailActivity = (DetailActivity) this.owner;
                    detailActivity.item = item;
                    Toolbar toolbar = detailActivity.toolbar;
                    if (toolbar != null) {
                        String name = item.getName();
                        // Each field has its own fallback when the item lacks it. A missing name
                        // becomes an empty title, a missing username, url or note shows "-", and a
                        // missing expiry shows the R.string.never text.
                        if (name == null) {
                            name = "";
                        }
                        toolbar.setTitle(name);
                        DetailBinding binding1 = detailActivity.binding;
                        if (binding1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Every read goes back through detailActivity.item, which was just set to
                        // the non-null delivered item. The item checks in this branch therefore
                        // pass, and only a missing binding can throw.
                        Item item2 = detailActivity.item;
                        if (item2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("item");
                            throw null;
                        }
                        String username = item2.getUsername();
                        if (username == null) {
                            username = "-";
                        }
                        ((TextView) binding1.usernameText).setText(username);
                        DetailBinding binding2 = detailActivity.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Item item3 = detailActivity.item;
                        if (item3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("item");
                            throw null;
                        }
                        String url = item3.getUrl();
                        if (url == null) {
                            url = "-";
                        }
                        ((TextView) binding2.urlText).setText(url);
                        DetailBinding binding3 = detailActivity.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Item item4 = detailActivity.item;
                        if (item4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("item");
                            throw null;
                        }
                        String expires = item4.getExpires();
                        if (expires == null) {
                            expires = detailActivity.getResources().getString(R.string.never);
                        }
                        ((TextView) binding3.expiresText).setText(expires);
                        DetailBinding binding4 = detailActivity.binding;
                        if (binding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Item item5 = detailActivity.item;
                        if (item5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("item");
                            throw null;
                        }
                        String note = item5.getNote();
                        if (note == null) {
                            note = "-";
                        }
                        ((TextView) binding4.noteText).setText(note);
                        DetailBinding binding5 = detailActivity.binding;
                        if (binding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // DateFormat style 2 is MEDIUM for the date and style 3 is SHORT for the
                        // time, in the default locale. format(Object) accepts a Number as
                        // milliseconds since the epoch, which is why the long timestamp is boxed
                        // into a Long.
                        DateFormat dateTimeInstance = DateFormat.getDateTimeInstance(2, 3);
                        Item item6 = detailActivity.item;
                        if (item6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("item");
                            throw null;
                        }
                        ((TextView) binding5.createdText).setText(dateTimeInstance.format(Long.valueOf(item6.getCreatedOn())));
                        DetailBinding binding6 = detailActivity.binding;
                        if (binding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        DateFormat dateTimeInstance2 = DateFormat.getDateTimeInstance(2, 3);
                        Item item7 = detailActivity.item;
                        if (item7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("item");
                            throw null;
                        }
                        ((TextView) binding6.modifiedText).setText(dateTimeInstance2.format(Long.valueOf(item7.getModifiedOn())));
                        // Reload the icon only when it differs from the one already shown
                        kotlin.jvm.internal.Ref.ObjectRef iconRef = (kotlin.jvm.internal.Ref.ObjectRef) this.extra;
                        // The same ObjectRef travels in `extra` on every emission, so it remembers
                        // the icon last loaded. For example, a ref holding null and an item icon
                        // "x" loads "x" and stores it, and a later emission with "x" skips the
                        // load. Intrinsics.areEqual treats two nulls as equal, so an item without
                        // an icon never triggers a load while the ref is null.
                        Object shownIcon = iconRef.element;
                        Item item8 = detailActivity.item;
                        if (item8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("item");
                            throw null;
                        } else if (!Intrinsics.areEqual(shownIcon, item8.getIcon())) {
                            DetailBinding binding7 = detailActivity.binding;
                            if (binding7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ImageView imageView = (ImageView) binding7.imageView;
                            Intrinsics.checkNotNullExpressionValue(imageView, "binding.imageView");
                            Context applicationContext = detailActivity.getApplicationContext();
                            Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                            Item item9 = detailActivity.item;
                            if (item9 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("item");
                                throw null;
                            }
                            AppUtils.loadIconInto(imageView, applicationContext, item9.getIcon());
                            Item item10 = detailActivity.item;
                            if (item10 != null) {
                                iconRef.element = item10.getIcon();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("item");
                                throw null;
                            }
                        }
                        Item item11 = detailActivity.item;
                        if (item11 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("item");
                            throw null;
                        } else if (item11.getUrl() != null) {
                            DetailBinding binding8 = detailActivity.binding;
                            if (binding8 != null) {
                                ((ImageView) binding8.openUrlButton).setVisibility(0);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            DetailBinding binding9 = detailActivity.binding;
                            if (binding9 != null) {
                                ((ImageView) binding9.openUrlButton).setVisibility(8);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        // There are three password states. If hidePasswords is set and pendingLoad
                        // is false, the text is a fixed run of asterisks, whatever the password's
                        // length, with the show icon. If hidePasswords is set and pendingLoad is
                        // true, the real password appears with the hide icon. If hidePasswords is
                        // not set, the password always shows and the toggle button is removed
                        // (GONE).
                        if (detailActivity.hidePasswords) {
                            if (!detailActivity.pendingLoad) {
                                DetailBinding binding10 = detailActivity.binding;
                                if (binding10 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((TextView) binding10.passwordText).setText("*********************");
                                DetailBinding binding11 = detailActivity.binding;
                                if (binding11 != null) {
                                    ((ImageView) binding11.visibilityButton).setImageResource(R.drawable.ic_visibility_black_24dp);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                DetailBinding binding12 = detailActivity.binding;
                                if (binding12 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Item item12 = detailActivity.item;
                                if (item12 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("item");
                                    throw null;
                                }
                                String password = item12.getPassword();
                                if (password == null) {
                                    password = "-";
                                }
                                ((TextView) binding12.passwordText).setText(password);
                                DetailBinding binding13 = detailActivity.binding;
                                if (binding13 != null) {
                                    ((ImageView) binding13.visibilityButton).setImageResource(R.drawable.ic_visibility_off_black_24dp);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                        } else {
                            DetailBinding binding14 = detailActivity.binding;
                            if (binding14 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Item item13 = detailActivity.item;
                            if (item13 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("item");
                                throw null;
                            }
                            String password2 = item13.getPassword();
                            if (password2 == null) {
                                password2 = "-";
                            }
                            ((TextView) binding14.passwordText).setText(password2);
                            DetailBinding binding15 = detailActivity.binding;
                            if (binding15 != null) {
                                ((ImageView) binding15.visibilityButton).setVisibility(8);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        // The activity's shared alert builder is retitled on every emission. A
                        // dialog built from it afterwards therefore shows the current item's name,
                        // or "-".
                        androidx.appcompat.app.AlertDialog.Builder alert = detailActivity.alert;
                        if (alert == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("alert");
                            throw null;
                        }
                        Item item14 = detailActivity.item;
                        if (item14 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("item");
                            throw null;
                        }
                        String alertTitle = item14.getName();
                        if (alertTitle == null) {
                            alertTitle = "-";
                        }
                        alert.setTitle(alertTitle);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("toolbar");
                        throw null;
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 3:
                Account2 loginAccount = (Account2) obj;
                // A null account is ignored, leaving the login screen as it was.
                if (loginAccount != null) {
                    LoginActivity loginActivity = (LoginActivity) this.owner;
                    loginActivity.authState = loginAccount;
                    android.content.SharedPreferences encryptedPreferences = loginActivity.encryptedPrefs;
                    if (encryptedPreferences != null) {
                        // accountId comes from the "password" key of the encrypted preferences and
                        // is null when that key is absent. It is set before
                        // updateFingerprintButton runs.
                        loginActivity.accountId = encryptedPreferences.getString("password", null);
                        loginActivity.updateFingerprintButton();
                        Account2 authState = loginActivity.authState;
                        if (authState == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mAccount");
                            throw null;
                        } else if (authState.getEmail() != null) {
                            ParamHolder paramHolder = loginActivity.binding;
                            if (paramHolder != null) {
                                ((TextView) paramHolder.forgotPasswordText).setVisibility(0);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            ParamHolder paramHolder2 = loginActivity.binding;
                            if (paramHolder2 != null) {
                                ((TextView) paramHolder2.forgotPasswordText).setVisibility(8);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        AccountViewModel accountViewModel = (AccountViewModel) this.extra;
                        // The fetch result goes to DispatchCallback kind 15, which is given both
                        // the view model and the login activity.
                        accountViewModel.fetchAndActivate().addOnCompleteListener(loginActivity, new DispatchCallback(accountViewModel, 15, loginActivity));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("encryptedPrefs");
                        throw null;
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 4:
                androidx.work.WorkInfo result = (androidx.work.WorkInfo) obj;
                if (result != null) {
                    // WorkInfo.State ordinals are ENQUEUED 0, RUNNING 1, SUCCEEDED 2, FAILED 3,
                    // BLOCKED 4 and CANCELLED 5. Only SUCCEEDED and FAILED act. Every other state,
                    // and a null WorkInfo, leaves the progress dialog open.
                    int state = result.getState().ordinal();
                    if (state != 2) {
                        if (state == 3) {
                            Dialog dialog = (Dialog) this.extra;
                            dialog.dismiss();
                            ResetPasswordActivity resetPasswordActivity = ((ResetPasswordActivity) this.owner).context;
                            if (resetPasswordActivity != null) {
                                // On failure the dialog is dismissed and a long toast (duration 1,
                                // LENGTH_LONG) reports the error, but the activity stays open so
                                // the user can retry.
                                Toast.makeText(resetPasswordActivity, R.string.error_has_occurred, 1).show();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                                throw null;
                            }
                        }
                    } else {
                        Dialog dialog2 = (Dialog) this.extra;
                        ResetPasswordActivity resetPasswordActivity2 = (ResetPasswordActivity) this.owner;
                        ResetPasswordActivity resetPasswordActivity3 = resetPasswordActivity2.context;
                        if (resetPasswordActivity3 != null) {
                            // On success the pending request's id and date are removed from the
                            // encrypted preferences before the activity finishes. apply() writes
                            // them out asynchronously, so finish() does not wait for the disk
                            // write.
                            Toast.makeText(resetPasswordActivity3, R.string.password_has_been_reset, 1).show();
                            android.content.SharedPreferences resetPreferences = resetPasswordActivity2.encryptedPrefs;
                            if (resetPreferences != null) {
                                android.content.SharedPreferences.Editor editor = (android.content.SharedPreferences.Editor) resetPreferences.edit();
                                editor.remove("request_id");
                                editor.remove("request_date");
                                editor.apply();
                                dialog2.dismiss();
                                resetPasswordActivity2.finish();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("encryptedPrefs");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mContext");
                            throw null;
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 5:
                // `false` shows the frame (0, VISIBLE) and starts a fetch handled by
                // DispatchCallback kind 19. `true` hides the frame (8, GONE). A null Boolean
                // throws at the null check.
                Boolean bool = (Boolean) obj;
                AccountViewModel accountViewModel2 = (AccountViewModel) this.extra;
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                if (!bool.booleanValue()) {
                    SearchActivity searchActivity = (SearchActivity) this.owner;
                    // The getClass() result is unused. The call throws NullPointerException if
                    // owner is null.
                    searchActivity.getClass();
                    Qc qc = searchActivity.binding;
                    if (qc != null) {
                        ((FrameLayout) qc.q).setVisibility(0);
                        try {
                            // Any exception thrown while starting the fetch is swallowed. The
                            // frame has already been made visible and stays that way.
                            accountViewModel2.fetchAndActivate().addOnCompleteListener(searchActivity, new DispatchCallback(accountViewModel2, 19, searchActivity));
                        } catch (Exception unused) {
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    SearchActivity searchActivity2 = (SearchActivity) this.owner;
                    searchActivity2.getClass();
                    Qc qc2 = searchActivity2.binding;
                    if (qc2 != null) {
                        ((FrameLayout) qc2.q).setVisibility(8);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 6:
                // The delivered list replaces SearchActivity.items. A coroutine is then started on
                // the activity's lifecycleScope, which is cancelled when the activity is
                // destroyed, to run FilterLauncher against the current search text passed in
                // `extra`.
                List list = (List) obj;
                Intrinsics.checkNotNullExpressionValue(list, "result");
                SearchActivity searchActivity3 = (SearchActivity) this.owner;
                searchActivity3.getClass();
                searchActivity3.items = list;
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(searchActivity3), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FilterLauncher(searchActivity3, (Editable) this.extra));
                return kotlin.Unit.INSTANCE;
            default:
                // Completes the future with the outcome of the finished job
                Throwable error = (Throwable) obj;
                androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer = (androidx.concurrent.futures.CallbackToFutureAdapter.Completer) this.owner;
                if (error != null) {
                    if (error instanceof CancellationException) {
                        // Cancellation cancels the future instead of failing it, so callers see it
                        // as cancelled.
                        // The references are cleared only when the future accepts the outcome;
                        // if it was already done they stay.
                        completer.setCancelled();
                    } else {
                        completer.setException(error);
                    }
                } else {
                    // getCompleted throws IllegalStateException if the Deferred has not completed.
                    // This branch therefore depends on being called once it has finished with no
                    // cause.
                    Object value = ((kotlinx.coroutines.Deferred) this.extra).getCompleted();
                    completer.set(value);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
