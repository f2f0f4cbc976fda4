package app.callbacks;

import android.content.Context;

import app.store.SaveCustomIconJob;
import app.tasks.ResultHandler;
import app.util.UtilsKt;
import app.viewmodel.CustomIconViewModel;
import app.vault.model2.CustomIcon;

import com.lanlaria.passwordmanager.fragment.CustomIconFragment;

import java.io.File;

/**
 * Coroutine that deletes the selected custom icon. It removes the stored record, points references
 * to the icon at the default file, then deletes the image file.
 */
public final class CustomIconDeleter extends C6.h_2 implements I6.p_2 {
    public final Context context;
    public final CustomIconFragment fragment;

    public CustomIconDeleter(CustomIconFragment customIconFragment, Context context, A6.d_2 continuation) {
        super(2, continuation);
        this.fragment = customIconFragment;
        this.context = context;
    }

    @Override
    public final A6.d_2 create(Object value, A6.d_2 continuation) {
        return new CustomIconDeleter(this.fragment, this.context, continuation);
    }

    @Override
    public final Object f(Object scope, Object continuation) {
        return ((CustomIconDeleter) create((S6.v_2) scope, (A6.d_2) continuation)).invokeSuspend(w6.h_2.a);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        k7.m_2.d0(value);
        CustomIconFragment customIconFragment = this.fragment;
        CustomIconViewModel customIconViewModel = customIconFragment.customIconViewModel;
        if (customIconViewModel != null) {
            CustomIcon customIcon = customIconFragment.selectedCustomIcon;
            // selectedCustomIcon must be set before this job starts; a null value throws here.
            J6.i_2.c(customIcon);
            ResultHandler repository = customIconViewModel.repository;
            repository.getClass();
            // Runs on a background dispatcher
            S6.w_2.m(S6.w_2.b(S6.E_2.b), null, new SaveCustomIconJob(repository, customIcon, null), 3);
            // References to the deleted file name are moved to "44.png" and listeners are told
            // about the change.
            repository.updateValueAsync(customIcon.getFileName(), "44.png");
            repository.notifyValueChanged(customIcon.getFileName(), "44.png");
            CustomIcon customIcon2 = customIconFragment.selectedCustomIcon;
            J6.i_2.c(customIcon2);
            // Icon files live under files/icons/, named by the icon's file name.
            File file = new File(this.context.getFilesDir(), UtilsKt.concatTwo("icons/", customIcon2.getFileName()));
            // A file that is already missing is skipped. The result of delete is not checked.
            if (file.exists()) {
                file.delete();
            }
            return w6.h_2.a;
        }
        J6.i_2.l("customIconViewModel");
        throw null;
    }
}
