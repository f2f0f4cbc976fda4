package app.viewmodel;

import A6.d_2;
import S6.v_2;
import app.core.ActionHandler;
import app.tasks.ResultHandler;
import app.vault.model2.Tag;
import d3.f_2;
import G0.q_2;
import I6.p_2;
import j1.r_2;
import k7.m_2;
import C6.h_2;

import java.util.Date;

/**
 * Coroutine body that updates a tag's modified time and then passes the tag to the DAO held in the
 * callback field.
 */
public final class TouchTagAction extends h_2 implements p_2 {
    public final Tag $tag;
    public final TagViewModel this$0;

    public TouchTagAction(d_2 continuation, Tag tag, TagViewModel tagViewModel) {
        super(2, continuation);
        this.$tag = tag;
        this.this$0 = tagViewModel;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        return new TouchTagAction(continuation, this.$tag, this.this$0);
    }

    @Override
    public final Object f(Object obj, Object continuation) {
        return ((TouchTagAction) create((v_2) obj, (d_2) continuation)).invokeSuspend(w6.h_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m_2.d0(obj);
        // The tag object itself is changed before the write, so the caller's Tag also carries the
        // new time even if the write fails.
        this.$tag.setModifiedOn(f_2.g(new Date()));
        ResultHandler access$getRepository$p = this.this$0.repository;
        Tag tag = this.$tag;
        access$getRepository$p.getClass();
        Tag[] tagArr = {tag};
        ActionHandler actionHandler = (ActionHandler) access$getRepository$p.target;
        q_2 appDatabase2 = (q_2) actionHandler.target;
        // b() runs before the transaction opens, and the transaction is ended in the finally
        // whether or not the write succeeds.
        appDatabase2.b();
        appDatabase2.c();
        try {
            ((r_2) actionHandler.callback).d(tagArr);
            appDatabase2.n();
        } finally {
            appDatabase2.j();
        }
        return w6.h_2.a;
    }
}
