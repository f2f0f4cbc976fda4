package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.callbacks.DialogActionListener;
import app.callbacks.DialogClickListener;
import app.viewmodel.CategoryViewModel;
import com.lanlaria.passwordmanager.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog for a new folder's name (FolderFragment's add button, the drawer's "add folder"). Save
 * (DialogActionListener kind 4) logs the addition through securityViewModel and hands the name to
 * listener, the activity the dialog is attached to, which saves the folder.
 */
public final class AddFolderDialogFragment extends DialogFragment {

    public FolderAddListener listener;

    public CategoryViewModel securityViewModel;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Scoped to this fragment, so the view model is cleared with the dialog, not the activity.
        this.securityViewModel = (CategoryViewModel) new ViewModelProvider(this).get(CategoryViewModel.class);
        // Inflated with no parent because AlertDialog.setView attaches it, so the root's layout
        // params are ignored.
        View view = requireActivity().getLayoutInflater().inflate(R.layout.dialog_edit_folder, null);
        EditText editText = (EditText) view.findViewById(R.id.edFolderName);
        // Focus is set before the dialog shows, so the soft-input mode below opens the keyboard on
        // this field.
        editText.requestFocus();
        AlertDialog dialog = new AlertDialog.Builder(requireActivity())
                .setView(view)
                .setTitle(getResources().getString(R.string.add_folder))
                // The listener reads the name from the view, so the view goes as its owner.
                .setPositiveButton(R.string.save, new DialogActionListener(view, 4, this))
                .setNegativeButton(R.string.no, new DialogClickListener(9))
                .create();
        // Only the buttons close the dialog, as with the rename dialog.
        dialog.setCanceledOnTouchOutside(false);
        // Dialog.getWindow is nullable, hence the check.
        Window window = dialog.getWindow();
        if (window != null) {
            // Shows the keyboard together with the dialog.
            window.setSoftInputMode(5);
        }
        return dialog;
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        try {
            // A host that does not implement FolderAddListener fails here at attach, not later
            // when Save is tapped.
            this.listener = (FolderAddListener) context;
        } catch (ClassCastException unused) {
            throw new ClassCastException(context + " must implement Dialog");
        }
    }
}
