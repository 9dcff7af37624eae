/*
 * Shows a RecyclerView list for choosing party members. It sends each item to a delegate
 * registered under that item's viewType integer, and the delegate creates and binds the holder.
 * Callers replace the whole list with addViewTypesToDisplay, which redraws every row. They can
 * instead use updateViewTypesToDisplay, which diffs the new list against the current items with
 * DiffUtil and sends only the changes. The overloads that take a focus id store a guest id and a
 * message first. On a later bind, if a screen reader is on and the row's guestId matches that id,
 * the message is announced on that row and focus is requested there, once.
 */
package com.evtetec.wdpro.ma.support.choose_party.adapter

import android.view.ViewGroup
import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.commons.adapter.AdapterItem
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.commons.adapter.RecyclerViewType
import com.evtetec.wdpro.ma.accessibility.getAccessibilityManager
import com.evtetec.wdpro.ma.accessibility.isScreenReaderOn
import com.evtetec.wdpro.ma.accessibility.delegates.MAApplyOnceViewAccessibilityDelegate
import com.evtetec.wdpro.ma.support.assets.view.factory.MAAssetTypeRendererFactory
import com.evtetec.wdpro.ma.support.choose_party.adapter.delegates.MAAddAGuestDelegateAdapter
import com.evtetec.wdpro.ma.support.choose_party.adapter.delegates.MANoGuestsMessageDelegateAdapter
import com.evtetec.wdpro.ma.support.choose_party.adapter.delegates.MAPartyMemberDelegateAdapter
import com.evtetec.wdpro.ma.support.choose_party.adapter.delegates.MASelectAllDelegateAdapter
import com.evtetec.wdpro.ma.support.choose_party.adapter.delegates.MASelectAllDelegateAdapter.MASelectAllViewType
import com.evtetec.wdpro.ma.support.choose_party.adapter.viewtype.MAFocusableGuestViewType
import com.evtetec.wdpro.ma.support.list_ui.adapter.MAStickyHeaderAdapter
import com.evtetec.wdpro.ma.support.list_ui.adapter.delegates.MADisplayMessageDelegateAdapter
import com.evtetec.wdpro.ma.support.list_ui.adapter.delegates.MADisplayMessageDelegateAdapter.DisplayMessageViewType
import com.evtetec.wdpro.ma.support.list_ui.adapter.delegates.MADisplayMessageWithCTADelegateAdapter
import com.evtetec.wdpro.ma.support.list_ui.adapter.delegates.MAHorzLineDelegateAdapter
import com.evtetec.wdpro.ma.support.list_ui.adapter.delegates.MAHorzLineDelegateAdapter.MAHorzLineViewType
import com.evtetec.wdpro.ma.support.list_ui.adapter.delegates.MAImageWithMessageDelegateAdapter
import com.evtetec.wdpro.ma.support.list_ui.adapter.delegates.MARadioButtonGroupDelegateAdapter
import com.evtetec.wdpro.ma.support.list_ui.adapter.delegates.MAStickySectionTitleDelegateAdapter
import com.evtetec.wdpro.ma.support.list_ui.adapter.delegates.MAStickySectionTitleDelegateAdapter.MAStickySectionTitleViewType
import com.evtetec.wdpro.ma.support.list_ui.adapter.delegates.MATitleWithMessageDelegateAdapter
import com.evtetec.wdpro.ma.support.list_ui.adapter.delegates.MAUnableToDisplayDelegateAdapter
import com.evtetec.wdpro.ma.support.list_ui.adapter.model.MADiffUtilAdapterItem

/**
 * rendererFactory is shared by every delegate that draws assets. selectAllListener goes to the
 * select-all delegate, and guestSelectorListener, which may be null, goes to the party-member
 * delegate.
 */
class MAPartyMemberSelectionAdapter constructor(
    rendererFactory: MAAssetTypeRendererFactory,
    selectAllListener: MASelectAllDelegateAdapter.Listener,
    guestSelectorListener: MAPartyMemberDelegateAdapter.Listener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), MAStickyHeaderAdapter {

    companion object {
        /**
         * This is only the starting size: init registers twelve delegates, so the array grows past
         * it.
         */
        private const val INITIAL_ADAPTER_CAPACITY = 10
    }

    /**
     * Keyed by the integer that getItemViewType returns. If two delegates shared a VIEW_TYPE, the
     * later put would replace the earlier one.
     */
    private val delegateAdapters = SparseArrayCompat<ViewHolderDelegate<*, *>>(INITIAL_ADAPTER_CAPACITY)
    private val items: MutableList<RecyclerViewType> = ArrayList()
    /**
     * Announced on the focused row; when it is empty, the focus id is still consumed but nothing
     * is announced or focused.
     */
    private var accessibilityMessage: String = ""
    /**
     * Guest id of the row that should get screen-reader focus on its next bind. onBindViewHolder
     * resets it to "" after one match, and isFocusedForAccessibility never matches an empty
     * guestId.
     */
    private var accessibilityFocusId: String = ""

    /**
     * Each VIEW_TYPE here must equal the viewType of the items passed in. For an unregistered
     * type, get returns null and the casts in onCreateViewHolder and onBindViewHolder throw.
     */
    init {
        delegateAdapters.put(MASelectAllDelegateAdapter.VIEW_TYPE, MASelectAllDelegateAdapter(selectAllListener))
        delegateAdapters.put(MAHorzLineDelegateAdapter.VIEW_TYPE, MAHorzLineDelegateAdapter())
        delegateAdapters.put(MAStickySectionTitleDelegateAdapter.VIEW_TYPE, MAStickySectionTitleDelegateAdapter())
        delegateAdapters.put(MADisplayMessageDelegateAdapter.VIEW_TYPE, MADisplayMessageDelegateAdapter())
        delegateAdapters.put(MADisplayMessageWithCTADelegateAdapter.VIEW_TYPE, MADisplayMessageWithCTADelegateAdapter())
        delegateAdapters.put(MAPartyMemberDelegateAdapter.VIEW_TYPE, MAPartyMemberDelegateAdapter(guestSelectorListener, rendererFactory))
        delegateAdapters.put(MAAddAGuestDelegateAdapter.VIEW_TYPE, MAAddAGuestDelegateAdapter(rendererFactory))
        delegateAdapters.put(MAUnableToDisplayDelegateAdapter.VIEW_TYPE, MAUnableToDisplayDelegateAdapter(rendererFactory))
        delegateAdapters.put(MANoGuestsMessageDelegateAdapter.VIEW_TYPE, MANoGuestsMessageDelegateAdapter())
        delegateAdapters.put(MAImageWithMessageDelegateAdapter.VIEW_TYPE, MAImageWithMessageDelegateAdapter(rendererFactory))
        delegateAdapters.put(MATitleWithMessageDelegateAdapter.VIEW_TYPE, MATitleWithMessageDelegateAdapter())
        delegateAdapters.put(MARadioButtonGroupDelegateAdapter.VIEW_TYPE, MARadioButtonGroupDelegateAdapter())
    }

    /**
     * The focus target and message are stored before the list is swapped, so the binds that follow
     * notifyDataSetChanged already see them.
     */
    fun addViewTypesToDisplay(viewTypes: List<RecyclerViewType>, accessibilityFocusId: String,
                              accessibilityMessage: String = "") {
        this.accessibilityFocusId = accessibilityFocusId
        this.accessibilityMessage = accessibilityMessage
        addViewTypesToDisplay(viewTypes)
    }
    /**
     * As in addViewTypesToDisplay, the focus state is set first so that binds caused by the
     * dispatched diff can match it.
     */
    fun updateViewTypesToDisplay(updatedViewTypes: List<RecyclerViewType>, accessibilityFocusId: String,
                                 accessibilityMessage: String = "") {
        this.accessibilityFocusId = accessibilityFocusId
        this.accessibilityMessage = accessibilityMessage
        updateViewTypesToDisplay(updatedViewTypes)
    }

    fun addViewTypesToDisplay(viewTypes: List<RecyclerViewType>) {
        items.clear()
        items.addAll(viewTypes)
        notifyDataSetChanged()
    }

    fun updateViewTypesToDisplay(updatedViewTypes: List<RecyclerViewType>) {
        // The diff must be calculated before items is cleared. The callback holds a reference to
        // this same list, so clearing it first would make the old list empty and report every row
        // as inserted.
        val result: DiffUtil.DiffResult = DiffUtil.calculateDiff(
            ChoosePartyDiffCallback(
                items,
                updatedViewTypes
            )
        )
        items.clear()
        items.addAll(updatedViewTypes)
        // Updates are dispatched only after items holds the new list, so getItemCount and
        // getItemViewType agree with the positions in the dispatched notifications.
        result.dispatchUpdatesTo(this)
    }

    private fun isFocusedForAccessibility(viewType: RecyclerViewType): Boolean {
        // For example, with accessibilityFocusId "g1", a focusable guest row with guestId "g1"
        // matches. A row with a null or empty guestId never matches, even while the id is "".
        return viewType is MAFocusableGuestViewType && !viewType.guestId.isNullOrEmpty() && viewType.guestId == accessibilityFocusId
    }

    override fun getItemCount(): Int = items.count()

    override fun getItemViewType(position: Int): Int = items[position].viewType

    override fun isStickyHeader(position: Int): Boolean {
        // getOrNull makes an out-of-range position return false. A section title counts only when
        // it is both sticky and set to push.
        return items.getOrNull(position)?.let {
            it is MAStickySectionTitleViewType && (it.isSticky && it.shouldPush)
        } ?: false
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        val item = items[position]
        // This is an unchecked cast: the delegate registered for this view type is assumed to
        // accept this item's class.
        val viewHolderDelegate = delegateAdapters.get(viewType)
            as ViewHolderDelegate<RecyclerView.ViewHolder, AdapterItem>

        viewHolderDelegate.onBindViewHolder(holder, item as AdapterItem)

        val itemView = holder.itemView
        // Both conditions must hold. Without a screen reader the pending focus id is left
        // untouched for a later bind.
        if (itemView.getAccessibilityManager().isScreenReaderOn() && isFocusedForAccessibility(item)) {
            // The focus request is consumed once per focused guest
            accessibilityFocusId = ""
            if (accessibilityMessage.isNotEmpty()) {
                // This replaces whatever accessibility delegate the row had. The lambda writes the
                // message into both text and contentDescription of the object passed to it.
                holder.itemView.accessibilityDelegate =
                    MAApplyOnceViewAccessibilityDelegate(500L, {
                        it.apply {
                            text = accessibilityMessage
                            contentDescription = accessibilityMessage
                        }
                    })
                // Posted with a 100 ms delay, so the focus request runs after this bind returns
                // rather than inside it.
                holder.itemView.postDelayed({ holder.itemView.requestFocus() }, 100L)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolderDelegate = delegateAdapters.get(viewType)
            as ViewHolderDelegate<RecyclerView.ViewHolder, AdapterItem>

        // The delegate alone decides the holder's layout, so onBindViewHolder must find the same
        // delegate under the same view type.
        return viewHolderDelegate.onCreateViewHolder(parent)
    }

    /**
     * For DiffUtil, all rows of each listed kind count as one item, except party members, which
     * are matched by guestId.
     */
    class ChoosePartyDiffCallback(
        private val oldList: List<RecyclerViewType>,
        private val newList: List<RecyclerViewType>
    ) : DiffUtil.Callback() {

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun getOldListSize(): Int {
            return oldList.size
        }

        /**
         * For example, an old and a new party-member model with guestId "a" are the same item, so
         * a change becomes an in-place update and not a remove plus an insert. Items of different
         * kinds, or of kinds not listed, are always different.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]

            return when {
                oldItem is MASelectAllViewType && newItem is MASelectAllViewType -> true
                oldItem is MAHorzLineViewType && newItem is MAHorzLineViewType -> true
                oldItem is MAStickySectionTitleViewType && newItem is MAStickySectionTitleViewType -> true
                oldItem is DisplayMessageViewType && newItem is DisplayMessageViewType -> true
                oldItem is MADisplayMessageWithCTADelegateAdapter.Model && newItem is MADisplayMessageWithCTADelegateAdapter.Model -> true
                oldItem is MAPartyMemberDelegateAdapter.Model && newItem is MAPartyMemberDelegateAdapter.Model -> oldItem.guestId == newItem.guestId
                oldItem is MAAddAGuestDelegateAdapter.Model && newItem is MAAddAGuestDelegateAdapter.Model -> true
                oldItem is MATitleWithMessageDelegateAdapter.Model && newItem is MATitleWithMessageDelegateAdapter.Model -> true
                oldItem is MARadioButtonGroupDelegateAdapter.Model && newItem is MARadioButtonGroupDelegateAdapter.Model -> true
                else -> false
            }
        }

        /**
         * Only called for pairs that areItemsTheSame accepted. Horizontal lines use
         * compareContentTo, and every other item relies on its own equals.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]

            return if (oldItem is MAHorzLineViewType && newItem is MAHorzLineViewType) {
                return oldItem.compareContentTo(newItem as MADiffUtilAdapterItem)
            } else {
                oldItem == newItem
            }
        }
    }
}
