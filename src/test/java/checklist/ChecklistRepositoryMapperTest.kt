/*
 * Tests ChecklistRepositoryMapper over a real replicated database rule and a guest repository
 * rebuilt before each test. For the read tests, Documents feeds the mapper fixed one-shot flows of
 * the four documents. The mapper runs on Dispatchers.Unconfined and posts a (model, error) pair to
 * the checklist LiveData, which run() reads once the main looper is idle. The tick test instead
 * uses a real ChecklistDataSource on the repository and reads the guest's saved document back
 * through a fresh one.
 */
package checklist

import android.content.Context
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.test.core.app.ApplicationProvider
import app.checklist.ChecklistDataSource
import app.checklist.ChecklistRepository
import app.checklist.CompletedItemsDto
import app.checklist.ExploreGroupDto
import app.checklist.ExploreListDto
import app.checklist.guestChecklistRepository
import app.checklist.ItemDto
import app.checklist.ItemsDto
import app.checklist.UiDto
import app.config3.MobileFeature
import app.glue.AppVersionChecker
import app.seldavel.AccessDocumentException
import app.welderel.DatabaseStateListener
import app.welderel.DatabaseStateRegistry
import auth2.UserSessionCache
import checklist3.ChecklistModel
import com.evtetec.wdpro.commons.AppConfig
import com.evtetec.wdpro.commons.AppIdentifier
import com.evtetec.wdpro.facility.flex.TextDTO
import com.evtetec.wdpro.httpclient.authentication.guestAuthenticationManager
import com.evtetec.wdpro.park.checklist.dao.ItemRefDto
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import syncgateway.ReplicatedDatabase

/**
 * The checklist's two tabs as the mapper builds them from its four documents: an explore group's
 * items go to "completed" when the guest ticked them and to "explore" otherwise; a ui document for
 * another app version is a screen error; a missing completed-items document is created, not shown
 * as an error; a tick is saved once.
 */
@RunWith(RobolectricTestRunner::class)
class ChecklistRepositoryMapperTest {

    /**
     * A JUnit rule, so the "finder" database with the user-data channel is set up around every
     * test.
     */
    @get:Rule
    val db = ReplicatedDatabase("finder", listOf(MobileFeature.USERDATA))

    /**
     * Rebuilt in setUp for each test from the rule's database.
     */
    private lateinit var repo: ChecklistRepository
    /**
     * Receives the mapper's posted pair: the model, or the error with its source.
     */
    private val checklist = MutableLiveData<Pair<ChecklistModel?, ChecklistError?>>()
    /**
     * AppVersionChecker compares each ui header's minAppVersion with this version, 8.12.0. A
     * minimum of 1.0.0 passes; 9.0.0 is newer and fails.
     */
    private val appConfig = AppConfig.Builder().setAppId("app").setAppVersionName("8.12.0").setDestinationCode("hkdl")
        .setBuildInfo("build").setRelease(false).setAppVersionCode(812).setAppNameResource(0x7f010001)
        .setBuildConfig(Any()).setAppIdentifier(AppIdentifier.HKDL).build()

    /**
     * The lookup names "ride" and "show" but not "gone".
     */
    private val items = ItemsDto(mapOf(
        "ride" to ItemDto(title = TextDTO(null, null, "Ride", null, null)),
        "show" to ItemDto(title = TextDTO(null, null, "Show", null, null))
    ))
    /**
     * Group g1 refers to three items, one of which ("gone") has no entry in the lookup.
     */
    private val explore = ExploreListDto(listOf(
        ExploreGroupDto("g1", TextDTO(null, null, "Park", null, null), null,
            listOf(ItemRefDto("ride"), ItemRefDto("show"), ItemRefDto("gone")))
    ))

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val authenticationManager = guestAuthenticationManager(context, "{G1}")
        val session = UserSessionCache(authenticationManager)
        // Marks the session signed in, so the repository acts for this guest.
        session.isUserAuthenticated.set(true)
        repo = guestChecklistRepository(context, db, authenticationManager, session)
    }

    /**
     * A ui document with only its header's minAppVersion set.
     */
    private fun ui(minAppVersion: String) =
        Gson().fromJson("""{"header":{"minAppVersion":"$minAppVersion"}}""", UiDto::class.java)

    /** The four documents as fixed answers. */
    private inner class Documents(val ui: UiDto, val completed: Result<CompletedItemsDto>) :
        ChecklistDataSource(repo) {
        override fun observeItems(): Flow<Result<ItemsDto>> = flowOf(Result.success(items))
        override fun observeUi(): Flow<Result<UiDto>> = flowOf(Result.success(ui))
        override fun observeExploreList(): Flow<Result<ExploreListDto>> = flowOf(Result.success(explore))
        override fun observeCompletedItems(): Flow<Result<CompletedItemsDto>> = flowOf(completed)
    }

    /** A mapper whose database is open: run() goes on once the listener is registered. */
    private fun mapper(source: ChecklistDataSource) = ChecklistRepositoryMapper(
        Dispatchers.Unconfined, source, ApplicationProvider.getApplicationContext(), OpenDatabase,
        checklist, AppVersionChecker(appConfig)
    ).apply { registerWeldeRelListener() }

    private fun run(source: ChecklistDataSource): Pair<ChecklistModel?, ChecklistError?> {
        // runBlocking returns once run() has finished with the fixed flows.
        runBlocking { mapper(source).run() }
        // The result is posted, so the main looper must run before the LiveData holds it.
        shadowOf(Looper.getMainLooper()).idle()
        return checklist.value!!
    }

    @Test
    fun tickedItemsMoveToTheCompletedTabAndUnknownItemsAreLeftOut() {
        // Only "show" is in the completed document. "ride" stays on explore, and "gone" shows
        // nowhere because it has no item.
        val (model, error) = run(Documents(ui("1.0.0"), Result.success(CompletedItemsDto(arrayListOf(ItemRefDto("show", 1L))))))

        assertNull(error)
        assertEquals(listOf("ride"), model!!.exploreItems.single().items.map { it.id })
        assertEquals(listOf("show"), model.completedItems.single().items.map { it.id })
        // The completed tab keeps the item's group, with its id.
        assertEquals("g1", model.completedItems.single().id)
    }

    @Test
    fun aChecklistForANewerAppIsAScreenError() {
        // 9.0.0 is newer than the app's 8.12.0, so the ui document is rejected.
        val (model, error) = run(Documents(ui("9.0.0"), Result.success(CompletedItemsDto())))

        assertEquals(ChecklistSource.Ui, error!!.source)
        assertNull(model!!.ui)
        // A ui error leaves the model with no ui and both tabs empty.
        assertTrue(model.exploreItems.isEmpty() && model.completedItems.isEmpty())
    }

    @Test
    fun aMissingCompletedDocumentIsCreatedInsteadOfShownAsAnError() {
        // An AccessDocumentException failure for the completed items is read as a missing
        // document.
        val missing = Result.failure<CompletedItemsDto>(AccessDocumentException("The CB document is null"))

        runBlocking { mapper(Documents(ui("1.0.0"), missing)).run() }
        shadowOf(Looper.getMainLooper()).idle()

        // Neither a model nor an error is posted while the document is being created.
        assertNull(checklist.value)
        assertTrue(repo.hasCompletedItems())
    }

    @Test
    fun aTickIsSavedOnceAndAnUntickRemovesIt() {
        // Starts from no completed items, so stored() sees only this test's writes.
        repo.clearCompletedItems()
        val mapper = mapper(ChecklistDataSource(repo))

        runBlocking {
            assertTrue(mapper.addCompletedItem("ride"))
            // A second add of the same id returns false and stores nothing more.
            assertEquals(false, mapper.addCompletedItem("ride"))
        }
        assertEquals(listOf("ride"), stored())
        runBlocking { assertTrue(mapper.removeCompletedItem("ride")) }
        assertEquals(emptyList<String>(), stored())
    }

    private fun stored() = runBlocking {
        // Reads the first value of the completed document, with a ten-second limit, and lists its
        // item ids.
        withTimeout(10_000) { ChecklistDataSource(repo).observeCompletedItems().first() }.getOrThrow().groupItems.map { it.id }
    }

    /**
     * addListener calls onAvailable at once, so registerWeldeRelListener finds the database open
     * and run() can proceed.
     */
    private object OpenDatabase : DatabaseStateRegistry {
        override fun addListener(listener: DatabaseStateListener) = listener.onAvailable()
        override fun removeListener(listener: DatabaseStateListener) = true
        override fun start() {}
    }
}
