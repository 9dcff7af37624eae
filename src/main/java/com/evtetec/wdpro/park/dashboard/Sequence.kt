/*
 * Describes a conditional step with dialog text; by default executeAction does nothing.
 */
package com.evtetec.wdpro.park.dashboard

import android.content.Context

interface Sequence {

    fun shouldExecuteSequence(): Boolean

    fun dialogTitle(context: Context): String

    fun dialogMessage(context: Context): String

    fun executeAction(context: Context) {}
}
