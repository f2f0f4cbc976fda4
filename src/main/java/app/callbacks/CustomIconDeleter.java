/*
 * Coroutine body that removes CustomIconFragment's selected custom icon. It starts a background
 * delete job on the view model's repository and passes the icon's file name with "44.png" to
 * updateValueAsync and notifyValueChanged. It then deletes the icon's image file from the app's
 * private files directory. The coroutine reads the fragment's customIconViewModel and
 * selectedCustomIcon, so both must be set before it runs. An unset view model ends in an
 * uninitialized-property exception.
 */
package app.callbacks;

import android.content.Context;

import app.store.SaveCustomIconJob;
import app.tasks.ResultHandler;
import app.util.UtilsKt;
import app.viewmodel.CustomIconViewModel;
import app.vault.model2.CustomIcon;

import com.lanlaria.passwordmanager.fragment.CustomIconFragment;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public final class CustomIconDeleter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context context;
    public final CustomIconFragment fragment;

    public CustomIconDeleter(CustomIconFragment customIconFragment, Context context, Continuation continuation) {
        super(2, continuation);
        this.fragment = customIconFragment;
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CustomIconDeleter(this.fragment, this.context, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CustomIconDeleter) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        ResultKt.throwOnFailure(value);
        CustomIconFragment customIconFragment = this.fragment;
        CustomIconViewModel customIconViewModel = customIconFragment.customIconViewModel;
        if (customIconViewModel != null) {
            CustomIcon customIcon = customIconFragment.selectedCustomIcon;
            // checkNotNull throws a NullPointerException when no icon is selected, before any job
            // is launched.
            Intrinsics.checkNotNull(customIcon);
            ResultHandler repository = customIconViewModel.repository;
            // The delete job gets its own IO scope and is not awaited, so the two repository calls
            // below run without waiting for it to finish.
            repository.getClass();
            // Runs on a background dispatcher
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new app.store.DeleteIconJob(repository, customIcon, null));
            repository.updateValueAsync(customIcon.getFileName(), "44.png");
            repository.notifyValueChanged(customIcon.getFileName(), "44.png");
            CustomIcon customIcon2 = customIconFragment.selectedCustomIcon;
            Intrinsics.checkNotNull(customIcon2);
            // The selected icon is read from the fragment and null-checked again before the path
            // is built from "icons/" and its file name, under getFilesDir().
            File file = new File(this.context.getFilesDir(), UtilsKt.concatTwo("icons/", customIcon2.getFileName()));
            // When the file is absent this step is skipped, and the boolean returned by delete()
            // is not checked.
            if (file.exists()) {
                file.delete();
            }
            return Unit.INSTANCE;
        }
        // Reached only when customIconViewModel was never set; the call always throws, so the
        // throw null after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("customIconViewModel");
        throw null;
    }
}
