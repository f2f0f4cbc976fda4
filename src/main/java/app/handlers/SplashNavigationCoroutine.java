/*
 * The coroutine body passes the captured splash activity and account to
 * SplashScreenActivity.routeNextScreen and returns Unit. create rebuilds the block for a new
 * continuation with the same two values, and invoke creates a copy and runs it in one step.
 */
package app.handlers;

import app.vault.model2.Account2;

import com.lanlaria.passwordmanager.SplashScreenActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SplashNavigationCoroutine extends SuspendLambda
        implements Function2<Object, Object, Object> {
    public final SplashScreenActivity activity;
    public final Account2 account;

    public SplashNavigationCoroutine(
            SplashScreenActivity activity,
            Account2 account,
            Continuation<Object> $completion) {
        super(2, $completion);
        this.activity = activity;
        this.account = account;
    }

    /**
     * The value argument is unused; only the continuation changes between copies.
     */
    @Override
    public Continuation create(
            Object value,
            Continuation<?> $completion) {
        return new SplashNavigationCoroutine(
                activity,
                account,
                (Continuation<Object>) $completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((SplashNavigationCoroutine) create((CoroutineScope) p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object $result) {
        // A failed resume value is rethrown here, so routing is skipped in that case.
        kotlin.ResultKt.throwOnFailure($result);
        // The routing decision is made entirely inside routeNextScreen, from the activity and the
        // account passed in.
        SplashScreenActivity.routeNextScreen(activity, account);
        return Unit.INSTANCE;
    }
}
