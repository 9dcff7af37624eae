/*
 * Forwards every adapter call to one wrapped adapter, with positions unchanged, and passes the
 * wrapped adapter's change notifications on to this adapter's own observers. A notification flows
 * from the wrapped adapter to WeakAdapterObserver, then to a package-private final dispatch
 * method, then to an overridable onWrapped hook, which by default calls the matching notify method
 * here. Subclasses that remap positions override the onWrapped hooks. The stable-ids flag is
 * copied from the wrapped adapter at construction, and later changes are pushed down to it.
 */
package app.expandable;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

/**
 * The Class WrapperAdapter.
 *
 * @param <VH> the generic type
 */
public class WrapperAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH>
{
    /**
     * Set once in the constructor. The constructor calls methods on it at once, so a null argument
     * fails there with a NullPointerException.
     */
    private RecyclerView.Adapter<VH> wrappedAdapter;

    /**
     * Registered on the wrapped adapter in the constructor and only briefly unregistered while the
     * stable-id setting of the wrapped adapter is changed.
     */
    private WeakAdapterObserver<VH> observer;

    /**
     * Collections.emptyList is immutable and shared, so binding without payloads hands the wrapped
     * adapter a non-null list without allocating one.
     */
    protected static final List<Object> EMPTY_PAYLOADS = Collections.emptyList();

    @Override
    public void onBindViewHolder(VH holder, int position)
    {
        // Routes to the payload overload, so a subclass that overrides only that overload handles
        // both kinds of bind.
        this.onBindViewHolder(holder, position, EMPTY_PAYLOADS);
    }

    @Override
    public void onBindViewHolder(VH holder, int position, List<Object> payloads)
    {
        if (this.hasWrappedAdapter())
        {
            this.wrappedAdapter.onBindViewHolder(holder, position, payloads);
        }
    }

    /**
     * Wraps the given adapter, observes its data changes and takes over its stable ids setting.
     *
     * @param itemAdapter the item adapter
     */
    public WrapperAdapter(RecyclerView.Adapter<VH> itemAdapter)
    {
        this.wrappedAdapter = itemAdapter;

        // The wrapped adapter keeps the observer strongly, but the observer keeps only a
        // WeakReference to this wrapper, so registering it does not keep the wrapper reachable.
        this.observer = new WeakAdapterObserver<>(this);

        this.wrappedAdapter.registerAdapterDataObserver(this.observer);
        // Calls super rather than this.setHasStableIds, so the value is not pushed back down
        // through the unregister and re-register sequence. It is safe here because this new
        // wrapper has no observers yet, and RecyclerView.Adapter refuses the change once observers
        // exist.
        super.setHasStableIds(this.wrappedAdapter.hasStableIds());
    }

    /**
     * Gets wrapped adapter.
     *
     * @return the wrapped adapter
     */
    public RecyclerView.Adapter<VH> getWrappedAdapter()
    {
        return this.wrappedAdapter;
    }

    /**
     * Checks if wrapped adapter.
     *
     * @return true, if successful
     */
    public boolean hasWrappedAdapter()
    {
        return this.wrappedAdapter != null;
    }

    protected void onWrappedDataSetChanged()
    {
        this.notifyDataSetChanged();
    }

    protected void onWrappedItemRangeChanged(int positionStart, int itemCount)
    {
        this.notifyItemRangeChanged(positionStart, itemCount);
    }

    protected void onWrappedItemRangeChangedWithPayload(int positionStart, int itemCount, Object payload)
    {
        this.notifyItemRangeChanged(positionStart, itemCount, payload);
    }

    protected void onWrappedItemRangeInserted(int positionStart, int itemCount)
    {
        this.notifyItemRangeInserted(positionStart, itemCount);
    }

    protected void onWrappedItemRangeRemoved(int positionStart, int itemCount)
    {
        this.notifyItemRangeRemoved(positionStart, itemCount);
    }

    /**
     * RecyclerView's notifyItemMoved moves exactly one item, so any other count is refused. For
     * example, itemCount 2 throws IllegalStateException with "(actual: 2)" in its message.
     */
    protected void onWrappedItemMoved(int fromPosition, int position, int itemCount)
    {
        if (itemCount != 1)
        {
            throw new IllegalStateException("itemCount should be always 1 " + " (actual: " + itemCount + ')');
        }

        this.notifyItemMoved(fromPosition, position);
    }

    /**
     * The observer enters through these final methods, so the forwarding path cannot be replaced;
     * subclasses change behaviour through the onWrapped hooks instead.
     */
    final void dispatchDataSetChanged()
    {
        this.onWrappedDataSetChanged();
    }

    final void dispatchItemRangeChanged(int positionStart, int itemCount)
    {
        this.onWrappedItemRangeChanged(positionStart, itemCount);
    }

    final void dispatchItemRangeChangedWithPayload(int positionStart, int itemCount, Object payload)
    {
        this.onWrappedItemRangeChangedWithPayload(positionStart, itemCount, payload);
    }

    final void dispatchItemRangeInserted(int positionStart, int itemCount)
    {
        this.onWrappedItemRangeInserted(positionStart, itemCount);
    }

    final void dispatchItemRangeRemoved(int positionStart, int itemCount)
    {
        this.onWrappedItemRangeRemoved(positionStart, itemCount);
    }

    final void dispatchItemMoved(int fromPosition, int position, int count)
    {
        this.onWrappedItemMoved(fromPosition, position, count);
    }

    @Override
    public int getItemCount()
    {
        // Reports 0 items when no wrapped adapter is set.
        if (this.hasWrappedAdapter())
        {
            return this.wrappedAdapter.getItemCount();
        }
        else
        {
            return 0;
        }
    }

    @Override
    public long getItemId(int position)
    {
        // Unlike the count, this has no null check; it relies on the constructor having set the
        // wrapped adapter.
        return this.wrappedAdapter.getItemId(position);
    }

    @Override
    public int getItemViewType(int adapterPosition)
    {
        return this.wrappedAdapter.getItemViewType(adapterPosition);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView)
    {
        if (this.hasWrappedAdapter())
        {
            this.wrappedAdapter.onAttachedToRecyclerView(recyclerView);
        }
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return this.wrappedAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView)
    {
        if (this.hasWrappedAdapter())
        {
            this.wrappedAdapter.onDetachedFromRecyclerView(recyclerView);
        }
    }

    @Override
    public void onViewAttachedToWindow(VH holder)
    {
        if (this.hasWrappedAdapter())
        {
            this.wrappedAdapter.onViewAttachedToWindow(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(VH holder)
    {
        if (this.hasWrappedAdapter())
        {
            this.wrappedAdapter.onViewDetachedFromWindow(holder);
        }
    }

    /**
     * On view recycled.
     *
     * @param holder the holder
     */
    @Override
    public void onViewRecycled(VH holder)
    {
        if (this.hasWrappedAdapter())
        {
            this.wrappedAdapter.onViewRecycled(holder);
        }
    }

    @Override
    public void setHasStableIds(boolean hasStableIds)
    {
        // Updates this adapter's own flag first. RecyclerView.Adapter throws IllegalStateException
        // here if this wrapper already has observers, for example once it is attached to a
        // RecyclerView.
        super.setHasStableIds(hasStableIds);

        if (this.hasWrappedAdapter())
        {
            // The wrapped adapter applies the same observer check, and this wrapper's observer is
            // registered on it. The observer is removed for the call and put back in finally, so
            // it is restored even when the call throws. Any other observers on the wrapped adapter
            // still cause the exception.
            this.wrappedAdapter.unregisterAdapterDataObserver(this.observer);
            try
            {
                this.wrappedAdapter.setHasStableIds(hasStableIds);
            }
            finally
            {
                this.wrappedAdapter.registerAdapterDataObserver(this.observer);
            }
        }
    }

    /**
     * Static, so it holds no implicit reference to the outer adapter. Each callback looks up the
     * wrapper and drops the event when the wrapper is gone.
     */
    private static final class WeakAdapterObserver<VH extends RecyclerView.ViewHolder> extends RecyclerView.AdapterDataObserver
    {
        private WeakReference<WrapperAdapter<VH>> wrapperAdapterRef;

        public WeakAdapterObserver(WrapperAdapter<VH> wrapperAdapter)
        {
            this.wrapperAdapterRef = new WeakReference<>(wrapperAdapter);
        }

        @Override
        public void onChanged()
        {
            // The reference is null once the wrapper has been garbage-collected; the notification
            // is then ignored.
            WrapperAdapter<VH> wrapperAdapter = this.wrapperAdapterRef.get();

            if (wrapperAdapter != null)
            {
                wrapperAdapter.dispatchDataSetChanged();
            }
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount)
        {
            WrapperAdapter<VH> wrapperAdapter = this.wrapperAdapterRef.get();

            if (wrapperAdapter != null)
            {
                wrapperAdapter.dispatchItemRangeChanged(positionStart, itemCount);
            }
        }

        /**
         * The payload variant goes to its own hook, so the payload reaches notifyItemRangeChanged
         * instead of being lost.
         */
        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload)
        {
            WrapperAdapter<VH> wrapperAdapter = this.wrapperAdapterRef.get();

            if (wrapperAdapter != null)
            {
                wrapperAdapter.dispatchItemRangeChangedWithPayload(positionStart, itemCount, payload);
            }
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount)
        {
            WrapperAdapter<VH> wrapperAdapter = this.wrapperAdapterRef.get();

            if (wrapperAdapter != null)
            {
                wrapperAdapter.dispatchItemRangeInserted(positionStart, itemCount);
            }
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount)
        {
            WrapperAdapter<VH> wrapperAdapter = this.wrapperAdapterRef.get();

            if (wrapperAdapter != null)
            {
                wrapperAdapter.dispatchItemRangeRemoved(positionStart, itemCount);
            }
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int position, int itemCount)
        {
            WrapperAdapter<VH> wrapperAdapter = this.wrapperAdapterRef.get();

            if (wrapperAdapter != null)
            {
                wrapperAdapter.dispatchItemMoved(fromPosition, position, itemCount);
            }
        }
    }
}
