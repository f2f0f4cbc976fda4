/*
 * Coroutine body that, for one search result item, passes the field named by query (username, url,
 * note or password) together with the activity's context to C_2.i. create puts the captured query,
 * activity and item onto a new continuation, and invoke builds that continuation and runs its body
 * once with Unit. Any other query value calls nothing and still completes with Unit.
 */
package app.handlers;

import kotlin.coroutines.Continuation;
import app.vault.model2.Item;

import com.lanlaria.passwordmanager.SearchActivity;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.ResultKt;

public final class CopyFieldContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

	public final SearchActivity activity;
    public final Item item;
    public final String query;

    public CopyFieldContinuation(String str, SearchActivity searchActivity, Item item2, Continuation continuation) {
        // The arity 2 given to the superclass matches invoke taking a scope and a continuation.
        super(2, continuation);
        this.query = str;
        this.activity = searchActivity;
        this.item = item2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CopyFieldContinuation(this.query, this.activity, this.item, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CopyFieldContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
    	
        // Rethrows if the result passed in carries a failure, so the body never runs after a
        // failed resumption.
        ResultKt.throwOnFailure(obj);
        
        // Matches on the hash first and then confirms with equals, so a different string that
        // shares one of these hashes falls through without calling anything.
        switch (this.query.hashCode()) {
            case -265713450:
                if (this.query.equals("username")) {
                    SearchActivity searchActivity = this.activity;
                    SearchActivity context = searchActivity.context;
                    // The activity's context must be set before this runs; if it is null the call
                    // throws UninitializedPropertyAccessException naming mContext, and the
                    // following throw is never reached. The same check guards each of the other
                    // three fields.
                    if (context != null) {
                    	com.google.android.gms.internal.play_billing.C_2.i(context, this.item.getUsername());
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                }
                break;
            case 116079:
                if (this.query.equals("url")) {
                	SearchActivity context = this.activity.context;
                    if (context != null) {
                    	com.google.android.gms.internal.play_billing.C_2.i(context, this.item.getUrl());
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                }
                break;
            case 3387378:
                if (this.query.equals("note")) {
                	SearchActivity context = this.activity.context;
                    if (context != null) {
                    	com.google.android.gms.internal.play_billing.C_2.i(context, this.item.getNote());
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                }
                break;
            case 1216985755:
                if (this.query.equals("password")) {
                	SearchActivity context = this.activity.context;
                    if (context != null) {
                    	com.google.android.gms.internal.play_billing.C_2.i(context, this.item.getPassword());
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
