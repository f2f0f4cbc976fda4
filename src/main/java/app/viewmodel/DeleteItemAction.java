package app.viewmodel;

import A6.d_2;
import S6.v_2;
import app.core.ParamHolder;
import app.vault.model2.Item;
import G0.q_2;
import I6.p_2;
import J6.i_2;
import j1.r_2;
import k7.m_2;
import app.tasks.ResultHandler;
import C6.h_2;

/**
 * Coroutine body that passes one item to the item DAO held in the provider field, using nested
 * transactions.
 */
public final class DeleteItemAction extends h_2 implements p_2 {
    public final Item $item;
    public final ItemViewModel this$0;

    public DeleteItemAction(ItemViewModel itemViewModel, Item item, d_2 continuation) {
        super(2, continuation);
        this.this$0 = itemViewModel;
        this.$item = item;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        return new DeleteItemAction(this.this$0, this.$item, continuation);
    }

    @Override
    public final Object f(Object obj, Object continuation) {
        return ((DeleteItemAction) create((v_2) obj, (d_2) continuation)).invokeSuspend(w6.h_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m_2.d0(obj);
        ResultHandler access$getRepository$p = this.this$0.repository;
        Item item = this.$item;
        access$getRepository$p.getClass();
        i_2.f(item, "item");
        ParamHolder paramHolder = (ParamHolder) access$getRepository$p.target;
        q_2 appDatabase2 = (q_2) paramHolder.source;
        // The outer and inner transactions must each be ended by their own finally; the write is
        // kept only if both reach n().
        appDatabase2.c();
        try {
            appDatabase2.b();
            appDatabase2.c();
            try {
                ((r_2) paramHolder.provider).b(item);
                appDatabase2.n();
            } finally {
                appDatabase2.j();
            }
            appDatabase2.n();
        } finally {
            appDatabase2.j();
        }
        return w6.h_2.a;
    }
}
