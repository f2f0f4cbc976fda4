/*
 * Updates one CustomIcon through the ActivityBinding's update adapter, with the update's own
 * transaction nested inside an outer one on the same database. The outer transaction commits only
 * if both levels were marked successful; invoke runs a create() copy once and the body never
 * suspends.
 */
package app.store;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

import app.core.ActivityBinding;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import app.tasks.ResultHandler;

import kotlin.ResultKt;

import app.vault.model2.CustomIcon;

public final class SaveCustomIconJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResultHandler container;
    public final CustomIcon icon;

    public SaveCustomIconJob(final ResultHandler container, final CustomIcon icon,
                             final Continuation continuation) {
        super(2, continuation);
        this.container = container;
        this.icon = icon;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final SaveCustomIconJob job = (SaveCustomIconJob) this.create((CoroutineScope) o, (Continuation) o2);
        final Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new SaveCustomIconJob(this.container, this.icon, continuation);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        ResultKt.throwOnFailure(o);
        final ActivityBinding activityBinding = (ActivityBinding) this.container.target;
        final CustomIcon icon = this.icon;
        final RoomDatabase database = (RoomDatabase) activityBinding.database;
        // Outer transaction wraps the nested update transaction.
        database.beginTransaction();
        try {
            // A null icon throws here, inside the outer transaction, so the finally ends it
            // unmarked and nothing is written.
            Intrinsics.checkNotNullParameter(icon, "customIcon");
            final CustomIcon[] icons = {icon};
            database.assertNotSuspendingTransaction();
            database.beginTransaction();
            try {
                ((EntityDeletionOrUpdateAdapter) activityBinding.updateAdapter).handleMultiple(icons);
                // Ending a nested transaction without this mark would make the outer one roll back
                // too, whatever the outer mark says.
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
            // The outer mark lets the final endTransaction commit the update.
            database.setTransactionSuccessful();
        } finally {
            // Ending the outermost level is what commits or rolls back; an exception anywhere
            // inside skips the marks above it.
            database.endTransaction();
        }
        return Unit.INSTANCE;
    }
}
