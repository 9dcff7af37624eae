/*
 * Presents a call-to-action as a bottom tab bar item. The navigation target sits behind a Provider
 * and is resolved each time getNavigationEntry is called, while the text and icon resources are
 * stored ints returned as they are. The secondary constructors fill in the defaults for the
 * trailing parameters.
 */
package com.evtetec.wdpro.support.bottombar

import com.evtetec.wdpro.valdelio.NavigationEntry
import com.evtetec.wdpro.support.views.CallToAction
import javax.inject.Provider

/**
 * A bottom tab bar item whose navigation target is supplied as an valdelio "NavigationEntry".
 */
class BottomTabBarItem(private val entry: Provider<NavigationEntry<*>>,
                       private val txt: Int,
                       icon: Int,
                       val isSelectable: Boolean = true,
                       val accessibilityHint: Int = -1,
                       val analyticsText: String,
                       val animationAsset: String? = null,
                       val animationDelay: Long = 0) : CallToAction() {

    /**
     * The setter is private, so only this class can reassign the icon, and iconResource always
     * returns the current value.
     */
    var icon = icon
        private set

    /**
     * This overload passes a null animation asset and a zero delay, the same as the primary
     * defaults.
     */
    constructor(entry: Provider<NavigationEntry<*>>,
                txt: Int,
                icon: Int,
                isSelectable: Boolean,
                accessibilityHint: Int,
                analyticsText: String) : this(entry, txt, icon, isSelectable, accessibilityHint, analyticsText, null, 0)

    /**
     * This overload also passes -1 for the accessibility hint, matching the primary default.
     */
    constructor(entry: Provider<NavigationEntry<*>>,
                txt: Int,
                icon: Int,
                isSelectable: Boolean,
                analyticsText: String) : this(entry, txt, icon, isSelectable, -1, analyticsText, null, 0)


    /**
     * Provider.get() runs on every call, so the provider decides whether each call gets a fresh
     * entry.
     */
    override fun getNavigationEntry(): NavigationEntry<*> = entry.get()

    override fun textResource(): Int = txt

    override fun iconResource(): Int = icon
}
