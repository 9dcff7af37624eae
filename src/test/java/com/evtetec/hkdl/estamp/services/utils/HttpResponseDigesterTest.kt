/*
 * Each test builds an EntitlementObject from a single static map of "entitlement.<type>.<field>"
 * keys plus a list of bare entitlements, passes it to HttpResponseDigester.updateEntitlementList,
 * and reads the stored list back through EStampPreferenceUtils. setUp must run first, because
 * image paths are joined to the web view base URL of the stored profile environment.
 */
package com.evtetec.hkdl.estamp.services.utils

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.evtetec.hkdl.estamp.services.model.entitlement.Entitlement
import com.evtetec.hkdl.estamp.services.model.entitlement.EntitlementObject
import com.evtetec.hkdlprofile.model.HKDLProfileEnvironmentData
import com.evtetec.hkdlprofile.utils.HKDLPreferenceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The reward vouchers' entitlements: the API answer is merged with the static names and images,
 * stored encrypted, and read back by the voucher screens through EStampPreferenceUtils.
 */
@RunWith(RobolectricTestRunner::class)
class HttpResponseDigesterTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        val environment = HKDLProfileEnvironmentData()
        environment.setHKDLProfileWebViewBaseUrl("https://profile.test")
        HKDLPreferenceUtils.setHKDLProfileEnvironment(environment, context)
    }

    /**
     * Only the type is set, so any name or image on the result must come from the static map.
     */
    private fun entitlement(type: String) = Entitlement().apply { setType(type) }

    private fun answer(statics: Map<String, String>, vararg types: String) = EntitlementObject().apply {
        setaStaticList(arrayListOf(statics))
        setEntitlements(ArrayList(types.map { entitlement(it) }))
    }

    @Test
    fun namedEntitlementsAreMergedStoredEncryptedAndUnnamedOnesDropped() {
        // Type 602 has no keys in the map, and it is the one the assertions expect to be dropped.
        val statics = mapOf("entitlement.601.name" to "Free Drink", "entitlement.601.listVisual1x" to "/img/601.png")

        HttpResponseDigester().updateEntitlementList(answer(statics, "601", "602"), context)

        val stored = EStampPreferenceUtils.getEntitlements(context)
        assertEquals(1, stored.size)
        assertEquals("Free Drink", stored[0].nameStatic)
        assertEquals("https://profile.test/img/601.png", stored[0].listVisual1x)
        // keyVisual gets the same joined URL, although the map has no key visual entry for 601.
        assertEquals("https://profile.test/img/601.png", stored[0].keyVisual)
        assertEquals("Free Drink", EStampCommonUtils.getEntitlementByName("Free Drink", context).nameStatic)
        // Reads the preference directly; the display name must not appear anywhere in the stored
        // string.
        val raw = context.getSharedPreferences("PREF_KEY_ESTAMP", Context.MODE_PRIVATE).getString("PREF_KEY_ENTITLEMENT", "")!!
        assertFalse(raw.contains("Free Drink"))
    }

    @Test
    fun anAnswerWithoutStaticMappingKeepsTheStoredEntitlements() {
        HttpResponseDigester().updateEntitlementList(answer(mapOf("entitlement.601.name" to "Free Drink"), "601"), context)

        // This answer has no static list, so the stored list holding 601 must stay instead of
        // being replaced by 603.
        HttpResponseDigester().updateEntitlementList(EntitlementObject().apply { setEntitlements(arrayListOf(entitlement("603"))) }, context)

        assertEquals(listOf("601"), EStampPreferenceUtils.getEntitlements(context).map { it.type })
    }
}
