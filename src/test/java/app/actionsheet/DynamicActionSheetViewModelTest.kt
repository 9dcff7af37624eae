/*
 * Checks the action sheet's view model over items from either the replicated store or a fixed
 * list. viewModel() builds DynamicActionItemMapper over the given source with a version checker on
 * appConfig, whose version name is 8.12.0. items() subscribes to actionItems before reading it.
 * The first test covers the rows, a single selection and closing. The second covers which items
 * the mapper drops and how a web url is turned into a row.
 */
package app.actionsheet

import actionsheet.DynamicActionItemMapper
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.config3.MobileFeature
import app.dashboard.store.DynamicActionSheetRepository
import app.facility.data.DynamicActionSheetSource
import app.glue.AppVersionChecker
import app.tracking.CrashHelper
import com.evtetec.wdpro.analytics.AdobeAnalyticsHelper
import com.evtetec.wdpro.analytics.AnalyticsEnvironment
import com.evtetec.wdpro.commons.AppConfig
import com.evtetec.wdpro.commons.AppIdentifier
import com.evtetec.wdpro.facility.model.DynamicActionSheetItem
import com.evtetec.wdpro.park.model.DynamicActionItem
import com.evtetec.wdpro.valdelio.DeepLinkNavigationEntry
import com.evtetec.wdpro.valdelio.IntentNavigationEntry
import com.fasterxml.jackson.databind.ObjectMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import syncgateway.ReplicatedDatabase

/**
 * The Plus tab's action sheet: the content store's items, mapped into rows by
 * DynamicActionItemMapper and selected and closed through DynamicActionSheetViewModel.
 */
@RunWith(RobolectricTestRunner::class)
class DynamicActionSheetViewModelTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * The version name 8.12.0 is what minAppVersion is compared with in the second test: 1.0.0
     * passes and 99.0.0 does not.
     */
    private val appConfig = AppConfig.Builder()
        .setAppId("app")
        .setAppVersionName("8.12.0")
        .setDestinationCode("hkdl")
        .setBuildInfo("build 1")
        .setRelease(false)
        .setAppVersionCode(812)
        .setAppNameResource(0x7f010001)
        .setBuildConfig(Any())
        .setAppIdentifier(AppIdentifier.HKDL)
        .build()

    private val analytics = AdobeAnalyticsHelper(object : AnalyticsEnvironment {
        override fun getUniqueAppId() = "app"
        override fun getSwid() = ""
        override fun getStatePrefix() = "hkdl"
    }, CrashHelper())

    /**
     * Replicates only the ACTIONSHEET channel, which the repository in the first test reads.
     */
    @get:Rule
    val db = ReplicatedDatabase("finder", listOf(MobileFeature.ACTIONSHEET))
    private val manager get() = db.manager

    private fun viewModel(source: DynamicActionSheetSource) =
        DynamicActionSheetViewModel(analytics, DynamicActionItemMapper(context, AppVersionChecker(appConfig), source))

    private fun items(model: DynamicActionSheetViewModel): List<DynamicActionItem> {
        // Observing first lets a LiveData that computes on activation produce its list; the !!
        // then fails the test if no list was set by the time observeForever returns.
        model.actionItems.observeForever { }
        return model.actionItems.value!!
    }

    @Test
    fun sheetShowsTheReplicatedItemsAndTakesOneSelectionUntilClosed() {
        val model = viewModel(DynamicActionSheetRepository(manager, MobileFeature.ACTIONSHEET, CrashHelper()))
        val rows = items(model)
        // Rows keep the order of the replicated items.
        assertEquals(listOf("Find on Map", "Park Hours", "Link Tickets"), rows.map { it.title })
        assertEquals(Uri.parse("hkdl://brivania"), (rows[1].navigationEntry as DeepLinkNavigationEntry).target)
        // Link Tickets is expected to require login before navigating.
        assertTrue(rows[2].navigationEntry!!.isLoginRequired)

        var closed = 0
        model.actionSheetClosed.observeForever { closed++ }
        model.selectedActionItem.observeForever { }
        // The second selection is ignored while a delayed close is pending, so the value stays as
        // index 1 with Park Hours.
        model.selectItem(1)
        model.selectItem(0)
        assertEquals("Park Hours", model.selectedActionItem.value!!.second.title)
        assertEquals(1, model.selectedActionItem.value!!.first)
        assertTrue(model.isExecuteDelayedClose)

        // Closing clears the pending flag and fires actionSheetClosed exactly once.
        model.close()
        assertFalse(model.isExecuteDelayedClose)
        assertEquals(1, closed)
    }

    @Test
    fun itemsLackingFieldsOrNeedingANewerAppAreDroppedAndWebUrlsOpenAsViewIntents() {
        // Only "web" has a title, a url and a met minAppVersion. "untitled" has no title, "newer"
        // needs 99.0.0, and "noversion" has no minAppVersion; each of these three is dropped.
        val json = """[
            {"id":"web","title":"Shop","url":"https://shop.example.com/hk","minAppVersion":"1.0.0"},
            {"id":"untitled","url":"hkdl://finder","minAppVersion":"1.0.0"},
            {"id":"newer","title":"Later","url":"hkdl://finder","minAppVersion":"99.0.0"},
            {"id":"noversion","title":"Any","url":"hkdl://finder"}
        ]"""
        val parsed = ObjectMapper().readValue(json, Array<DynamicActionSheetItem>::class.java).toList()
        // The source is given as a lambda that always returns the parsed list.
        val model = viewModel(DynamicActionSheetSource { parsed })

        val rows = items(model)
        assertEquals(listOf("Shop"), rows.map { it.title })
        // An https url becomes an IntentNavigationEntry with ACTION_VIEW, not a deep link, and
        // needs no login.
        val entry = rows.single().navigationEntry as IntentNavigationEntry
        assertEquals(Intent.ACTION_VIEW, entry.target.action)
        assertEquals("https://shop.example.com/hk", entry.target.dataString)
        assertFalse(entry.isLoginRequired)
    }
}
