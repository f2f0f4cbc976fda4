/*
 * Coroutine body behind FolderViewModel.saveFolder. It checks that the folder is non-null, then
 * starts an UpsertPurchaseJob for it on a further IO coroutine and returns Unit without waiting.
 * The folder write itself happens in that second job.
 */
package app.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import app.store.UpsertPurchaseJob;
import app.tasks.ResultHandler;
import app.vault.model2.FolderEntity;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SaveFolderAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FolderEntity $folder;
    public final FolderViewModel this$0;

    public SaveFolderAction(FolderViewModel folderViewModel, FolderEntity folderEntity, Continuation continuation) {
        super(2, continuation);
        this.this$0 = folderViewModel;
        this.$folder = folderEntity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveFolderAction(this.this$0, this.$folder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SaveFolderAction) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ResultHandler access$getRepository$p = this.this$0.repository;
        access$getRepository$p.getClass();
        FolderEntity folderEntity = this.$folder;
        Intrinsics.checkNotNullParameter(folderEntity, "folder");
        // The job runs in a brand-new scope, so it is not a child of this coroutine. This action
        // completes as soon as the launch is made, cancelling it does not stop the job, and a
        // failure inside the job does not fail this action.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpsertPurchaseJob(access$getRepository$p, folderEntity, null));
        return Unit.INSTANCE;
    }
}
