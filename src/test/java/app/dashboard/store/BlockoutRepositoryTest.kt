package app.dashboard.store

import app.config3.MobileFeature
import app.facility.BlockoutsInteractor
import com.couchbase.lite.MutableDocument
import com.evtetec.wdpro.commons.DateUtils
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import syncgateway.ReplicatedDatabase
import java.util.Calendar

/**
 * The annual passes' blockout calendar as FinderModule joins it: the `blockout` document of the
 * blockouts channel read by BlockoutRepository, and BlockoutsInteractor keeping a pass's blocked
 * days from today to the days forward the calendar shows, with the passes to choose from.
 */
@RunWith(RobolectricTestRunner::class)
class BlockoutRepositoryTest {

    @get:Rule
    val db = ReplicatedDatabase("finder", listOf(MobileFeature.BLOCKOUT_DATES))

    @Test
    fun aPasssBlockedDaysInTheShownWindowComeWithThePassesToChooseFrom() {
        val time = DateUtils()
        fun day(offset: Int) = time.getIsoDateFormat().format(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, offset) }.time)
        db.manager.getDatabase().defaultCollection.save(MutableDocument("hkdl.blockouts.2_0.en_US.blockout", mapOf(
            "channels" to listOf("hkdl.blockouts.2_0.en_US"), "id" to "blockout",
            "blockoutDates" to mapOf("silver" to listOf(day(-2), day(1), day(10), "not a date"), "gold" to listOf(day(2))),
            "disneyAnnualPasses" to listOf(mapOf("id" to "silver", "displayName" to "Silver Pass"),
                mapOf("id" to "gold", "displayName" to "Gold Pass", "webViewLink" to "https://example.com/gold")))))
        val interactor = BlockoutsInteractor(BlockoutRepository(db.manager, MobileFeature.BLOCKOUT_DATES, time), null)

        val silver = interactor.loadBlockoutData("silver", 7)
        assertEquals("silver", silver.blockoutType)
        assertEquals(listOf(day(1)), silver.dates.map { time.getIsoDateFormat().format(it) })
        assertEquals(listOf("silver" to "Silver Pass", "gold" to "Gold Pass"), silver.filters.map { it.note to it.sectionTitle })
        assertEquals(listOf(day(2)), interactor.loadBlockoutData("gold", 7).dates.map { time.getIsoDateFormat().format(it) })
    }

    @Test
    fun aChannelWithNoBlockoutDocumentYetGivesNoBlockedDaysAndNoPasses() {
        // The today channel is not pulled here, so it holds no blockout document, as before a first sync.
        val silver = BlockoutsInteractor(BlockoutRepository(db.manager, MobileFeature.TODAY, DateUtils()), null).loadBlockoutData("silver", 7)
        assertEquals("silver" to 0, silver.blockoutType to silver.dates.size + silver.filters.size)
    }
}
