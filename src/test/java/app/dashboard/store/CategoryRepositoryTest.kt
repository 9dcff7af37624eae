/*
 * Saves documents into the replicated database as the channel would deliver them, then checks what
 * CategoryRepository reads back.
 */
package app.dashboard.store

import app.config3.MobileFeature
import com.couchbase.lite.MutableDocument
import com.evtetec.wdpro.facility.model.Facility.FacilityDataType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import syncgateway.ReplicatedDatabase

/**
 * The finder's categories as FinderModule's CategorySource reads them: the `category-list`
 * document's categories in their order, and a category's document with the facility types it
 * holds (a type this version does not know stays UNKNOWN).
 */
@RunWith(RobolectricTestRunner::class)
class CategoryRepositoryTest {

    @get:Rule
    val db = ReplicatedDatabase("finder", listOf(MobileFeature.CATEGORIES, MobileFeature.CATEGORY_LIST))

    /**
     * Each document id is the channel name joined to the id with a dot, and each document lists
     * its channel under channels, as the synced documents in these tests do.
     */
    private fun save(id: String, channel: String, properties: Map<String, Any>) =
        db.manager.getDatabase().defaultCollection.save(MutableDocument("$channel.$id", properties + ("channels" to listOf(channel))))

    @Test
    fun theCategoryListKeepsItsOrderAndACategoryItsFacilityTypes() {
        val repository = CategoryRepository(db.manager, MobileFeature.CATEGORIES, MobileFeature.CATEGORY_LIST)
        save("category-list", "hkdl.category-list.1_0.en_US", mapOf("categories" to listOf(
            mapOf("id" to "attractions", "name" to "Attractions", "isDefault" to true),
            mapOf("id" to "dining", "name" to "Dining"))))
        // Only the attractions category document is saved; hover-car is not a known type name, so
        // the assertion below expects it as UNKNOWN.
        save("attractions", "hkdl.categories.2_0.en_US", mapOf("id" to "attractions",
            "entityTypes" to listOf("Attraction", "hover-car"), "listFacilities" to listOf("attraction.1")))

        // Dining has no isDefault field and reads as false.
        assertEquals(listOf("Attractions" to true, "Dining" to false),
            repository.getCategoryListItems().map { it.name to it.isDefaultCategory })
        val category = repository.findCategory("attractions")!!
        assertEquals(listOf(FacilityDataType.ATTRACTIONS, FacilityDataType.UNKNOWN), category.entityTypes)
        assertEquals(listOf("attraction.1"), category.listFacilities)
        // getCategory returns a list, here holding the one matching category.
        assertEquals(listOf("attractions"), repository.getCategory("attractions").map { it.id })
        // A category absent from both documents gives null rather than throwing.
        assertNull(repository.findCategory("shops"))
    }
}
