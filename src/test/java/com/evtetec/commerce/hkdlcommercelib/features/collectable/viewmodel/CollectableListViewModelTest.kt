package com.evtetec.commerce.hkdlcommercelib.features.collectable.viewmodel

import com.evtetec.commerce.hkdlcommercelib.CommerceShopTest
import com.evtetec.hkdlcore.di.managers.HKDLCommonResourceManager.ResourcePath
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The collectibles page (hkdl://commerce/collectible opens CollectableActivity, whose list fragment drives
 * CollectableListViewModel, on the app's commerce component) for a guest who is not signed in: the collectibles
 * configuration that the start-up downloads from the web store becomes the page's sections, only the public, visible
 * and available ones with their public, visible and available collectibles, each in display order.
 */
class CollectableListViewModelTest : CommerceShopTest() {

    private fun section(title: String, order: Int, visible: Boolean = true, scope: String = "public", collectables: String = "[]") =
        """{"title":"$title","cardImageUrl":"card.png","detailImageUrl":"detail.png","description":"$title!","displayOrder":$order,
            "isVisible":$visible,"isAvailable":true,"scope":"$scope","actionLink":"hkdl://hkdlar/1","requestLogin":true,"collectables":$collectables}"""

    private fun collectable(id: String, order: Int, available: Boolean = true) =
        """{"collectableId":"$id","imageUrl":"$id.png","displayOrder":$order,"isVisible":true,"isAvailable":$available,"scope":"public"}"""

    @Test
    fun aSignedOutGuestSeesThePublicSectionsAndCollectiblesOfTheDownloadedConfigurationInOrder() = runBlocking {
        shop.coreApi.putStoreFile("/collectables/ui-configs.json", """{"sections":[
            ${section("Castle", 2, collectables = "[${collectable("tiara", 2)},${collectable("slipper", 1)},${collectable("crown", 0, available = false)}]")},
            ${section("Jungle", 1)}, ${section("Staff", 0, scope = "cast")}, ${section("Hidden", 3, visible = false)}]}""")
        app.join(shop)
        val page = CollectableListViewModel(app, shop.core.commonResources, app.hKDLCommerceComponent.commerceResourceManager.collectableUseCase)

        // The start-up's download of the collectibles configuration.
        shop.core.dataResources.downloadS3Task(ResourcePath.COLLECTABLES_UI_CONFIGS)
        page.fetch(app)
        val end = System.currentTimeMillis() + 10_000
        while (page.collectableList.value.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)

        val sections = page.collectableList.value
        assertEquals(listOf("Jungle", "Castle"), sections.map { it.title })
        assertEquals(listOf(0, 1), sections.map { it.index })
        assertEquals(listOf("slipper", "tiara"), sections[1].collectables.map { it.collectableId })
    }
}
