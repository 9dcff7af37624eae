/*
 * Tests HubCampaignUserPreferencesManager over a PreferencesClient subclass whose fetch and update
 * answers the test swaps per case. Each manager's LiveData observer appends every (key, value)
 * emission to one shared list, so assertions check the exact order of shown values. Work runs on
 * Dispatchers.Unconfined and Main. Idling the main looper lets the posted emissions arrive before
 * values are compared. Fetch and update fail with IOException unless a test supplies a body.
 */
package com.evtetec.wdpro.park.hubcampaign

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.glue.PrefsStore
import com.evtetec.wdpro.facility.dto.HubPreferencesResponseDTO
import com.evtetec.wdpro.facility.dto.request.PreferenceRequestBody
import com.evtetec.wdpro.facility.flex.ModuleDTO
import com.evtetec.wdpro.httpclient.Decoder
import com.evtetec.wdpro.httpclient.HttpResponse
import com.evtetec.wdpro.httpclient.authentication.guestAuthenticationManager
import facility.PreferencesClient
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The hub's opt-in preferences: which preference id a module names in each environment, the stored
 * value shown first and replaced once by the guest's remote value, and a toggle that is shown at once
 * but kept only when the preference service accepts it.
 */
@RunWith(RobolectricTestRunner::class)
class HubCampaignUserPreferencesManagerTest {

    /**
     * Set in setUp, before any manager is built.
     */
    private lateinit var context: Context
    /**
     * Collects the emissions of every manager made in a test, in order. Tests that toggle several
     * times clear it between steps.
     */
    private val seen = mutableListOf<Pair<String, Any?>>()
    /**
     * Answers the preference fetch. By default it throws, so a fetch fails unless a test supplies
     * a body.
     */
    private var remote: () -> String = { throw IOException("offline") }
    /**
     * Answers the preference update, and also fails by default.
     */
    private var update: () -> String = { throw IOException("offline") }
    /**
     * Counted before remote() runs, so failed fetches are counted too.
     */
    private var fetches = 0

    /**
     * Decodes the JSON text into the response DTO and wraps it with status 200 and no headers. A
     * body that carries errors still arrives as a 200.
     */
    private fun answer(json: String) =
        HttpResponse(Decoder.GsonDecoder().decode(json.byteInputStream(), HubPreferencesResponseDTO::class.java)
            as HubPreferencesResponseDTO, 200, emptyMap())

    /**
     * Unconfined runs the first dispatcher's work in the caller's thread until it first suspends,
     * so a fetch can happen inside the calling method. The observer is attached before the manager
     * is returned, so even the first emission is caught.
     */
    private fun manager(environment: String?): HubCampaignUserPreferencesManager {
        val client = object : PreferencesClient(null, null, guestAuthenticationManager(context, "{guest}")) {
            override fun getHubPreferences(): HttpResponse<HubPreferencesResponseDTO> {
                fetches++
                return answer(remote())
            }

            override fun updateHubPreferences(preferencesRequest: PreferenceRequestBody): HttpResponse<HubPreferencesResponseDTO> =
                answer(update())
        }
        val hub = object : CampaignIdentifiable {
            override val title: String? = environment
        }
        return HubCampaignUserPreferencesManager(context, hub, client, Dispatchers.Unconfined, Dispatchers.Main).also {
            it.getUserPreferencesLiveData().observeForever { value -> seen.add(value) }
        }
    }

    /**
     * ModuleDTO takes its fields by position. Only the latest, production and stage preference ids
     * are set, and everything else is null.
     */
    private fun module(production: String?, stage: String?, latest: String?) = ModuleDTO(
        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, latest, production, stage, null, null, null, null, null, null, null, null,
        null, null, null, null
    )

    /**
     * selection("news", true) gives one summary entry with preferenceId news and
     * preferenceBooleanValue true.
     */
    private fun selection(key: String, value: Boolean) =
        """{"hubPreferenceGuestSelection":{"preferenceSummaryList":[{"preferenceId":"$key","preferenceBooleanValue":$value}]}}"""

    @Before
    fun setUp() {
        context = ApplicationProvider.getApplicationContext()
    }

    @Test
    fun eachEnvironmentReadsItsOwnIdAndFallsBackToProduction() {
        // The environment title picks the matching id.
        val both = module("prod-id", "stage-id", "latest-id")
        // A blank stage id (" ") and a null latest id both count as missing, so those environments
        // fall back to prod-id.
        val productionOnly = module("prod-id", " ", null)
        assertEquals("prod-id", manager("production").getPreferenceIdForEnvironment(both))
        assertEquals("stage-id", manager("stage").getPreferenceIdForEnvironment(both))
        assertEquals("latest-id", manager("latest").getPreferenceIdForEnvironment(both))
        assertEquals("prod-id", manager("stage").getPreferenceIdForEnvironment(productionOnly))
        assertEquals("prod-id", manager("latest").getPreferenceIdForEnvironment(productionOnly))
        // An environment name other than these three gets null, even when the module has all three
        // ids.
        assertNull(manager("qa").getPreferenceIdForEnvironment(both))
    }

    @Test
    fun theStoredValueComesFirstAndTheRemoteValueReplacesItOnce() {
        val manager = manager("production")
        // The remote fetch now returns true for news.
        remote = { selection("news", true) }

        manager.addPreferenceKey("news")
        shadowOf(Looper.getMainLooper()).idle()

        // With nothing stored, false is shown first. The fetched true follows after the looper
        // runs.
        assertEquals(listOf("news" to false, "news" to true), seen)
        // The remote value is also stored, so a later read returns it.
        assertTrue(manager.readBooleanPreference("news"))
        manager.addPreferenceKey("news")
        // The second add for the same key does not fetch, because the key's fetch already
        // succeeded.
        assertEquals("one fetch per key", 1, fetches)
    }

    @Test
    fun aFailedFetchLetsTheNextAddFetchAgain() {
        val manager = manager("production")

        manager.addPreferenceKey("news")
        manager.addPreferenceKey("news")

        assertEquals(2, fetches)
        // With no stored value and no remote answer, the read stays false.
        assertFalse(manager.readBooleanPreference("news"))
    }

    @Test
    fun aToggleIsKeptOnlyWhenTheServiceAcceptsIt() {
        val manager = manager("production")
        // Starts from a stored false, so each toggle first shows true.
        PrefsStore.putBoolean(context, "news", false)

        // The update answers 200 with an errors list, so the toggle is shown and then reverted to
        // false.
        update = { """{"errors":["refused"],"hubPreferenceGuestSelection":{}}""" }
        manager.toggleBooleanUserPreference("news")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("news" to true, "news" to false), seen)
        assertFalse(manager.readBooleanPreference("news"))

        seen.clear()
        // A failed update call reverts the toggle in the same way.
        update = { throw IOException("offline") }
        manager.toggleBooleanUserPreference("news")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("news" to true, "news" to false), seen)
        assertFalse(manager.readBooleanPreference("news"))

        seen.clear()
        // The accepted update confirms true, which is shown again and kept in storage.
        update = { selection("news", true) }
        manager.toggleBooleanUserPreference("news")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("news" to true, "news" to true), seen)
        assertTrue(manager.readBooleanPreference("news"))
    }
}
