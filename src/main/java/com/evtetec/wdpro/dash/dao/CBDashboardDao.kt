/*
 * Serves dashboard content from the local Couchbase Lite database, where one dashboard-order
 * document holds the configurations and the per-scenario module lists. Each query first resolves a
 * document key to a meta id through Database.getDocumentMetaId with the channel, then matches on
 * Meta.id. getOrder, isOnPropertyByDefault and getDataForDashboardCardItem all share
 * makeQueryOrder and differ only in the anonymous DocumentDeserializer that interprets the row.
 * Scenario selection runs through getScenarioModules and getScenarioId. The countdown and sign-in
 * modules live in their own documents and are read separately.
 */
package com.evtetec.wdpro.dash.dao

import com.couchbase.lite.DataSource
import com.couchbase.lite.Expression
import com.couchbase.lite.Meta
import com.couchbase.lite.Query
import com.couchbase.lite.QueryBuilder
import com.couchbase.lite.SelectResult
import com.evtetec.wdpro.commons.utils.AppVersionUtils
import com.evtetec.wdpro.dash.Result
import com.evtetec.wdpro.dash.couchbase.CBResultList
import com.evtetec.wdpro.dash.couchbase.CouchBaseChannel
import com.evtetec.wdpro.dash.couchbase.Database
import com.evtetec.wdpro.dash.couchbase.DocumentDeserializer
import com.evtetec.wdpro.dash.deserializer.SignInModuleDeserializer
import com.evtetec.wdpro.facility.dto.DashboardModuleDTO
import com.evtetec.wdpro.facility.dto.DashboardModuleId
import com.evtetec.wdpro.facility.model.CTA
import com.evtetec.wdpro.facility.model.CountdownCardModule
import com.evtetec.wdpro.facility.model.DashboardCardModule
import com.evtetec.wdpro.facility.model.MobileThumbnailUrl
import com.evtetec.wdpro.facility.model.SignInModule
import com.evtetec.wdpro.facility.repository.DashboardRepository
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper

/**
 * Couchbase Lite Dashboard DAO, on Couchbase, dashboard is a
 * single entity with all the modules inside, client needs to parse
 * the data to fetch the specific parts that belong to the requiered modules.
 */

class CBDashboardDao(private val database: Database, private val channel: CouchBaseChannel, private val appVersionUtils: AppVersionUtils): DashboardRepository {


    /**
     * Returns the ids of the modules in the scenario that matches the two flags, in the document's
     * order. Modules without an id are dropped by mapNotNull, and a missing scenario yields null
     * from the deserializer.
     */
    override fun getOrder(isAuthenticated: Boolean, isOnProperty: Boolean): Result<String> {
        return CBResultList(
                makeQueryOrder(),
                deserializer = object : DocumentDeserializer<String> {
                    override fun deserialize(objectMapper: ObjectMapper, documentResults: Map<String, Any>): List<String>? {
                        return getScenarioModules(documentResults, objectMapper, isAuthenticated, isOnProperty)?.mapNotNull { it.id }
                    }
                }
        )
    }

    /**
     * Yields a single Boolean from appVersionUtils.lowerThanAppVersion applied to
     * minAppVersionForNoLocationIsOnProperty. When the row is empty, mapConfigurations returns
     * null and a null version is passed on.
     */
    override fun isOnPropertyByDefault(): CBResultList<Boolean> {
        val mediator = CBResultList<Boolean>(
            makeQueryOrder(),
            deserializer = object : DocumentDeserializer<Boolean> {
                override fun deserialize(objectMapper: ObjectMapper, documentResults: Map<String, Any>): List<Boolean> {
                    val configurations = mapConfigurations(documentResults, objectMapper)
                    return listOf(appVersionUtils.lowerThanAppVersion(configurations?.minAppVersionForNoLocationIsOnProperty, true))
                }
            }
        )
        return mediator
    }

    /**
     * Finds the module whose id matches within the scenario chosen by the flags and reshapes it
     * into one DashboardCardModule. An unknown id or scenario gives an empty list, so the method
     * returns null.
     */
    override fun getDataForDashboardCardItem(id: String,
                                             isAuthenticated: Boolean,
                                             isOnProperty: Boolean): DashboardCardModule? {
        val result =  CBResultList(
                makeQueryOrder(),
                deserializer = object : DocumentDeserializer<DashboardCardModule> {
                    override fun deserialize(objectMapper: ObjectMapper, documentResults: Map<String, Any>): List<DashboardCardModule> {
                        return getScenarioModules(documentResults, objectMapper, isAuthenticated, isOnProperty)
                                ?.find { it.id == id }
                                ?.let { model ->
                                    val deepLinks = model.deepLinks
                                    // The last matching deep link of each kind wins
                                    var primaryCTA: CTA? = null
                                    var secondaryCTA: CTA? = null
                                    // Only deep links whose id is primaryCta or secondaryCta are
                                    // used; each becomes a CTA with its title as both text and
                                    // title.
                                    deepLinks?.forEach {
                                        when (it.id) {
                                            "primaryCta" -> primaryCTA = CTA(
                                                    text = it.title,
                                                    analyticsAction = it.analyticsLinkId,
                                                    title = it.title,
                                                    deeplink = it.href
                                            )
                                            "secondaryCta" -> secondaryCTA = CTA(
                                                    text = it.title,
                                                    analyticsAction = it.analyticsLinkId,
                                                    title = it.title,
                                                    deeplink = it.href
                                            )
                                        }
                                    }

                                    // Media entries are keyed by their id, so a later entry with
                                    // the same id replaces an earlier one.
                                    val mobileThumbnailUrlMap = mutableMapOf<String, MobileThumbnailUrl>()
                                    model.media?.forEach {
                                        mobileThumbnailUrlMap[it.id] = MobileThumbnailUrl(
                                            url = it.url,
                                            type = it.type,
                                            transcodeTemplate = it.transcodeTemplate
                                        )
                                    }

                                    // Maps each card state to its title and subtitle.
                                    // offPropertyImage reuses the unknown-state texts, and the map
                                    // stays empty when sections is null.
                                    val cardsText = mutableMapOf<String, List<String?>?>()
                                    model.sections?.let { dashSections ->
                                        cardsText["confirmedImage"] = listOf(dashSections.confirmedStateCardTitle, dashSections.confirmedStateCardSubtitle)
                                        cardsText["deniedImage"] =listOf(dashSections.deniedStateCardTitle, dashSections.deniedStateCardSubtitle)
                                        cardsText["haventDecidedImage"] =listOf(dashSections.unknownStateCardTitle, dashSections.unknownStateCardSubtitle)
                                        cardsText["offPropertyImage"] =listOf(dashSections.unknownStateCardTitle, dashSections.unknownStateCardSubtitle)
                                    }

                                    // Splits the comma list without trimming: "a,b" gives a and b,
                                    // while "a, b" keeps the space before b. An empty string gives
                                    // an empty list, and a missing value stays null.
                                    val resortEnable = model.configurations?.resortsEnabled
                                            ?.let { if(it.isNotEmpty())it.split(",") else emptyList() }

                                    // closeEligibilitySuccessScreen is always null here, and
                                    // hideActionsIfReviewed is converted with toBoolean when
                                    // present.
                                    listOf(DashboardCardModule(closeEligibilityId = model.id,
                                                    closeMinAppVersion = model.configurations?.minappversion,
                                                    closeAnalyticsListValue = model.configurations?.analyticsListValue,
                                                    closeTimerReleaseDate =   model.sections?.expirationTime,
                                                    mobileThumbnailUrlMap = mobileThumbnailUrlMap,
                                                    cardsText = cardsText,
                                                    resortEnabled = resortEnable,
                                                    closeEligibilitySuccessScreen = null,
                                                    primaryCTA = primaryCTA,
                                                    secondaryCTA = secondaryCTA,
                                                    hideActionsIfReviewed = model.configurations?.hideActionsIfReviewed?.toBoolean()))
                                }
                                ?: listOf()
                    }
                }
        )
        // firstOrNull gives null both when no dashboard-order row exists and when the deserializer
        // produced no card.
        return result.firstOrNull()
    }

    /**
     * An empty row returns an empty list rather than null, so callers see no modules instead of a
     * missing scenario. Otherwise the modules array is converted to DashboardModuleDTO objects,
     * and the one whose id equals the scenario id supplies the result, or null when none matches.
     */
    private fun getScenarioModules(documentResults: Map<String, Any>,
                                        objectMapper: ObjectMapper,
                                        isAuthenticated: Boolean,
                                        isOnProperty: Boolean): List<DashboardModuleId>? {

        if(documentResults.isEmpty()) return listOf()

        val dashboardScenarioModules: List<DashboardModuleDTO> = objectMapper.convertValue(documentResults["modules"], object : TypeReference<List<DashboardModuleDTO>>() {})
        val scenarioId = getScenarioId(isAuthenticated, isOnProperty)

        return dashboardScenarioModules.find { it.id == scenarioId }?.modules
    }

    /**
     * Converts the configurations property into DashboardConfigurations, or returns null for an
     * empty row.
     */
    private fun mapConfigurations(documentResults: Map<String, Any>, objectMapper: ObjectMapper): DashboardModuleId.DashboardConfigurations? {

        if(documentResults.isEmpty()) return null

       return objectMapper.convertValue(documentResults["configurations"], DashboardModuleId.DashboardConfigurations::class.java)
    }

    /**
     * Resolves the single-countdown key for the channel and returns the first document read as
     * CountdownCardModule, or null when there is none.
     */
    override fun getDataForCountDownCardItem(): CountdownCardModule? {
        val id = database.getDocumentMetaId("single-countdown", channel)
        return database.getDocument(id, CountdownCardModule::class.java, null).firstOrNull()
    }

    /**
     * The query is rebuilt on every call, so the dashboard-order meta id is resolved again each
     * time. The filter is the meta id alone, with the channel applied only through
     * getDocumentMetaId.
     */
    private fun makeQueryOrder(): Query {
        val orderId = database.getDocumentMetaId("dashboard-order", channel)
        return QueryBuilder.select(SelectResult.property("configurations"),
                                    SelectResult.property("modules"))
                .from(DataSource.database(database.database))
                .where(Meta.id.equalTo(Expression.string(orderId)))
    }

    /**
     * Reads the whole dashboard-signin-module document, resolved for the channel, and leaves the
     * mapping to SignInModuleDeserializer.
     */
    override fun getSignInModule(): Result<SignInModule> {
        val id = database.getDocumentMetaId("dashboard-signin-module", channel)
        val query = QueryBuilder.select(SelectResult.all())
                .from(DataSource.database(database.database))
                .where(Meta.id.equalTo(Expression.string(id)))
        return CBResultList(query,
                deserializer = SignInModuleDeserializer())
    }

    /**
     * Maps the two flags to one of four scenario ids in the modules array; for example,
     * isAuthenticated false and isOnProperty true gives unauthenticatedAndOnPropertyOrder.
     */
    private fun getScenarioId(isAuthenticated: Boolean, isOnProperty: Boolean):String = when {
        isAuthenticated && isOnProperty -> "authenticatedAndOnPropertyOrder"
        isAuthenticated && !isOnProperty -> "authenticatedAndOffPropertyOrder"
        !isAuthenticated && isOnProperty -> "unauthenticatedAndOnPropertyOrder"
        else -> "unauthenticatedAndOffPropertyOrder"
    }

    companion object {
    }
}
