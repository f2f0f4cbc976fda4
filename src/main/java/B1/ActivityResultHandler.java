package B1;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.lanlaria.passwordmanager.AddItemActivity;

import app.util2.AppUtils;
import app.viewmodel.ItemViewModel;

/**
 * Activity-result callbacks; the kind picks the screen. Kind 23: AddItemActivity's icon pick
 * (IconsActivity answers RESULT_OK with icon_id / icon_type / icon_name / icon_path / icon_url):
 * the item takes the icon's image file (icon_path) and the icon button shows it.
 */
public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {

    public final Object owner;
    public final int kind;

    public ActivityResultHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // Only kind 23 has a result to handle. Every other kind ignores the result, whatever its
        // code or data.
        if (kind != 23) {
            return;
        }
        AddItemActivity activity = (AddItemActivity) owner;
        Intent data = result.getData();
        // A cancelled pick, or one that returns no intent, leaves the item's icon unchanged.
        if (result.getResultCode() != Activity.RESULT_OK || data == null) {
            return;
        }
        String iconPath = data.getStringExtra("icon_path");
        ItemViewModel itemViewModel = activity.itemViewModel;
        // Without an icon path or a loaded item there is nothing to set. The item field is checked
        // directly before getItem() is called.
        if (iconPath == null || itemViewModel == null || itemViewModel.item == null) {
            return;
        }
        itemViewModel.getItem().setIcon(iconPath);
        // a new icon is an unsaved change, as typing is
        itemViewModel.isEditable = false;
        // The binding may not be set yet. The item still keeps the new icon; only the button's
        // image is skipped.
        if (activity.binding != null) {
            AppUtils.loadIcon((ImageView) activity.binding.secondaryIcon, activity, iconPath);
        }
    }
}
