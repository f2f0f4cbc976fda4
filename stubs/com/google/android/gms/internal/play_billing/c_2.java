// Stand-in (stubs/): the iterator of Play Billing's bundled immutable list (play_billing.e_2) under its
// shrunk name (play_billing.c_2).
package com.google.android.gms.internal.play_billing;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public class c_2<E> implements Iterator<E> {
    private final List<E> list;
    private int next;

    c_2(List<E> list) {
        this.list = list;
    }

    @Override
    public boolean hasNext() {
        return next < list.size();
    }

    @Override
    public E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return list.get(next++);
    }
}
