package app.viewmodel;

import A6.d_2;
import S6.E_2;
import S6.v_2;
import S6.w_2;
import app.store.UpsertPurchaseJob;
import app.tasks.ResultHandler;
import app.vault.model2.FolderEntity;
import I6.p_2;
import J6.i_2;
import k7.m_2;
import C6.h_2;

/**
 * Coroutine body that hands the folder to UpsertPurchaseJob instead of writing it directly.
 */
public final class SaveFolderAction extends h_2 implements p_2 {
    public final FolderEntity $folder;
    public final FolderViewModel this$0;

    public SaveFolderAction(FolderViewModel folderViewModel, FolderEntity folderEntity, d_2 continuation) {
        super(2, continuation);
        this.this$0 = folderViewModel;
        this.$folder = folderEntity;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        return new SaveFolderAction(this.this$0, this.$folder, continuation);
    }

    @Override
    public final Object f(Object obj, Object continuation) {
        return ((SaveFolderAction) create((v_2) obj, (d_2) continuation)).invokeSuspend(w6.h_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m_2.d0(obj);
        ResultHandler access$getRepository$p = this.this$0.repository;
        access$getRepository$p.getClass();
        FolderEntity folderEntity = this.$folder;
        i_2.f(folderEntity, "folder");
        // A second coroutine is launched on the E_2.b dispatcher and not awaited, so this body
        // returns before the write finishes and write errors do not surface here.
        w_2.m(w_2.b(E_2.b), null, new UpsertPurchaseJob(access$getRepository$p, folderEntity, null), 3);
        return w6.h_2.a;
    }
}
