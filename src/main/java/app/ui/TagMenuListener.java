/*
 * Serves two unrelated callbacks through four captured values whose types depend on the role. As a
 * popup-menu listener it handles the delete and edit items of a tag menu, logging an analytics
 * event and showing a dialog for each. As a Task continuation it turns a resolved CallContext into
 * an ApiClient call, building the endpoint URL from the client's settings. An instance used in the
 * role it was not built for fails at the casts.
 */
package app.ui;

import android.content.Context;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanlaria.passwordmanager.R;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

import app.api.ApiClient;
import app.api.CallContext;
import app.api.CallOptions;
import kotlin.jvm.internal.Intrinsics;
import app.vault.model2.Tag;

public final class TagMenuListener implements PopupMenu.OnMenuItemClickListener, Continuation {
    // Captured values; what each holds depends on which callback uses them.
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public TagMenuListener(Object first, Object second, Object third, Object fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics) this.first;
        Intrinsics.checkNotNullParameter(firebaseAnalytics, "$firebaseAnalytics");
        Tag tag = (Tag) this.second;
        Intrinsics.checkNotNullParameter(tag, "$tag");
        Context context = (Context) this.third;
        Intrinsics.checkNotNullParameter(context, "$context");
        FragmentManager fragmentManager = (FragmentManager) this.fourth;
        Intrinsics.checkNotNullParameter(fragmentManager, "$fm");
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        int itemId = menuItem.getItemId();
        // Items other than delete and edit do nothing but are still reported as handled.
        if (itemId != R.id.menu_delete) {
            if (itemId == R.id.menu_edit) {
                firebaseAnalytics.logEvent("qa_edit_tag", null);
                String string = context.getResources().getString(R.string.save);
                Intrinsics.checkNotNullExpressionValue(string, "context.resources.getString(R.string.save)");
                // Edit reuses IconPickerDialog for this tag, passing true and the localized save
                // label.
                new IconPickerDialog(tag, true, string).show(fragmentManager, "edit_tag");
            }
        } else {
            firebaseAnalytics.logEvent("qa_delete_tag", null);
            new TagDeleteDialogFragment(tag).show(fragmentManager, "delete_tag");
        }
        return true;
    }

    @Override
    public final Object then(Task task) {
        ApiClient apiClient = (ApiClient) this.first;
        Task result;
        if (!task.isSuccessful()) {
            // A failed upstream task passes its exception through unchanged, and the call is never
            // made.
            result = Tasks.forException(task.getException());
        } else {
            CallContext callContext = (CallContext) task.getResult();
            String name = (String) this.second;
            // The placeholders in urlFormat are filled with region, projectId and the function
            // name, in that order.
            String formattedUrl = String.format(apiClient.urlFormat, apiClient.region, apiClient.projectId, name);
            // A custom domain, when set, replaces the formatted URL.
            String customDomain = apiClient.customDomain;
            // With customDomain D and name n the address is D + "/" + n, and the formatted URL
            // goes unused.
            String address = customDomain != null ? customDomain + "/" + name : formattedUrl;
            URL url;
            try {
                url = new URL(address);
            } catch (MalformedURLException e) {
                // A malformed address surfaces as an IllegalStateException that wraps the original
                // error.
                throw new IllegalStateException(e);
            }
            CallOptions callOptions = (CallOptions) this.fourth;
            // third must be a HashMap and fourth a CallOptions; both go to apiClient.call together
            // with the CallContext.
            result = apiClient.call(url, (HashMap) this.third, callContext, callOptions);
        }
        return result;
    }
}
