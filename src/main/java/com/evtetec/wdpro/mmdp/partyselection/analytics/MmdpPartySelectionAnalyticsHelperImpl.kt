/*
 * File-private string constants naming the party selection analytics keys, action names and page
 * name.
 */
package com.evtetec.wdpro.mmdp.partyselection.analytics

private const val KEY_FRIENDS_FAMILY_SIZE = "friendsfamily.size"
private const val ACTION_PAGE_NAME = "SelectGuests"
private const val ACTION_SELECT_GUEST_CHANGE_DESIGN = "SelectGuest_ChangeDesign"
private const val ACTION_SELECT_GUEST_SELECT = "SelectGuest_Select"
private const val ACTION_SELECT_GOOGLE_PAY = "ProvisionGPay"
