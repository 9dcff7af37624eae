/*
 * Drives a delegate-based RecyclerView list of payment cards that switches between a loading row,
 * an empty message and the cards themselves. When the configuration enables it, a reset-PIN row is
 * also shown and survives every switch. The init block builds the row models, registers a delegate
 * per view type and seeds the reset-PIN item. Each show method then calls clearNonResetPinItems,
 * so only one state's rows sit above the reset-PIN row. New rows are inserted at position 0, which
 * keeps the reset-PIN row below them.
 */
package com.evtetec.wdpro.profile_ui.wallet

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evtetec.wdpro.commons.adapter.c_2
import com.evtetec.wdpro.profile_ui.ProfileConfiguration
import com.evtetec.wdpro.profile_ui.R
import com.evtetec.wdpro.profile_ui.adapters.CardInformationAdapter
import com.evtetec.wdpro.profile_ui.adapters.LoadingAdapter
import com.evtetec.wdpro.profile_ui.adapters.ProfileRecyclerViewAdapter
import com.evtetec.wdpro.profile_ui.adapters.ResetPinDelegateAdapter
import com.evtetec.wdpro.profile_ui.model.CardInformation
import com.evtetec.wdpro.profile_ui.model.PaymentAccountInformation
import com.evtetec.wdpro.profile_ui.model.adapter_items.ResetPinItem

import androidx.collection.SparseArrayCompat

class PaymentMethodAdapter(
    context: Context,
    cardActionListener: CardInformationAdapter.CardInformationAdapterListener,
    configuration: ProfileConfiguration
) :
    ProfileRecyclerViewAdapter() {

    /**
     * Row model for the loading state, carrying the localized loading label; its viewType is the
     * key under which the loading delegate is registered.
     */
    private val loaderViewType: LoadingAdapter.LoadingViewType
    /**
     * Row model for the empty state; it is one shared instance, so showEmptyLayoutWithMessage
     * changes its message in place rather than creating a new row.
     */
    private val emptyPaymentMethods: EmptyPaymentMethodAdapter.EmptyPaymentMethodType
    /**
     * Read once from the configuration; the init block, showPinStatus and clearNonResetPinItems
     * all branch on this copy, so later configuration changes have no effect here.
     */
    private val resetPinAvailable: Boolean

    /**
     * The single reset-PIN row instance, re-added after each clear and found again with
     * items.indexOf.
     */
    private val resetPinItem = ResetPinItem()

    init {
        // Loading
        loaderViewType =
            LoadingAdapter.LoadingViewType(context.getString(R.string.payments_loading_label))
        // Empty
        emptyPaymentMethods =
            EmptyPaymentMethodAdapter.EmptyPaymentMethodType(context.getString(R.string.payments_empty_message))

        resetPinAvailable = configuration.isResetPinAvailable

        // Sized for the four delegates registered below.
        val maps = SparseArrayCompat<c_2>(VIEWS_TYPES_COUNT).apply {
            // No elements
            put(emptyPaymentMethods.viewType, EmptyPaymentMethodAdapter())
            // Loading
            put(loaderViewType.viewType, LoadingAdapter())
            // Card Information
            put(10, CardInformationAdapter(cardActionListener))
            // Reset Pin view- Separated as it (most of the time) stays when adding payment methods
            put(8, ResetPinDelegateAdapter(configuration.resetPinNavEntry!!))
        }
        this.delegateAdapters = maps

        if (resetPinAvailable) {
            items.add(resetPinItem)
            notifyItemChanged(FIRST_POSITION)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.f0_2 {
        return super.onCreateViewHolder(parent, viewType)
    }

    fun showLoading() {
        clearNonResetPinItems()
        // The loader goes to position 0, above the reset-PIN row if one is kept.
        items.add(FIRST_POSITION, loaderViewType)
        notifyItemInserted(FIRST_POSITION)
    }

    /**
     * Show the cards of all payment methods
     */
    fun showPaymentMethods(paymentMethods: List<PaymentAccountInformation>) {
        removeViewTypeAndNotify(loaderViewType)
        clearNonResetPinItems()
        // Accounts with null cards are skipped. Each account's list is inserted at position 0, so
        // later accounts end up above earlier ones: A=[a1,a2] and B=[b1] give b1, a1, a2, then the
        // reset-PIN row.
        paymentMethods.mapNotNull { paymentAccountInformation -> paymentAccountInformation.cards }.forEach { cards ->
            addCards(cards)
        }
    }

    fun showFirstActivePaymentMethod(paymentMethods: List<PaymentAccountInformation>?) {
        removeViewTypeAndNotify(loaderViewType)
        clearNonResetPinItems()
        // A null list, or one with no active card, leaves only the reset-PIN row (if enabled); no
        // empty-state row is added.
        paymentMethods?.let {
            paymentMethods.flatMap { paymentAccountInformation ->
                paymentAccountInformation.cards.orEmpty()
            }.firstOrNull { card ->
                card.isActive
            }?.apply { addCard(this) }
        }
    }

    fun showEmptyLayoutWithMessage(message: String?) {
        // A null or empty message keeps the previous text, which starts as the
        // payments_empty_message resource.
        if (!message.isNullOrEmpty()) {
            emptyPaymentMethods.emptyPaymentMethodMessage = message
        }
        clearNonResetPinItems()
        items.add(FIRST_POSITION, emptyPaymentMethods)
        notifyItemInserted(FIRST_POSITION)
    }

    /**
     * Show set pin status
     */
    fun showPinStatus(isPinSet: Boolean) {
        if (resetPinAvailable) {
            resetPinItem.isPinSet = isPinSet
            // Rebinds the existing row in place; nothing is inserted or removed.
            notifyItemChanged(items.indexOf(resetPinItem))
        }
    }

    /**
     * Add a card at the first collection's position
     */
    private fun addCard(cardInformation: CardInformation) {
        items.add(FIRST_POSITION, cardInformation)
        notifyItemInserted(FIRST_POSITION)
    }

    /**
     * Add cards at the first collection's position
     */
    private fun addCards(cardInfo: List<CardInformation>) {
        items.addAll(FIRST_POSITION, cardInfo)
        notifyItemRangeInserted(FIRST_POSITION, cardInfo.size)
    }

    /**
     * Clear all recyclerView items but keep the reset pin
     */
    private fun clearNonResetPinItems() {
        if (resetPinAvailable) {
            // The removal count excludes the kept reset-PIN row. With [card, card, pin], size is
            // 2, and the notification removes two rows from position 0, leaving the pin as the
            // only row.
            val size = items.size - 1
            items.clear()
            items.add(resetPinItem)
            notifyItemRangeRemoved(FIRST_POSITION, size)
        } else {
            // Falls back to the base class's clear when no reset-PIN row is kept.
            clearItemsAndNotify()
        }
    }

    companion object {
        const val FIRST_POSITION = 0
        private const val VIEWS_TYPES_COUNT = 4
    }

}
