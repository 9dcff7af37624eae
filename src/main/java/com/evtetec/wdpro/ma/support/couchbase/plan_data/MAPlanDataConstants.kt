/*
 * Holds two constant content-id prefix strings, visible only inside this module.
 */
package com.evtetec.wdpro.ma.support.couchbase.plan_data

internal object MAPlanDataConstants {

    const val DEFAULT_EXP_CONTENT_ID_WDW = "wdw.exp.1_0.en_us."
    const val DEFAULT_EXP_CONTENT_ID_DLR = "dlr.exp.1_0.en_us."
}
