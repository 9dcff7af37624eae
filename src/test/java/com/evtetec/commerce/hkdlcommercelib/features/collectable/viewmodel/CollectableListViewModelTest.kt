package com.evtetec.commerce.hkdlcommercelib.features.collectable.viewmodel

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.evtetec.commerce.hkdlcommercelib.data.datasource.LocalCollectableDataSource
import com.evtetec.commerce.hkdlcommercelib.data.repository.CollectableRepository
import com.evtetec.commerce.hkdlcommercelib.domain.CollectableUseCase
import com.evtetec.hkdlcore.di.managers.CoreNetwork
import com.evtetec.hkdlcore.di.managers.HKDLCommonResourceManager.ResourcePath
import com.evtetec.hkdlprofile.HKDLProfileConfiguration
import com.evtetec.hkdlprofile.HKDLProfileNavEntriesBuilderProvider
import com.evtetec.hkdlprofile.HKDLProfileServiceProvider
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import parkapi.HkdlCoreApi
import parkapi.ParkApiStandIn

/**
 * The collectibles page (hkdl://commerce/collectible opens CollectableActivity, whose list fragment drives
 * CollectableListViewModel) for a guest who is not signed in: the collectibles configuration that the start-up
 * downloads from the web store becomes the page's sections, only the public, visible and available ones with their
 * public, visible and available collectibles, each in display order.
 */
@RunWith(RobolectricTestRunner::class)
class CollectableListViewModelTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val server = ParkApiStandIn.start(0)
    private val core = HkdlCoreApi.install(server)

    @After
    fun tearDown() = server.stop()

    /** What a signed-out guest's page never asks: the guest's own collectibles. */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ -> throw UnsupportedOperationException(method.name) } as T

    private fun section(title: String, order: Int, visible: Boolean = true, scope: String = "public", collectables: String = "[]") =
        """{"title":"$title","cardImageUrl":"card.png","detailImageUrl":"detail.png","description":"$title!","displayOrder":$order,
            "isVisible":$visible,"isAvailable":true,"scope":"$scope","actionLink":"hkdl://hkdlar/1","requestLogin":true,"collectables":$collectables}"""

    private fun collectable(id: String, order: Int, available: Boolean = true) =
        """{"collectableId":"$id","imageUrl":"$id.png","displayOrder":$order,"isVisible":true,"isAvailable":$available,"scope":"public"}"""

    @Test
    fun aSignedOutGuestSeesThePublicSectionsAndCollectiblesOfTheDownloadedConfigurationInOrder() = runBlocking {
        core.putStoreFile("/collectables/ui-configs.json", """{"sections":[
            ${section("Castle", 2, collectables = "[${collectable("tiara", 2)},${collectable("slipper", 1)},${collectable("crown", 0, available = false)}]")},
            ${section("Jungle", 1)}, ${section("Staff", 0, scope = "cast")}, ${section("Hidden", 3, visible = false)}]}""")
        val network = CoreNetwork(context, server)
        val profile = HKDLProfileConfiguration.Builder().withHKDLProfileNavEntriesBuilderProvider(unused<HKDLProfileNavEntriesBuilderProvider>())
            .withHKDLProfileServiceProvider(unused<HKDLProfileServiceProvider>()).build()
        val page = CollectableListViewModel(context, network.commonResources,
            CollectableUseCase(context, CollectableRepository(LocalCollectableDataSource(context)), profile))

        // The start-up's download of the collectibles configuration.
        network.dataResources.downloadS3Task(ResourcePath.COLLECTABLES_UI_CONFIGS)
        page.fetch(context)
        val end = System.currentTimeMillis() + 10_000
        while (page.collectableList.value.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)

        val sections = page.collectableList.value
        assertEquals(listOf("Jungle", "Castle"), sections.map { it.title })
        assertEquals(listOf(0, 1), sections.map { it.index })
        assertEquals(listOf("slipper", "tiara"), sections[1].collectables.map { it.collectableId })
    }
}
