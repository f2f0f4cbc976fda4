/*
 * Sync screen views are looked up once: bind finds each child by id through find, which stops at
 * the first missing view with an exception naming that id, then passes every view in one fixed
 * order to the constructor, which only stores them. The screen's code then reads these public
 * final fields instead of searching the view tree again. The included "no internet" section is not
 * stored as a plain view but as whatever O1_2.b returns for it. errorView and invalidPasswordText
 * are two names for one TextView.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.internal.measurement.O1_2;
import com.google.android.material.button.MaterialButton;
import com.lanlaria.passwordmanager.R;

/**
 * View binding of the cloud sync screen: provider header, the state layouts (connect, no data,
 * password, conflict, syncing, status), their buttons and the included "no internet" section.
 */
public final class FragmentSyncBinding {
    /**
     * Comes from the view handed to bind, cast directly, so bind throws ClassCastException when
     * the layout's root is not a ConstraintLayout.
     */
    public final ConstraintLayout root;
    public final ImageView providerImage;
    public final ImageView providerLogo;
    public final TextView providerTitle;
    public final TextView providerLabel;
    public final TextView invalidPasswordText;
    public final TextView errorText;
    public final TextView accountInfoText;
    public final TextView lastSyncDateText;
    public final EditText inputPassword;
    /**
     * Holds the result of O1_2.b for the included section's view, not the view that find returned.
     */
    public final O1_2 noInternet;
    public final MaterialButton connectButton;
    public final MaterialButton syncButton;
    public final MaterialButton disconnectRestoreButton;
    public final MaterialButton disconnectConflictButton;
    public final MaterialButton disconnectButton;
    public final MaterialButton disconnectNoDataButton;
    public final MaterialButton overrideLocalButton;
    public final MaterialButton overrideBackupButton;
    public final MaterialButton restoreButton;
    public final MaterialButton forgotPasswordButton;
    public final LinearLayout noDataLayout;
    public final LinearLayout passwordLayout;
    public final LinearLayout conflictLayout;
    public final LinearLayout syncStatusLayout;
    public final LinearLayout syncingLayout;
    public final LinearLayout connectLayout;
    public final LinearLayout forgotPasswordLayout;
    public final TextView progressText;
    public final ProgressBar progressBar;

    /** Same view as invalidPasswordText, under the name TextChangeWatcher reads. */
    public final TextView errorView;

    /**
     * Only stores its arguments, with no null checks. The parameters are positional and many share
     * a type, so swapping two buttons or two layouts still compiles; the order must match the call
     * at the end of bind.
     */
    public FragmentSyncBinding(ConstraintLayout root, ImageView providerImage, ImageView providerLogo,
            TextView providerTitle, TextView providerLabel, TextView invalidPasswordText, TextView errorText,
            TextView accountInfoText, TextView lastSyncDateText, EditText inputPassword, O1_2 noInternet,
            MaterialButton connectButton, MaterialButton syncButton, MaterialButton disconnectRestoreButton,
            MaterialButton disconnectConflictButton, MaterialButton disconnectButton,
            MaterialButton disconnectNoDataButton, MaterialButton overrideLocalButton,
            MaterialButton overrideBackupButton, MaterialButton restoreButton,
            MaterialButton forgotPasswordButton, LinearLayout noDataLayout, LinearLayout passwordLayout,
            LinearLayout conflictLayout, LinearLayout syncStatusLayout, LinearLayout syncingLayout,
            LinearLayout connectLayout, LinearLayout forgotPasswordLayout, TextView progressText,
            ProgressBar progressBar) {
        this.root = root;
        this.providerImage = providerImage;
        this.providerLogo = providerLogo;
        this.providerTitle = providerTitle;
        this.providerLabel = providerLabel;
        this.invalidPasswordText = invalidPasswordText;
        this.errorText = errorText;
        this.accountInfoText = accountInfoText;
        this.lastSyncDateText = lastSyncDateText;
        this.inputPassword = inputPassword;
        this.noInternet = noInternet;
        this.connectButton = connectButton;
        this.syncButton = syncButton;
        this.disconnectRestoreButton = disconnectRestoreButton;
        this.disconnectConflictButton = disconnectConflictButton;
        this.disconnectButton = disconnectButton;
        this.disconnectNoDataButton = disconnectNoDataButton;
        this.overrideLocalButton = overrideLocalButton;
        this.overrideBackupButton = overrideBackupButton;
        this.restoreButton = restoreButton;
        this.forgotPasswordButton = forgotPasswordButton;
        this.noDataLayout = noDataLayout;
        this.passwordLayout = passwordLayout;
        this.conflictLayout = conflictLayout;
        this.syncStatusLayout = syncStatusLayout;
        this.syncingLayout = syncingLayout;
        this.connectLayout = connectLayout;
        this.forgotPasswordLayout = forgotPasswordLayout;
        this.progressText = progressText;
        this.progressBar = progressBar;
        // Set from the same argument as invalidPasswordText, so both fields point at one view and
        // a change made through either shows in both.
        this.errorView = invalidPasswordText;
    }

    /**
     * Binds the already inflated sync layout; throws, naming the id, when a required view is missing.
     */
    public static FragmentSyncBinding bind(View view) {
        // Lookups run top to bottom and the first missing id throws, so the rest are never looked
        // up and no partly filled binding is returned.
        ImageView providerImage = (ImageView) find(view, R.id.providerImage);
        ImageView providerLogo = (ImageView) find(view, R.id.providerLogo);
        TextView providerTitle = (TextView) find(view, R.id.providerTitle);
        TextView providerLabel = (TextView) find(view, R.id.providerLabel);
        TextView invalidPasswordText = (TextView) find(view, R.id.invalidPasswordText);
        TextView errorText = (TextView) find(view, R.id.errorText);
        TextView accountInfoText = (TextView) find(view, R.id.accountInfoText);
        TextView lastSyncDateText = (TextView) find(view, R.id.lastSyncDateText);
        EditText inputPassword = (EditText) find(view, R.id.inputPassword);
        // A missing include fails in find before O1_2.b is called, with the same message as any
        // other missing view.
        O1_2 noInternet = O1_2.b(find(view, R.id.noInternet));
        MaterialButton connectButton = (MaterialButton) find(view, R.id.connectButton);
        MaterialButton syncButton = (MaterialButton) find(view, R.id.syncButton);
        MaterialButton disconnectRestoreButton = (MaterialButton) find(view, R.id.disconnectRestoreButton);
        MaterialButton disconnectConflictButton = (MaterialButton) find(view, R.id.disconnectConflictButton);
        MaterialButton disconnectButton = (MaterialButton) find(view, R.id.disconnectButton);
        MaterialButton disconnectNoDataButton = (MaterialButton) find(view, R.id.disconnectNoDataButton);
        MaterialButton overrideLocalButton = (MaterialButton) find(view, R.id.overrideLocalButton);
        MaterialButton overrideBackupButton = (MaterialButton) find(view, R.id.overrideBackupButton);
        MaterialButton restoreButton = (MaterialButton) find(view, R.id.restoreButton);
        MaterialButton forgotPasswordButton = (MaterialButton) find(view, R.id.forgotPasswordButton);
        LinearLayout noDataLayout = (LinearLayout) find(view, R.id.noDataLayout);
        LinearLayout passwordLayout = (LinearLayout) find(view, R.id.passwordLayout);
        LinearLayout conflictLayout = (LinearLayout) find(view, R.id.conflictLayout);
        LinearLayout syncStatusLayout = (LinearLayout) find(view, R.id.syncStatusLayout);
        LinearLayout syncingLayout = (LinearLayout) find(view, R.id.syncingLayout);
        LinearLayout connectLayout = (LinearLayout) find(view, R.id.connectLayout);
        LinearLayout forgotPasswordLayout = (LinearLayout) find(view, R.id.forgotPasswordLayout);
        TextView progressText = (TextView) find(view, R.id.progressText);
        ProgressBar progressBar = (ProgressBar) find(view, R.id.progressBar);
        // The root is the given view itself and needs no lookup; only its descendants go through
        // find.
        return new FragmentSyncBinding((ConstraintLayout) view, providerImage, providerLogo, providerTitle,
                providerLabel, invalidPasswordText, errorText, accountInfoText, lastSyncDateText,
                inputPassword, noInternet, connectButton, syncButton, disconnectRestoreButton,
                disconnectConflictButton, disconnectButton, disconnectNoDataButton, overrideLocalButton,
                overrideBackupButton, restoreButton, forgotPasswordButton, noDataLayout, passwordLayout,
                conflictLayout, syncStatusLayout, syncingLayout, connectLayout, forgotPasswordLayout,
                progressText, progressBar);
    }

    private static View find(View root, int id) {
        // Searches only below root, by asking each direct child for the id, so the root's own id
        // never matches and a view that is not a ViewGroup always gives null.
        View found = ViewBindings.findChildViewById(root, id);
        if (found == null) {
            // Turns the numeric id into its full resource name, package, type and entry, so the
            // message says which layout entry is missing; an id unknown to the resources makes
            // this call throw instead.
            String resourceName = root.getResources().getResourceName(id);
            // The thrown NullPointerException ends bind, so the screen never holds a binding with
            // null fields.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return found;
    }
}
