/*
 * Updates DetailActivity from one of two observed values, chosen by kind. Kind 0 takes a Boolean,
 * stores it as hasPasswordHistory and shows or hides the progress layout; when the value is false
 * it also adds the overlay view. Any other kind takes a list of ItemTags and writes a
 * comma-separated tag summary to the summary text view, or "-" when there is nothing to show.
 */
package app.handlers;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.callbacks.SortComparator;
import databinding.DetailBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.vault.model2.ItemTags;

import com.lanlaria.passwordmanager.DetailActivity;
import com.lanlaria.passwordmanager.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DetailActivityUpdater extends Lambda<Object> implements Function1<Object, Object> {
    /**
     * 0 selects the Boolean handler and every other value selects the tag-summary handler, so the
     * object given to invoke must match the kind.
     */
    public final int kind;
    public final DetailActivity activity;

    public DetailActivityUpdater(DetailActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            case 0:
                Boolean value = (Boolean) object;
                Intrinsics.checkNotNullExpressionValue(value, "it");
                boolean booleanValue = value.booleanValue();
                DetailActivity detailActivity =
                        this.activity;
                detailActivity.hasPasswordHistory = booleanValue;
                DetailBinding binding = detailActivity.binding;
                if (binding != null) {
                    if (!booleanValue) {
                        ((FrameLayout) binding.progressLayout).setVisibility(View.VISIBLE);
                        // Exceptions from addOverlayView are caught and ignored. The progress
                        // layout has already been made visible by this point.
                        try {
                            DetailActivity.addOverlayView(detailActivity);
                        } catch (Exception e) {
                        }
                    } else {
                        ((FrameLayout) binding.progressLayout).setVisibility(View.GONE);
                    }
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                List itemTags = (List) object;
                DetailActivity context = this.activity;
                Intrinsics.checkNotNullParameter(context, "context");
                String summary;
                if (itemTags != null) {
                    // the system "All" tag is left out of the summary
                    ArrayList filtered = new ArrayList();
                    for (Object next : itemTags) {
                        ItemTags tag = (ItemTags) next;
                        // A tag is dropped only when it is named "All" and is also a system tag. A
                        // user tag called "All" stays in the list.
                        if (!Intrinsics.areEqual(tag.name, "All") || !tag.isSystem) {
                            filtered.add(next);
                        }
                    }
                    // The capacity equals the filtered size: collectionSizeOrDefault returns a
                    // collection's own size and uses 10 only for other iterables.
                    ArrayList names = new ArrayList(CollectionsKt.collectionSizeOrDefault(filtered, 10));
                    for (Object next : filtered) {
                        ItemTags tag = (ItemTags) next;
                        String name = tag.name;
                        // Only the system "Favorite" tag is replaced by the localized favorite
                        // string. The name check is exact and case-sensitive.
                        if (tag.isSystem && Intrinsics.areEqual(name, "Favorite")) {
                            name = context.getResources().getString(R.string.favorite);
                        }
                        names.add(name);
                    }
                    // Names are sorted with SortComparator(17) and joined with ", ". A limit of -1
                    // means nothing is cut off, so "..." is never added. For example, tags Work
                    // and Home give one string with both names in the comparator's order.
                    summary = CollectionsKt.joinToString((Iterable) CollectionsKt.sortedWith(names, new SortComparator(17)), ", ", "", "", -1, "...", null);
                } else {
                    summary = null;
                }
                // A null list and an empty filtered list both lead to "-". A list holding only the
                // system All tag is one such case.
                if (summary != null && summary.length() != 0) {
                    DetailBinding summaryBinding = context.binding;
                    if (summaryBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) summaryBinding.summary).setText(summary);
                } else {
                    DetailBinding summaryBinding = context.binding;
                    if (summaryBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) summaryBinding.summary).setText("-");
                }
                return Unit.INSTANCE;
        }
    }
}
