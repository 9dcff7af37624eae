/*
 * Drives LinkingHubTabViewModel with one linking module parsed from JSON and two single-pattern
 * validators, then checks what gets linked, which error shows and where navigation goes. documents
 * hands that module to the model. Each validator's listener appends a record to linked, and the
 * tests compare against that list. The GAM lookup's API throws if it is ever reached. The model
 * runs on Dispatchers.Unconfined, so submissions and their linking run inline, and the tests idle
 * the main looper before reading the model's LiveData values.
 */
package linking

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.facility.data.ExperienceSource
import app.facility4.LiveConfigurations
import app.glue.GlueTextLocalizer
import app.tracking.CrashHelper
import app.ui.list2.ObservableArrayList
import app.ui.list2.ObservableList
import app.ui.list2.ResultCallback
import com.evtetec.wdpro.facility.model.ExperienceInfo
import com.evtetec.wdpro.facility.model.LinkToAccountModule
import com.evtetec.wdpro.httpclient.HttpResponse
import com.fasterxml.jackson.databind.ObjectMapper
import kotlinx.coroutines.Dispatchers
import linkinghub.LinkingTab
import linkinghub.ReservationLinkingCallback
import linkinghub.ReservationTabListener
import linkinghub.Validator
import linkinghub.ValidatorType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The linking hub (LinkingHubActivity): a number typed on the manual-entry tab or scanned on the
 * camera tab is linked by the first validator of its entry whose patterns it matches, or the
 * entry's error shows; an entry without text fields opens its link.
 */
@RunWith(RobolectricTestRunner::class)
class LinkingHubTabViewModelTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Camera and manual-entry tabs. The camera's button names only RESORT_VALIDATOR. The first
     * manual entry has a number field needing at least eight characters and a name field, lists
     * DINING_VALIDATOR before RESORT_VALIDATOR, and carries the error text, colour and icon
     * asserted later. The second entry has no text fields, only a button with a URL.
     */
    private val module = ObjectMapper().readValue("""
        {"title": "Link", "tabs": ["camera", "manual_entry"],
         "camera": {"title": {"text": "Camera"}, "cta": {"validators": ["RESORT_VALIDATOR"]}},
         "manualEntry": {"title": {"text": "Type it"}, "manualEntries": [
           {"textEntries": [{"entryHintText": "Number", "minRequiredChars": 8}, {"entryHintText": "Name"}],
            "clientSpecified": ["DINING_VALIDATOR", "RESORT_VALIDATOR"],
            "errorState": {"text": "Check the number", "textColor": "#C62828", "icon": "e001"},
            "cta": {"title": {"text": "Link"}}},
           {"cta": {"title": {"text": "Buy"}, "url": "hkdl://commerce"}}]}}""", LinkToAccountModule::class.java)

    /**
     * One record per openTab call, in call order; an empty list means no validator linked
     * anything.
     */
    private val linked = mutableListOf<String>()

    /** Resort numbers are eight digits; dining numbers letters. */
    private fun validator(pattern: String) = object : Validator {
        // The validator's only regex is the one pattern it was built with.
        override fun regexes() = listOf(pattern)
        override fun listener() = object : ReservationTabListener {
            // Records rather than opens; the callback is never called back, so the model gets no
            // answer from the link.
            override fun openTab(id: String, extraData: Map<String, String>?, name: String?, tabType: LinkingTab,
                                 reservationLinkingCallBack: ReservationLinkingCallback) {
                // Record format is "pattern id name tab", e.g. "[0-9]{8} 12345678 Lee
                // MANUAL_ENTRY_VIEW"; a missing name prints as null.
                linked += "$pattern $id $name $tabType"
            }
        }
    }

    /**
     * Content source holding the single module above.
     */
    private val documents = object : ExperienceSource {
        override fun getLinkToAccountModule(): ObservableList<LinkToAccountModule> =
            object : ObservableArrayList<LinkToAccountModule>() {
                // Answers the listener at once with this list instead of waiting for a change, so
                // the model has the module as soon as it subscribes; no later change is ever sent.
                override fun addChangeListener(listener: ResultCallback<ObservableList<LinkToAccountModule>>) {
                    listener.onResult(this)
                }
            }.apply { add(module) }

        // Returns null, so the model gets no experience info list.
        override fun getExperienceInfo(): ObservableList<ExperienceInfo>? = null
    }

    /** The hub's GAM lookup; the validators named here link directly, so it is never asked. */
    private val gam = GamLookupUseCase(context, GlueTextLocalizer(allocated(LiveConfigurations::class.java), CrashHelper()),
        object : GamSearchApi {
            // Fails the test with the asked id, so any GAM lookup shows up as an error.
            override fun fetchEntitlement(id: String, type: String?): HttpResponse<GamSearchResponse> = throw AssertionError(id)
        })

    /**
     * Builds an instance of type through sun.misc.Unsafe.allocateInstance, reached by reflection.
     * That call runs no constructor, so every field keeps its default value.
     */
    private fun <T> allocated(type: Class<T>): T {
        // theUnsafe is a private static field, so it is made accessible and read with a null
        // receiver.
        val field = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }
        val unsafe = field.get(null)
        @Suppress("UNCHECKED_CAST")
        return unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, type) as T
    }

    /**
     * DINING_VALIDATOR accepts six capital letters and RESORT_VALIDATOR eight digits. The first
     * manual entry lists DINING first, so an eight-digit number fails it and is linked by RESORT.
     */
    private val model = LinkingHubTabViewModel(documents, mapOf(ValidatorType.DINING_VALIDATOR to validator("[A-Z]{6}"),
        ValidatorType.RESORT_VALIDATOR to validator("[0-9]{8}")), context, gam, Dispatchers.Unconfined)

    /**
     * The first manual entry, the one with text fields, read fresh from the module on each use.
     */
    private val typed get() = module.manualEntry.manualEntries[0]

    @Test
    fun aTypedNumberIsLinkedByTheFirstValidatorItMatches() {
        // "12345678" fails [A-Z]{6} and matches [0-9]{8}, so only the resort validator records it,
        // with the name field's "Lee".
        model.submitManualEntry(typed, listOf("12345678", "Lee"))
        // Asserted before idling: on Unconfined the link happens inside submitManualEntry.
        assertEquals(listOf("[0-9]{8} 12345678 Lee MANUAL_ENTRY_VIEW"), linked)
        ShadowLooper.idleMainLooper()
        // The earlier error is cleared before the attempt.
        assertFalse(model.errorMessage.value!!.displayErrorMessage)
    }

    @Test
    fun aNumberNoValidatorAcceptsShowsTheEntrysError() {
        // "12-34" matches neither pattern: it has a dash and only five characters.
        model.submitManualEntry(typed, listOf("12-34", "Lee"))
        ShadowLooper.idleMainLooper()
        assertTrue(linked.isEmpty())
        // The loader is hidden again once the attempt has failed.
        assertEquals(false, model.displayLoader.value)
        val error = model.errorMessage.value!!
        assertEquals(listOf("Check the number", "#C62828", "e001"), listOf(error.message, error.messageColor, error.errorIcon))
        // The error carries the typed values back, so the fields can be refilled.
        assertEquals(listOf("12-34", "Lee"), listOf(error.confirmationNumber, error.name))
        // Identity check: the error refers to the very entry object that was submitted.
        assertTrue(error.manualEntry === typed && error.displayErrorMessage)
        assertEquals(LinkingTab.MANUAL_ENTRY_VIEW, error.linkingHubTabType)
    }

    @Test
    fun anEntryWithoutTextFieldsOpensItsLink() {
        // The second entry has no text fields, so a single empty string is passed as its values.
        model.submitManualEntry(module.manualEntry.manualEntries[1], listOf(""))
        ShadowLooper.idleMainLooper()
        // The navigation target is the entry's button URL, and nothing is linked.
        assertEquals("hkdl://commerce", model.navigation.value!!.target.toString())
        assertTrue(linked.isEmpty())
    }

    @Test
    fun aScannedLinkIsLinkedByItsVid() {
        // Lets anything the model queued on the main looper at creation run before scanning.
        ShadowLooper.idleMainLooper()
        // The vid query parameter 87654321 is eight digits, which the camera's only validator,
        // RESORT_VALIDATOR, accepts.
        model.submitCameraCode("https://example.com/link?vid=87654321")
        // "ABC" does not match [0-9]{8}, so it adds no record.
        model.submitCameraCode("ABC")
        // A scan carries no name, so the record shows null.
        assertEquals(listOf("[0-9]{8} 87654321 null CAMERA_VIEW"), linked)
    }
}
