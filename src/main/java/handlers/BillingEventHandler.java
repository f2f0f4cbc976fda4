package handlers;

import app.handlers.ConsentStateHandler;
import com.lanlaria.passwordmanager.MainActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * MainActivity's observer of the premium flag: the body is ConsentStateHandler (premium hides the
 * ad container; otherwise the consent form is loaded, with the launch count passed on).
 */
public final class BillingEventHandler extends Lambda<Object> implements Function1<Object, Object> {
    public final ConsentStateHandler handler;

    public BillingEventHandler(MainActivity activity, int opens) {
        // The arity is 1, which matches Function1.
        super(1);
        this.handler = new ConsentStateHandler(activity, opens);
    }

    @Override
    public final Object invoke(Object isPremium) {
        // The premium flag is passed on as is, and the handler's result is returned unchanged.
        return this.handler.invoke(isPremium);
    }
}
