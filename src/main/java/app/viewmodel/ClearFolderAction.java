package app.viewmodel;

import A6.d_2;
import S6.v_2;
import app.core.RequestHandler;
import app.tasks.ResultHandler;
import app.vault.model2.FolderEntity;
import G0.q_2;
import I6.p_2;
import J6.i_2;
import j1.r_2;
import k7.m_2;
import C6.h_2;

/**
 * Coroutine body that passes one folder to the DAO held in the handler's owner field, inside a
 * single transaction.
 */
public final class ClearFolderAction extends h_2 implements p_2 {
    public final FolderEntity $folder;
    public final FolderViewModel this$0;

    public ClearFolderAction(FolderViewModel folderViewModel, FolderEntity folderEntity, d_2 continuation) {
        super(2, continuation);
        this.this$0 = folderViewModel;
        this.$folder = folderEntity;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        return new ClearFolderAction(this.this$0, this.$folder, continuation);
    }

    @Override
    public final Object f(Object obj, Object continuation) {
        return ((ClearFolderAction) create((v_2) obj, (d_2) continuation)).invokeSuspend(w6.h_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m_2.d0(obj);
        ResultHandler access$getRepository$p = this.this$0.repository;
        FolderEntity folderEntity = this.$folder;
        access$getRepository$p.getClass();
        i_2.f(folderEntity, "folder");
        FolderEntity[] folderEntityArr = {folderEntity};
        RequestHandler requestHandler = (RequestHandler) access$getRepository$p.target;
        q_2 appDatabase2 = (q_2) requestHandler.client;
        // b() runs before the transaction opens; the inner call is marked successful with n() only
        // if it returns, and j() always ends the transaction.
        appDatabase2.b();
        appDatabase2.c();
        try {
            ((r_2) requestHandler.owner).d(folderEntityArr);
            appDatabase2.n();
        } finally {
            appDatabase2.j();
        }
        return w6.h_2.a;
    }
}
