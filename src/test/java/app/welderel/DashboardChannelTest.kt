/*
 * Tests DashboardChannel against hand-made tiers and a hand-made database-state registry. Each
 * Tier holds one DashboardDTO whose module ids it was given, and publish calls its listeners
 * directly. The registry only collects listeners, so the test itself fires onAvailable. The order
 * of publish and onAvailable calls in the test fixes what the channel should hear and when it
 * should let go of each tier.
 */
package app.welderel

import app.facility.data.ItemSource
import app.facility.data.TitledItem
import app.ui.list2.ObservableList
import app.ui.list2.ResultCallback
import com.evtetec.wdpro.facility.dto.DashboardDTO
import com.evtetec.wdpro.facility.dto.DashboardItemDTO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Optional

/**
 * The secure dashboard channel's rule: the semi-private document is heard first, the private one
 * replaces it once the secure database is available, and a disabled channel listens to nothing.
 */
class DashboardChannelTest {

    /**
     * Both the result list and its observable: one DashboardDTO whose modules are one
     * DashboardItemDTO per id, with null as its second argument.
     */
    private class Tier(vararg ids: String) : ArrayList<DashboardDTO>(listOf(DashboardDTO(ids.map { DashboardItemDTO(it) }, null))),
        ObservableList<DashboardDTO> {
        val listeners = mutableListOf<ResultCallback<ObservableList<DashboardDTO>>>()
        override fun addChangeListener(listener: ResultCallback<ObservableList<DashboardDTO>>) { listeners += listener }
        override fun removeChangeListener(listener: ResultCallback<ObservableList<DashboardDTO>>) { listeners -= listener }
        override fun clearChangeListeners() = listeners.clear()
        override fun isSuccess() = true
        // Iterates over a copy, so a listener that removes itself or another listener during
        // onResult does not disturb the loop.
        fun publish() = listeners.toList().forEach { it.onResult(this) }
    }

    private val publicTier = Tier("public")
    private val semiPrivateTier = Tier("semi")
    private val privateTier = Tier("private")
    private val source = object : ItemSource<DashboardDTO> {
        override fun getItems() = publicTier
        override fun getItemTitles() = TitledItem<DashboardDTO> { "hkdl.exp.1_0.en_US.dashboard" }
        override fun getFeaturedItems() = semiPrivateTier
        override fun getAllItems() = privateTier
    }
    /**
     * Empty until the channel registers; the test expects exactly one listener there after enable.
     */
    private val stateListeners = mutableListOf<DatabaseStateListener>()
    private val registry = object : DatabaseStateRegistry {
        override fun addListener(listener: DatabaseStateListener) { stateListeners += listener }
        override fun removeListener(listener: DatabaseStateListener) = stateListeners.remove(listener)
        // Does nothing, so availability comes only from the test's own onAvailable call.
        override fun start() {}
    }

    @Test
    fun semiPrivateFirstThenPrivateOnceTheSecureDatabaseIsAvailable() {
        val heard = mutableListOf<String?>()
        val channel = DashboardChannel(source, Optional.of(registry), null)
        // Records the single module id of each dashboard heard; a null dto or modules records
        // null.
        channel.enable({ dto, _ -> heard += dto?.modules?.single()?.id }, {}, {})

        // publicTier is never published, so only the semi and private ids are expected.
        semiPrivateTier.publish()
        stateListeners.single().onAvailable()
        privateTier.publish()

        assertEquals(listOf("semi", "private"), heard)
        // After onAvailable the channel no longer listens to the semi-private tier.
        assertTrue(semiPrivateTier.listeners.isEmpty())

        channel.disable()
        // disable has to remove every listener the channel added, on the registry and on all three
        // tiers.
        assertTrue(stateListeners.isEmpty())
        assertTrue(publicTier.listeners.isEmpty() && semiPrivateTier.listeners.isEmpty() && privateTier.listeners.isEmpty())
    }
}
