/*
 * Supplies the stamp home activity's navigation entry through a class that javax.inject injection
 * can construct, and shares one Animations instance as a static Java field.
 */
package com.evtetec.hkdl.estamp.ui

import android.content.Context
import com.evtetec.hkdl.estamp.ui.activity.StampHomeActivity
import com.evtetec.wdpro.valdelio.NavigationEntry
import shared.core.common.ui.animation.Animations
import javax.inject.Inject

open class StampNavEntriesBuilderProviderImpl @Inject constructor() : StampNavEntriesBuilderProvider {

    /**
     * entryPt is ignored, so every call returns the entry built from the context alone.
     */
    override fun getStampActivityNavigationEntry(activity: Context, entryPt: String): NavigationEntry<*> {
        return StampHomeActivity.createNavigationEntry(activity)
    }

    companion object {
        @JvmField
        val ANIMATIONS = Animations()
    }
}
