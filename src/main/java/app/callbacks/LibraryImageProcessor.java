package app.callbacks;

import android.content.Intent;
import android.net.Uri;

import app.backup.BackupResult;

import com.lanlaria.passwordmanager.fragment.CustomIconFragment;

/**
 * Coroutine body that passes an image picked from the library to the fragment. It needs a result
 * holding an intent that has a data URI.
 */
public final class LibraryImageProcessor extends C6.h_2 implements I6.p_2 {
    public final BackupResult result;
    public final CustomIconFragment fragment;

    public LibraryImageProcessor(BackupResult backupResult, CustomIconFragment customIconFragment, A6.d_2 continuation) {
        super(2, continuation);
        this.result = backupResult;
        this.fragment = customIconFragment;
    }

    @Override
    public final A6.d_2 create(Object value, A6.d_2 continuation) {
        return new LibraryImageProcessor(this.result, this.fragment, continuation);
    }

    @Override
    public final Object f(Object scope, Object continuation) {
        return ((LibraryImageProcessor) create((S6.v_2) scope, (A6.d_2) continuation)).invokeSuspend(w6.h_2.a);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        k7.m_2.d0(value);
        Intent intent = this.result.data;
        // A result with no intent, or an intent with no URI, does nothing, for example when the
        // picker is cancelled.
        if (intent != null) {
            Uri data = intent.getData();
            if (data != null) {
                this.fragment.processImageFromLibrary(data);
            }
        }
        return w6.h_2.a;
    }
}
