/*
 * Reads dashboard content for one sync channel from the Couchbase Lite default collection, mostly
 * as LiveQuery lists keyed by channel-scoped document ids. The order, card and card-enabled
 * methods share one order document. createOrderQuery selects that document's configurations and
 * modules, and findModules picks the module list that fits the caller's sign-in and on-property
 * state. getCardModule and getCountdownCardModule return one value, the first result or null,
 * rather than a list. getCardEnabled turns a minimum-version setting in the same document into a
 * single Boolean through the version checker.
 */
package app.dashboard.store

import app.facility.data.DashboardSource
import app.glue.AppVersionChecker
import app.signin2.SignInDeserializer
import app.sync.Channel
import app.sync.DatabaseSyncManager
import app.sync.JsonDeserializer2
import app.sync.LiveQuery
import app.ui.list2.ObservableArrayList
import app.ui.list2.ObservableList
import auth2.safeDefaultCollection
import com.couchbase.lite.CouchbaseLiteException
import com.couchbase.lite.DataSource
import com.couchbase.lite.Expression
import com.couchbase.lite.Meta
import com.couchbase.lite.Query
import com.couchbase.lite.QueryBuilder
import com.couchbase.lite.SelectResult
import com.evtetec.wdpro.facility.dto.DashboardModuleDTO
import com.evtetec.wdpro.facility.dto.DashboardModuleId
import com.evtetec.wdpro.facility.dto.DashboardModuleId.DashboardConfigurations
import com.evtetec.wdpro.facility.dto.DashboardModuleId.DashboardSections
import com.evtetec.wdpro.facility.dto.DscribeDeeplinkDTO
import com.evtetec.wdpro.facility.dto.DscribeMediaDTO
import com.evtetec.wdpro.facility.model.CTA
import com.evtetec.wdpro.facility.model.CountdownCardModule
import com.evtetec.wdpro.facility.model.DashboardCardModule
import com.evtetec.wdpro.facility.model.DashboardConfiguration
import com.evtetec.wdpro.facility.model.MobileThumbnailUrl
import com.evtetec.wdpro.facility.model.SignInModule
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import java.util.LinkedHashMap

class DashboardRepository(
    private val database: DatabaseSyncManager,
    private val channel: Channel,
    private val appVersionUtils: AppVersionChecker
) : DashboardSource {

    /**
     * Each of the four flag combinations maps to one entry id in the order document's modules
     * list, e.g. signed in but off property gives authenticatedAndOffPropertyOrder.
     */
    private fun getOrderDocumentId(isAuthenticated: Boolean, isOnProperty: Boolean): String {
        return when {
            isAuthenticated && isOnProperty -> "authenticatedAndOnPropertyOrder"
            isAuthenticated && !isOnProperty -> "authenticatedAndOffPropertyOrder"
            !isAuthenticated && isOnProperty -> "unauthenticatedAndOnPropertyOrder"
            else -> "unauthenticatedAndOffPropertyOrder"
        }
    }

    /**
     * A TypeReference subclass lets Jackson's convertValue keep the DashboardModuleDTO element
     * type, which erasure would otherwise lose.
     */
    private class DashboardModuleListTypeRef : TypeReference<List<DashboardModuleDTO>>()

    /**
     * An empty row yields an empty list, while a row with no entry for the state yields null. When
     * several entries share the id, firstOrNull takes the first one.
     */
    private fun findModules(map: Map<*, *>, objectMapper: ObjectMapper, isAuthenticated: Boolean, isOnProperty: Boolean): List<DashboardModuleId>? {
        if (map.isEmpty()) return emptyList()
        val dashboardModules = objectMapper.convertValue<List<DashboardModuleDTO>>(map["modules"], DashboardModuleListTypeRef())
        val orderDocumentId = getOrderDocumentId(isAuthenticated, isOnProperty)
        val selectedDoc = dashboardModules.firstOrNull { it.id == orderDocumentId }
        return selectedDoc?.modules
    }

    /**
     * An empty row gives null rather than a converted object.
     */
    private fun getConfigurations(map: Map<*, *>, objectMapper: ObjectMapper): DashboardConfigurations? {
        if (map.isEmpty()) return null
        return objectMapper.convertValue(map["configurations"], DashboardConfigurations::class.java)
    }

    /**
     * Matches only the dashboard-order document scoped to this channel and returns just its
     * configurations and modules, the two properties that findModules and getConfigurations read.
     */
    private fun createOrderQuery() : Query {
        val channeledDocumentId = database.scopeToChannel("dashboard-order", channel)
        return QueryBuilder.select(SelectResult.property("configurations"), SelectResult.property("modules"))
            .from(DataSource.collection(database.database.defaultCollection))
            .where(Meta.id.equalTo(Expression.string(channeledDocumentId)))
    }

    /**
     * When safeDefaultCollection yields no collection, an empty ObservableArrayList is returned,
     * so callers always get a list to observe.
     */
    override fun getDashboardConfiguration(): ObservableList<DashboardConfiguration> {
        database.database.safeDefaultCollection()?.let { collection ->
            val query = QueryBuilder.select(SelectResult.property("dashboard-config"), SelectResult.property("config"))
                    .from(DataSource.collection(collection))
                    .where(Meta.id.equalTo(Expression.string(database.scopeToChannel("dashboard-config", channel))))

            return LiveQuery(query, DashboardConfiguration::class.java)
        }

        return ObservableArrayList()
    }

    /**
     * Reads defaultCollection directly, selects the whole document and leaves its shape to
     * SignInDeserializer.
     */
    @Throws(CouchbaseLiteException::class)
    override fun getSignInModule(): ObservableList<SignInModule> {
        val channeledDocumentId = database.scopeToChannel("dashboard-signin-module", channel)
        val query = QueryBuilder.select(SelectResult.all())
            .from(DataSource.collection(database.database.defaultCollection))
            .where(Meta.id.equalTo(Expression.string(channeledDocumentId)))

        return LiveQuery(query, deserializer = SignInDeserializer())
    }

    /**
     * Emits the module ids for the given state in document order and drops modules that have no
     * id.
     */
    override fun getDashboardOrder(isAuthenticated: Boolean, isOnProperty: Boolean): ObservableList<String?> {
        val query = createOrderQuery()

        return LiveQuery(query, deserializer =
            JsonDeserializer2 { objectMapper: ObjectMapper, map: Map<*, *> ->
                val moduleIdList = findModules(map, objectMapper, isAuthenticated, isOnProperty)
                moduleIdList?.mapNotNull { it.id }
            })
    }

    /**
     * Builds a live query but returns only its first item at the time of the call. The
     * deserializer yields one DashboardCardModule for the module whose id equals moduleId in the
     * state's entry, and nothing when that module is absent.
     */
    override fun getCardModule(moduleId: String, isAuthenticated: Boolean, isOnProperty: Boolean): DashboardCardModule? {
        val query = createOrderQuery()
        val dashboardCardResult = LiveQuery(query, deserializer =
            JsonDeserializer2 { objectMapper: ObjectMapper, map: Map<*, *> ->
                val modules = findModules(map, objectMapper, isAuthenticated, isOnProperty)
                val selectedModule = modules?.find { it.id == moduleId }

                if (selectedModule != null) {
                    // when we can start creating a DashboardCardModule return a list with a single item, otherwise empty list
                    val primaryCTA = selectedModule.getDeepLinks()?.let { value: List<DscribeDeeplinkDTO> ->
                        var retVal: CTA? = null
                        // The loop does not stop at a match, so if several deep links have id
                        // primaryCta, the last one is used.
                        for (dl in value) {
                            if (dl.id == "primaryCta") {
                                // The deep link title is passed as both the first and the third
                                // CTA argument.
                                retVal = CTA(dl.title, dl.analyticsLinkId, dl.title, dl.href)
                            }
                        }
                        retVal
                    }

                    val secondaryCTA = selectedModule.getDeepLinks()?.let { value: List<DscribeDeeplinkDTO> ->
                        var retVal: CTA? = null
                        for (dl in value) {
                            if (dl.id == "primaryCta") {
                                continue
                            }
                            // As with the primary CTA, the last link with id secondaryCta wins.
                            if (dl.id == "secondaryCta") {
                                retVal = CTA(dl.title, dl.analyticsLinkId, dl.title, dl.href)
                            }
                        }
                        retVal
                    }

                    // create a media map for all media images
                    val currentMediaMap: MutableMap<String, MobileThumbnailUrl?> = LinkedHashMap()
                    selectedModule.getMedia()?.let { media: List<DscribeMediaDTO> ->
                        for (dm in media) {
                            // Keys follow media order in the document, and a repeated id replaces
                            // the earlier entry.
                            currentMediaMap[dm.id] = MobileThumbnailUrl(dm.url, dm.type, dm.transcodeTemplate)
                        }
                    }

                    // Map: dashboard card media title and subtitle
                    val mediaTitlesText: MutableMap<String, List<String?>> = LinkedHashMap()
                    // The cast expects the sections to be DashboardSections, and any other type
                    // throws ClassCastException. Null sections leave the titles map empty.
                    val dashboardSections = selectedModule.getSections() as DashboardSections?
                    if (dashboardSections != null) {
                        mediaTitlesText["confirmedImage"] = listOf(dashboardSections.confirmedStateCardTitle, dashboardSections.confirmedStateCardSubtitle)
                        mediaTitlesText["deniedImage"] = listOf(dashboardSections.deniedStateCardTitle, dashboardSections.deniedStateCardSubtitle)
                        mediaTitlesText["haventDecidedImage"] = listOf(dashboardSections.unknownStateCardTitle, dashboardSections.unknownStateCardSubtitle)
                        // The off-property image reuses the unknown-state title and subtitle.
                        mediaTitlesText["offPropertyImage"] = listOf(dashboardSections.unknownStateCardTitle, dashboardSections.unknownStateCardSubtitle)
                    }

                    // Resorts enabled configuration for the dashboard card module
                    val dashboardResortlist = (selectedModule.getConfigurations() as DashboardConfigurations?)?.resortsEnabled?.let { resorts ->
                            if (resorts.isNotEmpty()) resorts.split(",") else emptyList()
                        }

                    // The resort list splits resortsEnabled on commas without trimming, so "a,b"
                    // gives [a, b]. An empty string gives an empty list instead of split's single
                    // empty entry, and a missing value gives null. The fifth argument is always
                    // null.
                    listOf(DashboardCardModule(
                            selectedModule.id,
                            (selectedModule.getConfigurations() as DashboardConfigurations?)?.minappversion,
                            (selectedModule.getConfigurations() as DashboardConfigurations?)?.analyticsListValue,
                            (selectedModule.getSections() as DashboardSections?)?.expirationTime,
                            null,
                            primaryCTA,
                            secondaryCTA,
                            currentMediaMap,
                            mediaTitlesText,
                            dashboardResortlist,
                            (selectedModule.getConfigurations() as DashboardConfigurations?)?.hideActionsIfReviewed?.toBoolean()
                        ))
                } else {
                    // return empty list
                    emptyList()
                }
            })

        // Null here covers both a missing module and a query that produced no item.
        return dashboardCardResult.firstOrNull()
    }

    /**
     * Emits one Boolean from isRequiredBelowAppVersion using
     * minAppVersionForNoLocationIsOnProperty. An empty row passes a null version to that check.
     */
    override fun getCardEnabled(): LiveQuery<Boolean> {
        val query = createOrderQuery()
        return LiveQuery(query, deserializer =
            JsonDeserializer2 { objectMapper: ObjectMapper, map: Map<*, *> ->
                val minVersion = getConfigurations(map, objectMapper)?.minAppVersionForNoLocationIsOnProperty
                listOf(appVersionUtils.isRequiredBelowAppVersion(minVersion, true))
            })
    }

    /**
     * Reads the enhanced-countdown document once through getDocument2, with null as the third
     * argument, and returns its first result or null.
     */
    override fun getCountdownCardModule(): CountdownCardModule? {
        val countdownModuleResults = database.getDocument2(
                database.scopeToChannel("enhanced-countdown", channel),
                CountdownCardModule::class.java, null)

        return countdownModuleResults.firstOrNull()
    }
}
