package app.items;

import A6.d_2;
import I6.p_2;
import S6.v_2;
import k7.m_2;

/**
 * Coroutine body with two parameters that makes the owning item list adapter refresh every row.
 */
public final class RefreshLambda extends C6.h_2 implements p_2 {
    public final ItemListAdapter owner;

    public RefreshLambda(ItemListAdapter itemListAdapter, d_2 continuation) {
        super(2, continuation);
        this.owner = itemListAdapter;
    }

    @Override
    public final Object f(Object scope, Object continuation) {
        return ((RefreshLambda) create((v_2) scope, (d_2) continuation)).invokeSuspend(w6.h_2.a);
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        return new RefreshLambda(this.owner, continuation);
    }

    /**
     * Rethrows a failure result passed in before the refresh, then returns the unit value.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        m_2.d0(obj);
        this.owner.d();
        return w6.h_2.a;
    }
}
