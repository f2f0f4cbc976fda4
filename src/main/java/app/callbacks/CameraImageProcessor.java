package app.callbacks;

import android.graphics.Bitmap;

import com.lanlaria.passwordmanager.fragment.CustomIconFragment;

/**
 * Coroutine body that hands a captured camera bitmap to the fragment. create copies the fragment
 * and bitmap into a fresh instance for each run.
 */
public final class CameraImageProcessor extends C6.h_2 implements I6.p_2 {
    public final Bitmap bitmap;
    public final CustomIconFragment fragment;

    public CameraImageProcessor(CustomIconFragment customIconFragment, Bitmap bitmap, A6.d_2 continuation) {
        super(2, continuation);
        this.fragment = customIconFragment;
        this.bitmap = bitmap;
    }

    @Override
    public final A6.d_2 create(Object value, A6.d_2 continuation) {
        return new CameraImageProcessor(this.fragment, this.bitmap, continuation);
    }

    @Override
    public final Object f(Object scope, Object continuation) {
        return ((CameraImageProcessor) create((S6.v_2) scope, (A6.d_2) continuation)).invokeSuspend(w6.h_2.a);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Rethrows a failure from the previous step before processing the image.
        k7.m_2.d0(value);
        this.fragment.processImageFromCamera(this.bitmap);
        return w6.h_2.a;
    }
}
