/*
 * Runs BasketRepository over LocalBasketDataSource on the Room database that HKDLCommerceModule
 * builds. Rows are written through the data source and read back through the repository. Products
 * are keyed by listing id, option groups hang off a product row id and options off a group id, so
 * inserts must go parent first. Each test instance calls provideCommerceDatabase and closes the
 * result in close().
 */
package com.evtetec.commerce.hkdlcommercelib.data.repository

import androidx.test.core.app.ApplicationProvider
import com.evtetec.commerce.hkdlcommercelib.data.datasource.LocalBasketDataSource
import com.evtetec.commerce.hkdlcommercelib.di.HKDLCommerceModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The shop basket in the commerce Room database, as HKDLCommerceModule builds it: what was added
 * stays per listing with its options, and a price calculation's outcome decides which rows stay.
 */
@RunWith(RobolectricTestRunner::class)
class BasketRepositoryTest {

    private val database = HKDLCommerceModule().provideCommerceDatabase(ApplicationProvider.getApplicationContext())
    private val basket = LocalBasketDataSource(database)
    private val repository = BasketRepository(basket)

    @After
    fun close() = database.close()

    @Test
    fun theBasketHoldsWhatWasAddedPerListingWithItsOptions() {
        // insertBasketProduct returns the new row id as a Long; it keys the option group, whose
        // returned id in turn keys the option.
        val cap = basket.insertBasketProduct("L1", "CAP", poiCode = "POI1").toInt()
        val size = basket.insertItemOptionGroupEntity(cap, "ITEM1", "SIZE")
        basket.insertItemOptionEntity(size, "LARGE")
        basket.insertBasketProduct("L1", "PASS", eventId = 7, poiCode = "POI2")
        basket.insertBasketProduct("L2", "CAP")

        // Counts are per listing: L1 holds CAP and PASS, and the CAP under L2 is not counted.
        assertEquals(2, repository.count("L1"))
        val capRow = repository.getBasketItems("L1", "CAP").single()
        assertEquals("POI1", capRow.basketItem.poi)
        assertEquals(listOf("LARGE"), capRow.itemOptionGroups.single().itemOptions.map { it.itemOptionId })
        assertEquals(7, repository.getBasketItems("L1").single { it.basketItem.productId == "PASS" }.basketItem.eventID)

        repository.removeAll("L1")
        assertEquals(0, repository.count("L1"))
        assertEquals(1, repository.count("L2"))
    }

    @Test
    fun aSuccessfulCalculationDropsTheRowsRemovedMeanwhileAndARollBackKeepsThem() {
        val a = basket.insertBasketProduct("L1", "A").toInt()
        val b = basket.insertBasketProduct("L1", "B").toInt()
        basket.updateReferenceIdByEntityIds(listOf(a, b), "REF")

        // B is marked deleted and then rolled back, so the readyBasket that follows still finds
        // both rows.
        basket.markBasketItemAsDeleted(listOf(b))
        repository.rollBackBasket("L1")
        repository.readyBasket("L1")
        assertEquals(listOf("A", "B"), repository.getBasketProductList("L1").map { it.productId }.sorted())

        // This time there is no rollback, so readyBasket drops the row marked deleted and flags
        // the one that is left as ready.
        basket.markBasketItemAsDeleted(listOf(b))
        repository.readyBasket("L1")
        val left = repository.getBasketProductList("L1")
        assertEquals(listOf("A"), left.map { it.productId })
        assertTrue(left.single().isReady)
    }
}
