package app.sorting;

import java.util.Locale;

import app.vault.model2.Tag;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sort keys of a folder's tag list (FolderTagsActivity, ActionLambda kind 14), for compareBy:
 * PRIMARY puts system tags first (false sorts before true), SECONDARY orders by name, upper-cased
 * with the root locale so the order does not depend on the device language. The same keys as
 * ItemPredicateMapper's for SelectableTag.
 */
public final class TagSortKeys extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final TagSortKeys PRIMARY = new TagSortKeys(0);
    public static final TagSortKeys SECONDARY = new TagSortKeys(1);

    public final int kind;

    private TagSortKeys(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        Tag tag = (Tag) obj;
        Intrinsics.checkNotNullParameter(tag, "it");
        // Kind 0 returns the negation, so a system tag yields false and sorts before a non-system
        // tag.
        if (this.kind == 0) {
            return Boolean.valueOf(!tag.isSystem());
        }
        // Any other kind gives the upper-cased name, so "apple" and "Apple" compare equal as
        // "APPLE".
        return tag.getName().toUpperCase(Locale.ROOT);
    }
}
