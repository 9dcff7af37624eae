package app.facility.map2

import android.content.Context
import app.facility.list.FacilityItem

/**
 * Single-method interface, so a lambda can build the bubble config for a facility item (null: no
 * bubble).
 */
fun interface BubbleFactory {
    fun createBubble(context: Context, finderItem: FacilityItem): FacilityBubbleConfig?
}
