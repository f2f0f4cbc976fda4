/*
 * The row model behind report lists. The constructor stores eight item values and derives section,
 * groupKey, groupLabel and detail from password, folderId, folderName and username. forUsername
 * and forEvent build rows that are not real items, passing "" where the constructor requires
 * non-null strings. equals and hashCode cover only the eight constructor values, so rows that
 * differ only in detail compare equal.
 */
package app.vault.model;


import app.util.UtilsKt;

public final class ItemForReport {

    public final String folderId;

    public final String folderName;

    public final String id;

    public final String name;

    public final String username;

    public final String password;

    public final String url;

    public final String icon;

    /**
     * Twins read by ItemListAdapter: the duplicated-passwords list groups its rows under the shared
     * password (section), the other item lists group them under their folder (groupKey, shown as
     * groupLabel). detail is the second line of a row: the username, or for an activity-log row
     * the event's payload and date.
     */
    public final String section;

    public final String groupKey;

    public final String groupLabel;

    /**
     * This is the only mutable field; forEvent overwrites it after construction.
     */
    public String detail;

    public ItemForReport(
            String folderId,
            String folderName,
            String id,
            String name,
            String username,
            String password,
            String url,
            String icon) {
        // folderId, folderName, id and icon must be non-null. The other four may be null, and then
        // so may the derived fields.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(folderId, "folderId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(folderName, "folderName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(icon, "icon");
        this.folderId = folderId;
        this.folderName = folderName;
        this.id = id;
        this.name = name;
        this.username = username;
        this.password = password;
        this.url = url;
        this.icon = icon;
        this.section = password;
        this.groupKey = folderId;
        this.groupLabel = folderName;
        this.detail = username;
    }

    /** A row of the unique-usernames list: only the username is shown. */
    public static ItemForReport forUsername(String username) {
        // The username fills both name and username, so detail also shows it. password is null, so
        // section is null too.
        return new ItemForReport("", "", "", username, username, null, null, "");
    }

    /** A row of the activity log: the event's name, with its payload and date as detail. */
    public static ItemForReport forEvent(app.vault.model2.SecurityEvent event) {
        ItemForReport row = new ItemForReport("", "", event.getId(), event.getName(), null, null, null, "");
        // Treats the event date as epoch milliseconds and formats it with the default locale's
        // date-time style.
        String when = java.text.DateFormat.getDateTimeInstance().format(new java.util.Date(event.getDate()));
        String payload = event.getPayload();
        // A null or empty payload leaves just the formatted date. Otherwise, for example, payload
        // "sync" gives "sync", a newline, then the date.
        row.detail = payload == null || payload.isEmpty() ? when : payload + "\n" + when;
        return row;
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ItemForReport)) return false;
        ItemForReport itemForReport = (ItemForReport) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.folderId, itemForReport.folderId)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.folderName, itemForReport.folderName))
            return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.id, itemForReport.id)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, itemForReport.name)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.username, itemForReport.username)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.password, itemForReport.password)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.url, itemForReport.url)) return false;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.icon, itemForReport.icon);
    }

    public final int hashCode() {
        // folderId's hash times 31 seeds the combine with folderName, then with id. name,
        // username, password and url follow with multiplier 31, each counting as 0 when null.
        // icon's hash is added last and must be non-null.
        int hashCombine = UtilsKt.hashCombine(
                this.id,
                UtilsKt.hashCombine(
                        this.folderName,
                        this.folderId.hashCode() * 31,
                        31),
                31);
        String name = this.name;
        int hashCode = (hashCombine + (name == null ? 0 : name.hashCode())) * 31;
        String username = this.username;
        int hashCode2 = (hashCode + (username == null ? 0 : username.hashCode())) * 31;
        String password = this.password;
        int hashCode3 = (hashCode2 + (password == null ? 0 : password.hashCode())) * 31;
        String url = this.url;
        return this.icon.hashCode() + ((hashCode3 + (url != null ? url.hashCode() : 0)) * 31);
    }

    /**
     * Prints the eight constructor values only, password included as stored. The derived fields
     * are left out.
     */
    public final String toString() {
        StringBuilder builder = new StringBuilder("ItemForReport(folderId=");
        builder.append(this.folderId);
        builder.append(", folderName=");
        builder.append(this.folderName);
        builder.append(", id=");
        builder.append(this.id);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", username=");
        builder.append(this.username);
        builder.append(", password=");
        builder.append(this.password);
        builder.append(", url=");
        builder.append(this.url);
        builder.append(", icon=");
        return builder.append(this.icon).append(")").toString();
    }
}
