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
 * Coroutine body that removes one folder through the repository's DAO; it captures the view model
 * and the folder at construction.
 */
public final class DeleteFolderAction extends h_2 implements p_2 {
    public final FolderEntity $folder;
    public final FolderViewModel this$0;

    public DeleteFolderAction(FolderViewModel folderViewModel, FolderEntity folderEntity, d_2 continuation) {
        super(2, continuation);
        this.this$0 = folderViewModel;
        this.$folder = folderEntity;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        // Each start needs a fresh instance bound to the new continuation, so the captured folder
        // is passed on unchanged.
        return new DeleteFolderAction(this.this$0, this.$folder, continuation);
    }

    @Override
    public final Object f(Object obj, Object continuation) {
        return ((DeleteFolderAction) create((v_2) obj, (d_2) continuation)).invokeSuspend(w6.h_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m_2.d0(obj);
        ResultHandler access$getRepository$p = this.this$0.repository;
        FolderEntity folderEntity = this.$folder;
        access$getRepository$p.getClass();
        i_2.f(folderEntity, "folder");
        RequestHandler requestHandler = (RequestHandler) access$getRepository$p.target;
        q_2 appDatabase2 = (q_2) requestHandler.client;
        // The outer transaction wraps an inner one; j() in each finally ends it, and without the
        // matching n() the work is not marked successful.
        appDatabase2.c();
        try {
            // The DAO call takes an array, so the single folder is wrapped as a one-element batch.
            FolderEntity[] folderEntityArr = {folderEntity};
            appDatabase2.b();
            appDatabase2.c();
            try {
                ((r_2) requestHandler.buffer).d(folderEntityArr);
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
