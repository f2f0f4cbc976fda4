/*
 * Deletes one CustomIcon through the ActivityBinding's deletion adapter in a single Room
 * transaction. Like the other jobs here, invoke runs a fresh copy made by create() once, and the
 * body finishes without suspending.
 */
package app.store;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

import app.core.ActivityBinding;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.tasks.ResultHandler;

import kotlin.ResultKt;

import app.vault.model2.CustomIcon;

public final class DeleteIconJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResultHandler container;
    public final CustomIcon icon;

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final DeleteIconJob job = (DeleteIconJob) this.create((CoroutineScope) o, (Continuation) o2);
        final Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        // Each launch needs its own instance; create() copies container and icon into it along
        // with the new continuation.
        return new DeleteIconJob(this.container, this.icon, continuation);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        // A failed resume result is rethrown before any database access.
        ResultKt.throwOnFailure(o);
        final ActivityBinding activityBinding = (ActivityBinding) this.container.target;
        // One-element array for the adapter's array-based delete.
        final CustomIcon[] icons = {this.icon};
        final RoomDatabase database = (RoomDatabase) activityBinding.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            ((EntityDeletionOrUpdateAdapter) activityBinding.deletionAdapter).handleMultiple(icons);
            // Marking success before the finally is what makes endTransaction commit rather than
            // roll back; an exception from the adapter skips it.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return Unit.INSTANCE;
    }

    public DeleteIconJob(final ResultHandler container, final CustomIcon icon,
                         final Continuation continuation) {
        super(2, continuation);
        this.container = container;
        this.icon = icon;
    }
}
