/*
 * Handles clicks on the item detail screen, with the action number given at construction choosing
 * the behaviour. Actions 0 to 3 log a Firebase Analytics event, then pass the item's username,
 * password, URL or note to C_2.i and show a toast. Action 4 logs an event and opens the item's URL
 * through a VIEW intent. Any other action toggles the password text between a masked string and
 * its real value. The copy actions end quietly when item is null, while the open and toggle
 * actions throw Kotlin's uninitialized-property exception.
 */
package app.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import databinding.DetailBinding;
import app.vault.model2.Item;

import com.lanlaria.passwordmanager.DetailActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DetailClickHandler implements View.OnClickListener {
    /**
     * 0 is username, 1 password, 2 URL, 3 note, 4 opens the URL, and any other value toggles
     * password visibility.
     */
    public final int action;
    public final DetailActivity activity;

    public DetailClickHandler(DetailActivity activity,
                              int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View it) {
        switch (action) {
            case 0: {
                var fragment = activity;

                FirebaseAnalytics analytics = fragment
                        .firebaseAnalytics;
                // The analytics instance is required first. The event is logged before the item
                // check, so a click is counted even when there is no item to copy.
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                } else {
                    analytics
                            .logEvent("copy_clb_username", null);
                    Item stored = fragment.item;
                    // No item means nothing to copy, and the click ends with no toast.
                    if (stored == null) {
                        break;
                    } else {
                        String username = stored.getUsername();
                        // The chosen string goes to C_2.i with the activity. Only the event name,
                        // the field read and the toast resource differ between actions 0 to 3.
                        com.google.android.gms.internal.play_billing.C_2.i(activity, username);
                        activity.showToast(2131886586);

                    }
                    break;
                }
            }
            case 1: {
                var fragment = activity;
                FirebaseAnalytics analytics = fragment
                        .firebaseAnalytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                } else {
                    analytics
                            .logEvent("copy_clb_password", null);
                    Item stored = fragment.item;
                    if (stored == null) {
                        break;
                    } else {
                        String password = stored.getPassword();
                        com.google.android.gms.internal.play_billing.C_2.i(activity, password);
                        activity.showToast(2131886490);

                    }
                    break;
                }
            }
            case 2: {
                var fragment = activity;

                FirebaseAnalytics analytics = fragment
                        .firebaseAnalytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                } else {
                    analytics
                            .logEvent("copy_clb_url", null);
                    Item stored = fragment.item;
                    if (stored == null) {
                        break;
                    } else {
                        String url = stored.getUrl();
                        com.google.android.gms.internal.play_billing.C_2.i(activity, url);
                        activity.showToast(2131886584);

                    }
                    break;
                }
            }
            case 3: {
                var fragment = activity;

                FirebaseAnalytics analytics = fragment
                        .firebaseAnalytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                } else {
                    analytics
                            .logEvent("copy_clb_note", null);
                    Item stored = fragment.item;
                    if (stored == null) {
                        break;
                    } else {
                        String note = stored.getNote();
                        com.google.android.gms.internal.play_billing.C_2.i(activity, note);
                        activity.showToast(2131886470);

                    }
                    break;
                }
            }
            case 4: {
                var fragment = activity;
                // The try covers logging, the URL rewrite and startActivity. Any exception,
                // including the one startActivity throws when no app handles the intent, shows a
                // short toast and a stack trace instead of ending the app.
                try {
                    FirebaseAnalytics analytics = fragment
                            .firebaseAnalytics;
                    if (analytics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                        throw null;
                    }
                    analytics
                            .logEvent("open_in_browser", null);

                    Item stored = fragment.item;
                    if (stored == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("item");
                        throw null;
                    } else if (stored.getUrl() != null) {
                        stored = fragment.item;
                        if (stored == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("item");
                            throw null;
                        }
                        String url = stored.getUrl();
                        String path = "http://";

                        stored = fragment.item;
                        if (stored == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("item");
                            throw null;
                        }
                        String httpUrl = stored.getUrl();
                        // URLs without a scheme are opened over https
                        if (!StringsKt
                                .startsWith(httpUrl, path, false)) {
                            stored = fragment.item;
                            if (stored == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("item");
                                throw null;
                            }
                            String httpsUrl = stored.getUrl();
                            String path2 = "https://";
                            if (!StringsKt
                                    .startsWith(httpsUrl,
                                            path2, false)) {
                                stored = fragment.item;
                                if (stored == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("item");
                                    throw null;
                                }
                                url = stored.getUrl();
                                url = path2.concat(url);
                            }
                        }

                        // url holds either the stored value or the https-prefixed one, and
                        // Uri.parse turns it into the intent's data.
                        activity.startActivity(
                                new Intent("android.intent.action.VIEW", Uri.parse((String) url)));
                    }
                } catch (Exception ex) {
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(activity, 2131886157,
                            0).show();
                    ex.printStackTrace();
                }
                break;
            }
            default: {
                var host = activity;

                // pendingLoad is true while the real password is shown. Each click flips it and
                // swaps both the text and the icon resource, so the text and icon stay in step.
                if (host.pendingLoad) {
                    host.pendingLoad = false;
                    DetailBinding binding = host.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        ((TextView) binding.passwordView).setText("*********************");

                        DetailBinding binding2 = host.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        } else {
                            ((ImageView) binding2.toggleIcon)
                                    .setImageResource(2131230977);

                        }
                    }
                } else {
                    host.pendingLoad = true;
                    DetailBinding binding3 = host.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Unlike the copy actions, the toggle needs an item and throws when there is
                    // none.
                    Item stored = host.item;
                    if (stored == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("item");
                        throw null;
                    } else {
                        String password = stored.getPassword();
                        // A null password is shown as "-".
                        String text = password == null ? "-" : password;
                        ((TextView) binding3.passwordView).setText(text);

                        DetailBinding binding4 = host.binding;
                        if (binding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((ImageView) binding4.toggleIcon)
                                .setImageResource(2131230942);

                    }
                }
                break;
            }
        }

    }
}
