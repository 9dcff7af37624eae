package app.dashboard.store

import app.config3.MobileFeature
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import syncgateway.ReplicatedDatabase

/**
 * The dashboard's onboarding (permission) cards as FinderModule reads them: the
 * `dashboard-onboarding-card-module` document of the content store's mobile-network channel,
 * pulled into the "finder" database and turned into cards by OnBoardingModuleDao.
 */
@RunWith(RobolectricTestRunner::class)
class OnBoardingModuleDaoTest {

    @get:Rule
    val db = ReplicatedDatabase("finder", listOf(MobileFeature.MOBILE_NETWORK))
    private val manager get() = db.manager

    @Test
    fun eachStateIdOfACardBecomesAStageWithTheStatesTextsAndButtons() {
        val module = OnBoardingModuleDao(manager, MobileFeature.MOBILE_NETWORK).getOnBoardingModule()!!

        assertEquals(true, module.shouldAutoPaginate)
        assertEquals(24, module.hoursBetweenShowing)
        val card = module.permissionCards.single()
        assertEquals("#1F4E8C", card.startBackgroundColor)
        assertEquals(mapOf("completed" to "notificationsEnabled", "incomplete" to "notificationsDisabled"), card.serviceResponses)
        // The state without state ids is left out; the other gives one stage per id.
        assertEquals(listOf("general", "duringVisit"), card.permissionCardGuestStages.map { it.stageId })
        val stage = card.permissionCardGuestStages[1]
        assertEquals("Notifications are on", stage.title)
        assertEquals("hkdl://system/notificationsettings", stage.uncompletedCTA?.deeplink)
        assertEquals("hkdl://home", stage.completedCTA?.deeplink)
        assertEquals("Learn more", stage.subTitleCTA?.title)
    }
}
