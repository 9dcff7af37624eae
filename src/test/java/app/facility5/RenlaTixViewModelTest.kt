package app.facility5

import android.content.Context
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.test.core.app.ApplicationProvider
import app.facility.FacilityDataService
import app.facility.data2.ScheduleIndex
import app.facility.list.FacilityItem
import app.facility.list.FacilityItemWrapper
import app.facility.list.LocalizedFinderSorter
import app.facility2.FacilityType
import app.map4.WaitTimeLiveData
import app.ui.list2.ObservableArrayList
import app.ui.list2.ObservableList
import com.evtetec.wdpro.commons.DateUtils
import com.evtetec.wdpro.dash.couchbase.provideMapper
import com.evtetec.wdpro.facility.model.Facility
import com.evtetec.wdpro.facility.model.WaitTimeInfo
import com.squareup.otto.Bus
import java.io.IOException
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The fast-pass availability list (hkdl://renlatix/facilities_list opens RenlaTixAvailabilityActivity, whose fragment
 * drives RenlaTixViewModel): each time the park's wait times come in, the facility types are loaded and the facilities
 * with the fast-pass facet searched; the list keeps those whose wait time offers fast passes now, in name order without
 * the article, and a list with none of them or a failed search shows the error.
 */
@RunWith(RobolectricTestRunner::class)
class RenlaTixViewModelTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val bus = Bus()
    private val waitTimes = MutableLiveData<ObservableList<WaitTimeInfo>>()
    private val asked = mutableListOf<String>()
    /** What the facility search answers: its facilities, or null when it fails. */
    private var found: List<FacilityItem>? = null

    /** The facility data service as the app's proxy of it answers: each result is posted on the bus. */
    private val facilities = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FacilityDataService::class.java)) { _, method, args ->
        when (method.name) {
            "getCachedCategories" -> WaitTimeLiveData(waitTimes, DateUtils())
            "loadFacilityTypes" -> {
                asked += "types"
                bus.post(ScheduleIndex(emptyList()))
                null
            }
            "searchByTerms" -> {
                asked += (args[0] as Array<*>).joinToString()
                bus.post(FacilityDataService.FacilitySearchEvent().apply { found?.let { setResult(it) } ?: setException(IOException("search failed")) })
                null
            }
            else -> throw UnsupportedOperationException(method.name)
        }
    } as FacilityDataService

    private fun ride(id: String, name: String, renlaTix: Boolean): FacilityItem = FacilityItemWrapper(
        Facility.Builder().id(id).name(name).type(Facility.FacilityDataType.ATTRACTIONS).renlaTix(if (renlaTix) 1L else 0L).build(),
        FacilityType.ATTRACTIONS)

    private fun waitTimes(vararg available: Pair<String, Boolean>) = ObservableArrayList<WaitTimeInfo>().apply {
        available.forEach { (id, renlaTix) -> add(provideMapper().convertValue(mapOf("id" to id, "renlaTixAvailable" to renlaTix), WaitTimeInfo::class.java)) }
        setSuccess(true)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theListKeepsTheFacilitiesWithFastPassesNowInNameOrderAndAFailedSearchShowsTheError() {
        val manor = ride("manor", "Mystic Manor", renlaTix = true)
        val grizzly = ride("grizzly", "The Big Grizzly Mountain", renlaTix = true)
        val jungle = ride("jungle", "Jungle River Cruise", renlaTix = true)
        val carousel = ride("carousel", "Cinderella Carousel", renlaTix = false)
        found = listOf(manor, jungle, carousel, grizzly)
        val viewModel = RenlaTixViewModel(LocalizedFinderSorter(context), bus, facilities)
        val shown = mutableListOf<List<FacilityItem>?>()
        viewModel.renlaTixFacilityListRequest.observeForever { shown += it }
        viewModel.resume()
        viewModel.loadWaitTimes()

        waitTimes.value = waitTimes("manor" to true, "grizzly" to true, "jungle" to false, "carousel" to true)
        idle()

        assertEquals(listOf("types", "17436946"), asked)
        assertEquals(listOf(listOf(grizzly, manor)), shown)
        assertEquals(false, viewModel.displayError.value)
        assertEquals(false, viewModel.displayLoader.value)

        // New wait times: none of the facilities has fast passes left.
        waitTimes.value = waitTimes("manor" to false, "grizzly" to false)
        idle()
        assertEquals(emptyList<FacilityItem>(), shown.last())
        assertEquals(true, viewModel.displayError.value)

        found = null
        waitTimes.value = waitTimes("manor" to true)
        idle()
        assertNull(shown.last())
        assertEquals(true, viewModel.displayError.value)
        assertEquals(false, viewModel.displayLoader.value)
        viewModel.pause()
    }
}
