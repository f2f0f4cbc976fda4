package app.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import app.dialog.AppDialog;

import com.lanlaria.passwordmanager.R;
import com.lanlaria.passwordmanager.fragment.SubscribeFragment;

/**
 * Coroutine that closes the subscribe dialog, shows a toast telling the user to check their email,
 * and pops the fragment back stack.
 */
public final class SubscribeDismissTask extends C6.h_2 implements I6.p_2 {
    public final Dialog dialog;
    public final SubscribeFragment fragment;

    public SubscribeDismissTask(AppDialog appDialog, SubscribeFragment subscribeFragment, A6.d_2 continuation) {
        super(2, continuation);
        this.dialog = appDialog;
        this.fragment = subscribeFragment;
    }

    @Override
    public final A6.d_2 create(Object value, A6.d_2 continuation) {
        return new SubscribeDismissTask((AppDialog) this.dialog, this.fragment, continuation);
    }

    @Override
    public final Object f(Object scope, Object continuation) {
        return ((SubscribeDismissTask) create((S6.v_2) scope, (A6.d_2) continuation)).invokeSuspend(w6.h_2.a);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        SubscribeFragment subscribeFragment = this.fragment;
        k7.m_2.d0(value);
        // Any exception is only printed, so a dialog or fragment that is already detached does not
        // crash the app. A missing mContext also ends here.
        try {
            this.dialog.dismiss();
            Context context = subscribeFragment.mContext;
            if (context != null) {
                // 1 is Toast.LENGTH_LONG.
                Toast.makeText(context, subscribeFragment.getString(R.string.txt_subscribe_check_your_email), 1).show();
                // Pops the back stack so the user leaves the subscribe screen after the toast.
                subscribeFragment.getParentFragmentManager().P();
            } else {
                J6.i_2.l("mContext");
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return w6.h_2.a;
    }
}
