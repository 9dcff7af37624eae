/*
 * Builds the More tab's menu provider over a one-section feature menu and reads the tile ids of
 * the first sections it emits. It does this once with the DasApi the app module provides, and once
 * with a copy whose eligibility call fails. tilesShown assembles the provider's dependencies from
 * HomeGraph, parses the menu with Jackson and hands it over through a source that always returns
 * it. The menu places the disability access tile between two others, so its position in the result
 * shows where the provider put it.
 */
package com.evtetec.wdpro.ma.das.api

import app.badging.BadgeCounterRepositoryFactory
import app.badging.BadgeCounterViewModel
import app.config3.MobileFeature
import app.dashboard.HomeGraph
import app.di.DasApiFactory
import app.di2.BadgeCounterDatabaseFactory
import app.di2.BadgeDaoFactory
import app.di2.BadgesManagerProxyFactory
import app.facility.data.TeldeRiaSource
import app.featureflag.FeatureFlagModule
import app.injection2.MoreTeldeRiaViewModel
import app.tracking.CrashHelper
import app.ui.list2.ObservableArrayList
import androidx.test.core.app.ApplicationProvider
import android.app.Application
import com.evtetec.wdpro.facility.model.TeldeRiaModule
import com.evtetec.wdpro.httpclient.authentication.AuthenticationDataProvider
import com.evtetec.wdpro.ma.das.api.model.DasError
import com.evtetec.wdpro.ma.das.api.model.DasLocalizedErrorBody
import com.evtetec.wdpro.ma.das.api.model.DasResult
import com.evtetec.wdpro.ma.das.api.model.response.DasEligibilityResponse
import com.fasterxml.jackson.databind.ObjectMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import syncgateway.ReplicatedDatabase
import java.util.Locale

/**
 * The DAS eligibility as the built app asks it: the More tab's menu provider (MoreTeldeRiaViewModel)
 * over the DasApi that app.di.AppModule binds holds the disability access tile back until the
 * guest's eligibility is known, then shows it in the place the feature menu gives it; a failed
 * eligibility answer leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
class DasEligibilityMoreTileTest {

    @get:Rule
    val db = ReplicatedDatabase("finder", listOf(MobileFeature.EXPERIENCE))

    /**
     * Three tiles in one section; the disability access tile is the middle one.
     */
    private val menu = """{"sections":[{"title":"Park","tiles":[
        {"id":"park_hours","title":"Park Hours","accessibilityTitle":"Park Hours","icon":"e901","deeplink":"hkdl://brivania","minAppVersion":"1.0.0"},
        {"id":"disability_access_service_tile","title":"Disability Access","accessibilityTitle":"Disability Access","icon":"e906","deeplink":"hkdl://das","minAppVersion":"1.0.0"},
        {"id":"help","title":"Help and About","accessibilityTitle":"Help and About","icon":"e904","deeplink":"hkdl://finder/help","minAppVersion":"1.0.0"}]}]}"""

    /**
     * Builds everything anew per call, so the two calls in the test share no provider or badge
     * state.
     */
    private fun tilesShown(dasApi: DasApi): List<String> = runBlocking {
        val home = HomeGraph(db)
        val module = app.di2.AppModule()
        val database = BadgeCounterDatabaseFactory.provideInstance(module, home.context)
        val badges = BadgeCounterViewModel(BadgesManagerProxyFactory.provideInstance(module, home.proxies,
            BadgeCounterRepositoryFactory.newInstance(database, BadgeDaoFactory.provideInstance(module, database))), Dispatchers.IO)
        val document = ObjectMapper().readValue(menu, TeldeRiaModule::class.java)
        // The source always hands back a list holding the one parsed menu.
        val source = TeldeRiaSource { ObservableArrayList<TeldeRiaModule>().apply { add(document) } }
        val provider = MoreTeldeRiaViewModel(home.context, home.checker, source, home.auth, badges, dasApi,
            { home.outside(plugin.registry.ItineraryCacheApiClient::class.java) }, home.experience, Dispatchers.IO, CrashHelper())
        // The authentication provider answers false to isUserLoggedIn and null to every other
        // call.
        provider.featureFlagDataHandler = FeatureFlagModule().provideFeatureFlagChecker(home.context,
            home.outside(AuthenticationDataProvider::class.java) { if (it == "isUserLoggedIn") false else null }, home.experience)
        // The first value comes once every eligibility check has answered.
        withTimeout(20_000) { provider.buildSections(null).first() }.flatMap { section -> section.items.map { it.tileId } }
    }

    @Test
    fun theAppsDasAnswerShowsTheDisabilityAccessTileInItsPlaceAndAFailureLeavesItOut() {
        // The DasApi as the app's module provides it, built with the US locale.
        val appDasApi = DasApiFactory.provideDasApi(app.di.AppModule(ApplicationProvider.getApplicationContext<Application>(), Locale.US))
        assertEquals(listOf("park_hours", "disability_access_service_tile", "help"), tilesShown(appDasApi))

        // Kotlin delegation forwards every call to the app's DasApi except getEligibility, which
        // here always fails with NotEligible.
        val refused = object : DasApi by appDasApi {
            override suspend fun getEligibility() =
                DasResult.Failure<DasEligibilityResponse, DasError>(
                    DasError.NotEligible(DasLocalizedErrorBody("Not eligible", "")))
        }
        // With the failure the tile is dropped, and the other two keep their order.
        assertEquals(listOf("park_hours", "help"), tilesShown(refused))
    }
}
