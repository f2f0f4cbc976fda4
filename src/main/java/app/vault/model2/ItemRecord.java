package app.vault.model2;

/**
 * One row of the drawer's folder list: a folder with the number of items in it, read from
 * "SELECT Folder.id, Folder.name, isDefault, count(item.folderId) as nrOfItems, Folder.createdOn
 * FROM Folder LEFT JOIN item ... GROUP BY Folder.id" (MainActivity).
 */
public final class ItemRecord {
    public final String id;

    public final String name;

    public final boolean isDefault;

    /** The nrOfItems column. */
    public final int itemCount;

    public final long createdOn;

    /**
     * The drawer sorts folders by this key (SortComparator kind 12); it is the creation date,
     * the only column of the query the drawer does not read otherwise.
     */
    public final long sortKey;

    public ItemRecord(String id, String name, boolean isDefault, int itemCount, long createdOn) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
        this.isDefault = isDefault;
        // From count(item.folderId) over a LEFT JOIN, which counts only matched items, so a folder
        // with no items gets 0, not 1.
        this.itemCount = itemCount;
        this.createdOn = createdOn;
        // Always equal to createdOn; e.g. createdOn 500 gives sortKey 500.
        this.sortKey = createdOn;
    }
}
