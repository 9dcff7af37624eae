/*
 * Drives the change-theme activity end to end under Robolectric. It fills a themes cache with one
 * affiliation holding two designs and installs a UI component in the test application whose
 * change-design path wires the bottom sheet by hand. It then opens the activity for a guest of
 * that affiliation and polls the main looper until both designs are laid out. Finally it picks the
 * second design, submits, and checks the result intent. The application's component is a lateinit
 * property, so it has to be assigned before the activity is built.
 */
package com.evtetec.wdpro.mmdp.changetheme

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.tracking.CrashHelper
import com.evtetec.wdpro.analytics.AdobeAnalyticsHelper
import com.evtetec.wdpro.analytics.AnalyticsEnvironment
import com.evtetec.wdpro.ma.support.core.result.Result
import com.evtetec.wdpro.mmdp.MmdpTestApplication
import com.evtetec.wdpro.mmdp.R
import com.evtetec.wdpro.mmdp.changetheme.adapter.ChangeThemeAdapter
import com.evtetec.wdpro.mmdp.changetheme.adapter.ThemeCategoryListDelegate
import com.evtetec.wdpro.mmdp.changetheme.custom.MmdpChangeThemeBottomSheet
import com.evtetec.wdpro.mmdp.changetheme.custom.MmdpChangeThemeBottomSheet_MembersInjector
import com.evtetec.wdpro.mmdp.changetheme.custom.MmdpChangeThemeViewModel
import com.evtetec.wdpro.mmdp.changetheme.custom.scroll.HeaderShadowBehavior
import com.evtetec.wdpro.mmdp.changetheme.custom.selection.DesignChoiceChangeHandler
import com.evtetec.wdpro.mmdp.changetheme.custom.selection.DesignDeSelectionBehavior
import com.evtetec.wdpro.mmdp.changetheme.custom.selection.DesignSelectionBehavior
import com.evtetec.wdpro.mmdp.changetheme.di.MmdpChangeDesignModule
import com.evtetec.wdpro.mmdp.changetheme.di.MmdpChangeThemeSubComponent
import com.evtetec.wdpro.mmdp.changetheme.factory.MmdpChangeDesignCategoryModelsFactory
import com.evtetec.wdpro.mmdp.common.model.FlowType
import com.evtetec.wdpro.mmdp.data.dynamic_data.cms.MmdpDocumentAffiliation
import com.evtetec.wdpro.mmdp.data.dynamic_data.cms.MmdpDocumentCard
import com.evtetec.wdpro.mmdp.data.dynamic_data.cms.MmdpDocumentMediaAsset
import com.evtetec.wdpro.mmdp.data.model.content.MmdpAccessibilityText
import com.evtetec.wdpro.mmdp.data.model.guests.MmdpGuest
import com.evtetec.wdpro.mmdp.data.model.passes.MmdpDigitalPassInformation.DigitalPassAccountType
import com.evtetec.wdpro.mmdp.data.repositories.content.selectdesign.MmdpSelectYourDesignContentRespository
import com.evtetec.wdpro.mmdp.data.repositories.content.selectdesign.MmdpSelectYourDesignScreenContent
import com.evtetec.wdpro.mmdp.data.repositories.themes.MmdpThemeVisibilityConfiguration
import com.evtetec.wdpro.mmdp.data.repositories.themes.MmdpThemesCache
import com.evtetec.wdpro.mmdp.data.utils.AssetUrlHelper
import com.evtetec.wdpro.mmdp.di.MmdpUiSubComponent
import com.evtetec.wdpro.mmdp.di.header.HeaderActivityModule
import com.evtetec.wdpro.mmdp.di.header.HeaderActivitySubComponent
import com.evtetec.wdpro.mmdp.di.noheader.NoHeaderActivitySubComponent
import com.evtetec.wdpro.mmdp.di.noheader.NoHeaderActivitySubComponentsModules
import com.squareup.picasso.Picasso
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The change-pass-theme screen as manage passes opens it (MmdpChangeThemeActivity.getIntent): the activity builds its
 * no-header component from the application's UI component, its sheet injects itself through the change-design
 * component (MmdpChangeDesignModule's providers), lists the designs of the guest's affiliation and hands the chosen
 * design back as the screen's result.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MmdpTestApplication::class)
class MmdpChangeThemeActivityTest {

    /**
     * Analytics helper that the module's provideAnalyticsHelper wraps for the sheet; its
     * environment answers with fixed values for the app id, swid and state prefix.
     */
    private val analytics = AdobeAnalyticsHelper(object : AnalyticsEnvironment {
        override fun getUniqueAppId() = "app"
        override fun getSwid() = ""
        override fun getStatePrefix() = "hkdl"
    }, CrashHelper())

    /**
     * Every text field of the card is the theme id, and the asset id is "asset-" plus the theme
     * id, so the two cards built here differ only by that id.
     */
    private fun card(themeId: String) =
        MmdpDocumentCard(themeId, themeId, themeId, "#0000FF", "asset-$themeId", true, listOf(MmdpDocumentMediaAsset("1", "https://cdn/$themeId", "png")))

    /** The UI component's change-design path, joined as the part's subcomponents join it. */
    private fun uiComponent(themesCache: MmdpThemesCache, content: MmdpSelectYourDesignContentRespository) = object : MmdpUiSubComponent {
        // Only the no-header path is wired; the header path throws, so any unexpected use of it
        // fails the test instead of passing silently.
        override fun plus(module: HeaderActivityModule): HeaderActivitySubComponent = throw UnsupportedOperationException()
        override fun plus(module: NoHeaderActivitySubComponentsModules) = object : NoHeaderActivitySubComponent {
            // Injects nothing into the activity itself; only the bottom sheet receives members,
            // through the change-design component below.
            override fun inject(changeThemeActivity: MmdpChangeThemeActivity) {}
            // The builder keeps the module the sheet passes in because build() reads its
            // providers; changeThemeModule must be called before build, or the lateinit
            // designModule throws when inject runs.
            override fun changeDesignComponent() = object : MmdpChangeThemeSubComponent.Builder {
                lateinit var designModule: MmdpChangeDesignModule
                override fun changeThemeModule(changeDesignModule: MmdpChangeDesignModule) = apply { designModule = changeDesignModule }
                override fun build() = object : MmdpChangeThemeSubComponent {
                    // Sets each injected field of the sheet through its generated members
                    // injector, building every object from the module's providers together with
                    // the test's themes cache, content repository and analytics helper.
                    override fun inject(changeThemeView: MmdpChangeThemeBottomSheet) {
                        val context = changeThemeView.context
                        // The category models factory gets the module's placeholder drawable and
                        // dispatchers; the boolean is passed as false.
                        val models = MmdpChangeDesignCategoryModelsFactory(designModule.providePassDesignPlaceholderDrawable(context), false,
                            designModule.provideMADispatchers())
                        val analyticsHelper = designModule.provideAnalyticsHelper(designModule.provideAnalyticsCallerClass(), analytics)
                        MmdpChangeThemeBottomSheet_MembersInjector.injectBottomSheetModel(changeThemeView,
                            MmdpChangeThemeViewModel(content, themesCache, models, analyticsHelper, CrashHelper()))
                        // The adapter maps ThemeCategoryListDelegate.VIEW_TYPE to the module's
                        // category delegate, so each affiliation becomes one category row; the
                        // single "default" affiliation gives the one row the test waits for.
                        MmdpChangeThemeBottomSheet_MembersInjector.injectRecyclerViewAdapter(changeThemeView,
                            ChangeThemeAdapter(mapOf(ThemeCategoryListDelegate.VIEW_TYPE to designModule.provideDesignCategoryDelegateAdapter())))
                        MmdpChangeThemeBottomSheet_MembersInjector.injectRecyclerLayoutManager(changeThemeView, designModule.provideLinearLayout(context))
                        MmdpChangeThemeBottomSheet_MembersInjector.injectSelectionHandler(changeThemeView,
                            DesignChoiceChangeHandler(DesignSelectionBehavior(), DesignDeSelectionBehavior()))
                        // The header shadow behaviour receives two elevations from the module: one
                        // used when a child scrolls under the header, one when nothing is under
                        // it.
                        MmdpChangeThemeBottomSheet_MembersInjector.injectHeaderShadowTogglingHandler(changeThemeView,
                            HeaderShadowBehavior(designModule.provideElevationWhenChildUnder(context), designModule.provideElevationWhenNothingUnder(context)))
                    }
                }
            }
        }
    }

    /**
     * Polls for up to 20 000 ms of wall time. Each round advances the main looper by 100 ms and
     * sleeps 10 ms so work on other threads can progress. It returns quietly on timeout, which
     * leaves the assertions after it to report the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    /**
     * The guest is opened on "blue", picks the second design and saves; the screen must finish
     * with RESULT_OK and "red" as the selected design id.
     */
    @Test
    fun theGuestsAffiliationDesignsAreListedAndTheChosenOneIsTheScreensResult() {
        // Cast to MmdpTestApplication because the test config names it as the application, and its
        // mmdpUiSubComponent is set below.
        val app = RuntimeEnvironment.getApplication() as MmdpTestApplication
        // The app's start (AppStartupInitializer.initPicasso) sets the image loader before any screen.
        runCatching { Picasso.setSingletonInstance(Picasso.Builder(app).build()) }
        // Plain crash helper for the themes cache; nothing here inspects what it records.
        val crashHelper = CrashHelper()
        // URLs pass through unchanged and every theme is reported visible, so the test can expect
        // both cards in the list.
        val themesCache = MmdpThemesCache(object : AssetUrlHelper {
            override fun modifyUrlBasedOnDPIAndType(url: String?, type: String) = url
        }, crashHelper, object : MmdpThemeVisibilityConfiguration {
            override fun isVisible(themeId: String) = true
            override fun refresh() {}
        })
        // Fills the cache before the activity opens, so the sheet finds affiliation "default" with
        // cards "blue" then "red".
        themesCache.refresh(listOf(MmdpDocumentAffiliation("default", "Default", null, true, listOf(card("blue"), card("red")))))
        // The content repository always answers success, which supplies the "Choose a design"
        // title checked below.
        app.mmdpUiSubComponent = uiComponent(themesCache, object : MmdpSelectYourDesignContentRespository {
            override fun getScreenContent() =
                Result.Success(MmdpSelectYourDesignScreenContent(MmdpAccessibilityText("Choose a design"), MmdpAccessibilityText("Save")))
        })
        // The guest's only affiliation is "default", the same id the cache holds, so its designs
        // are the ones listed.
        val guest = MmdpGuest("guest-1", "Ana", "Ruiz", DigitalPassAccountType.PRIMARY, listOf("default"))

        // The intent carries "blue" as the current design, the MANAGE flow and pass "pass-1".
        val intent = MmdpChangeThemeActivity.getIntent(app, "blue", guest, FlowType.MANAGE, "pass-1")
        // setup() takes the activity through create, start, resume and visible, so the sheet and
        // its lists exist afterwards.
        val screen = Robolectric.buildActivity(MmdpChangeThemeActivity::class.java, intent).setup().get()
        val categories = screen.findViewById<RecyclerView>(R.id.designCategoryListRecycler)
        // Waits for exactly one category row and two laid-out design children; findViewById also
        // searches inside the nested horizontal list.
        idleUntil { categories.adapter?.itemCount == 1 && categories.findViewById<RecyclerView>(R.id.horizontalDesignList)?.childCount == 2 }

        assertEquals("Choose a design", screen.findViewById<TextView>(R.id.selectThemeTitle).text.toString())
        val designs = categories.findViewById<RecyclerView>(R.id.horizontalDesignList)
        assertEquals(2, designs.adapter!!.itemCount)

        // Position 1 is expected to be "red", the second card given to the cache.
        designs.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        screen.findViewById<TextView>(R.id.submitChangesButton).performClick()
        // The finish can come from posted work, so the looper is driven until the activity reports
        // finishing.
        idleUntil { screen.isFinishing }

        assertTrue(screen.isFinishing)
        // The result has to carry the picked design "red", not the "blue" the screen was opened
        // with.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("red", shadowOf(screen).resultIntent.getStringExtra(MmdpChangeThemeActivity.DESIGN_ID_SELECTED_KEY))
    }
}
