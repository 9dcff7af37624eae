package app.settings

import app.settings.TabsViewModel.DeepLink.SearchDeepLink
import app.settings.TabsViewModel.TabSelectionEvent
import com.google.common.collect.ImmutableList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import support.bottombar.BottomBarItem

/**
 * The main screen's tab bar as TabFragment drives it: Dashboard, Finder, the Plus action sheet
 * (not a tab), Search and More, as FinderModule lists them; a link picks a tab with its arguments
 * and the selection survives the screen's recreation.
 */
@RunWith(RobolectricTestRunner::class)
class TabsViewModelTest {

    private fun tab(name: String, selectable: Boolean = true) =
        BottomBarItem({ throw UnsupportedOperationException(name) }, 0, 0, selectable, analyticsText = name)

    @Test
    fun thePlusButtonAndUnknownPositionsKeepTheCurrentTabAndTheSelectionIsRestored() {
        val tabs = ImmutableList.of(tab("Dashboard"), tab("Finder"), tab("Plus", selectable = false), tab("Search"), tab("More"))
        val viewModel = TabsViewModel(tabs)
        val events = mutableListOf<TabSelectionEvent>()
        viewModel.tabSelected.observeForever { events.add(it) }

        viewModel.selectTab(0)
        viewModel.selectTab(2)
        viewModel.selectTab(5)
        viewModel.selectTab(3, SearchDeepLink("Castle"))
        assertEquals(listOf(TabSelectionEvent(null, 0, null), TabSelectionEvent(0, 3, SearchDeepLink("Castle"))), events)

        val restored = TabsViewModel(tabs)
        restored.restoreState(viewModel.saveState())
        assertEquals(TabSelectionEvent(null, 3, null), restored.tabSelected.value)
    }
}
