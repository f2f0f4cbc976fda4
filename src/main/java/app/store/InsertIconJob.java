/*
 * Inserts one CustomIcon through the ActivityBinding's insertion adapter inside a single Room
 * transaction. invoke runs a copy made by create() once with Unit, and the body completes without
 * suspending, blocking the thread the launching dispatcher gives it.
 */
package app.store;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import app.core.ActivityBinding;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.tasks.ResultHandler;

import kotlin.ResultKt;

import app.vault.model2.CustomIcon;

public final class InsertIconJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResultHandler container;
    public final CustomIcon icon;

    public InsertIconJob(final ResultHandler container, final CustomIcon icon,
                         final Continuation continuation) {
        super(2, continuation);
        this.container = container;
        this.icon = icon;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final InsertIconJob job = (InsertIconJob) this.create((CoroutineScope) o, (Continuation) o2);
        final Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        // Each run gets its own instance carrying the same container and icon.
        return new InsertIconJob(this.container, this.icon, continuation);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        ResultKt.throwOnFailure(o);
        final ActivityBinding activityBinding = (ActivityBinding) this.container.target;
        // The adapter inserts an array; this one always holds the single icon.
        final CustomIcon[] icons = {this.icon};
        final RoomDatabase database = (RoomDatabase) activityBinding.database;
        // Room throws here when called from a suspending transaction, before any transaction
        // begins.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            ((EntityInsertionAdapter) activityBinding.insertionAdapter).insert(icons);
            // Commits only when the insert returned normally; an exception bypasses this and the
            // finally rolls back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return Unit.INSTANCE;
    }
}
