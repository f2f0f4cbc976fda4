package ui;

import app.ui.FolderAddListener;
import app.ui.FolderEditListener;

/**
 * Receives the name typed into a new-folder dialog; the hosting screen creates the folder.
 * SettingsActivity's name for the folder dialogs' host: the add-folder dialog calls it as
 * FolderAddListener.onFolderAdded, the rename-folder dialog holds it as FolderEditListener.
 */
public interface FolderNameListener extends FolderAddListener, FolderEditListener {

    /**
     * The typed name arrives as is, and this is the only method an implementer must supply.
     */
    void onFolderNameEntered(String name);

    @Override
    default void onFolderAdded(String name) {
        // Adding a folder only forwards the name, so add and name entry behave the same.
        onFolderNameEntered(name);
    }
}
