package app.ui;

/**
 * Receiver of a tag icon picked by the user (MainActivity saves a folder under that name).
 * MainActivity's name for the add-folder dialog's host (the drawer's "add folder"): the dialog
 * calls it as FolderAddListener.onFolderAdded.
 */
public interface TagIconListener extends FolderAddListener {
    void onTagIconSelected(String name);

    @Override
    default void onFolderAdded(String name) {
        onTagIconSelected(name);
    }
}
