/*
 * RecyclerView adapter for the choose-party list. It sends each item to a delegate chosen by the
 * item's integer view type. The list is either replaced wholesale or diffed through
 * ChoosePartyDiffCallback. It also holds a pending accessibility focus id and message. When a
 * bound row is the matching guest and the screen reader is on, the id is consumed, the message is
 * attached once and focus is requested. Sticky headers come only from section-title items flagged
 * both sticky and push.
 */
package com.evtetec.wdpro.ma.support.choose_party.adapter

import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.evtetec.wdpro.commons.adapter.AdapterItem
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.commons.adapter.RecyclerViewType
import com.evtetec.wdpro.ma.accessibility.accessibilityManager
import com.evtetec.wdpro.ma.accessibility.isScreenReaderOn
import com.evtetec.wdpro.ma.accessibility.delegates.MAApplyOnceViewAccessibilityDelegate
import com.evtetec.wdpro.ma.support.assets.view.factory.MAAssetTypeRendererFactory
import com.evtetec.wdpro.ma.support.choose_party.adapter.delegates.MAAddAGuestDelegateAdapter
import com.evtetec.wdpro.ma.support.choose_party.adapter.delegates.MAGuestSelectWithOptionalMsgDelegateAdapter
import com.evtetec.wdpro.ma.support.choose_party.adapter.delegates.MANoGuestsMessageDelegateAdapter
import com.evtetec.wdpro.ma.support.choose_party.adapter.delegates.MASelectAllDelegateAdapter
import com.evtetec.wdpro.ma.support.choose_party.adapter.delegates.MASelectAllDelegateAdapter.MASelectAllViewType
import com.evtetec.wdpro.ma.support.choose_party.adapter.viewtype.MAFocusableGuestViewType
import com.evtetec.wdpro.ma.support.list_ui.adapter.MAStickyHeaderAdapter
import com.evtetec.wdpro.ma.support.list_ui.adapter.delegates.MADisplayMessageDelegateAdapter
import com.evtetec.wdpro.ma.support.list_ui.adapter.delegates.MADisplayMessageDelegateAdapter.DisplayMessageViewType
import com.evtetec.wdpro.ma.support.list_ui.adapter.delegates.MAHorzLineDelegateAdapter
import com.evtetec.wdpro.ma.support.list_ui.adapter.delegates.MAHorzLineDelegateAdapter.MAHorzLineViewType
import com.evtetec.wdpro.ma.support.list_ui.adapter.delegates.MAStickySectionTitleDelegateAdapter
import com.evtetec.wdpro.ma.support.list_ui.adapter.delegates.MAStickySectionTitleDelegateAdapter.MAStickySectionTitleViewType
import com.evtetec.wdpro.ma.support.list_ui.adapter.delegates.MAUnableToDisplayDelegateAdapter

import androidx.collection.SparseArrayCompat

class MADefaultPartySelectionAdapter(rendererFactory: MAAssetTypeRendererFactory,
                                     selectAllListener: MASelectAllDelegateAdapter.Listener,
                                     guestSelectorListener: MAGuestSelectWithOptionalMsgDelegateAdapter.Listener?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), MAStickyHeaderAdapter {



    /**
     * The current rows in display order. Adapter positions index straight into this list, and only
     * the add and update methods change it.
     */
    private val items = mutableListOf<RecyclerViewType>()
    /**
     * Keyed by each delegate's VIEW_TYPE. An item whose viewType has no entry here cannot be
     * created or bound.
     */
    private val delegateAdapters = SparseArrayCompat<ViewHolderDelegate<*, *>>(INITIAL_ADAPTER_CAPACITY)

    private var accessibilityMessage: String = ""
    /**
     * Guest id waiting to receive focus on its next bind. It is reset to "" once a matching row
     * binds, so "" means nothing is pending.
     */
    private var accessibilityFocusId: String = ""


    /**
     * Registers eight delegates. SparseArrayCompat.put overwrites, so a second delegate under an
     * existing VIEW_TYPE would replace the first.
     */
    init {
        delegateAdapters.put(
            MASelectAllDelegateAdapter.VIEW_TYPE,
            MASelectAllDelegateAdapter(selectAllListener)
        )
        delegateAdapters.put(MAHorzLineDelegateAdapter.VIEW_TYPE, MAHorzLineDelegateAdapter())
        delegateAdapters.put(MAStickySectionTitleDelegateAdapter.VIEW_TYPE, MAStickySectionTitleDelegateAdapter())
        delegateAdapters.put(MADisplayMessageDelegateAdapter.VIEW_TYPE, MADisplayMessageDelegateAdapter())
        delegateAdapters.put(MAGuestSelectWithOptionalMsgDelegateAdapter.VIEW_TYPE, MAGuestSelectWithOptionalMsgDelegateAdapter(guestSelectorListener, rendererFactory))
        delegateAdapters.put(MAAddAGuestDelegateAdapter.VIEW_TYPE, MAAddAGuestDelegateAdapter(rendererFactory))
        delegateAdapters.put(MAUnableToDisplayDelegateAdapter.VIEW_TYPE, MAUnableToDisplayDelegateAdapter(rendererFactory))
        delegateAdapters.put(MANoGuestsMessageDelegateAdapter.VIEW_TYPE, MANoGuestsMessageDelegateAdapter())
    }


    /**
     * Stores the focus id and message before replacing the list, so the binds caused by the
     * refresh already see them. With the default empty message, the matching row still consumes
     * the id but nothing is announced.
     */
    fun addViewTypesToDisplay(viewTypes: List<RecyclerViewType>, accessibilityFocusId: String, accessibilityMessage : String = "") {
        this.accessibilityFocusId = accessibilityFocusId
        this.accessibilityMessage = accessibilityMessage
        addViewTypesToDisplay(viewTypes)
    }

    /**
     * Same as above, but for a diffed update. Only rows the diff reports as inserted or changed
     * are rebound. If the focused guest's row is unchanged, its id stays pending until that row
     * binds for another reason.
     */
    fun updateViewTypesToDisplay(updatedViewTypes: List<RecyclerViewType>, accessibilityFocusId: String, accessibilityMessage : String = "") {
        this.accessibilityFocusId = accessibilityFocusId
        this.accessibilityMessage = accessibilityMessage
        updateViewTypesToDisplay(updatedViewTypes)
    }

    /**
     * Redraws every row without item animations. Any pending focus id and message from earlier
     * calls are kept.
     */
    fun addViewTypesToDisplay(viewTypes: List<RecyclerViewType>) {
        items.clear()
        items.addAll(viewTypes)
        notifyDataSetChanged()

    }

    fun updateViewTypesToDisplay(updatedViewTypes: List<RecyclerViewType>) {
        // calculateDiff must read the old list before items is cleared. Items must hold the new
        // list before dispatching, so the notified counts match getItemCount.
        val diffCallBack = ChoosePartyDiffCallback(items, updatedViewTypes)
        val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(diffCallBack)
        items.clear()
        items.addAll(updatedViewTypes)
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Only guest rows with a non-empty guestId equal to the pending id match. Because empty ids
     * are rejected, a pending "" never matches anything.
     */
    private fun isFocusedForAccessibility(viewType : RecyclerViewType) : Boolean {
        return viewType is MAFocusableGuestViewType && !viewType.guestId.isNullOrEmpty() && viewType.guestId == accessibilityFocusId
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return item.viewType
    }

    override fun isStickyHeader(position: Int): Boolean {
        // getOrNull makes an out-of-range position return false instead of throwing.
        val item = items.getOrNull(position)
        if (item != null && item is MAStickySectionTitleViewType) {
            return item.isSticky && item.shouldPush
        }

        return false
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        val item = items[position]
        // Unchecked cast. It relies on the delegate stored under this view type accepting this
        // item and holder.
        val delegateAdapter =
            delegateAdapters.get(viewType) as ViewHolderDelegate<RecyclerView.ViewHolder, AdapterItem>
        delegateAdapter.onBindViewHolder(holder, item as AdapterItem)

        // Runs after the delegate bind, so the accessibility delegate set below is the one left on
        // the view.
        val isScreenReaderOn = holder.itemView.accessibilityManager.isScreenReaderOn
        if (isScreenReaderOn && isFocusedForAccessibility(item)) {
            // The id is cleared before the message check, so focus handling happens once even
            // without a message. Rebinding the same row later does nothing.
            accessibilityFocusId = ""
            if (accessibilityMessage.isNotEmpty()) {
                // Announce the message once, then move accessibility focus to this item shortly after binding
                holder.itemView.setAccessibilityDelegate(MAApplyOnceViewAccessibilityDelegate(500L) { info: AccessibilityNodeInfo ->
                    info.text = accessibilityMessage
                    // The message is set as both text and content description of the node.
                    info.contentDescription = accessibilityMessage
                })
                // Focus is requested in a posted call rather than directly, so it runs after this
                // bind returns.
                holder.itemView.postDelayed(
                    { holder.itemView.requestFocus() },
                    100L
                )
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type comes from getItemViewType. A type with no registered delegate makes the
        // !! throw NullPointerException.
        return delegateAdapters.get(viewType)!!.onCreateViewHolder(parent)
    }

    override fun setupStickyHeaderView(stickyHeader: View) {
        // The explicit super<MAStickyHeaderAdapter> form selects the interface's default
        // implementation.
        super<MAStickyHeaderAdapter>.setupStickyHeaderView(stickyHeader)
    }

    override fun teardownStickyHeaderView(stickyHeader: View) {
        super<MAStickyHeaderAdapter>.teardownStickyHeaderView(stickyHeader)
    }

    companion object {
        /**
         * Matches the eight delegates registered in init. SparseArrayCompat grows if more are
         * added.
         */
        private const val INITIAL_ADAPTER_CAPACITY = 8
    }

    /**
     * Tells DiffUtil how rows carry over between lists. Most row types match by type alone, while
     * guest rows match by guestId.
     */
    class ChoosePartyDiffCallback(
        private val oldList: List<RecyclerViewType>,
        private val newList: List<RecyclerViewType>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        /**
         * Any two rows of the same single-instance type (select all, line, section title, display
         * message, add guest) count as the same item, so differing content shows up as a change
         * rather than a move. Guest rows match only on equal guestId. Mixed types, and the
         * unable-to-display and no-guests rows, always return false, so those are removed and
         * reinserted.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]

            return when {
                oldItem is MASelectAllViewType && newItem is MASelectAllViewType -> true
                oldItem is MAHorzLineViewType && newItem is MAHorzLineViewType -> true
                oldItem is MAStickySectionTitleViewType && newItem is MAStickySectionTitleViewType -> true
                oldItem is DisplayMessageViewType && newItem is DisplayMessageViewType -> true
                oldItem is MAGuestSelectWithOptionalMsgDelegateAdapter.Model && newItem is MAGuestSelectWithOptionalMsgDelegateAdapter.Model -> {
                    oldItem.guestId == newItem.guestId
                }
                oldItem is MAAddAGuestDelegateAdapter.Model && newItem is MAAddAGuestDelegateAdapter.Model -> true
                else -> false
            }
        }

        /**
         * DiffUtil calls this only for pairs accepted by areItemsTheSame. A false result rebinds
         * the row, which is one way the pending accessibility focus in onBindViewHolder can fire.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]

            return when {
                oldItem is MAHorzLineViewType && newItem is MAHorzLineViewType -> {
                    oldItem.compareContentTo(newItem)
                }
                else -> oldItem == newItem
            }
        }
    }
}
