package com.evtetec.wdpro.ma.support.couchbase.fields

import kotlin.reflect.KProperty0

import app.tracking.CrashHelper

/**
 * Retrieves fields of a CMS model, recording the fields that are missing
 */
class MACMSFieldRetriever(
    private val crashHelper: CrashHelper
) {

    /**
     * Returns the value of the property, recording a [MAMissingMappingException] when it is null
     */
    fun <K> KProperty0<K>.getOrRecordMissingField(): K = this.get()
        .also {
            // A null value is still returned; the missing field is only recorded, under the
            // property name.
            if (it == null) {
                crashHelper.recordHandledException(
                    MAMissingMappingException(
                        this.name
                    )
                )
            }
        }
}
