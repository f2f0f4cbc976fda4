/*
 * Collects a bug report and posts it from a background coroutine. onCreateView stores the view
 * context, observes the account from an AccountViewModel, watches the email and description
 * fields, and hooks up the send button. setSendButton keeps the button disabled until both fields
 * hold usable text. Sending shows a non-cancelable progress dialog and builds a map of the report
 * fields with device and app details. It then launches SendBugReport on an IO coroutine scope,
 * passing it the API, the map, the dialog and this fragment.
 */
package com.lanlaria.passwordmanager.fragment;

import app.callbacks.DelegatingObserver;
import app.callbacks.ReportBugTextWatcher;
import app.callbacks.ResultObserver;
import app.callbacks.SendBugReport;
import app.callbacks.ViewClickHandler;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AlertDialog;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.lifecycle.ViewModelProvider;

import android.content.Context;
import android.os.Build;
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


import java.util.HashMap;


import app.vault.model.UserApi;

import app.vault.model2.Account2;

import kotlin.collections.MapsKt;

import app.util2.AppUtils;
import app.util2.IntentResolver;

import app.viewmodel.AccountViewModel;

import kotlin.Pair;

import com.lanlaria.passwordmanager.R;
import com.google.android.gms.internal.play_billing.C_2;

@Keep
public final class ReportBugFragment extends Fragment {

    /**
     * Context of the inflated view. It is used for the progress dialog and for the package name
     * sent with the report.
     */
    public Context mContext;
    public Account2 mAccount;
    private Button sendButton;
    /**
     * Null until set. It is read by setSendButton and by the send handler, which requires both
     * email and description to be non-null.
     */
    public String email;
    public String description;

    private AccountViewModel accountViewModel;

    /**
     * Public static entry that forwards through submitBugReport to the private send handler.
     */
    public static void sendBugReport(ReportBugFragment fragment, View view, View view2) {
        submitBugReport(fragment, view, view2);
    }

    public static void submitBugReport(ReportBugFragment fragment, View view, View view2) {
        onCreateView$lambda$2(fragment, view, view2);
    }

    /**
     * Send handler. C_2.r runs on the activity first. Then a progress dialog, made non-cancelable,
     * is shown and later handed to SendBugReport.
     */
    private static final void onCreateView$lambda$2(ReportBugFragment fragment, View view, View view2) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        C_2.r(fragment.requireActivity());
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.mContext);
        View progressView = LayoutInflater.from(fragment.mContext).inflate(R.layout.progress, null);
        builder.setView(progressView);
        builder.setCancelable(false);
        AlertDialog showDialog = builder.create();
        showDialog.show();

        // The spinner is looked up in the first view argument, so the caller must pass a view that
        // contains report_type.
        int selectedItemPosition = ((Spinner) view.findViewById(R.id.report_type)).getSelectedItemPosition();
        // Positions map as 0 General, 1 Design, 2 Functional, 3 Suggestion and 4 Translation. Any
        // other position, such as -1 when nothing is selected, falls back to General.
        String s = "General";
        if (selectedItemPosition != 0) {
            if (selectedItemPosition == 1) {
                s = "Design";
            } else if (selectedItemPosition == 2) {
                s = "Functional";
            } else if (selectedItemPosition == 3) {
                s = "Suggestion";
            } else if (selectedItemPosition == 4) {
                s = "Translation";
            }
        }
        String email = fragment.email;
        // Throws NullPointerException if email is still null, before any request is built.
        Intrinsics.checkNotNull(email);
        String description = fragment.description;
        Intrinsics.checkNotNull(description);
        HashMap<String, Object> map = MapsKt.hashMapOf(
                new Pair("appid", fragment.mContext.getPackageName()),
                new Pair("email", email),
                new Pair("desc", description),
                new Pair("os", "Android"),
                new Pair("type", s),
                new Pair("timepart", C_2.q()),
                new Pair("version", Build.VERSION.RELEASE.toString()),
                new Pair("model", Build.MANUFACTURER + " " + Build.MODEL),
                new Pair("lang", C_2.p()));
        // The request runs on a CoroutineScope built over Dispatchers.IO rather than the
        // fragment's lifecycle, so it is not cancelled when the fragment goes away.
        UserApi userApi = (UserApi) IntentResolver.getInstance().create();
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendBugReport(userApi, map, showDialog, fragment));
    }

    /**
     * The end of a send (SendBugReport, on the main thread, whether or not the post went through):
     * closes the progress dialog and leaves the form. A fragment already gone is left alone.
     */
    public final void showBugReportResult(AlertDialog progressDialog) {
        progressDialog.dismiss();
        // getParentFragmentManager throws when the fragment is not added, and popBackStack throws
        // IllegalStateException after state is saved. Both conditions are checked first, in that
        // order.
        if (isAdded() && !getParentFragmentManager().isStateSaved()) {
            getParentFragmentManager().popBackStack();
        }
    }

    public final void setSendButton() {
        // Enabled only when description and email are both non-empty and AppUtils.isValidEmail
        // accepts the email. For example, an empty description keeps the button disabled whatever
        // the email is.
        sendButton.setEnabled(Boolean.valueOf(description != null && description.length() != 0 && email != null && email.length() != 0 && AppUtils.isValidEmail(email)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_report_bug, container, false);
        Context context = inflate.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "view.context");
        this.mContext = context;

        final EditText email_input = inflate.findViewById(R.id.email_address);
        View findViewById = inflate.findViewById(R.id.send);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.send)");
        sendButton = (Button) findViewById;

        accountViewModel = (AccountViewModel) new ViewModelProvider(this).get(AccountViewModel.class);
        accountViewModel.observeAccount().observe(getViewLifecycleOwner(), new DelegatingObserver(7, new ResultObserver(this, 0, email_input)));

        Intrinsics.checkNotNullExpressionValue(email_input, "emailInput");
        email_input.addTextChangedListener(new ReportBugTextWatcher( this, 0));

        ((TextView) inflate.findViewById(R.id.description)).addTextChangedListener(new ReportBugTextWatcher( this, 1));
        // The click listener is built with this fragment and the inflated root view.
        sendButton.setOnClickListener(new ViewClickHandler(this, 0, inflate));
        return inflate;
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs in finally, so it is still reached if requireActivity or C_2.r
        // throws.
        try {
            C_2.r(requireActivity());
        } finally {
            super.onDestroy();
        }
    }
}
