package ui;

/**
 * Receives the name typed into a new-folder dialog; the hosting screen creates the folder.
 */
public interface FolderNameListener {

    void onFolderNameEntered(String name);
}
