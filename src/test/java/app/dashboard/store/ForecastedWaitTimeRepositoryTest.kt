package app.dashboard.store

import app.config3.MobileFeature
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import syncgateway.ReplicatedDatabase

/**
 * A facility's forecasted waits as FinderModule's forecast source reads them: the document with
 * the facility's id in the content store's forecasted wait time channel.
 */
@RunWith(RobolectricTestRunner::class)
class ForecastedWaitTimeRepositoryTest {

    @get:Rule
    val db = ReplicatedDatabase("finder", listOf(MobileFeature.FORECASTED_WAIT_TIME))

    @Test
    fun aFacilitysForecastsComeFromItsOwnDocumentOnly() {
        val repository = ForecastedWaitTimeRepository(db.manager, MobileFeature.FORECASTED_WAIT_TIME)

        val forecast = repository.getForecastedWaitTime("attraction.1")!!
        assertEquals("1.0.0", forecast.minAppVersion)
        assertEquals(listOf(15, 35), forecast.forecasts!!.map { it.forecastedWaitMinutes })
        assertEquals("11:00", forecast.forecasts!![1].timeDisplayValue24h)
        // Another facility has no document; a missing id is not looked up.
        assertNull(repository.getForecastedWaitTime("attraction.2"))
        assertNull(repository.getForecastedWaitTime(null))
    }
}
