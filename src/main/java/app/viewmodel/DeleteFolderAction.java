/*
 * Coroutine body that hands one FolderEntity to the EntityDeletionOrUpdateAdapter in the
 * RequestHandler's buffer field. The call is wrapped in two nested Room transactions on the same
 * database. Like the other actions here, it never suspends, so invokeSuspend finishes in a single
 * call.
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

public final class DeleteFolderAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FolderEntity $folder;
    public final FolderViewModel this$0;

    public DeleteFolderAction(FolderViewModel folderViewModel, FolderEntity folderEntity, Continuation continuation) {
        super(2, continuation);
        this.this$0 = folderViewModel;
        this.$folder = folderEntity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeleteFolderAction(this.this$0, this.$folder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((DeleteFolderAction) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ResultHandler access$getRepository$p = this.this$0.repository;
        FolderEntity folderEntity = this.$folder;
        access$getRepository$p.getClass();
        Intrinsics.checkNotNullParameter(folderEntity, "folder");
        RequestHandler requestHandler = (RequestHandler) access$getRepository$p.target;
        RoomDatabase appDatabase2 = (RoomDatabase) requestHandler.client;
        // The outer transaction opens before the suspending-transaction check, so if that check
        // throws, the outer finally still ends the transaction.
        appDatabase2.beginTransaction();
        try {
            FolderEntity[] folderEntityArr = {folderEntity};
            appDatabase2.assertNotSuspendingTransaction();
            appDatabase2.beginTransaction();
            // Each begin has its own end in a finally; SQLite nests them, and only the outer end
            // commits.
            try {
                ((EntityDeletionOrUpdateAdapter) requestHandler.buffer).handleMultiple(folderEntityArr);
                // If handleMultiple throws, neither success call runs and both finally blocks end
                // their transactions. The change is rolled back before the exception leaves
                // invokeSuspend.
                appDatabase2.setTransactionSuccessful();
            } finally {
                appDatabase2.endTransaction();
            }
            appDatabase2.setTransactionSuccessful();
        } finally {
            appDatabase2.endTransaction();
        }
        return Unit.INSTANCE;
    }
}
