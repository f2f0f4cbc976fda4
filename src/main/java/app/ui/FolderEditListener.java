package app.ui;

/**
 * Host of the rename-folder dialog (EditTagDialogFragment.listener, set from the activity it is
 * attached to). DialogActionListener kind 5 takes the host's folder view model to store the
 * rename, so the host is SettingsActivity (through ui.FolderNameListener), which shows
 * FolderFragment.
 */
public interface FolderEditListener {
}
