/*
 * Tests the guest's completed-items document through a repository that guestChecklistRepository
 * builds over a replicated database. setUp signs the guest in through the shared session cache
 * before it builds the repository. Reads go through ChecklistDataSource's flow, so each write is
 * checked as it is observed. The first test follows the order the repository needs: saves return
 * false until clearCompletedItems creates the document, and after that they replace its items. The
 * second test shows that a signed-out session yields an AccessDatabaseException.
 */
package app.checklist

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.config3.MobileFeature
import app.seldavel.AccessDatabaseException
import app.seldavel.WeldeRelDocument
import auth2.UserSessionCache
import com.evtetec.wdpro.httpclient.authentication.guestAuthenticationManager
import com.evtetec.wdpro.park.checklist.dao.ItemRefDto
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import syncgateway.ReplicatedDatabase

/**
 * The checklist's completed items as the checklist screen keeps them: one private document per
 * signed-in guest and sample (WeldeRelDocument on the user-data channel), created empty when it is
 * missing, then saved whole on each tick.
 */
@RunWith(RobolectricTestRunner::class)
class ChecklistRepositoryTest {

    /**
     * The rule opens a database named finder with only the user-data channel, which is the channel
     * the completed-items document is saved on.
     */
    @get:Rule
    val db = ReplicatedDatabase("finder", listOf(MobileFeature.USERDATA))

    private lateinit var session: UserSessionCache
    private lateinit var repo: ChecklistRepository

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val authenticationManager = guestAuthenticationManager(context, "{G1}")
        session = UserSessionCache(authenticationManager)
        // Marking the session authenticated is what lets the repository reach the guest's private
        // document; the second test clears this flag to take that away.
        session.isUserAuthenticated.set(true)
        repo = guestChecklistRepository(context, db, authenticationManager, session)
    }

    /**
     * Takes only the first emission of the observed flow, inside a ten-second timeout, so a flow
     * that never emits fails the test instead of hanging it.
     */
    private fun completedItems(): Result<CompletedItemsDto> = runBlocking {
        withTimeout(10_000) { ChecklistDataSource(repo).observeCompletedItems().first() }
    }

    @Test
    fun theGuestsDocumentIsCreatedEmptyOnceAndThenSavedWhole() {
        val ticked = CompletedItemsDto(listOf(ItemRefDto("ride-1", 5L)))
        // Saving needs the document: before it exists nothing is written.
        assertFalse(repo.hasCompletedItems())
        assertFalse(repo.saveCompletedItems(ticked))

        repo.clearCompletedItems()

        assertTrue(repo.hasCompletedItems())
        // The key is composed from the same guest id, document id and channel that the repository
        // was given, so finding a document under it shows the document is this guest's.
        val key = db.manager.composeChannelKey("{G1}", "s1-cci", MobileFeature.USERDATA)
        val stored = db.manager.database.getDocument(key)
        assertNotNull("the document is the guest's own", stored)
        assertEquals("s1", stored!!.getString("sampleId"))
        assertEquals("checklist", stored.getDictionary("dashMeta")!!.getString("docType"))
        assertEquals(emptyList<ItemRefDto>(), completedItems().getOrThrow().groupItems)

        assertTrue(repo.saveCompletedItems(ticked))
        assertEquals(listOf(ItemRefDto("ride-1", 5L)), completedItems().getOrThrow().groupItems)

        // Creating again never overwrites the saved items.
        repo.clearCompletedItems()
        assertEquals(listOf("ride-1"), completedItems().getOrThrow().groupItems.map { it.id })
    }

    @Test
    fun aSignedOutGuestGetsNoCompletedItems() {
        session.isUserAuthenticated.set(false)

        assertNull(repo.completedItems)
        assertTrue(completedItems().exceptionOrNull() is AccessDatabaseException)
    }
}
