/*
 * The coroutine body calls SplashScreenActivity.routeNextScreen with the captured activity and
 * account, then returns Unit, just as SplashNavigationCoroutine does. create rebuilds the block
 * with the same captured pair for each new continuation, and invoke builds a copy and runs its
 * body with Unit as the resumed value.
 */
package app.handlers;

import app.vault.model2.Account2;

import com.lanlaria.passwordmanager.SplashScreenActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SplashRedirectCoroutine extends SuspendLambda
        implements Function2<Object, Object, Object> {
    public final SplashScreenActivity activity;
    public final Account2 account;

    public SplashRedirectCoroutine(
            SplashScreenActivity activity,
            Account2 account,
            Continuation<Object> $completion) {
        super(2, $completion);
        this.activity = activity;
        this.account = account;
    }

    /**
     * A copy keeps the same activity and account; the value argument is ignored.
     */
    @Override
    public Continuation create(
            Object value,
            Continuation<?> $completion) {
        return new SplashRedirectCoroutine(
                activity,
                account,
                (Continuation<Object>) $completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((SplashRedirectCoroutine) create((CoroutineScope) p1, (Continuation<?>) p2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object $result) {
        // Rethrows a failure result, so routeNextScreen runs only after a successful resume.
        kotlin.ResultKt.throwOnFailure($result);

        // The same static routing call as SplashNavigationCoroutine, with no suspension before or
        // after it.
        SplashScreenActivity.routeNextScreen(activity, account);

        return Unit.INSTANCE;
    }
}
