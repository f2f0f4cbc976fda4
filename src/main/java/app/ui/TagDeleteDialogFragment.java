package app.ui;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.callbacks.DialogClickListener;
import com.google.gson.Gson;
import app.vault.model2.SecurityEvent;
import app.vault.model2.Tag;
import app.viewmodel.CategoryViewModel;
import app.viewmodel.DeleteTagAction;
import app.viewmodel.TagViewModel;
import com.lanlaria.passwordmanager.R;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Confirmation of a tag's deletion from the home screen's tag menu (TagMenuListener). Yes logs
 * "delete_tag" and deletes the tag (DeleteTagAction), as FolderTagsActivity's delete does
 * (DialogActionListener kind 7); the tag pages follow the tag table.
 */
public final class TagDeleteDialogFragment extends DialogFragment {

    public Tag tag;

    /** The form the fragment manager recreates the dialog with; the tag comes from the saved state. */
    public TagDeleteDialogFragment() {
    }

    public TagDeleteDialogFragment(Tag tag) {
        this.tag = tag;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            this.tag = new Gson().fromJson(savedInstanceState.getString("tag"), Tag.class);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("tag", new Gson().toJson(this.tag));
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.dialog_delete)
                .setMessage(tag.getName())
                .setPositiveButton(R.string.delete, (dialog, which) -> deleteTag())
                .setNegativeButton(R.string.cancel, new DialogClickListener(9))
                .create();
    }

    private void deleteTag() {
        new ViewModelProvider(requireActivity()).get(CategoryViewModel.class)
                .saveCategory(new SecurityEvent("delete_tag", tag.getName()));
        TagViewModel tagViewModel = new ViewModelProvider(requireActivity()).get(TagViewModel.class);
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new DeleteTagAction(null, tag, tagViewModel));
    }
}
