package app.handlers;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.callbacks.SortComparator;
import app.collections.CollectionHelpers;
import app.collections.IterableHelpers;
import app.databinding.DetailBinding;
import app.functions.Function1;
import app.jvm.Intrinsics;
import app.jvm.Lambda;
import app.lang.Unit;
import app.vault.model2.ItemTags;

import com.lanlaria.passwordmanager.DetailActivity;
import com.lanlaria.passwordmanager.R;

import java.util.ArrayList;
import java.util.List;

public final class DetailActivityUpdater extends Lambda implements Function1 {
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
                        try {
                            DetailActivity.addOverlay(detailActivity);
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
                        if (!Intrinsics.areEqual(tag.name, "All") || !tag.isSystem) {
                            filtered.add(next);
                        }
                    }
                    ArrayList names = new ArrayList(IterableHelpers.collectionSizeOrDefault(filtered));
                    for (Object next : filtered) {
                        ItemTags tag = (ItemTags) next;
                        String name = tag.name;
                        if (tag.isSystem && Intrinsics.areEqual(name, "Favorite")) {
                            name = context.getResources().getString(R.string.favorite);
                        }
                        names.add(name);
                    }
                    summary = CollectionHelpers.joinToString((Iterable) CollectionHelpers.sortedWith(names, new SortComparator(17)), null, null, null, null, 63);
                } else {
                    summary = null;
                }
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
