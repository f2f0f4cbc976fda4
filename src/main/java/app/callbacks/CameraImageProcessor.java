/*
 * Coroutine body that hands a captured camera bitmap to CustomIconFragment.processImageFromCamera
 * when it runs. create copies the fragment and bitmap into a new instance bound to the given
 * continuation. invoke builds that instance and runs invokeSuspend at once.
 */
package app.callbacks;

import android.graphics.Bitmap;

import com.lanlaria.passwordmanager.fragment.CustomIconFragment;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public final class CameraImageProcessor extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    public final CustomIconFragment fragment;

    public CameraImageProcessor(CustomIconFragment customIconFragment, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.fragment = customIconFragment;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CameraImageProcessor(this.fragment, this.bitmap, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CameraImageProcessor) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // A failed incoming result is rethrown here, so in that case the fragment never receives
        // the bitmap.
        ResultKt.throwOnFailure(value);
        this.fragment.processImageFromCamera(this.bitmap);
        return Unit.INSTANCE;
    }
}
