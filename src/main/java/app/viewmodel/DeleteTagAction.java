package app.viewmodel;

import A6.d_2;
import S6.v_2;
import app.core.ActionHandler;
import app.tasks.ResultHandler;
import app.vault.model2.Tag;
import G0.q_2;
import I6.p_2;
import J6.i_2;
import j1.r_2;
import k7.m_2;
import C6.h_2;

/**
 * Coroutine body that passes one tag to the DAO held in the helper field, using nested
 * transactions.
 */
public final class DeleteTagAction extends h_2 implements p_2 {
    public final Tag $tag;
    public final TagViewModel this$0;

    public DeleteTagAction(d_2 continuation, Tag tag, TagViewModel tagViewModel) {
        super(2, continuation);
        this.this$0 = tagViewModel;
        this.$tag = tag;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        return new DeleteTagAction(continuation, this.$tag, this.this$0);
    }

    @Override
    public final Object f(Object obj, Object continuation) {
        return ((DeleteTagAction) create((v_2) obj, (d_2) continuation)).invokeSuspend(w6.h_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m_2.d0(obj);
        ResultHandler access$getRepository$p = this.this$0.repository;
        Tag tag = this.$tag;
        access$getRepository$p.getClass();
        i_2.f(tag, "tag");
        ActionHandler actionHandler = (ActionHandler) access$getRepository$p.target;
        q_2 appDatabase2 = (q_2) actionHandler.target;
        // Each transaction level gets its own j() in a finally, so an exception ends both without
        // marking them successful.
        appDatabase2.c();
        try {
            appDatabase2.b();
            appDatabase2.c();
            try {
                ((r_2) actionHandler.helper).b(tag);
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
