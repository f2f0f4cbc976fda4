package app.widgets

import android.widget.Checkable
import com.google.android.material.textfield.TextInputLayout

// Targets of ClickHandler kinds 5-7 (end-icon clicks of text fields).

/** Kind 5: a text field with a clear-text end icon; the click clears its text. */
typealias SearchField = TextInputLayout

/** Kind 7: a password field with a visibility end icon; the click toggles masking. */
typealias PasswordField = TextInputLayout

/** Kind 6: a checkable view; the click toggles it. */
typealias ToggleHandler = Checkable
