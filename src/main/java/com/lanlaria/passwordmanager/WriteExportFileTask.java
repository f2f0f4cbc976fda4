/*
 * Coroutine body that copies a prepared export file to the location the user picked. invokeSuspend
 * takes the URI from the ActivityResult's data intent and opens an output stream through the
 * fragment's activity's ContentResolver. It then writes the whole file to that stream and closes
 * it. create and invoke follow the SuspendLambda contract: each start builds a fresh instance from
 * the same result, fragment and file, then runs it.
 */
package com.lanlaria.passwordmanager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;

import java.io.File;
import java.io.OutputStream;

public final class WriteExportFileTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ActivityResult result;
    public final SettingsActivity.BackupAndRestoreFragment fragment;
    public final File file;


    public WriteExportFileTask(ActivityResult result, SettingsActivity.BackupAndRestoreFragment fragment, File file, Continuation completion) {
        super(2, completion);
        this.result = result;
        this.fragment = fragment;
        this.file = file;
    }

    @Override
    public final Object invokeSuspend(Object previousResult) {
        try {
            // If the value resumed with is a failure result, it is rethrown here before any I/O.
            ResultKt.throwOnFailure(previousResult);
            OutputStream output = null;
            Intent intent;
            Uri uri;
            if (result != null && (intent = result.getData()) != null) {
                uri = intent.getData();
            } else {
                uri = null;
            }
            // When the result carries no data intent or no URI, this check throws before any
            // stream is opened.
            Intrinsics.checkNotNull(uri);
            Context activity = this.fragment.getActivity();
            // With the fragment detached, getActivity is null and output stays null, so nothing is
            // written, yet the task still completes with Unit.
            if (activity != null) {
                ContentResolver contentResolver = activity.getContentResolver();
                if (contentResolver != null) {
                    output = contentResolver.openOutputStream(uri);
                }
            }

            if (output != null) {

                // The whole file is read into one byte array, so memory use grows with the
                // export's size.
                byte[] bytes = FilesKt.readBytes(this.file);

                output.write(bytes);
            }
            if (output != null) {
                output.close();
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // sneakyThrow always throws; the throw keyword only marks this path as ending here.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new WriteExportFileTask(result, fragment, file, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // invoke copies this task bound to the given continuation and starts it with Unit as the
        // first resumed value, which throwOnFailure accepts.
        return ((WriteExportFileTask) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    // Lets checked I/O exceptions propagate unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception leave a method that declares none; at
        // run time the same object is thrown.
        throw (T) thrown;
    }
}
