/*
 * Click handler for the search screen's two buttons, chosen by mMode: mode 0 empties the search
 * text field and any other mode finishes the activity. The binding must be set before a mode 0
 * click, or the click throws UninitializedPropertyAccessException.
 */
package app.handlers;

import android.view.View;

import com.lanlaria.passwordmanager.SearchActivity;
import com.google.android.gms.internal.ads.Qc;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.internal.Intrinsics;

public final class SearchClickListener implements View.OnClickListener {
    
	public final SearchActivity activity;
    
    public final int mMode;

    public SearchClickListener(SearchActivity searchActivity, int i) {
        this.mMode = i;
        this.activity = searchActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mMode;
        SearchActivity searchActivity = this.activity;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(searchActivity, "this$0");
                // The field is set to an empty string rather than null, so listeners on it see
                // empty text.
                Qc binding = searchActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextInputEditText) binding.E).setText("");
                return;
            default:
                Intrinsics.checkNotNullParameter(searchActivity, "this$0");
                searchActivity.finish();
                return;
        }
    }
}
