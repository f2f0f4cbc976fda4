/*
 * Confirmation dialog with a title, a fixed message and OK/No buttons. The title travels in the
 * arguments bundle, so a recreated fragment shows it too.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import androidx.appcompat.app.AlertDialog;
import app.callbacks.DialogClickListener;
import com.lanlaria.passwordmanager.R;
import kotlin.jvm.internal.Intrinsics;

public class MessageDialogFragment extends DialogFragment {

    /**
     * Null in instances made with the no-arg constructor; onCreateDialog reads the title from the
     * arguments instead.
     */
    public final String title;

    /** The form the fragment manager recreates the dialog with; the title is in the arguments. */
    public MessageDialogFragment() {
        this.title = null;
    }

    public MessageDialogFragment(String title) {
        super();
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        Bundle arguments = new Bundle();
        // Stored under "title", the key that onCreateDialog reads.
        arguments.putString("title", title);
        setArguments(arguments);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog appDialog;
        FragmentActivity activity = getActivity();
        if (activity != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            View view = getView();
            builder.setView(view);
            // requireArguments throws when no arguments were set, so code using the no-arg
            // constructor must call setArguments with a "title" entry.
            builder.setTitle(requireArguments().getString("title"));
            builder.setMessage(2131886574);
            // The OK listener gets this fragment; No uses the same listener kind as the No button
            // of the edit-tag dialog.
            builder.setPositiveButton(R.string.ok, new MessageDialogClickListener(this, 2));
            builder.setNegativeButton(R.string.no, new DialogClickListener(9));
            appDialog = builder.create();
        } else {
            appDialog = null;
        }
        if (appDialog != null) {
            return appDialog;
        }
        throw new IllegalStateException("Activity cannot be null");
    }
}
