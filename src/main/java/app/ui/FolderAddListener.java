package app.ui;

/**
 * Host of the add-folder dialog (AddFolderDialogFragment.listener, set from the activity it is
 * attached to): receives the name typed in (DialogActionListener kind 4) and saves the folder.
 * The hosts implement it under their own names: SettingsActivity as ui.FolderNameListener
 * (onFolderNameEntered), MainActivity as TagIconListener (onTagIconSelected).
 */
public interface FolderAddListener {
    /**
     * Called from the dialog's Save button, so it runs on the main thread and must not block it.
     */
    void onFolderAdded(String name);
}
