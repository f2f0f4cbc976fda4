package app.vault.model2;

/**
 * A folder named only by its id, for deleting the folder row.
 */
public final class Folder {
    public final String id;

    /**
     * id is stored unchecked; null is accepted.
     */
    public Folder(String id) {
        this.id = id;
    }
}
