/*
 * Shows a subscription form whose button is enabled only while the email field holds a valid
 * address, then sends the chosen interval and currency from a background coroutine behind a
 * blocking progress dialog. onCreateView records the context, observes the account LiveData with a
 * ResultObserver that is given the email input, and attaches a text watcher and the click handler.
 * setSubscribeButton recomputes the button's enabled state from the email field.
 */
package com.lanlaria.passwordmanager.fragment;

import app.callbacks.ViewClickHandler;
import app.callbacks.ResultObserver;
import app.callbacks.TextChangeWatcher;
import app.callbacks.SubscribeRequestCoroutine;
import app.callbacks.DelegatingObserver;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AlertDialog;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.lifecycle.ViewModelProvider;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.lanlaria.passwordmanager.R;

import app.vault.model.UserApi;

import app.vault.model2.Account2;

import app.util2.AppUtils;
import app.util2.IntentResolver;

import app.viewmodel.AccountViewModel;

@Keep
public final class SubscribeFragment extends Fragment {
    /**
     * Taken from the inflated view's context in onCreateView; onSubscribeClick builds the progress
     * dialog and inflates its layout from it.
     */
    public Context mContext;
    public Account2 mAccount;
    /**
     * Read by setSubscribeButton; while it is null or empty, the button stays disabled.
     */
    public String email;
    private Button subscribeButton;
    private AccountViewModel accountViewModel;

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        final int i = 1;
        View inflate = layoutInflater.inflate(R.layout.subscribe_layout, viewGroup, false);
        Context context = inflate.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "view.context");
        this.mContext = context;
        TextView textView = (EditText) inflate.findViewById(R.id.email);
        Object obj = new ViewModelProvider(this).get(AccountViewModel.class);
        AccountViewModel accountViewModel = (AccountViewModel) obj;
        this.accountViewModel = accountViewModel;
        LiveData accountObserver = accountViewModel.observeAccount();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        ResultObserver resultObserver = new ResultObserver(this, i, textView);
        // Bound to the view lifecycle, so this observer is removed together with the view.
        accountObserver.observe(viewLifecycleOwner, new DelegatingObserver(10, resultObserver));
        View findViewById = inflate.findViewById(R.id.subscribe);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.subscribe)");
        this.subscribeButton = (Button) findViewById;
        Intrinsics.checkNotNullExpressionValue(textView, "emailInput");
        textView.addTextChangedListener(new TextChangeWatcher(this, 0));
        Button button = this.subscribeButton;
        if (button != null) {
            // The click handler receives the inflated root, so onSubscribeClick can look up the
            // spinners in it.
            button.setOnClickListener(new ViewClickHandler(this, i, inflate));
            return inflate;
        }
        Intrinsics.throwUninitializedPropertyAccessException("subscribeButton");
        throw null;
    }

    /**
     * The second argument must be the layout holding both spinners; a missing spinner makes the
     * lookup below throw NullPointerException.
     */
    public static void onSubscribeClick(SubscribeFragment subscribeFragment, View view, View view2) {
        Intrinsics.checkNotNullParameter(subscribeFragment, "this$0");
        com.google.android.gms.internal.play_billing.C_2.r(subscribeFragment.requireActivity());
        AlertDialog.Builder builder = new AlertDialog.Builder(subscribeFragment.mContext);
        builder.setView(LayoutInflater.from(subscribeFragment.mContext).inflate(R.layout.progress_bar, (ViewGroup) null));
        // Back press and outside taps cannot close this dialog. After this method returns, the
        // coroutine it is handed to is its only holder.
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
        // Spinner positions are zero-based and sent as strings: the third entry becomes "2".
        String valueOf = String.valueOf(((Spinner) view.findViewById(R.id.interval)).getSelectedItemPosition());
        String valueOf2 = String.valueOf(((Spinner) view.findViewById(R.id.currency)).getSelectedItemPosition());
        Object value = IntentResolver.getInstance().get();
        // Runs in a new scope on the IO dispatcher rather than the fragment's lifecycle scope, so
        // the request is not cancelled when the fragment goes away. The constructor takes currency
        // before interval.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubscribeRequestCoroutine(subscribeFragment, valueOf2, valueOf, (UserApi) value, dialog));
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        // The finally block makes sure super.onDestroy runs even if the call above throws, which
        // Fragment requires.
        try {
            com.google.android.gms.internal.play_billing.C_2.r(requireActivity());
        } finally {
            super.onDestroy();
        }
    }

    public final void setSubscribeButton() {
        Button button = this.subscribeButton;
        if (button != null) {
            String email = this.email;
            // Short-circuiting keeps isValidEmail from seeing null or empty input: an empty string
            // disables the button without ever calling it.
            button.setEnabled(email != null && email.length() != 0 && AppUtils.isValidEmail(this.email));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("subscribeButton");
        throw null;
    }
}
