package databinding;

import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of the add / edit item screen. AddItemActivity creates it empty and assigns the
 * views one by one, so the fields are not final.
 */
public final class ActivityAddItemBinding {
    public EditText accountNameInput;
    public TextView infoText;
    /** Generates a password. */
    public ImageView primaryIcon;
    /** Opens the icon picker and shows the item's icon. */
    public ImageView secondaryIcon;
    public EditText noteInput;
    public EditText passwordInput;
    public MaterialButton saveButton;
    public MaterialButton tagsButton;
    public EditText urlInput;
    public AutoCompleteTextView usernameInput;

    // The same views under the names the click and data handlers read; whoever fills the binding
    // has to assign these too.
    /** Same view as accountNameInput. */
    public EditText nameInput;
    /** Same view as infoText. */
    public TextView expiresText;
    /** Same view as secondaryIcon. */
    public ImageView iconButton;

    /**
     * Every field starts as null, aliases included, and using a view before it is assigned throws
     * NullPointerException.
     */
    public ActivityAddItemBinding() {
    }
}
