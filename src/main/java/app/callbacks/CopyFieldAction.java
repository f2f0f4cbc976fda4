package app.callbacks;

import android.content.Context;

import app.vault.model2.Item;

/**
 * Coroutine that copies one field of an item to the clipboard, chosen by key.
 */
public final class CopyFieldAction extends C6.h_2 implements I6.p_2 {
    public final String key;
    public final TagItemsFragment fragment;
    public final Item item;

    public CopyFieldAction(String str, TagItemsFragment tagItemsFragment, Item item, A6.d_2 continuation) {
        super(2, continuation);
        this.key = str;
        this.fragment = tagItemsFragment;
        this.item = item;
    }

    @Override
    public final A6.d_2 create(Object obj, A6.d_2 continuation) {
        return new CopyFieldAction(this.key, this.fragment, this.item, continuation);
    }

    @Override // I6.p_2
    public final Object f(Object obj, Object obj2) {
        // Each call builds a fresh instance, so key, fragment and item are captured per launch.
        return ((CopyFieldAction) create((S6.v_2) obj, (A6.d_2) obj2)).invokeSuspend(w6.h_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        k7.m_2.d0(obj);
        // Copies the chosen field of the item to the clipboard.
        switch (this.key) {
            case "note":
                TagItemsFragment tagItemsFragment = this.fragment;
                Context context = tagItemsFragment.mContext;
                // The context is set in onCreateView, so this throws if the view was never
                // created.
                if (context == null) {
                    J6.i_2.l("mContext");
                    throw null;
                }
                com.google.android.gms.internal.play_billing.C_2.i(context, this.item.getNote());
                break;
            case "username":
                TagItemsFragment tagItemsFragment2 = this.fragment;
                Context context2 = tagItemsFragment2.mContext;
                if (context2 == null) {
                    J6.i_2.l("mContext");
                    throw null;
                }
                com.google.android.gms.internal.play_billing.C_2.i(context2, this.item.getUsername());
                break;
            case "password":
                TagItemsFragment tagItemsFragment3 = this.fragment;
                Context context3 = tagItemsFragment3.mContext;
                if (context3 == null) {
                    J6.i_2.l("mContext");
                    throw null;
                }
                com.google.android.gms.internal.play_billing.C_2.i(context3, this.item.getPassword());
                break;
            case "url":
                TagItemsFragment tagItemsFragment4 = this.fragment;
                Context context4 = tagItemsFragment4.mContext;
                if (context4 == null) {
                    J6.i_2.l("mContext");
                    throw null;
                }
                com.google.android.gms.internal.play_billing.C_2.i(context4, this.item.getUrl());
                // An unknown key copies nothing and still completes normally.
                break;
        }
        return w6.h_2.a;
    }
}
