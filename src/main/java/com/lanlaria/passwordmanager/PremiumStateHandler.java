/*
 * Stores the received Boolean in the fragment's isPremiumUser, then refreshes the PDF export
 * preference text so it reads the new value.
 */
package com.lanlaria.passwordmanager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PremiumStateHandler extends Lambda implements Function1 {

    public final SettingsActivity.BackupAndRestoreFragment fragment;

    public PremiumStateHandler(SettingsActivity.BackupAndRestoreFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        // A null argument fails on unboxing with a NullPointerException.
        boolean it = (Boolean) o;
        this.fragment.isPremiumUser = it;
        this.fragment.setPDFExportPreferenceText();
        return Unit.INSTANCE;
    }
}
