/*
 * Each helper reports a DasMissingMappingException naming the absent CMS field to the crash
 * helper. It then returns an empty list, an empty map or an empty string as the fallback value.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata.crash

import app.tracking.CrashHelper

fun <T> CrashHelper.recordMissingFieldAndReturnList(field: String): List<T> =
    recordHandledException(DasMissingMappingException(field))
        .run { emptyList() }

fun <K, V> CrashHelper.recordMissingFieldAndReturnMap(field: String): Map<K, V> =
    recordHandledException(DasMissingMappingException(field))
        .run { emptyMap() }

fun CrashHelper.recordMissingFieldAndReturnString(field: String): String =
    recordHandledException(DasMissingMappingException(field))
        .run { "" }
