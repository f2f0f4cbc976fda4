package app.ui;

/**
 * Receiver of a tag icon picked by the user (MainActivity saves a folder under that name).
 */
public interface TagIconListener {
    void onTagIconSelected(String name);
}
