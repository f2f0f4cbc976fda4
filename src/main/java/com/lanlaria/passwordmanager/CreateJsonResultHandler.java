/*
 * Reacts to a WorkInfo update for the JSON export. On success it opens the system create-document
 * picker, and the fragment's lunchSaveJsonFile launcher receives the chosen location. On failure
 * it shows an invalid-data toast. As a Kotlin Function1 it takes one argument and returns Unit.
 */
package com.lanlaria.passwordmanager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import androidx.work.WorkInfo;

import android.content.Intent;
import android.widget.Toast;

import androidx.preference.Preference;

public final class CreateJsonResultHandler extends Lambda implements Function1 {

    public final SettingsActivity.BackupAndRestoreFragment fragment;
    public final Preference preference;

    public CreateJsonResultHandler(SettingsActivity.BackupAndRestoreFragment fragment, Preference preference) {
        super(1);
        this.fragment = fragment;
        this.preference = preference;
    }

    @Override
    public final Object invoke(Object result) {
        WorkInfo result1 = (WorkInfo) result;
        if (result1 != null) {
            // status 2 asks where to save the export, status 3 reports invalid data
            switch (result1.getState().ordinal()) {
                case 2:
                    Intent i = new Intent(Intent.ACTION_CREATE_DOCUMENT);
                    i.addCategory(Intent.CATEGORY_OPENABLE);
                    i.setType("application/json");
                    i.putExtra(Intent.EXTRA_TITLE, "managerpass_data.json");
                    this.fragment.lunchSaveJsonFile.launch(i);
                    break;

                // Case 3 is the last case, so having no break changes nothing.
                case 3:
                    Toast.makeText(this.preference.getContext(), R.string.invalid_data, Toast.LENGTH_SHORT).show();

            }
        }
        return Unit.INSTANCE;
    }
}
