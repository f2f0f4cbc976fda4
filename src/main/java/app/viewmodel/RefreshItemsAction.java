package app.viewmodel;

import A6.d_2;
import S6.v_2;
import app.core.ParamHolder;
import app.tasks.ResultHandler;
import app.vault.model.SelectableTag;
import app.vault.model2.Item;
import app.vault.model2.ItemTag;
import d3.f_2;
import G0.q_2;
import I6.p_2;
import J6.i_2;
import k7.m_2;
import C6.h_2;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Coroutine body that stamps the item's modified time, works out which item-tag links to add or
 * remove, and writes everything in one transaction.
 */
public final class RefreshItemsAction extends h_2 implements p_2 {
    public final ItemViewModel this$0;

    public RefreshItemsAction(ItemViewModel itemViewModel, d_2 continuation) {
        super(2, continuation);
        this.this$0 = itemViewModel;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        return new RefreshItemsAction(this.this$0, continuation);
    }

    @Override
    public final Object f(Object obj, Object continuation) {
        return ((RefreshItemsAction) create((v_2) obj, (d_2) continuation)).invokeSuspend(w6.h_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m_2.d0(obj);
        // The timestamp is set before the write, so the stored item always carries the time of
        // this save.
        this.this$0.getItem().setModifiedOn(f_2.g(new Date()));
        boolean access$isNew$p = this.this$0.isNew;
        Item access$getItem = this.this$0.getItem();
        List access$getTags$p = this.this$0.tags;
        ResultHandler access$getRepository$p = this.this$0.repository;
        access$getRepository$p.getClass();
        List<SelectableTag> list = access$getTags$p;
        i_2.f(list, "tags");
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        // the system "All" tag is always kept selected
        Object selectableTag = null;
        Iterator it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            SelectableTag selectableTag2 = (SelectableTag) next;
            if (selectableTag2.isSystem && i_2.a(selectableTag2.name, "All")) {
                selectableTag = next;
                break;
            }
        }
        SelectableTag selectableTag3 = (SelectableTag) selectableTag;
        if (selectableTag3 != null) {
            selectableTag3.isSelected = true;
        }
        // newly selected tags get a link, deselected tags with an existing link lose it
        for (SelectableTag selectableTag4 : list) {
            boolean z = selectableTag4.isSelected;
            String str = selectableTag4.itemTagId;
            Long l = selectableTag4.itemTagCreatedOn;
            if (z) {
                // Only a tag with neither a link id nor a link time is treated as newly selected;
                // a tag that is selected and already linked is left alone.
                if (str == null && l == null) {
                    arrayList.add(new ItemTag(access$getItem.getItemId(), selectableTag4.id));
                }
            } else if (!(str == null || l == null)) {
                arrayList2.add(new ItemTag(l.longValue(), str, access$getItem.getItemId(), selectableTag4.id));
            }
        }
        ParamHolder paramHolder = (ParamHolder) access$getRepository$p.target;
        q_2 appDatabase2 = (q_2) paramHolder.source;
        appDatabase2.c();
        try {
            // The item write and both link lists go through one call inside the transaction, so a
            // failure leaves none of them applied.
            m_2.a(paramHolder, access$isNew$p, access$getItem, arrayList, arrayList2);
            appDatabase2.n();
        } finally {
            appDatabase2.j();
        }
        return w6.h_2.a;
    }
}
