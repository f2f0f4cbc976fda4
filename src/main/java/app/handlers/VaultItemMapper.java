/*
 * Two Tag functions, selected by kind. UNLOCKED_FILTER returns true for tags that are not system
 * tags. UPPERCASE_MAPPER returns a tag's name in upper case.
 */
package app.handlers;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.vault.model2.Tag;

import java.util.Locale;

public final class VaultItemMapper extends Lambda<Object> implements Function1<Object, Object> {
    public final int kind;

    /**
     * arity is passed on to Lambda; both shared instances use 1.
     */
    public VaultItemMapper(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    public static final VaultItemMapper UNLOCKED_FILTER = new VaultItemMapper(1, 0);

    public static final VaultItemMapper UPPERCASE_MAPPER = new VaultItemMapper(1, 1);

    @Override
    public final Object invoke(Object object) {
        switch (kind) {
            case 0:
                Tag tag = (Tag) object;
                Intrinsics.checkNotNullParameter(tag, "it");
                return !tag.isSystem();

            default:
                Tag tag2 = (Tag) object;
                Intrinsics.checkNotNullParameter(tag2, "it");
                String name = tag2.getName();
                // Locale.ROOT gives the same result on every device. For example, "link" becomes
                // "LINK" even under a Turkish locale, where the default rules would turn i into a
                // dotted capital İ.
                Locale locale = Locale.ROOT;
                Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
                String upperCase = name.toUpperCase(locale);
                Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(locale)");
                return upperCase;
        }
    }
}
