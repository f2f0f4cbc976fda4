/*
 * Handles a WorkInfo update for the work that prepares printing. On success it asks the backup
 * fragment to print its HTML through the hosting activity. On failure it shows a no-decode-data
 * toast. A null update or any other state does nothing and still returns Unit.
 */
package com.lanlaria.passwordmanager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.work.WorkInfo;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

public final class PrintResultHandler extends Lambda implements Function1 {

    public final SettingsActivity.BackupAndRestoreFragment fragment;

    public PrintResultHandler(SettingsActivity.BackupAndRestoreFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        WorkInfo result = (WorkInfo) o;
        if (result != null) {
            // status 2 prints the export, status 3 reports that there was nothing to decode
            switch (result.getState().ordinal()) {
                // In WorkInfo.State declaration order, ordinal 2 is SUCCEEDED and 3 is FAILED.
                case 2:
                    FragmentActivity activity = this.fragment.requireActivity();
                    // requireActivity already throws when the fragment has no activity, so this
                    // only asserts the result before printHtml receives it.
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    fragment.printHtml(activity);
                    break;
                case 3:
                    Toast.makeText(fragment.requireContext(), R.string.no_decode_data, Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
        return Unit.INSTANCE;
    }
}
