package com.evtetec.commerce.hkdlcommercelib.features.collectable

import androidx.recyclerview.widget.RecyclerView
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.features.CommerceScreenTest
import com.evtetec.hkdlcore.di.managers.CommonResourceStatus
import com.evtetec.hkdlcore.di.managers.HKDLCommonResourceManager.ResourcePath
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Collectibles as the app opens them: hkdl://commerce/collectible opens CollectableActivity (nav_graph_collectible),
 * whose list shows the sections of the downloaded collectibles configuration; a tap on a section opens its detail page
 * with its title, description and a badge for each of its collectibles.
 */
class CollectableActivityTest : CommerceScreenTest() {

    @Test
    fun theLinkListsTheSectionsAndASectionsTapShowsItsCollectibles() {
        fun collectable(id: String) =
            """{"collectableId":"$id","imageUrl":"$id.png","displayOrder":1,"isVisible":true,"isAvailable":true,"scope":"public"}"""
        shop.coreApi.putStoreFile("/collectables/ui-configs.json", """{"sections":[{"title":"Castle","cardImageUrl":"card.png",
            "detailImageUrl":"detail.png","description":"Find the castle's treasures","displayOrder":1,"isVisible":true,
            "isAvailable":true,"scope":"public","actionLink":"hkdl://hkdlar/1","requestLogin":true,
            "collectables":[${collectable("tiara")},${collectable("slipper")}]}]}""")
        runBlocking {
            app.join(shop)
            shop.core.dataResources.downloadS3Task(ResourcePath.COLLECTABLES_UI_CONFIGS)
        }
        shop.core.commonResources.isResourceUpdated.value = CommonResourceStatus.success   // the start-up's resource check is done

        val screen = open<CollectableActivity>("hkdl://commerce/collectible")
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        awaitMain { list.childCount > 0 && "Castle" in texts(list.getChildAt(0)) }
        list.getChildAt(0).performClick()
        val badges = { screen.findViewById<RecyclerView>(R.id.recyclerViewBadge)?.adapter?.itemCount ?: 0 }
        val description = { "Find the castle's treasures" in texts(screen.window.decorView) }
        awaitMain { badges() > 0 && description() }

        assertTrue(description())
        assertEquals(2, badges())
    }
}
