/*
 * Enumerates the sync channel for digital-pass data and supplies the Channel interface with a
 * partial name from getName, a complete name and a multi-language flag that is false.
 */
package com.evtetec.wdpro.mmdp.data.common.couchbase

import app.sync.Channel

enum class MmdpCouchbaseChannel(
    private val completeName: String,
    private val isMultiLanguage: Boolean = false,
    private val partialName: String
) : Channel {
    MMDP_WDW(
        partialName = "wdw.digital-pass",
        isMultiLanguage = false,
        completeName = "wdw.digital-pass.1_0.en_us"
    );

    override fun getName(): String {
        return partialName
    }

    override fun getCompleteName(): String = completeName

    override fun isMultiLanguage(): Boolean = isMultiLanguage
}
