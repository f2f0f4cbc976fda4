/*
 * Coroutine body that writes a folder and a list of tags in one Room transaction, through the
 * RequestHandler behind FolderViewModel's repository. FolderViewModel.updateFolderTags builds it
 * and calls invokeSuspend directly instead of launching it, so the work runs on the caller's
 * thread.
 */
package app.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import app.core.RequestHandler;
import app.tasks.ResultHandler;
import app.vault.model2.FolderEntity;
import androidx.room.RoomDatabase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.ArrayList;
import java.util.List;

public final class UpdateFolderTagsAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FolderEntity $folder;
    public final List $tags;
    public final FolderViewModel this$0;

    /**
     * The list is held as given; updateFolderTags passes in a new ArrayList copy, so later changes
     * to the caller's list do not reach it.
     */
    public UpdateFolderTagsAction(FolderViewModel folderViewModel, FolderEntity folderEntity, ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.this$0 = folderViewModel;
        this.$folder = folderEntity;
        this.$tags = arrayList;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create casts the list back to ArrayList, which works because the constructor only
        // accepts an ArrayList.
        return new UpdateFolderTagsAction(this.this$0, this.$folder, (ArrayList) this.$tags, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((UpdateFolderTagsAction) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ResultHandler access$getRepository$p = this.this$0.repository;
        FolderEntity folderEntity = this.$folder;
        List list = this.$tags;
        access$getRepository$p.getClass();
        Intrinsics.checkNotNullParameter(folderEntity, "folder");
        Intrinsics.checkNotNullParameter(list, "tags");
        RequestHandler requestHandler = (RequestHandler) access$getRepository$p.target;
        RoomDatabase appDatabase2 = (RoomDatabase) requestHandler.client;
        // No suspending-transaction check is made before this transaction opens.
        appDatabase2.beginTransaction();
        try {
            // The folder goes in before the tags. If insertList throws, the folder insert is
            // rolled back with it, so neither half is left on its own.
            requestHandler.insertRecords(folderEntity);
            requestHandler.insertList((ArrayList) list);
            appDatabase2.setTransactionSuccessful();
        } finally {
            appDatabase2.endTransaction();
        }
        return Unit.INSTANCE;
    }
}
