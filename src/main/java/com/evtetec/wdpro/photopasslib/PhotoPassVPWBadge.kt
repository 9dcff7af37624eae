package com.evtetec.wdpro.photopasslib

/**
 * The PhotoPass badge of the More screen's photos row: how many new photos the guest has and the
 * message the row shows with the count.
 */
data class PhotoPassVPWBadge(val photoCount: Int, val moreScreen: String?)
