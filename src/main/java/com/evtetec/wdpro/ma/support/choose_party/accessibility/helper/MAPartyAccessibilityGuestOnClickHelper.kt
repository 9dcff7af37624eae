package com.evtetec.wdpro.ma.support.choose_party.accessibility.helper

import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.ma.support.list_ui.adapter.model.MADiffUtilAdapterItem

/**
 * Takes the full item list so an implementation can find the title by accessibilityFocusId. The
 * default implementation treats -1 as no title and returns without moving focus.
 */
interface MAPartyAccessibilityGuestOnClickHelper {

    /**
     * Focuses on a title view and announces a message for accessibility services.
     * This method scrolls to the matching title item in the [RecyclerView], sets up
     * accessibility properties, clears previous focus and requests focus on the title view.
     *
     * @param items The list of adapter items in the [RecyclerView].
     * @param recyclerView The [RecyclerView] containing all guest views.
     * @param accessibilityMessage The message to announce after focusing the title.
     * @param accessibilityFocusId The accessibility focus ID of the title item to focus.
     */
    fun focusAndAnnounceMessage(
        items: List<MADiffUtilAdapterItem>,
        recyclerView: RecyclerView,
        accessibilityMessage: String,
        accessibilityFocusId: Int
    )
}
