/*
 * Coroutine body behind ItemViewModel.saveItem. It stamps the item's modifiedOn, compares the view
 * model's selectable tags with their existing ItemTag links, and hands the item, the isNew flag,
 * the links to add and the links to drop to m_2.a inside one Room transaction. All inputs are read
 * from the view model when the coroutine runs, not when it was launched.
 */
package app.viewmodel;

import androidx.room.util.CursorUtil;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import app.core.ParamHolder;
import app.tasks.ResultHandler;
import app.vault.model.SelectableTag;
import app.vault.model2.Item;
import app.vault.model2.ItemTag;
import d3.f_2;
import androidx.room.RoomDatabase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import k7.m_2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class RefreshItemsAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ItemViewModel this$0;

    public RefreshItemsAction(ItemViewModel itemViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = itemViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshItemsAction(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((RefreshItemsAction) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // getItem throws if saveItem never set item. The new value is written onto the shared Item
        // object itself.
        this.this$0.getItem().setModifiedOn(f_2.g(new Date()));
        boolean access$isNew$p = this.this$0.isNew;
        Item access$getItem = this.this$0.getItem();
        List access$getTags$p = this.this$0.tags;
        ResultHandler access$getRepository$p = this.this$0.repository;
        access$getRepository$p.getClass();
        List<SelectableTag> list = access$getTags$p;
        Intrinsics.checkNotNullParameter(list, "tags");
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        // the system "All" tag is always kept selected
        Object selectableTag = null;
        Iterator it = list.iterator();
        // Stops at the first system tag named "All"; when there is none, no tag is forced.
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            SelectableTag selectableTag2 = (SelectableTag) next;
            if (selectableTag2.isSystem && Intrinsics.areEqual(selectableTag2.name, "All")) {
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
            // Example: a selected tag with itemTagId and itemTagCreatedOn both null gets a new
            // ItemTag for this item. An unselected tag with both set is rebuilt with its old id
            // and creation time. A selected tag that has both set, or an unselected one with
            // neither, is left alone. A tag with only one of the two set is skipped in both
            // branches.
            if (z) {
                if (str == null && l == null) {
                    arrayList.add(new ItemTag(access$getItem.getItemId(), selectableTag4.id));
                }
            } else if (!(str == null || l == null)) {
                arrayList2.add(new ItemTag(l.longValue(), str, access$getItem.getItemId(), selectableTag4.id));
            }
        }
        ParamHolder paramHolder = (ParamHolder) access$getRepository$p.target;
        RoomDatabase appDatabase2 = (RoomDatabase) paramHolder.source;
        // m_2.a runs between begin and setTransactionSuccessful, so if it throws, all of its
        // writes for this save are rolled back together.
        appDatabase2.beginTransaction();
        try {
            m_2.a(paramHolder, access$isNew$p, access$getItem, arrayList, arrayList2);
            appDatabase2.setTransactionSuccessful();
        } finally {
            appDatabase2.endTransaction();
        }
        return Unit.INSTANCE;
    }
}
