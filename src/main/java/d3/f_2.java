package d3;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The app's static helpers under this one name: the date-to-timestamp converter, and unpacking a
 * backup zip into a folder.
 */
public final class f_2 {

    private f_2() {
    }

    /** The date as epoch milliseconds. */
    public static long g(Date date) {
        // A null date throws NullPointerException here, unlike ColumnIndex.fromDate.
        return date.getTime();
    }

    /** Writes every file of the zip stream under the folder. */
    public static void s(ZipInputStream zip, File folder) throws IOException {
        ZipEntry entry;
        while ((entry = zip.getNextEntry()) != null) {
            File target = new File(folder, entry.getName());
            String root = folder.getCanonicalPath();
            String path = target.getCanonicalPath();
            // Canonical paths resolve ".." and links, so an entry such as "../x" that resolves
            // outside the folder is rejected before anything is written.
            if (!path.equals(root) && !path.startsWith(root + File.separator)) {
                throw new IOException("Zip entry outside target folder: " + entry.getName());
            }
            if (entry.isDirectory()) {
                target.mkdirs();
            } else {
                // A file entry can come before its folder's entry, so the parents are created
                // first.
                target.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(target)) {
                    copy(zip, out);
                }
            }
            zip.closeEntry();
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        // read returns -1 at the end of the current entry, not of the whole zip.
        while ((read = in.read(buffer)) > 0) {
            out.write(buffer, 0, read);
        }
    }
}
