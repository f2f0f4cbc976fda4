/*
 * One Comparator whose index, fixed at construction, picks what it compares: icons by name
 * ignoring case, byte arrays by length then content, files newest first, tree entries by name,
 * files by name in reverse, or files by a fixed-length name prefix. Each case casts both
 * arguments, so a comparator must only sort the type that matches its index; any other type throws
 * ClassCastException.
 */
package app.callbacks;

import java.io.File;
import java.util.Comparator;

import app.vault.model.Icon;
import entries.NamedTreeEntry;
import entries.TreeEntry;
import kotlin.jvm.internal.Intrinsics;
import paths.PathUtils;

public final class EntryComparator implements Comparator {
    public final int index;

    public EntryComparator(int index) {
        this.index = index; // 0 for Icon, 1 for byte arrays, 2 for File by date, 3 for TreeEntry, 4 for File by name, otherwise File by name prefix
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (this.index) {
            case 0:
                Icon icon1 = (Icon) o1;
                Icon icon2 = (Icon) o2;

                String name1 = icon1.name;
                // An icon with a null name throws here instead of being sorted.
                Intrinsics.checkNotNull(name1);
                String name2 = icon2.name;
                Intrinsics.checkNotNull(name2);
                return name1.compareToIgnoreCase(name2);
            case 1:
                byte[] array1 = (byte[]) o1;
                byte[] array2 = (byte[]) o2;

                // Length decides first, so a 2-byte array sorts before any 3-byte array whatever
                // its content.
                if (array1.length != array2.length) {
                    return array1.length - array2.length;
                }

                for (int i = 0; i < array1.length; i++) {
                    if (array1[i] != array2[i]) {
                        // Java bytes are signed, so 0xFF (-1) sorts before 0x01 (1).
                        return array1[i] - array2[i];
                    }
                }

                return 0;
            case 2:
                File file1 = (File) o1;
                File file2 = (File) o2;

                // The arguments are swapped so that the most recently modified file comes first.
                return Long.compare(file2.lastModified(), file1.lastModified());
            case 3:
                TreeEntry treeEntry1 = (TreeEntry) o1;
                TreeEntry treeEntry2 = (TreeEntry) o2;

                // Both entries must be NamedTreeEntry; any other TreeEntry subclass throws on the
                // cast.
                return ((NamedTreeEntry) treeEntry1).name.compareTo(((NamedTreeEntry) treeEntry2).name);
            case 4:
                File file3 = (File) o1;
                File file4 = (File) o2;

                // The swapped arguments give descending names, for example "b.txt" before "a.txt".
                return file4.getName().compareTo(file3.getName());
            default:
                File file5 = (File) o1;

                File file6 = (File) o2;

                // Only the first PathUtils.prefixLength characters are compared, and a name
                // shorter than that makes substring throw.
                String one = file5.getName().substring(0, PathUtils.prefixLength);
                String two = file6.getName().substring(0, PathUtils.prefixLength);

                return one.compareTo(two);
        }
    }
}
