/*
 * Receives observed values for the add/edit item screen as a one-argument Kotlin function, with
 * kind choosing how a value is handled: 0 a list of username suggestions, 1 the tag list, 2 a tag
 * count, and anything else the loaded item. The tag and item branches write into the activity's
 * ItemViewModel (tags, isNew, item), which AddItemClickListener reads when saving. Every branch
 * returns Unit, and each throws an UninitializedPropertyAccessException if the binding or the view
 * model it needs is not yet set.
 */
package app.handlers;

import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlaria.passwordmanager.AddItemActivity;
import com.lanlaria.passwordmanager.R;
import com.google.android.material.button.MaterialButton;

import app.util2.AppUtils;
import app.vault.model.SelectableTag;
import app.vault.model2.Item;
import app.viewmodel.ItemViewModel;
import databinding.ActivityAddItemBinding;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/** LiveData observers for {@link AddItemActivity}; the kind selects what is observed. */
public final class AddItemDataObserver extends Lambda<Object> implements Function1<Object, Object> {

    /**
     * Chooses the branch in invoke; any value above 2, or below 0, treats the value as an Item.
     */
    public final int kind;

    /**
     * Screen whose binding, resources and ItemViewModel the branches use.
     */
    public final AddItemActivity activity;

    public AddItemDataObserver(AddItemActivity activity, int kind) {
        // Declares an arity of one for the Kotlin Lambda base class.
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0: {
                // Expects a non-null List and copies it into a fresh ArrayList so the adapter
                // holds its own list.
                List it = (List) value;
                ArrayList suggestions = new ArrayList();
                suggestions.addAll((Collection) it);
                AddItemActivity activity = this.activity;
                ActivityAddItemBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Uses the platform's one-line list layout; each new list replaces the adapter,
                // and with it all earlier suggestions.
                ArrayAdapter suggestionsAdapter = new ArrayAdapter(activity, android.R.layout.simple_list_item_1, suggestions);
                ((AutoCompleteTextView) binding.usernameInput).setAdapter(suggestionsAdapter);
                return Unit.INSTANCE;
            }
            case 1: {
                List newTags = (List) value;
                AddItemActivity activity = this.activity;
                ItemViewModel itemViewModel = activity.itemViewModel;
                if (itemViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("itemViewModel");
                    throw null;
                }
                // A preselected tag is restored only when the view model has a selectedId; a null
                // tag list is tolerated in this block.
                if (itemViewModel.selectedId != null) {
                    Object match;
                    if (newTags != null) {
                        // Linear search in which the first tag whose id equals selectedId wins;
                        // later duplicates are ignored, and no match leaves every tag unchanged.
                        Iterator iterator = ((Iterable) newTags).iterator();
                        do {
                            if (!iterator.hasNext()) {
                                match = null;
                                break;
                            }
                            Object element = iterator.next();
                            SelectableTag tag = (SelectableTag) element;
                            String tagId = tag.id;
                            ItemViewModel itemViewModel2 = activity.itemViewModel;
                            if (itemViewModel2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("itemViewModel");
                                throw null;
                            }
                            if (!Intrinsics.areEqual(tagId, itemViewModel2.selectedId)) continue;
                            match = element;
                            break;
                        } while (true);
                    } else {
                        match = null;
                    }
                    SelectableTag selectedTag = (SelectableTag) match;
                    if (selectedTag != null) {
                        // The flag is set on the element itself, which is also copied into
                        // tagsCopy below, so the view model sees the tag as selected.
                        selectedTag.isSelected = true;
                    }
                }
                Object favoriteMatch;
                // Unlike the block above, this throws on a null list, so a null list with
                // selectedId set passes that block and fails here.
                Intrinsics.checkNotNullExpressionValue(newTags, "data");
                Iterator iterator = ((Iterable) newTags).iterator();
                do {
                    if (!iterator.hasNext()) {
                        favoriteMatch = null;
                        break;
                    }
                    Object element = iterator.next();
                    SelectableTag candidate = (SelectableTag) element;
                    // Only the first tag that is both a system tag and named exactly "Favorite" is
                    // renamed; a user tag with that name is left alone.
                    if (candidate.isSystem && Intrinsics.areEqual(candidate.name, "Favorite")) {
                        favoriteMatch = element;
                        break;
                    }
                } while (true);
                SelectableTag favoriteTag = (SelectableTag) favoriteMatch;
                if (favoriteTag != null) {
                    // The name on the tag object is replaced with the localized text from
                    // R.string.favorite.
                    String favoriteName = activity.getResources().getString(R.string.favorite);
                    Intrinsics.checkNotNullExpressionValue(favoriteName, "resources.getString(R.string.favorite)");
                    favoriteTag.name = favoriteName;
                }
                // The new list holds the same tag objects, but later changes to the observed list
                // do not reach the view model's list.
                ArrayList tagsCopy = new ArrayList();
                tagsCopy.addAll((Collection) newTags);
                ItemViewModel itemViewModel3 = activity.itemViewModel;
                if (itemViewModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("itemViewModel");
                    throw null;
                }
                itemViewModel3.tags = tagsCopy;
                if (itemViewModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("itemViewModel");
                    throw null;
                }
                // Called after tags is assigned, so the count is computed from the new list.
                itemViewModel3.updateTagCount();
                return Unit.INSTANCE;
            }
            case 2: {
                Integer count = (Integer) value;
                AddItemActivity activity = this.activity;
                ActivityAddItemBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The label is a string resource followed by the count in parentheses, e.g. count
                // 3 gives "<label> (3)"; a null count prints "(null)".
                String form = activity.getResources().getString(2131886120) + " (" + count + ")";
                ((MaterialButton) binding.tagsButton).setText(form);
                return Unit.INSTANCE;
            }
            default: {
                Item item = (Item) value;
                AddItemActivity activity = this.activity;
                // A null item starts a new one instead of filling the form.
                if (item == null) {
                    ItemViewModel itemViewModel = activity.itemViewModel;
                    if (itemViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("itemViewModel");
                        throw null;
                    }
                    // Marks the item as new, which makes saving log "add_account".
                    itemViewModel.isNew = true;
                    String uuid = itemViewModel.uuid;
                    String currentFolderId = itemViewModel.currentFolderId;
                    if (currentFolderId == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("currentFolderId");
                        throw null;
                    }
                    // The new item takes the view model's uuid and current folder, with the other
                    // constructor arguments null; the folder must have been set, or this throws.
                    itemViewModel.item = new Item(uuid, currentFolderId, null, null, null, null, null, null, 2044);
                } else {
                    ItemViewModel itemViewModel = activity.itemViewModel;
                    if (itemViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("itemViewModel");
                        throw null;
                    }
                    // The view model keeps the loaded object itself, so the setters called on save
                    // change this same instance.
                    itemViewModel.isNew = false;
                    itemViewModel.item = item;
                    ActivityAddItemBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) binding.expiresText).setText(item.getExpires());
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((EditText) binding.nameInput).setText(item.getName());
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((AutoCompleteTextView) binding.usernameInput).setText(item.getUsername());
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((EditText) binding.passwordInput).setText(item.getPassword());
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((EditText) binding.urlInput).setText(item.getUrl());
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((EditText) binding.noteInput).setText(item.getNote());
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Loads the item's icon value into the icon button.
                    AppUtils.loadIcon(
                            (ImageView) binding.iconButton,
                            activity,
                            item.getIcon()
                    );
                }
                return Unit.INSTANCE;
            }
        }
    }
}
