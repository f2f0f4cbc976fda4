/*
 * Coroutine body that takes one FolderEntity and passes it, as a one-element array, to the
 * EntityDeletionOrUpdateAdapter in the owner field of the RequestHandler behind FolderViewModel's
 * repository. The call runs inside a single Room transaction. It has no suspension points, so one
 * invokeSuspend call runs to the end and returns Unit.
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
import androidx.room.EntityDeletionOrUpdateAdapter;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ClearFolderAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FolderEntity $folder;
    public final FolderViewModel this$0;

    public ClearFolderAction(FolderViewModel folderViewModel, FolderEntity folderEntity, Continuation continuation) {
        super(2, continuation);
        this.this$0 = folderViewModel;
        this.$folder = folderEntity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearFolderAction(this.this$0, this.$folder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Builds a fresh copy bound to the new continuation and runs it at once; the scope
        // argument is only cast and is never used.
        return ((ClearFolderAction) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result, before any database work
        // starts.
        ResultKt.throwOnFailure(obj);
        ResultHandler access$getRepository$p = this.this$0.repository;
        FolderEntity folderEntity = this.$folder;
        access$getRepository$p.getClass();
        Intrinsics.checkNotNullParameter(folderEntity, "folder");
        FolderEntity[] folderEntityArr = {folderEntity};
        RequestHandler requestHandler = (RequestHandler) access$getRepository$p.target;
        RoomDatabase appDatabase2 = (RoomDatabase) requestHandler.client;
        // Room throws IllegalStateException here if the thread is inside a suspending
        // transaction's context.
        appDatabase2.assertNotSuspendingTransaction();
        appDatabase2.beginTransaction();
        // endTransaction in the finally commits only when setTransactionSuccessful was reached. If
        // handleMultiple throws, the change is rolled back and the exception leaves invokeSuspend.
        try {
            ((EntityDeletionOrUpdateAdapter) requestHandler.owner).handleMultiple(folderEntityArr);
            appDatabase2.setTransactionSuccessful();
        } finally {
            appDatabase2.endTransaction();
        }
        return Unit.INSTANCE;
    }
}
