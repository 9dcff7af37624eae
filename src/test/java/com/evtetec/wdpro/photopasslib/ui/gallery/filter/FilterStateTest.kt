package com.evtetec.wdpro.photopasslib.ui.gallery.filter

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.evtetec.wdpro.photopasslib.data.OwnerFilter
import com.evtetec.wdpro.photopasslib.data.SortOrder
import com.evtetec.wdpro.photopasslib.host.PPHostContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The photo gallery's filter as it is stored between visits: park defaults, the round trip through
 * preferences, and the one-time reset of a stored WDW owner filter to Everyone.
 */
@RunWith(RobolectricTestRunner::class)
class FilterStateTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun saved(owner: OwnerFilter, location: String?): FilterState {
        val state = FilterState.newDefaultState(PPHostContext.Park.DLR)
        state.setOwner(owner)
        state.setSortOrder(SortOrder.OldestFirst)
        state.setLocation(FilterLocation(location))
        return state
    }

    @Test
    fun nothingStoredGivesTheParkDefaultAndLaterSavesAreKept() {
        assertEquals(OwnerFilter.Everyone, FilterState.readFromStorage(context, null, PPHostContext.Park.WDW).owner)
        // The first read marked the reset as done, so a WDW filter saved afterwards stays as saved.
        FilterState.writeToStorage(context, null, saved(OwnerFilter.OnlyMine, "Castle"))
        val read = FilterState.readFromStorage(context, "", PPHostContext.Park.WDW)
        assertEquals(saved(OwnerFilter.OnlyMine, "Castle"), read)
    }

    @Test
    fun storedWdwOwnerIsResetToEveryoneOnceAndOtherParksKeepIt() {
        FilterState.writeToStorage(context, "k", saved(OwnerFilter.OnlyMine, null))
        assertEquals(saved(OwnerFilter.OnlyMine, null), FilterState.readFromStorage(context, "k", PPHostContext.Park.DLR))
        val wdw = FilterState.readFromStorage(context, "k", PPHostContext.Park.WDW)
        assertEquals(OwnerFilter.Everyone, wdw.owner)
        assertEquals(SortOrder.OldestFirst, wdw.sortOrder)
        FilterState.writeToStorage(context, "k", saved(OwnerFilter.OnlyMine, null))
        assertEquals(OwnerFilter.OnlyMine, FilterState.readFromStorage(context, "k", PPHostContext.Park.WDW).owner)
    }
}
