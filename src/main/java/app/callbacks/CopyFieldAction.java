/*
 * Suspend lambda that, for one captured key, takes the matching text field of a captured Item and
 * hands it, together with the fragment's mContext, to C_2.i. create copies the key, fragment and
 * item into a new instance for every continuation, and invoke builds such an instance and runs its
 * body with Unit, so each run starts fresh. The fragment's mContext must already be set, which
 * TagItemsFragment does in onCreateView.
 */
package app.callbacks;

import android.content.Context;

import app.vault.model2.Item;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public final class CopyFieldAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String key;
    public final TagItemsFragment fragment;
    public final Item item;

    public CopyFieldAction(String str, TagItemsFragment tagItemsFragment, Item item, Continuation continuation) {
        super(2, continuation);
        this.key = str;
        this.fragment = tagItemsFragment;
        this.item = item;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CopyFieldAction(this.key, this.fragment, this.item, continuation);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope only as a type check; the body never reads
        // the scope.
        return ((CopyFieldAction) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows at once when the resumed value is a failure, before any field is read.
        ResultKt.throwOnFailure(obj);
        // Copies the chosen field of the item to the clipboard.
        switch (this.key) {
            // Keys are matched exactly and case-sensitively, so a key such as "Note" or "email"
            // falls through every case, copies nothing and still returns Unit. A null key throws
            // NullPointerException, because a String switch calls hashCode.
            case "note":
                TagItemsFragment tagItemsFragment = this.fragment;
                Context context = tagItemsFragment.mContext;
                // mContext is only assigned in TagItemsFragment.onCreateView, so running this
                // before the view exists throws UninitializedPropertyAccessException.
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                com.google.android.gms.internal.play_billing.C_2.i(context, this.item.getNote());
                break;
            case "username":
                TagItemsFragment tagItemsFragment2 = this.fragment;
                Context context2 = tagItemsFragment2.mContext;
                if (context2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                com.google.android.gms.internal.play_billing.C_2.i(context2, this.item.getUsername());
                break;
            case "password":
                TagItemsFragment tagItemsFragment3 = this.fragment;
                Context context3 = tagItemsFragment3.mContext;
                if (context3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                com.google.android.gms.internal.play_billing.C_2.i(context3, this.item.getPassword());
                break;
            case "url":
                TagItemsFragment tagItemsFragment4 = this.fragment;
                Context context4 = tagItemsFragment4.mContext;
                if (context4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                com.google.android.gms.internal.play_billing.C_2.i(context4, this.item.getUrl());
                break;
        }
        return Unit.INSTANCE;
    }
}
