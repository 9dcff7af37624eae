package com.evtetec.wdpro.park.morescreen.interfaces

import com.evtetec.wdpro.commons.adapter.RecyclerViewType

/**
 * One section of the More screen: the rows it shows, in order.
 */
interface MoreSection {
    val rows: List<RecyclerViewType>
}
