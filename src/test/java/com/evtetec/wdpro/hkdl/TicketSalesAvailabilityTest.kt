package com.evtetec.wdpro.hkdl

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import app.glue.PrefsStore
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TicketSalesAvailabilityTest {

    /**
     * The ticket offers (BriteRelLoader, BriteRelManager) ask for the guest's country: the one that
     * the last geocoder lookup stored wins; while none is stored (the lookup clears it before it
     * runs, and stores empty when it finds no address) the device's own locale answers.
     */
    @Test
    fun theGeocodedCountryWinsAndTheDeviceLocaleAnswersWithoutIt() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val availability = TicketSalesAvailability(context, null, Locale("zh", "HK"), null)

        assertEquals("HK", availability.countryCode)

        PrefsStore.putString(context, "geolocation_country_code", "CN")
        assertEquals("CN", availability.countryCode)

        PrefsStore.putString(context, "geolocation_country_code", "")
        assertEquals("HK", availability.countryCode)
    }
}
