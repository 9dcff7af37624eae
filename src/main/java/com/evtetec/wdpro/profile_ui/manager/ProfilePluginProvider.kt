/*
 * Declares the hooks that plugin modules implement to give the profile feature intents, a
 * membership item and navigation entries. getShowQRIntent and getMagicBandsNavigationEntry return
 * null by default, and getLinkMembershipItem builds a default item; every other hook must be
 * implemented.
 */
package com.evtetec.wdpro.profile_ui.manager

import android.content.Context
import android.content.Intent

import com.evtetec.wdpro.valdelio.NavigationEntry
import com.evtetec.wdpro.profile_ui.model.adapter_items.LinkMembershipItem

/**
 * Intents and navigation entries supplied by plugin modules to the profile feature.
 */
interface ProfilePluginProvider {
    /**
     * Intent hooks may return null, so callers must handle a missing intent.
     */
    fun getResetPinIntent(context: Context): Intent?
    fun getShowQRIntent(context: Context): Intent? = null
    fun getLinkMainEntrancePassIntent(context: Context): Intent?
    fun getLinkAnnualPassIntent(context: Context): Intent?
    fun getLinkMembershipItem(): LinkMembershipItem {
        // The default item enables only the main-entrance-pass link; an implementation overrides
        // this method to offer a different item.
        return LinkMembershipItem.Builder()
            .withLinkMainEntrancePass()
            .build()
    }

    /**
     * Unlike the magic-bands entry, this return type is non-null, so every implementation must
     * supply an entry.
     */
    fun getSignInCancelNavigationEntry(context: Context): NavigationEntry<*>

    fun getMagicBandsNavigationEntry(context: Context): NavigationEntry<*>? = null
}
