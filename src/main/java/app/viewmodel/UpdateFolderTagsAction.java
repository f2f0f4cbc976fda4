package app.viewmodel;

import A6.d_2;
import S6.v_2;
import app.core.RequestHandler;
import app.tasks.ResultHandler;
import app.vault.model2.FolderEntity;
import G0.q_2;
import I6.p_2;
import J6.i_2;
import k7.m_2;
import C6.h_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Coroutine body that writes a folder and its tag list in one transaction, so either both writes
 * succeed or neither is kept.
 */
public final class UpdateFolderTagsAction extends h_2 implements p_2 {
    public final FolderEntity $folder;
    public final List $tags;
    public final FolderViewModel this$0;

    public UpdateFolderTagsAction(FolderViewModel folderViewModel, FolderEntity folderEntity, ArrayList arrayList, d_2 continuation) {
        super(2, continuation);
        this.this$0 = folderViewModel;
        this.$folder = folderEntity;
        this.$tags = arrayList;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        // The tags are cast back to ArrayList because the constructor only accepts that type.
        return new UpdateFolderTagsAction(this.this$0, this.$folder, (ArrayList) this.$tags, continuation);
    }

    @Override
    public final Object f(Object obj, Object continuation) {
        return ((UpdateFolderTagsAction) create((v_2) obj, (d_2) continuation)).invokeSuspend(w6.h_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m_2.d0(obj);
        ResultHandler access$getRepository$p = this.this$0.repository;
        FolderEntity folderEntity = this.$folder;
        List list = this.$tags;
        access$getRepository$p.getClass();
        i_2.f(folderEntity, "folder");
        i_2.f(list, "tags");
        RequestHandler requestHandler = (RequestHandler) access$getRepository$p.target;
        q_2 appDatabase2 = (q_2) requestHandler.client;
        // Both inserts run inside one transaction; if either throws, n() is skipped and j() in the
        // finally ends the transaction without marking it successful.
        appDatabase2.c();
        try {
            requestHandler.insertRecords(folderEntity);
            requestHandler.insertList((ArrayList) list);
            appDatabase2.n();
        } finally {
            appDatabase2.j();
        }
        return w6.h_2.a;
    }
}
