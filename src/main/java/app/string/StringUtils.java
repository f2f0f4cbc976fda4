package app.string;

/**
 * String helper of the folder rename log (DialogActionListener kind 5: "old -> new").
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** first, separator and second joined in that order. */
    public static String joinWithSeparator(String first, String separator, String second) {
        // "old", " -> ", "new" gives "old -> new"; a null part appears as "null".
        return first + separator + second;
    }
}
