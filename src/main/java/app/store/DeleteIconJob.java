package app.store;

import app.coroutines.CoroutineScope;

import app.coroutines.context.Continuation;

import app.coroutines.internal.SuspendLambda;

import app.db.AppDatabase2;
import app.db.RowAdapter;

import app.core.ActivityBinding;

import app.functions.BinaryFunction;

import app.lang.UnitValue;

import app.tasks.ResultHandler;

import app.util.FontRequestClient;

import app.vault.model2.CustomIcon;

/**
 * Deletes one custom icon in a single transaction.
 */
public final class DeleteIconJob extends SuspendLambda implements BinaryFunction {
    public final ResultHandler container;
    public final CustomIcon icon;

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Creates a copy for the continuation and runs it at once. The result is always Unit.
        final DeleteIconJob job = (DeleteIconJob) this.create((CoroutineScope) o, (Continuation) o2);
        final UnitValue unit = UnitValue.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new DeleteIconJob(this.container, this.icon, continuation);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        // Propagates a failure result before deleting anything.
        FontRequestClient.throwOnFailure(o);
        final ActivityBinding activityBinding = (ActivityBinding) this.container.target;
        final CustomIcon[] icons = {this.icon};
        final AppDatabase2 database = (AppDatabase2) activityBinding.database;
        // Rejects calls made inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            ((RowAdapter) activityBinding.deletionAdapter).handleAll(icons);
            database.setTransactionSuccessful();
        } finally {
            // An exception from handleAll leaves the delete uncommitted.
            database.endTransaction();
        }
        return UnitValue.INSTANCE;
    }

    public DeleteIconJob(final ResultHandler container, final CustomIcon icon,
                         final Continuation continuation) {
        super(2, continuation);
        this.container = container;
        this.icon = icon;
    }
}
