/*
 * A mutable flat record of one exported entry: folder, name, username, password, URL, note and
 * creation date. equals compares all seven fields null-safely, and toString prints all seven,
 * password and note included, as stored.
 */
package app.vault.model;

import java.util.Date;

public final class FileExport {

    public String folder;

    public String name;

    public String username;

    public String password;

    public String url;

    public String note;

    public Date createdOn;

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof FileExport)) return false;
        FileExport fileExport = (FileExport) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.folder, fileExport.folder)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, fileExport.name)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.username, fileExport.username)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.password, fileExport.password)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.url, fileExport.url)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.note, fileExport.note)) return false;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.createdOn, fileExport.createdOn);
    }

    public final int hashCode() {
        // hashCode needs folder and createdOn to be non-null, since both are dereferenced
        // directly. The other five fields contribute 0 when null.
        int hashCode = this.folder.hashCode() * 31;
        String name = this.name;
        int hashCode2 = (hashCode + (name == null ? 0 : name.hashCode())) * 31;
        String username = this.username;
        int hashCode3 = (hashCode2 + (username == null ? 0 : username.hashCode())) * 31;
        String password = this.password;
        int hashCode4 = (hashCode3 + (password == null ? 0 : password.hashCode())) * 31;
        String url = this.url;
        int hashCode5 = (hashCode4 + (url == null ? 0 : url.hashCode())) * 31;
        String note = this.note;
        // The chain is Horner-style with multiplier 31:
        // (((((folder*31+name)*31+username)*31+password)*31+url)*31+note)*31 + createdOn. Date's
        // hash depends only on its millisecond value, matching Date.equals.
        return this.createdOn.hashCode() + ((hashCode5 + (note != null ? note.hashCode() : 0)) * 31);
    }

    public final String toString() {
        StringBuilder sb =
                new StringBuilder("FileExport(folder=");
        sb.append(this.folder);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", username=");
        sb.append(this.username);
        sb.append(", password=");
        sb.append(this.password);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", note=");
        sb.append(this.note);
        sb.append(", createdOn=");
        sb.append(this.createdOn);
        sb.append(")");
        return sb.toString();
    }
}
