package com.evtetec.commerce.hkdlcommercelib.features.card

import android.view.View
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list.OnePlatformShopTest
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlprofile.utils.HKDLProfileUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The Magic Access card page as the checkout opens it: its change-card link starts MagicAccessCardWebActivity, which the
 * app's injector hands the commerce resource manager, and whose web coordinator loads the card's Checkout entry (the
 * profile web base, empty here, and the change-card address).
 */
class MagicAccessCardWebActivityTest : OnePlatformShopTest() {

    @Test
    fun changeCardOpensTheCardPage() {
        shop.commerce.addProduct(product("PIN", "Pin badge", "P1"))
        HKDLProfileUtils.storePortalToken("session-1;", app)
        val screen = openListing()
        openProduct(screen, "Pin badge")
        buyNow(screen)

        screen.findViewById<View>(R.id.changeCardContent).performClick()
        var started = shadowOf(screen).nextStartedActivity
        awaitMain { started != null || shadowOf(screen).nextStartedActivity.also { started = it } != null }

        assertEquals(MagicAccessCardWebActivity::class.java.name, started.component!!.className)
        val card = Robolectric.buildActivity(MagicAccessCardWebActivity::class.java, started).setup().get()
        awaitMain { loadedUrl(card) != null }
        assertEquals(app.localize("ma.link.change_ma.url"), loadedUrl(card))
    }
}
