/*
 * Keeps a report-bug form's fields in step with a text box: after each edit it copies the box's
 * full text into the ReportBugFragment field that `kind` names, then calls the fragment's
 * setSendButton. Only afterTextChanged does any work. The beforeTextChanged and onTextChanged
 * callbacks and the four preview helpers are empty.
 */
package app.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanlaria.passwordmanager.fragment.ReportBugFragment;

public final class ReportBugTextWatcher implements TextWatcher {
    public final int kind;
    public final ReportBugFragment fragment;

    public ReportBugTextWatcher(ReportBugFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    private final void previewEdit(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void previewDelete(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void previewInsert(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void previewReplace(int i, int i2, int i3, CharSequence charSequence) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Kind 0 writes the text to email. Every other value, not just 1, writes it to
        // description. String.valueOf turns a null Editable into the text "null" rather than
        // throwing.
        switch (this.kind) {
            case 0:
                String email = String.valueOf(editable);
                ReportBugFragment reportBugFragment = this.fragment;
                reportBugFragment.email = email;
                reportBugFragment.setSendButton();
                return;
            default:
                String description = String.valueOf(editable);
                ReportBugFragment reportBugFragment2 = this.fragment;
                reportBugFragment2.description = description;
                reportBugFragment2.setSendButton();
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind) {
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind) {
        }
    }
}
