/*
 * Shows the guests of a party in a RecyclerView, grouped under sticky headers by conflict status.
 * setGuestsInParty wraps each guest in a ConflictGuestItem and passes the conflicts to
 * updateGuestConflicts. That method fills the conflict buckets whose reason matches each conflict,
 * and puts every unmatched guest into the ready-to-go bucket. updateList then flattens the buckets
 * into items as a header followed by sorted guests, conflict sections first and ready-to-go last,
 * before the whole list is refreshed. Views are created and bound by the delegate adapter
 * registered for each item's view type, and sticky headers are resolved back to their bucket's
 * header model.
 */
package app.recommender.conflict

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cards2.AccessibleCardItem
import app.cards2.AnimateRecyclerViewHolder
import app.config2.BackgroundImageType
import app.decoration.ViewTypeStickyHeaderDelegateAdapter
import app.detailmap.RecommenderComponentProvider
import app.guide.RecommenderCallbacks
import app.itinerary.Conflict2
import app.itinerary.LinkedGuest
import app.recycler.TitleHeaderDelegate
import app.resources2.DimenResources
import app.ui.utils.toReason
import com.evtetec.wdpro.commons.adapter.DelegateAdapter
import com.evtetec.wdpro.commons.adapter.RecyclerViewType
import com.google.common.collect.FluentIterable
import com.google.common.collect.Lists
import androidx.collection.SparseArrayCompat
import model.EntitlementError
import sticky.StickyHeaderAdapter

/**
 * An adapter which displays guests in the current party.
 * The guests are organized into different buckets based on their conflict status,
 * each bucket shown under its own header.
 *
 * @param context - the context
 */
class JamAdapter(
    context: Context,
    private val actions: RecommenderCallbacks
) : RecyclerView.Adapter<AnimateRecyclerViewHolder>(), StickyHeaderAdapter<RecyclerView.ViewHolder> {

    /**
     * Pixel gap handed to the sticky header logic through getNextHeaderOffset; for example, a 4px
     * shadow plus a 1px rule gives 5.
     */
    private val nextHeaderOffset =
        context.resources.getDimensionPixelOffset(DimenResources.recommender_shadow_height) +
                context.resources.getDimensionPixelOffset(DimenResources.recommender_hr_height)
    /**
     * Flat list of header models and guest items; every adapter position indexes into it, and
     * updateList rebuilds it in place.
     */
    private lateinit var items: MutableList<AccessibleCardItem>

    /**
     * Every guest item the adapter knows about. setGuestsInParty only appends to it and nothing
     * here clears it, so bucket contents are always instances taken from this list.
     */
    private var allGuestItems: MutableList<ConflictGuestItem> = ArrayList()
    private lateinit var readyToGoBucket: ConflictBucket
    /**
     * List order sets the on-screen order of the conflict sections, and also which bucket wins
     * when two share a type or view type.
     */
    private val conflictBuckets = mutableListOf<ConflictBucket>()

    /**
     * Delegates keyed by view type; each lookup is cast without a check, so every view type that
     * appears in items needs a registered delegate of the matching kind.
     */
    private lateinit var delegateAdapters: SparseArrayCompat<Any>

    /**
     * Group of guests with one header; type is compared with toReason of a conflict's type, and
     * viewType is the sticky header type that findHeaderType reports.
     */
    private class ConflictBucket(
        private val type: EntitlementError.PassErrorType? = null,
        private val viewType: Int = 0,
        private val headerStringType: BackgroundImageType? = null,
        private val subHeaderStringType: BackgroundImageType? = null
    ) {

        private var items: MutableList<ConflictGuestItem> = mutableListOf()

        private val headerItem: TitleHeaderDelegate.HeaderModel =
            TitleHeaderDelegate.HeaderModel(viewType, headerStringType, subHeaderStringType = subHeaderStringType)

        fun getHeaderItem(): TitleHeaderDelegate.HeaderModel {
            return headerItem
        }

        fun getItems() = items

        fun getType() = type

        fun getViewType2() = viewType

        fun setItems(newItems: MutableList<ConflictGuestItem>) {
            items = newItems
        }
    }

    /**
     * Walks back from position to the nearest header and maps it to its bucket; with items [H_a,
     * g1, g2, H_ready, g3], position 2 finds H_a and returns bucket a's viewType, while a position
     * with no header at or above it returns -1.
     */
    private fun findHeaderType(position: Int): Int {
        val headerViewType = (position downTo 0).firstOrNull { items[it] is TitleHeaderDelegate.HeaderModel }
            ?.let { items[it].getViewType() } ?: return -1
        // Conflict buckets are checked before ready-to-go, so a header view type shared by both
        // resolves to the conflict bucket.
        conflictBuckets.find { it.getHeaderItem().getViewType() == headerViewType }?.let {
            return it.getViewType2()
        }
        if (readyToGoBucket.getHeaderItem().getViewType() == headerViewType) {
            return readyToGoBucket.getHeaderItem().getViewType()
        }
        return -1
    }

    private fun addConflictSection(
        conflictGuestItems: List<ConflictGuestItem>,
        conflictHeader: TitleHeaderDelegate.HeaderModel,
        isInConflict: Boolean
    ) {
        // The header goes in even when the list is empty; updateList avoids that case by only
        // passing non-empty buckets.
        items.add(conflictHeader)
        if (!conflictGuestItems.isEmpty()) {
            // The guava sorted list is read-only, hence the copy before the items are flagged and
            // appended.
            val guestItems = Lists.newArrayList(
                FluentIterable.from(conflictGuestItems)
                    .toSortedList(ConflictGuestItem.getSortComparator())
            )
            val myArrayList = guestItems.toMutableList()
            // This mutates the shared ConflictGuestItem instances, so the flag also changes on the
            // same objects held in allGuestItems and in the buckets.
            myArrayList.onEach { it.isInConflict = isInConflict }
            items.addAll(myArrayList)
        }
    }

    /**
     * Turns a sticky header type back into its header model, conflict buckets first; null makes
     * both header bind methods skip binding.
     */
    private fun getStickyHeaderItem(viewType: Int): RecyclerViewType? {
        conflictBuckets.firstOrNull { it.getViewType2() == viewType }?.let {
            return it.getHeaderItem()
        }
        if (readyToGoBucket.getViewType2() == viewType) {
            return readyToGoBucket.getHeaderItem()
        }
        return null
    }

    private fun hasConflicts(): Boolean {
        return conflictBuckets.any { it.getItems().isNotEmpty() }
    }

    /**
     * Splits the list into the different buckets depending on the Conflict Types and whether they exist or not
     */
    private fun updateGuestConflicts(conflicts: List<Conflict2>) {
        // Holds every item named by any conflict, including conflicts with no matching bucket, so
        // that those guests are kept out of ready-to-go.
        val unifiedGuestItemsIdsInConflict = arrayListOf<ConflictGuestItem>()

        // Unknown guest ids are ignored; a known id is added to the bucket each time it is listed,
        // so duplicate ids repeat a guest within that section.
        fun addUnionItemTo(bucket: ConflictBucket, guestId: String) {
            allGuestItems.find { it.getGuest().getGuestId() == guestId }?.also { item ->
                bucket.getItems().add(item)
                unifiedGuestItemsIdsInConflict.add(item)
            }
        }

        // Only the conflict buckets are emptied here; the ready-to-go bucket is replaced whole
        // once all conflicts have been sorted.
        conflictBuckets.onEach { bucket ->
            bucket.getItems().clear()
        }
        // If no bucket matches a conflict's reason, its guests land in neither a conflict section
        // nor ready-to-go: a guest whose only conflict is of such a type is left off the list
        // entirely.
        conflicts.forEach { conflict ->
            conflictBuckets.firstOrNull {
                it.getType() == toReason(conflict.getConflictType())
            }.also { aBucket ->
                conflict.getGuestIds().forEach { id ->
                    if (aBucket != null) {
                        addUnionItemTo(aBucket, id)
                    }
                    else {
                        allGuestItems.find {
                            it.getGuest().getGuestId() == id
                        }?.also { item ->
                            unifiedGuestItemsIdsInConflict.add(item)
                        }
                    }
                }
            }
        }
        // filterNot keeps the order of allGuestItems; updateList later sorts each section anyway.
        val idsReadyToGo = allGuestItems.filterNot(unifiedGuestItemsIdsInConflict::contains)
        readyToGoBucket.setItems(idsReadyToGo.toMutableList())
        // items must be rebuilt before the full refresh, or the RecyclerView would read stale
        // positions.
        updateList()
        dataSetChanged()
    }

    /**
     * Adds conflict sections in bucket order, skipping empty ones, then adds the ready-to-go
     * section last.
     */
    private fun updateList() {
        items.clear()
        if (hasConflicts()) {
            conflictBuckets.onEach {
                if (it.getItems().isNotEmpty()) {
                    addConflictSection(it.getItems(), it.getHeaderItem(), true)
                }
            }
        }
        if (readyToGoBucket.getItems().isNotEmpty()) {
            addConflictSection(readyToGoBucket.getItems(), readyToGoBucket.getHeaderItem(), false)
        }
    }

    override fun onBindViewHolder(holder: AnimateRecyclerViewHolder, position: Int) {
        val item = items.get(position)
        // Set before the delegate binds, so every bound row is marked to animate.
        holder.animate = true
        (delegateAdapters.get(item.getViewType()) as DelegateAdapter<AnimateRecyclerViewHolder, RecyclerViewType>)
            .onBindViewHolder(holder, item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): AnimateRecyclerViewHolder {
        // type comes from getItemViewType, meaning the view type of the item at that position.
        val adapter = delegateAdapters.get(type) as DelegateAdapter<AnimateRecyclerViewHolder, RecyclerViewType>
        val createdViewHolder = adapter.onCreateViewHolder(parent)
        return createdViewHolder as AnimateRecyclerViewHolder
    }

    /**
     * Adds the guests in the party and sorts them by the given conflicts.
     *
     * @param guestsInParty     the guests in the party
     * @param initialConflicts  the conflicts of these guests
     */
    fun setGuestsInParty(guestsInParty: List<LinkedGuest>, initialConflicts: List<Conflict2>) {
        // Each new item takes the type of the first conflict that lists its guest id, or null if
        // none does; existing items are kept.
        allGuestItems.addAll(
            guestsInParty.map { guest ->
                ConflictGuestItem(
                    guest,
                    initialConflicts.find { conflict ->
                        conflict.getGuestIds().contains(guest.getGuestId()) }?.getConflictType()
                )
            }
        )
        // The buckets are rebuilt from the same conflicts right after the items are created.
        updateGuestConflicts(initialConflicts)
    }

    /**
     * Rebinds every row; the lint warning about coarse refreshes is suppressed on purpose.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun dataSetChanged() = notifyDataSetChanged()

    init {
        val applicationContext = context.applicationContext
        (applicationContext as RecommenderComponentProvider).contract
        throw NullPointerException()
    }

    override fun getHeaderType(position: Int) = findHeaderType(position)

    override fun getItemCount() = items.size;

    override fun getItemViewType(position: Int) = items.get(position).getViewType()

    override fun getNextHeaderOffset(): Int {
        return nextHeaderOffset;
    }

    /**
     * A row counts as a header only by being a HeaderModel instance, which is the same test
     * findHeaderType uses.
     */
    override fun isHeader(position: Int): Boolean {
        return items[position] is TitleHeaderDelegate.HeaderModel;
    }

    /**
     * Binds with the delegate keyed by the header model's own view type; an unresolved type leaves
     * the holder unbound.
     */
    override fun onBindHeaderViewHolder(viewHolder: RecyclerView.ViewHolder, viewType: Int) {
        getStickyHeaderItem(viewType)?.also {
            (delegateAdapters.get(it.getViewType()) as ViewTypeStickyHeaderDelegateAdapter<RecyclerView.ViewHolder, RecyclerViewType>)
                .onBindViewHolder(viewHolder, it)
        }
    }

    override fun onBindStickyHeaderViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        viewType: Int
    ) {
        getStickyHeaderItem(viewType)?.also {
            (delegateAdapters.get(it.getViewType()) as ViewTypeStickyHeaderDelegateAdapter<RecyclerView.ViewHolder, RecyclerViewType>)
                .onBindStickyHeaderViewHolder(viewHolder, it)
        }
    }
}
