/*
 * Groups three long constants for action item kinds and a source-retained annotation that limits
 * annotated values to them.
 */
package com.evtetec.wdpro.park.actionsheet.model

import androidx.annotation.LongDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

internal class ActionItemType {

    companion object {

        const val ACTIONSHEET = 0L

        const val BOX = 1L

        const val ROW = 2L
    }

    @LongDef(ACTIONSHEET, BOX, ROW)
    @Retention(AnnotationRetention.SOURCE)
    annotation class ItemType
}
