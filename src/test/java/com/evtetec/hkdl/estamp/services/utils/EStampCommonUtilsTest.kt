package com.evtetec.hkdl.estamp.services.utils

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.evtetec.hkdlprofile.model.Cards
import com.evtetec.hkdlprofile.model.MagicAccessCard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The stamp book's card switcher: stored magic access cards become memberships, the selected card
 * defaults to the primary one (or the fan account without cards), and the list puts the selected
 * card first, then the primary, then the rest by validity and tier.
 */
@RunWith(RobolectricTestRunner::class)
class EStampCommonUtilsTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun card(number: String, tier: String, primary: Boolean = false) = MagicAccessCard().apply {
        setNumber(number)
        setTier(tier)
        setPrimary(primary)
        setGuestType("sr")
        setStatus("ACTIVE")
        setValidUntilDateTime("")
    }

    @Test
    fun withoutCardsTheFanAccountIsSelected() {
        assertEquals("SELECTED_DISNEY_FANS_ID", EStampPreferenceUtils.getSelectCardNumber(context))
        assertTrue(EStampCommonUtils().isUsingDisneyFanId(context))
    }

    @Test
    fun cardsAreOrderedSelectedThenPrimaryThenByTier() {
        EStampPreferenceUtils.storeCardDetails(
            arrayListOf(card("1", "gold"), card("2", "silver", primary = true), card("3", "silver"), card("4", "platinum")),
            context)

        val memberships = EStampPreferenceUtils.getMemberships(context)
        assertEquals(Cards.GuestType.SENIOR, memberships[0].cards.guestType)
        assertEquals(Cards.Tier.GOLD, memberships[0].cards.tier)
        assertEquals("2", EStampPreferenceUtils.getSelectCardNumber(context))

        EStampPreferenceUtils.storeSelectCardNumber("3", context)
        assertFalse(EStampCommonUtils().isUsingDisneyFanId(context))
        assertEquals(listOf("3", "2", "4", "1"), EStampCommonUtils.getSortedMembership(memberships, context).map { it.number })
    }
}
