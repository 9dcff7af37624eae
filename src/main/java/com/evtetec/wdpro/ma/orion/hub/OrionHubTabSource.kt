/*
 * Pairs one hub tab type with a way to build its fragment.
 */
package com.evtetec.wdpro.ma.orion.hub

import androidx.fragment.app.Fragment

interface OrionHubTabSource {
    val type: OrionHubTabType

    fun createFragment(): Fragment
}
