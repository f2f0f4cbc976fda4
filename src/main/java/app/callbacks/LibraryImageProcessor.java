/*
 * Coroutine body that takes an activity result and passes the Uri carried by its Intent to
 * CustomIconFragment.processImageFromLibrary. create rebuilds it with the same result and fragment
 * for a new continuation, and invoke creates and runs it at once.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;

import com.lanlaria.passwordmanager.fragment.CustomIconFragment;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public final class LibraryImageProcessor extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ActivityResult result;
    public final CustomIconFragment fragment;

    public LibraryImageProcessor(ActivityResult backupResult, CustomIconFragment customIconFragment, Continuation continuation) {
        super(2, continuation);
        this.result = backupResult;
        this.fragment = customIconFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LibraryImageProcessor(this.result, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LibraryImageProcessor) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        ResultKt.throwOnFailure(value);
        Intent intent = this.result.getData();
        // A result with no Intent, or an Intent with no data Uri, is ignored, and the coroutine
        // just completes.
        if (intent != null) {
            Uri data = intent.getData();
            if (data != null) {
                this.fragment.processImageFromLibrary(data);
            }
        }
        return Unit.INSTANCE;
    }
}
