/*
 * Builds Intents with HKDLCommerceSDK.createCommerceIntent and reads back the target class name
 * and string extras, without starting any activity. A null sub-feature goes to
 * OnePlatformActivity, while "mypurchase" and "collectible" go to their own activities. The
 * parameter map decides the extras: "type" wins over "poi" and becomes a suffix of the
 * sub-feature, "poi" alone does the same, and a null map leaves no extras.
 */
package com.evtetec.commerce.hkdlcommercelib

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.evtetec.commerce.hkdlcommercelib.features.collectable.CollectableActivity
import com.evtetec.commerce.hkdlcommercelib.features.mypurchase.MyPurchaseActivity
import com.evtetec.commerce.hkdlcommercelib.features.oneplatform.OnePlatformActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The commerce link's sub-feature and parameters choose the shop screen and what it lists. */
@RunWith(RobolectricTestRunner::class)
class HKDLCommerceSDKTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun subFeaturesOpenTheirOwnScreensAndEverythingElseTheShop() {
        // With no sub-feature, even a "type" parameter adds nothing, so the extras bundle is null
        // rather than empty.
        val shop = HKDLCommerceSDK.createCommerceIntent(context, null, mapOf("type" to "x"))
        assertEquals(OnePlatformActivity::class.java.name, shop.component?.className)
        assertNull(shop.extras)

        assertEquals(
            MyPurchaseActivity::class.java.name,
            HKDLCommerceSDK.createCommerceIntent(context, "mypurchase", mapOf("type" to "x")).component?.className
        )
        assertEquals(
            CollectableActivity::class.java.name,
            HKDLCommerceSDK.createCommerceIntent(context, "collectible", null).component?.className
        )
    }

    @Test
    fun aTypeParameterWinsOverAPoiWhichIsStillKeptAsTheDeepLinkedPoi() {
        val both = HKDLCommerceSDK.createCommerceIntent(context, "dining", mapOf("poi" to "p1", "type" to "t1"))
        // Worked case: "dining" with {poi=p1, type=t1} gives "dining.type" and value "t1", while
        // "p1" moves to the separate deep-linked POI key.
        assertEquals("dining.type", both.getStringExtra(OnePlatformActivity.KEY_SUB_FEATURE))
        assertEquals("t1", both.getStringExtra(OnePlatformActivity.KEY_PARAMS_VALUE))
        assertEquals("p1", both.getStringExtra(OnePlatformActivity.KEY_POI_DEEPLINK))

        val poi = HKDLCommerceSDK.createCommerceIntent(context, "dining", mapOf("poi" to "p2"))
        assertEquals("dining.poi", poi.getStringExtra(OnePlatformActivity.KEY_SUB_FEATURE))
        assertEquals("p2", poi.getStringExtra(OnePlatformActivity.KEY_PARAMS_VALUE))

        // An empty map differs from null: the sub-feature is still passed, only without a suffix
        // or value.
        val plain = HKDLCommerceSDK.createCommerceIntent(context, "dining", emptyMap())
        assertEquals("dining", plain.getStringExtra(OnePlatformActivity.KEY_SUB_FEATURE))
        assertNull(plain.getStringExtra(OnePlatformActivity.KEY_PARAMS_VALUE))

        // Without parameters no sub-feature is passed on at all.
        assertNull(HKDLCommerceSDK.createCommerceIntent(context, "dining", null).extras)
    }
}
