/*
 * Handles three kinds of click on the add/edit item screen, chosen by the kind passed in: putting
 * a generated password into the password field, opening the icon picker for the item's folder, and
 * saving. Every branch reads the activity's binding and ItemViewModel, and fails with an
 * UninitializedPropertyAccessException if either is not yet set. Saving copies the form fields
 * into the view model's item and may append the previous password to a JSON history stored in the
 * item's expires field. It then records a security event, starts a background refresh and closes
 * the activity.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.lanlaria.passwordmanager.AddItemActivity;
import com.lanlaria.passwordmanager.IconsActivity;
import com.lanlaria.passwordmanager.database.entity.ItemAdditionalInfo;
import com.lanlaria.passwordmanager.database.entity.PasswordHistory;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.GsonBuilder;

import app.util2.AppUtils;
import app.vault.model2.Item;
import app.vault.model2.SecurityEvent;
import app.viewmodel.CategoryViewModel;
import app.viewmodel.ItemViewModel;
import app.viewmodel.RefreshItemsAction;
import databinding.ActivityAddItemBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.UUID;

/** Click listeners for {@link AddItemActivity} */
public final class AddItemClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 generates a password, 1 opens the icon picker, and any
     * other value, negative ones included, saves the item.
     */
    public final int kind;

    /**
     * Screen whose binding, view models, analytics and result launcher the branches read and
     * write.
     */
    public final AddItemActivity activity;

    public AddItemClickListener(AddItemActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                int mode = AddItemActivity.DEFAULT_MODE;
                // Throws if the listener was built with a null activity, before any of its fields
                // is read.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityAddItemBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The generated text replaces whatever the password field held.
                String generatedPassword = AppUtils.generatePassword(activity);
                ((EditText) binding.passwordInput).setText(generatedPassword);
                ItemViewModel itemViewModel = activity.itemViewModel;
                if (itemViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("itemViewModel");
                    throw null;
                }
                // Clears the same isEditable flag that AddItemTextWatcher clears after a text
                // change, so a generated password sets the flag the same way a typed one does.
                itemViewModel.isEditable = false;
                FirebaseAnalytics firebaseAnalytics = activity.analytics;
                if (firebaseAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                // Logged with no parameters, only after the field has been filled.
                firebaseAnalytics.logEvent("generate_password", null);
                break;
            }
            case 1: {
                int mode = AddItemActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                FirebaseAnalytics firebaseAnalytics = activity.analytics;
                if (firebaseAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics.logEvent("change_icon", null);
                // Started through the activity's result launcher, so the chosen icon comes back to
                // the callback the activity registered, not to this listener.
                Intent intent = new Intent(activity, (Class) IconsActivity.class);
                ItemViewModel itemViewModel = activity.itemViewModel;
                if (itemViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("itemViewModel");
                    throw null;
                }
                // Sends the folder of the item being edited or created under the "folder_id"
                // extra.
                intent.putExtra("folder_id", itemViewModel.getItem().getFolderId());
                activity.resultLauncher.launch(intent);
                break;
            }
            default: {
                int mode = AddItemActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ItemViewModel itemViewModel = activity.itemViewModel;
                if (itemViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("itemViewModel");
                    throw null;
                }
                // String.valueOf turns a null stored password into the text "null", so for an item
                // with no password any input other than "null" counts as changed.
                String oldPW = String.valueOf(itemViewModel.getItem().getPassword());
                ActivityAddItemBinding itemBinding = activity.binding;
                if (itemBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // History is touched only when the field text differs from the stored password;
                // saving with an unchanged password leaves the expires field as it was.
                if (!oldPW.equals(((EditText) itemBinding.passwordInput).getText().toString())) {
                    // Fallback base with an empty history and a null second value, used when the
                    // call below returns null.
                    ItemAdditionalInfo history = new ItemAdditionalInfo(CollectionsKt.emptyList(), null);
                    ItemViewModel itemViewModel2 = activity.itemViewModel;
                    if (itemViewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("itemViewModel");
                        throw null;
                    }
                    // Whatever this call returns for the current expires text becomes the info
                    // whose history is extended; a null result falls back to the empty info above.
                    ItemAdditionalInfo item = android.support.v4.media.session.b_2.C(itemViewModel2.getItem().getExpires());
                    if (item == null) {
                        item = history;
                    }
                    // toMutableList builds a new list, so the entry added below does not change
                    // the list still held by the info object until it is set back.
                    ArrayList pwlist = (ArrayList) CollectionsKt.toMutableList((Collection) item.getPasswordHistory());
                    ItemViewModel itemViewModel3 = activity.itemViewModel;
                    if (itemViewModel3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("itemViewModel");
                        throw null;
                    }
                    // With no stored password nothing is recorded, and the expires field stays as
                    // it was even though the text differed.
                    if (itemViewModel3.getItem().getPassword() != null) {
                        // Each history entry gets a fresh random id and the current time, so two
                        // saves within the same second still have different ids.
                        UUID uuid = UUID.randomUUID();
                        Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID()");
                        ItemViewModel itemViewModel4 = activity.itemViewModel;
                        if (itemViewModel4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("itemViewModel");
                            throw null;
                        }
                        String previousPassword = itemViewModel4.getItem().getPassword();
                        // A null password read here is recorded as an empty string.
                        if (previousPassword == null) {
                            previousPassword = "";
                        }
                        pwlist.add(new PasswordHistory(uuid, new Date(), previousPassword));
                        // The info now holds the old entries plus the new one at the end of the
                        // list.
                        item.setPasswordHistory(pwlist);
                        String itmString;
                        try {
                            GsonBuilder builder = new GsonBuilder();
                            // Dates in the history are written as ISO-8601 with second precision
                            // and a zone offset such as +01:00, or Z for UTC.
                            builder.setDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX");
                            itmString = builder.create().toJson(item);
                        } catch (Exception e) {
                            String luotMessage = "Error encoding JSON: " + e.getMessage();
                            System.out.println((Object) luotMessage);
                            itmString = null;
                        }
                        ItemViewModel itemViewModel5 = activity.itemViewModel;
                        if (itemViewModel5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("itemViewModel");
                            throw null;
                        }
                        // The history JSON, or null after a failure, replaces the item's expires
                        // value and is saved with the fields set below.
                        itemViewModel5.getItem().setExpires(itmString);
                    }
                }
                ItemViewModel itemViewModel6 = activity.itemViewModel;
                if (itemViewModel6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("itemViewModel");
                    throw null;
                }
                Item item2 = itemViewModel6.getItem();
                ActivityAddItemBinding itemBinding2 = activity.binding;
                if (itemBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Blank-to-null rule: text whose trimmed form is empty is stored as null,
                // otherwise the untrimmed text is kept, so "   " becomes null while " Mail " keeps
                // its spaces.
                String string = Intrinsics.areEqual(StringsKt.trim(((EditText) itemBinding2.nameInput).getText().toString()).toString(), "") ? null : ((EditText) activity.binding.nameInput).getText().toString();
                item2.setName(string);
                ItemViewModel itemViewModel7 = activity.itemViewModel;
                if (itemViewModel7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("itemViewModel");
                    throw null;
                }
                Item item3 = itemViewModel7.getItem();
                ActivityAddItemBinding itemBinding3 = activity.binding;
                if (itemBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The username follows the same blank-to-null rule, read from the autocomplete
                // field.
                String string2 = Intrinsics.areEqual(StringsKt.trim(((AutoCompleteTextView) itemBinding3.usernameInput).getText().toString()).toString(), "") ? null : ((AutoCompleteTextView) activity.binding.usernameInput).getText().toString();
                item3.setUsername(string2);
                ItemViewModel itemViewModel8 = activity.itemViewModel;
                if (itemViewModel8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("itemViewModel");
                    throw null;
                }
                Item item4 = itemViewModel8.getItem();
                ActivityAddItemBinding itemBinding4 = activity.binding;
                if (itemBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The password is stored exactly as typed; unlike the other fields, an empty one
                // stays an empty string instead of becoming null.
                item4.setPassword(((EditText) itemBinding4.passwordInput).getText().toString());
                ItemViewModel itemViewModel9 = activity.itemViewModel;
                if (itemViewModel9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("itemViewModel");
                    throw null;
                }
                Item item5 = itemViewModel9.getItem();
                ActivityAddItemBinding itemBinding5 = activity.binding;
                if (itemBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The URL follows the same blank-to-null rule.
                String string3 = Intrinsics.areEqual(StringsKt.trim(((EditText) itemBinding5.urlInput).getText().toString()).toString(), "") ? null : ((EditText) activity.binding.urlInput).getText().toString();
                item5.setUrl(string3);
                ItemViewModel itemViewModel10 = activity.itemViewModel;
                if (itemViewModel10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("itemViewModel");
                    throw null;
                }
                Item item6 = itemViewModel10.getItem();
                ActivityAddItemBinding itemBinding6 = activity.binding;
                if (itemBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The note follows the same blank-to-null rule.
                String string4 = Intrinsics.areEqual(StringsKt.trim(((EditText) itemBinding6.noteInput).getText().toString()).toString(), "") ? null : ((EditText) activity.binding.noteInput).getText().toString();
                item6.setNote(string4);
                ItemViewModel itemViewModel11 = activity.itemViewModel;
                if (itemViewModel11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("itemViewModel");
                    throw null;
                }
                // isNew was set by AddItemDataObserver when the item was loaded: a loaded item
                // logs "update_account", a freshly created one logs "add_account".
                if (!itemViewModel11.isNew) {
                    // Security events are saved through the activity's tagViewModel; its
                    // not-yet-set error reports the name "securityViewModel".
                    CategoryViewModel categoryViewModel = activity.tagViewModel;
                    if (categoryViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("securityViewModel");
                        throw null;
                    }
                    ActivityAddItemBinding itemBinding7 = activity.binding;
                    if (itemBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String string5 = StringsKt.trim(((EditText) itemBinding7.nameInput).getText().toString()).toString();
                    ActivityAddItemBinding itemBinding8 = activity.binding;
                    if (itemBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Both sides are read from the current name field, trimmed and then untrimmed,
                    // so a name " Mail " gives "Mail ->  Mail ".
                    String eventString = string5 + " -> " + ((Object) ((EditText) itemBinding8.nameInput).getText());
                    categoryViewModel.saveCategory(new SecurityEvent("update_account", eventString));
                } else {
                    CategoryViewModel categoryViewModel2 = activity.tagViewModel;
                    if (categoryViewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("securityViewModel");
                        throw null;
                    }
                    ActivityAddItemBinding binding9 = activity.binding;
                    if (binding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // For a new item the event text is just the trimmed name.
                    categoryViewModel2.saveCategory(new SecurityEvent("add_account", StringsKt.trim(((EditText) binding9.nameInput).getText().toString()).toString()));
                }
                ItemViewModel itemViewModel12 = activity.itemViewModel;
                if (itemViewModel12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("itemViewModel");
                    throw null;
                }
                // Runs in a new scope on the IO dispatcher that is not bound to the activity, so
                // finish() below does not cancel it; it starts only after all fields and the event
                // have been set.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshItemsAction(itemViewModel12, null));
                // Closes the screen at once, without waiting for the refresh to complete.
                activity.finish();
                break;
            }
        }
    }
}
