/*
 * Raw style entry in which every field may be null; the mapper rejects each null.
 */
package com.evtetec.wdpro.ma.support.couchbase_styles.model.raw

data class MARawTextStyle(
    val size: Int?,
    val color: String?,
    val typeface: String?
)
