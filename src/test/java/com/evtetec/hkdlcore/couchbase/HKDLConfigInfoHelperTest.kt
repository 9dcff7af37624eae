/*
 * A single HKDLConfigInfo is built in memory with a "deeplink" map, and every assertion reads one
 * path of it through the helper, so no database is involved. Entries are either plain values or
 * maps keyed by facility or parameter that carry a "default" entry.
 */
package com.evtetec.hkdlcore.couchbase

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * How a feature's deep-link config is picked from the HKDL config document: per facility with a
 * default entry, and navigations chosen by a parameter with the same fallback.
 */
class HKDLConfigInfoHelperTest {

    private val helper = HKDLConfigInfoHelper(HKDLConfigInfo().apply {
        data = mapOf(
            "deeplink" to mapOf(
                "hkdlprofile" to mapOf(
                    "login" to "hkdl://login",
                    "card" to mapOf("default" to "hkdl://card", "poi-1" to "hkdl://card/poi-1")
                ),
                "reservation" to mapOf(
                    "entry" to mapOf("type" to "web", "value" to "https://book"),
                    "entry.poi" to mapOf(
                        "poi-1" to mapOf("type" to "native", "key" to "poi", "value" to "detail"),
                        "default" to mapOf("type" to "web", "value" to "https://book/any")
                    ),
                    "a.b.c" to mapOf("type" to "web", "value" to "x")
                )
            )
        )
    })

    @Test
    fun featureValueIsTakenPerFacilityWithTheDefaultForOthers() {
        assertEquals("hkdl://login", helper.getHKDLConfig("hkdlprofile", "login"))
        assertEquals("hkdl://card/poi-1", helper.getHKDLConfig("hkdlprofile", "card", "poi-1"))
        // poi-2 has no entry under card, so the default value is returned.
        assertEquals("hkdl://card", helper.getHKDLConfig("hkdlprofile", "card", "poi-2"))
        // A feature missing from deeplink gives null.
        assertNull(helper.getHKDLConfig("estamp", "login"))
    }

    @Test
    fun navigationIsChosenByParameterWithTheDefaultForOthers() {
        // The entry has no key field, so the Navigation gets null there.
        assertEquals(Navigation("web", null, "https://book"), helper.getHkdlConfigNavigation("reservation", "entry", null))
        assertEquals(Navigation("native", "poi", "detail"), helper.getHkdlConfigNavigation("reservation", "entry.poi", "poi-1"))
        assertEquals(Navigation("web", null, "https://book/any"), helper.getHkdlConfigNavigation("reservation", "entry.poi", "poi-9"))
        // Without a parameter, the parameter-keyed entry gives null even though it has a default.
        assertNull(helper.getHkdlConfigNavigation("reservation", "entry.poi", null))
        // A direct navigation map asked for with a parameter also gives null.
        assertNull(helper.getHkdlConfigNavigation("reservation", "a.b.c", "x"))
    }
}
