package app.store;

import app.coroutines.CoroutineScope;

import app.coroutines.context.Continuation;

import app.coroutines.internal.SuspendLambda;

import app.db.AppDatabase2;
import app.db.InsertionAdapter;

import app.core.ActivityBinding;

import app.functions.BinaryFunction;

import app.lang.UnitValue;

import app.tasks.ResultHandler;

import app.util.FontRequestClient;

import app.vault.model2.CustomIcon;

/**
 * Inserts one custom icon in a single transaction.
 */
public final class InsertIconJob extends SuspendLambda implements BinaryFunction {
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
        // Runs a freshly created copy synchronously. The result is always Unit.
        final InsertIconJob job = (InsertIconJob) this.create((CoroutineScope) o, (Continuation) o2);
        final UnitValue unit = UnitValue.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new InsertIconJob(this.container, this.icon, continuation);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        // A failure result is rethrown before any insert.
        FontRequestClient.throwOnFailure(o);
        final ActivityBinding activityBinding = (ActivityBinding) this.container.target;
        final CustomIcon[] icons = {this.icon};
        final AppDatabase2 database = (AppDatabase2) activityBinding.database;
        // The insert must not start from inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            ((InsertionAdapter) activityBinding.insertionAdapter).insert(icons);
            database.setTransactionSuccessful();
        } finally {
            // The insert commits only if setTransactionSuccessful ran first.
            database.endTransaction();
        }
        return UnitValue.INSTANCE;
    }
}
