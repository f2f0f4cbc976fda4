/*
 * Shows a loading dialog built only from the dialog_loading layout, with no title or buttons. It
 * stays up until code dismisses the fragment or the user cancels it.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import androidx.appcompat.app.AlertDialog;
import com.lanlaria.passwordmanager.R;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingDialogFragment extends DialogFragment {

    /**
     * Set in onCreateDialog, so reading it before then gives null.
     */
    public AlertDialog.Builder builder;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        Dialog dialog = null;
        if (activity != null) {
            this.builder = new AlertDialog.Builder(activity);
            LayoutInflater layoutInflater = requireActivity().getLayoutInflater();
            Intrinsics.checkNotNullExpressionValue(layoutInflater, "requireActivity().layoutInflater");
            View inflate = layoutInflater.inflate(R.layout.dialog_loading, null);
            AlertDialog.Builder alertDialogBuilder = this.builder;
            if (alertDialogBuilder == null) {
                Intrinsics.throwUninitializedPropertyAccessException("builder");
                throw null;
            }
            alertDialogBuilder.setView(inflate);
            dialog = alertDialogBuilder.create();
            // Only outside taps are blocked; cancelling with the back key follows the fragment's
            // cancelable setting.
            dialog.setCanceledOnTouchOutside(false);
        }
        if (dialog == null) {
            // Thrown when the fragment is not attached to an activity.
            throw new IllegalStateException("Activity cannot be null");
        }
        return dialog;
    }
}
