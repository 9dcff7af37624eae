/*
 * Presents an Iterable as an ArrayList that pulls elements from it only when needed. get and size
 * first drain the whole source into the list, and isEmpty checks the buffer and source without
 * consuming. iterator replays the buffered elements, then continues from the source, adding each
 * newly pulled element to the list so later calls see it. Every iterator shares the single source
 * iterator.
 */
package com.evtetec.wdpro.dash.couchbase;

import com.google.common.base.Preconditions;
import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Iterator;

class LazyList<E> extends ArrayList<E> {
    private static final long serialVersionUID = 1L;
    /**
     * Single-use source; once it is exhausted, the list holds every element.
     */
    private Iterator<E> iterable;

    public LazyList(Iterable<E> iterable) {
        Preconditions.checkNotNull(iterable);
        this.iterable = iterable.iterator();
    }

    private void init() {
        while (iterable.hasNext())
            add(iterable.next());
    }

    @Override
    public E get(int index) {
        init();
        return super.get(index);
    }

    @Override
    public int size() {
        init();
        return super.size();
    }

    @Override
    public boolean isEmpty() {
        // Empty only if nothing is buffered and the source has nothing left, and nothing is
        // pulled.
        return super.isEmpty() && !iterable.hasNext();
    }

    @Override
    public Iterator<E> iterator() {
        Iterator<E> itr = super.iterator();
        if (iterable.hasNext()) {
            // The lazy part starts at the current buffered size, so it never replays the elements
            // already copied.
            LazyIterator lazyIterator = new LazyIterator(super.size());
            if (itr.hasNext())
                return Iterators.concat(Lists.newArrayList(itr).iterator(), lazyIterator);
            else
                return lazyIterator;
        }
        return itr;
    }

    private final class LazyIterator implements Iterator<E> {
        private int size;

        private LazyIterator(int size) {
            this.size = size;
        }

        @Override
        public boolean hasNext() {
            return iterable.hasNext() || size < LazyList.super.size();
        }

        @Override
        public E next() {
            // Example: with two lazy iterators, the first pulls element 0 and adds it, and the
            // second then finds index 0 below the buffer size and reads it from the list instead
            // of the source.
            int index = size;
            size++;
            if (index < LazyList.super.size())
                return LazyList.super.get(index);
            else {
                E element = iterable.next();
                LazyList.this.add(element);
                return element;
            }
        }
    }
}
