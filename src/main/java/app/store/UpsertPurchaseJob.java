/*
 * Writes one FolderEntity through Upserter.upsert against a RequestHandler, wrapped in a Room
 * transaction on the handler's client database. invoke runs a create() copy once with Unit, and
 * the body completes without suspending.
 */
package app.store;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.room.RoomDatabase;

import app.core.RequestHandler;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.tasks.ResultHandler;

import kotlin.ResultKt;
import app.util.Upserter;

import app.vault.model2.FolderEntity;

public final class UpsertPurchaseJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResultHandler container;
    public final FolderEntity purchase;

    public UpsertPurchaseJob(final ResultHandler container, final FolderEntity purchase,
                             final Continuation continuation) {
        super(2, continuation);
        this.container = container;
        this.purchase = purchase;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final UpsertPurchaseJob job = (UpsertPurchaseJob) this.create((CoroutineScope) o, (Continuation) o2);
        final Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new UpsertPurchaseJob(this.container, this.purchase, continuation);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        // Rethrows a failed resume result before opening the transaction.
        ResultKt.throwOnFailure(o);
        final RequestHandler requestHandler = (RequestHandler) this.container.target;
        final FolderEntity purchase = this.purchase;
        final RoomDatabase client = (RoomDatabase) requestHandler.client;
        // The transaction wraps everything upsert does on this database, so it commits or rolls
        // back as a unit.
        client.beginTransaction();
        try {
            Upserter.upsert(requestHandler, purchase);
            // If upsert throws, this is skipped and endTransaction rolls back.
            client.setTransactionSuccessful();
            // The finally still runs endTransaction before this return completes.
            return Unit.INSTANCE;
        } finally {
            client.endTransaction();
        }
    }
}
