/*
 * Lets a view type expose an optional guest id.
 */
package com.evtetec.wdpro.ma.support.choose_party.adapter.viewtype

interface MAFocusableGuestViewType {
    val guestId: String?
}
