package com.evtetec.commerce.hkdlcommercelib.data.repository

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.evtetec.commerce.hkdlcommercelib.data.datasource.DataSourceUtils
import com.evtetec.commerce.hkdlcommercelib.data.datasource.PreferenceDateDataSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The stored update time of the product list, which decides whether the list is fetched again
 * (ProductListUseCase.initProductList refreshes when none is stored or the remote one is newer).
 */
@RunWith(RobolectricTestRunner::class)
class PreferenceDateRepositoryTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val dataSource = PreferenceDateDataSource(context, DataSourceUtils())
    private val repository = PreferenceDateRepository(dataSource)

    @Test
    fun storedUpdateTimeReadsBackAsTheSameInstantAndNothingStoredReadsNull() {
        assertNull(repository.getStoredUpdatedTime("product_list.json"))

        dataSource.setStoredUpdatedTime("product_list.json", "2024-05-01T10:00:00.000+08:00")

        // 10:00 at +08:00 is 02:00 UTC
        assertEquals(1714528800000L, repository.getStoredUpdatedTime("product_list.json")!!.time)
        assertNull(repository.getStoredUpdatedTime("other.json"))
    }

    @Test
    fun anUnreadableStoredTimeReadsAsNoneSoTheListIsFetchedAgain() {
        dataSource.setStoredUpdatedTime("product_list.json", "01/05/2024 10:00")

        assertNull(repository.getStoredUpdatedTime("product_list.json"))
    }
}
