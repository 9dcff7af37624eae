/*
 * Exercises the change-design view model without any activity. viewModel() builds a fresh instance
 * over a themes cache holding only the "default" affiliation (designs "blue" and "red"), a content
 * repository that always succeeds, unconfined dispatchers, and a crash helper and analytics helper
 * that append to this test's lists. load() starts the view model for one guest and waits for its
 * job, after which the tests read changeDesignStateLiveData and the recorded calls.
 */
package com.evtetec.wdpro.mmdp.changetheme.custom

import android.graphics.drawable.ColorDrawable
import app.tracking.CrashHelper
import com.evtetec.wdpro.ma.coroutines.MADispatchers
import com.evtetec.wdpro.ma.support.core.result.Result
import com.evtetec.wdpro.mmdp.changetheme.custom.analytics.MmdpChangeThemeAnalyticsHelper
import com.evtetec.wdpro.mmdp.changetheme.factory.MmdpChangeDesignCategoryModelsFactory
import com.evtetec.wdpro.mmdp.changetheme.model.ThemeCardModel
import com.evtetec.wdpro.mmdp.data.dynamic_data.cms.MmdpDocumentAffiliation
import com.evtetec.wdpro.mmdp.data.dynamic_data.cms.MmdpDocumentCard
import com.evtetec.wdpro.mmdp.data.dynamic_data.cms.MmdpDocumentMediaAsset
import com.evtetec.wdpro.mmdp.data.model.common.MmdpImageHolder
import com.evtetec.wdpro.mmdp.data.model.content.MmdpAccessibilityText
import com.evtetec.wdpro.mmdp.data.model.guests.MmdpGuest
import com.evtetec.wdpro.mmdp.data.model.passes.MmdpDigitalPassInformation.DigitalPassAccountType
import com.evtetec.wdpro.mmdp.data.repositories.content.selectdesign.MmdpSelectYourDesignContentRespository
import com.evtetec.wdpro.mmdp.data.repositories.content.selectdesign.MmdpSelectYourDesignScreenContent
import com.evtetec.wdpro.mmdp.data.repositories.themes.MmdpThemeVisibilityConfiguration
import com.evtetec.wdpro.mmdp.data.repositories.themes.MmdpThemesCache
import com.evtetec.wdpro.mmdp.data.utils.AssetUrlHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The change-pass-theme sheet (MmdpChangeThemeActivity): the designs offered are those of the
 * guest's affiliations, and submitting reports the design chosen, or no change when none was.
 */
@RunWith(RobolectricTestRunner::class)
class MmdpChangeThemeViewModelTest {

    /**
     * One entry per trackThemeSelected call: changed asset id, previous asset id, pass id.
     */
    private val tracked = mutableListOf<Triple<String, String, String?>>()
    /**
     * Every throwable handed to recordHandledException, counted by the error test.
     */
    private val recorded = mutableListOf<Throwable>()

    /**
     * The asset id is "asset-" plus the theme id, which is why the tracked triple uses "asset-red"
     * and "asset-blue".
     */
    private fun card(themeId: String) =
        MmdpDocumentCard(themeId, themeId, themeId, "#0000FF", "asset-$themeId", true, listOf(MmdpDocumentMediaAsset("1", "https://cdn/$themeId", "png")))

    private fun viewModel(): MmdpChangeThemeViewModel {
        val crashHelper = object : CrashHelper() {
            override fun recordHandledException(throwable: Throwable) {
                recorded += throwable
            }
        }
        val themesCache = MmdpThemesCache(
            object : AssetUrlHelper {
                override fun modifyUrlBasedOnDPIAndType(url: String?, type: String) = url
            },
            crashHelper,
            object : MmdpThemeVisibilityConfiguration {
                override fun isVisible(themeId: String) = true
                override fun refresh() {}
            }
        )
        themesCache.refresh(listOf(MmdpDocumentAffiliation("default", "Default", null, true, listOf(card("blue"), card("red")))))
        val content = object : MmdpSelectYourDesignContentRespository {
            override fun getScreenContent() =
                Result.Success(MmdpSelectYourDesignScreenContent(MmdpAccessibilityText("Choose a design"), MmdpAccessibilityText("Save")))
        }
        // Unconfined dispatchers run each coroutine on the calling thread up to its first
        // suspension, so most loading happens inside initViewModel itself.
        val dispatchers = object : MADispatchers {
            override val ioDispatcher = Dispatchers.Unconfined
            override val defaultDispatcher = Dispatchers.Unconfined
            override val mainDispatcher = Dispatchers.Unconfined
        }
        // trackState is ignored; only theme selections are recorded.
        val analytics = object : MmdpChangeThemeAnalyticsHelper {
            override fun trackState() {}
            override fun trackThemeSelected(changedAssetId: String, previousAssetId: String, passId: String?) {
                tracked += Triple(changedAssetId, previousAssetId, passId)
            }
        }
        return MmdpChangeThemeViewModel(content, themesCache,
            MmdpChangeDesignCategoryModelsFactory(ColorDrawable(0), false, dispatchers), analytics, crashHelper)
    }

    /**
     * Idles the main looper first so posted main-thread work runs, then joins the returned job so
     * the state is final before any assertion reads it.
     */
    private fun MmdpChangeThemeViewModel.load(designId: String?, affiliation: String) {
        val job = initViewModel(designId, MmdpGuest("guest-1", "Ana", "Ruiz", DigitalPassAccountType.PRIMARY, listOf(affiliation)), "pass-1")
        ShadowLooper.idleMainLooper()
        runBlocking { job.join() }
    }

    /**
     * "gold" matches no affiliation in the cache, so no designs are found; the state must be
     * ErrorRetrieving and exactly one exception must be recorded.
     */
    @Test
    fun aGuestWithoutDesignsOfItsAffiliationGetsTheError() {
        val viewModel = viewModel()
        viewModel.load("blue", "gold")

        assertTrue(viewModel.changeDesignStateLiveData.value is MmdpChangeThemeViewModel.ChangeDesignDataState.ErrorRetrieving)
        assertEquals(1, recorded.size)
    }

    /**
     * Without a current design and without a new pick, submitting yields
     * SubmittedAndNoDesignChanged. Starting on "blue" and picking "red" yields
     * SubmittedAndDesignChanged("red") and tracks ("asset-red", "asset-blue", "pass-1").
     */
    @Test
    fun submittingReportsTheChosenDesignOrNoChange() {
        val unchanged = viewModel()
        unchanged.load(null, "default")
        assertTrue(unchanged.changeDesignStateLiveData.value is MmdpChangeThemeViewModel.ChangeDesignDataState.DataRetrieved)
        unchanged.submitClicked()
        assertEquals(MmdpChangeThemeViewModel.ChangeDesignDataState.SubmittedAndNoDesignChanged, unchanged.changeDesignStateLiveData.value)

        val changed = viewModel()
        changed.load("blue", "default")
        // The card model names "red" as its design id and is marked checked; the two strings are
        // its checked and unchecked descriptions.
        changed.onNewSelection(ThemeCardModel("red", MmdpImageHolder(), ColorDrawable(0), true, "red, Checked", "red, Unchecked"))
        changed.submitClicked()
        val submitted = changed.changeDesignStateLiveData.value as MmdpChangeThemeViewModel.ChangeDesignDataState.SubmittedAndDesignChanged
        assertEquals("red", submitted.submittedDesignId)
        assertEquals(Triple("asset-red", "asset-blue", "pass-1"), tracked.last())
    }
}
