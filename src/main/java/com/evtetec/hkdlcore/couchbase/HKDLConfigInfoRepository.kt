/*
 * Source of live, observable lists of HKDL config info.
 */
package com.evtetec.hkdlcore.couchbase

import app.ui.list2.ObservableList

interface HKDLConfigInfoRepository {
    fun getHkdlConfig(): ObservableList<HKDLConfigInfo>
}
