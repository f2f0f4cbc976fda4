/*
 * Dialog for renaming a folder. The host activity must implement FolderEditListener, and the
 * folder must be set before the dialog is built. The folder survives recreation as Gson JSON in
 * the saved state. onAttach, onCreate and onCreateDialog run in that order, so the listener and
 * any restored folder are in place before the dialog reads them.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.AlertDialog;
import com.google.gson.Gson;
import app.callbacks.DialogActionListener;
import app.callbacks.DialogClickListener;
import com.lanlaria.passwordmanager.R;
import kotlin.jvm.internal.Intrinsics;
import app.util2.AppUtils;
import app.vault.model2.FolderEntity;
import app.viewmodel.CategoryViewModel;

public final class EditTagDialogFragment extends DialogFragment {

    public FolderEditListener listener;

    /**
     * Must be non-null by onCreateDialog, because its title fills the text field; it is either set
     * by the caller or restored in onCreate.
     */
    public FolderEntity folder;

    public CategoryViewModel viewModel;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        Dialog dialog = null;
        if (activity != null) {
            // Scoped to this fragment rather than to the activity.
            this.viewModel = (CategoryViewModel) new ViewModelProvider(this).get(CategoryViewModel.class);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            LayoutInflater layoutInflater = requireActivity().getLayoutInflater();
            Intrinsics.checkNotNullExpressionValue(layoutInflater, "requireActivity().layoutInflater");
            View view = layoutInflater.inflate(2131492948, null);
            EditText editText = (EditText) view.findViewById(2131296964);
            editText.setText(this.folder.getTitle());
            // The cursor goes after the existing title, so typing appends to it.
            AppUtils.moveCursorToEnd(editText);
            editText.requestFocus();
            builder.setView(view);
            builder.setTitle(getResources().getString(2131886281));
            // The positive listener gets the inflated view and this fragment.
            builder.setPositiveButton(R.string.save, new DialogActionListener(view, 5, this));
            builder.setNegativeButton(R.string.no, new DialogClickListener(9));
            dialog = builder.create();
            // Outside taps do not dismiss the dialog, so a stray tap does not discard the edit.
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            if (window != null) {
                // Shows the keyboard together with the dialog.
                window.setSoftInputMode(5);
            }
        }
        if (dialog == null) {
            throw new IllegalStateException("Activity cannot be null");
        }
        return dialog;
    }

    /** After a rotation or a restore the folder comes back from the saved state. */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // A missing "folder" entry gives a null string, which Gson turns into a null folder.
            this.folder = new Gson().fromJson(savedInstanceState.getString("folder"), FolderEntity.class);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A null folder is written as the JSON text "null" and reads back as null.
        outState.putString("folder", new Gson().toJson(this.folder));
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        try {
            this.listener = (FolderEditListener) context;
        } catch (ClassCastException unused) {
            // Rethrown with the host named, so the failing activity shows in the message.
            throw new ClassCastException(context + " must implement Dialog");
        }
    }
}
