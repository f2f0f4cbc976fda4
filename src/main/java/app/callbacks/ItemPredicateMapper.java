/*
 * Sort keys for SelectableTag: NOT_HIDDEN maps a system tag to false and any other tag to true,
 * and UPPERCASE_TITLE maps a tag to its upper-cased name. Both singletons share this class and
 * differ only in kind, and each invoke throws if given null.
 */
package app.callbacks;

import app.vault.model.SelectableTag;

import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class ItemPredicateMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final ItemPredicateMapper NOT_HIDDEN = new ItemPredicateMapper(1, 0);
    public static final ItemPredicateMapper UPPERCASE_TITLE = new ItemPredicateMapper(1, 1);
    public final int kind;

    public ItemPredicateMapper(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        boolean visible;
        switch (this.kind) {
            case 0:
                SelectableTag selectableTag = (SelectableTag) obj;
                Intrinsics.checkNotNullParameter(selectableTag, "it");
                visible = true;
                if (selectableTag.isSystem) {
                    visible = false;
                }
                return Boolean.valueOf(visible);
            default:
                SelectableTag selectableTag2 = (SelectableTag) obj;
                Intrinsics.checkNotNullParameter(selectableTag2, "it");
                // Locale.ROOT keeps the key the same in every device language; under a Turkish
                // default locale, "i" would upper-case to a dotted capital instead of "I".
                String upperCase = selectableTag2.name.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(locale)");
                return upperCase;
        }
    }
}
