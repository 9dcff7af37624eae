/*
 * get, size and isEmpty drain the whole source into the backing list once, under a lock, and then
 * run the callback; iterator instead pulls source elements only as they are reached, so a partial
 * iteration leaves the rest unread. Both paths share one source iterator and the same backing
 * list, so elements taken by an iterator are not read again by a later drain.
 */
package app.sync;

import com.google.common.base.Preconditions;
import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

// List that copies the elements of the source iterable into itself on first indexed access;
// its iterators read through to the source and store what they take from it.
class LazyList<E> extends ArrayList<E> {
    private static final long serialVersionUID = 1;
    private final Iterator<E> iterable;
    private volatile AtomicBoolean initialized = new AtomicBoolean(false);
    private final transient Object lock = new Object();
    private final Runnable onInitEndCallback;

    public LazyList(Iterable<E> iterable, Runnable onInitEndCallback) {
        Preconditions.checkNotNull(iterable);
        this.iterable = iterable.iterator();
        this.onInitEndCallback = onInitEndCallback;
    }

    private void ensureInitialized() {
        // The unlocked check is the fast path once the list is filled; the second check inside the
        // lock stops a thread that waited from draining again.
        if (!this.initialized.get()) {
            synchronized (this.lock) {
                if (!this.initialized.get()) {
                    while (this.iterable.hasNext()) {
                        super.add(this.iterable.next());
                    }
                    this.initialized.set(true);
                    // The callback runs inside the lock and only on the call that finishes the
                    // drain.
                    if (this.onInitEndCallback != null) {
                        this.onInitEndCallback.run();
                    }
                }
            }
        }
    }

    @Override // java.util.ArrayList, java.util.AbstractList, java.util.List
    public E get(int index) {
        ensureInitialized();
        return super.get(index);
    }

    @Override // java.util.ArrayList, java.util.AbstractCollection, java.lang.Iterable, java.util.Collection
    public Iterator<E> iterator() {
        synchronized (this.lock) {
            Iterator<E> iterator = super.iterator();
            try {
                if (!this.iterable.hasNext()) {
                    return iterator;
                }
                CachingIterator one = new CachingIterator(super.size());
                // The copied elements are snapshotted because CachingIterator appends to this
                // list, which would make a live ArrayList iterator fail on its next step. With
                // three elements copied, this yields those three and then the source from index 3.
                return !iterator.hasNext() ? one : Iterators.concat(Lists.newArrayList(iterator).iterator(), one);
            } catch (Exception e) {
                e.printStackTrace();
                return iterator;
            }
        }
    }

    @Override // java.util.ArrayList
    public int size() {
        ensureInitialized();
        return super.size();
    }

    @Override // java.util.ArrayList
    public boolean isEmpty() {
        ensureInitialized();
        return super.isEmpty();
    }

    private final class CachingIterator implements Iterator<E> {
        private int size;

        private CachingIterator(int size) {
            this.size = size;
        }

        @Override // java.util.Iterator
        public boolean hasNext() {
            // Also true when another iterator has appended elements beyond this position.
            return LazyList.this.iterable.hasNext() || this.size < LazyList.super.size();
        }

        @Override // java.util.Iterator
        public E next() {
            synchronized (LazyList.this.lock) {
                int i = this.size;
                this.size = i + 1;
                // super.size is used so the overridden size does not drain the whole source.
                // Position 3 on a list of 3 takes a new source element and appends it; if another
                // iterator already appended it, index 3 is read from the list, so both see the
                // same sequence.
                if (i >= LazyList.super.size()) {
                    E newValue = LazyList.this.iterable.next();
                    LazyList.this.add(newValue);
                    return newValue;
                }
                return LazyList.super.get(i);
            }
        }
    }
}
