// Stand-in (stubs/): Play Billing's bundled immutable list under its shrunk name (play_billing.e_2), as
// the first commit's inlined launchBillingFlow reads BillingFlowParams' ProductDetailsParams list
// through it: isEmpty, size, get and an iterator of type play_billing.c_2.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class e_2<E> extends AbstractList<E> {
    private final List<E> items;

    public e_2(Collection<? extends E> items) {
        this.items = Collections.unmodifiableList(new ArrayList<E>(items));
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public c_2<E> iterator() {
        return new c_2<E>(this);
    }
}
