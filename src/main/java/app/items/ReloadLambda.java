package app.items;

import A6.d_2;
import I6.p_2;
import S6.v_2;
import k7.m_2;

/**
 * Coroutine body with two parameters that asks the search adapter to refresh all its rows.
 */
public final class ReloadLambda extends C6.h_2 implements p_2 {
    public final SearchAdapter adapter;

    public ReloadLambda(SearchAdapter adapter, d_2 continuation) {
        super(2, continuation);
        this.adapter = adapter;
    }

    @Override
    public final Object f(Object scope, Object continuation) {
        return ((ReloadLambda) create((v_2) scope, (d_2) continuation)).invokeSuspend(w6.h_2.a);
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        return new ReloadLambda(this.adapter, continuation);
    }

    /**
     * Rethrows a failure result passed in before refreshing, then returns the unit value.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        m_2.d0(obj);
        this.adapter.d();
        return w6.h_2.a;
    }
}
