/*
 * Turns the channel-scoped health-check document into three view models: health guidelines, a
 * health advisory and a thank-you screen. Each public method reloads the document through
 * loadHealthCheckModule and returns null when the document is absent. Otherwise it picks one child
 * module by id and copies that module's deep links, media and section texts into model objects.
 * Body texts pass through wrapInHtml so they can be shown as a full HTML page. No state is kept
 * between calls, so the three getters may be called in any order.
 */
package app.dashboard.store

import app.facility.data.HealthSource
import app.sync.Channel
import app.sync.DatabaseSyncManager
import com.evtetec.wdpro.facility.dto.HealthCheckModuleDTO
import com.evtetec.wdpro.facility.model.CTA
import com.evtetec.wdpro.facility.model.DashboardCardModule
import com.evtetec.wdpro.facility.model.HealthAdvisoryModel
import com.evtetec.wdpro.facility.model.HealthGuidelines
import com.evtetec.wdpro.facility.model.HealthGuidelinesHeader
import com.evtetec.wdpro.facility.model.MobileThumbnailUrl
import com.evtetec.wdpro.facility.model.ThankYouModel

class HealthCheckRepository(private val database: DatabaseSyncManager, private val channel: Channel) :
     HealthSource {

    /**
     * The document id is HEALTH_CHECK_MODULE_ID scoped to the channel by scopeToChannel. Only the
     * first result of getDocument2 is used, and an empty result gives null.
     */
    private fun loadHealthCheckModule(): HealthCheckModuleDTO? {
        return database.getDocument2(database.scopeToChannel(HEALTH_CHECK_MODULE_ID, channel),
            HealthCheckModuleDTO::class.java, null).firstOrNull()
    }

    override fun getHealthGuidelines(): HealthGuidelines? {
        return loadHealthCheckModule()?.let {
            // Only the first module whose id is knowBeforeYouGo is used. If none exists,
            // cardModule, headers and the body stay null, but a HealthGuidelines object is still
            // returned.
            val knowBeforeModule = it.modules.find { it.id == KNOW_BEFORE_MODULE_ID }
            val analytics = it.configurations.analyticsListValue
            var cardModule: DashboardCardModule? = null
            var headers: HealthGuidelinesHeader? = null
            // Children are matched by id, and unrecognised ids are ignored. If two children share
            // an id, the later one overwrites what the earlier one set.
            knowBeforeModule?.modules?.forEach {
                when (it.id) {
                    HEALTH_ADVISORY_MODULE_ID -> {
                        val dashboardCardModule = it
                        var dashboardDeepLinks: CTA? = null
                        var navigationDeepLinks: CTA? = null
                        // Only the primaryCta and secondaryCta links are kept, and the same title
                        // fills both title slots of each CTA.
                        dashboardCardModule.deepLinks?.forEach {
                            when (it.id) {
                                PRIMARY_CTA_ID -> dashboardDeepLinks = CTA(it.title, it.analyticsLinkId, it.title, it.href)
                                SECONDARY_CTA_ID -> navigationDeepLinks = CTA(it.title, it.analyticsLinkId, it.title, it.href)
                            }
                        }
                        // Media entries are keyed by their id, so a repeated id keeps only the
                        // last entry.
                        val dashboardThumbnails = mutableMapOf<String, MobileThumbnailUrl>()
                        dashboardCardModule.media?.forEach {
                                dashboardThumbnails[it.id] = MobileThumbnailUrl(it.url, it.type, it.transcodeTemplate)
                        }
                        val dashboardMessages = mutableMapOf<String, List<String?>?>()
                        val sections = dashboardCardModule.sections
                        sections?.let {
                                dashboardMessages["confirmedImage"] = listOf(it.confirmedStateCardTitle, it.confirmedStateCardSubtitle)
                                dashboardMessages["deniedImage"] = listOf(it.deniedStateCardTitle, it.deniedStateCardSubtitle)
                                dashboardMessages["haventDecidedImage"] = listOf(it.unknownStateCardTitle, it.unknownStateCardSubtitle)
                                // The offPropertyImage key reuses the unknown-state title and
                                // subtitle. When sections is null, none of the four keys is added
                                // and the map stays empty.
                                dashboardMessages["offPropertyImage"] = listOf(it.unknownStateCardTitle, it.unknownStateCardSubtitle)
                        }
                        cardModule = DashboardCardModule(dashboardCardModule.id,
                                null,
                                analytics,
                                null,
                                null,
                                dashboardDeepLinks,
                                navigationDeepLinks,
                                dashboardThumbnails,
                                dashboardMessages,
                                null,
                                null)
                    }
                    // The header child supplies templateId, title and accessibilityTitle, each of
                    // which is null when sections is missing.
                    HEADER_MODULE_ID -> {
                        val dashboardCardModule = it
                        val data = dashboardCardModule.sections
                        val globalId = data?.templateId
                        val headerTitle = data?.title
                        val accessibilityTitle = data?.accessibilityTitle
                        headers =
                                HealthGuidelinesHeader(globalId, headerTitle, accessibilityTitle)
                    }
                    else -> {
                    }
                }
            }
            // Example: a body of <p>Wash hands</p> has neither the html prefix nor the suffix, so
            // it gets wrapped. A null body leaves bodyHtml null.
            val body: String? = knowBeforeModule?.sections?.body
            var bodyHtml: String? = null
            if (knowBeforeModule != null) {
                if (body != null) {
                    bodyHtml = body.wrapInHtml()
                }
            }
            val headerTitle = knowBeforeModule?.sections?.headerTitle
            HealthGuidelines(bodyHtml, headerTitle, headers, cardModule)
        }
    }

    /**
     * Reads the healthAdvisory module, which is a top-level module of the document, unlike the
     * advisory card found under knowBeforeYouGo in getHealthGuidelines.
     */
    override fun getHealthAdvisory(): HealthAdvisoryModel? {
        return loadHealthCheckModule()?.let {
            val healthAdvisoryModule = it.modules.find { it.id == HEALTH_ADVISORY_ID }
            val deepLinks = healthAdvisoryModule?.deepLinks

            var confirmedDeepLinks: CTA? = null
            var notConfirmedDeepLinks: CTA? = null
            // Deep links with ids other than confirmed_cta and not_confirmed_cta are ignored, and
            // a repeated id keeps its last link.
            if (healthAdvisoryModule != null && deepLinks != null) {
                deepLinks.forEach {
                    when (it.id) {
                        CONFIRMED_CTA_ID -> confirmedDeepLinks = CTA(it.title, it.analyticsLinkId, it.title, it.href)
                        NOT_CONFIRMED_CTA_ID -> notConfirmedDeepLinks = CTA(it.title, it.analyticsLinkId, it.title, it.href)
                    }
                }
            }
            val config = healthAdvisoryModule?.configurations
            val body: String? = healthAdvisoryModule?.sections?.body
            var bodyHtml: String? = null
            if (healthAdvisoryModule != null) {
                if (body != null) {
                    bodyHtml = body.wrapInHtml()
                }
            }
            val headerTitle = healthAdvisoryModule?.sections?.headerTitle
            HealthAdvisoryModel(bodyHtml,
                    headerTitle,
                    confirmedDeepLinks,
                    notConfirmedDeepLinks,
                    config?.hideActionsIfReviewed?.toBoolean(),
                    config?.positiveActionId,
                    config?.negativeActionId)
        }
    }

    /**
     * Unlike the other module lookups, a missing thankYou module still yields a ThankYouModel. Its
     * texts and images are null, and it holds a CTA whose four fields are null.
     */
    override fun getThankYou(): ThankYouModel? {
        return loadHealthCheckModule()?.let {
            val healthAdvisoryModule = it.modules.find { it.id == THANK_YOU_MODULE_ID }
            // An empty list, a missing module or missing deep links yields
            // null instead.
            val deepLink = healthAdvisoryModule?.deepLinks?.firstOrNull()
            val cta = CTA(deepLink?.title, deepLink?.analyticsLinkId, deepLink?.title, deepLink?.href)

            var confirmedImg: MobileThumbnailUrl? = null
            var deniedImg: MobileThumbnailUrl? = null
            // Only media with the ids confirmedImage and deniedImage are used; others are skipped.
            healthAdvisoryModule?.media?.forEach {
                when (it.id) {
                    "confirmedImage" -> confirmedImg = MobileThumbnailUrl(it.url, it.type, it.transcodeTemplate)
                    "deniedImage" -> deniedImg = MobileThumbnailUrl(it.url, it.type, it.transcodeTemplate)
                }
            }

            val headerTitle = healthAdvisoryModule?.sections?.headerTitle

            // The confirmed and denied bodies are wrapped independently, so one can be HTML while
            // the other stays null.
            val confirmedBody = healthAdvisoryModule?.sections?.statusConfirmedBody
            var confirmedBodyHtml: String? = null
            if (healthAdvisoryModule != null) {
                if (confirmedBody != null) {
                    confirmedBodyHtml = confirmedBody.wrapInHtml()
                }
            }

            val confirmedTitle = healthAdvisoryModule?.sections?.statusConfirmedTitle

            val deniedBody = healthAdvisoryModule?.sections?.statusDeniedBody
            var deniedBodyHtml: String? = null
            if (healthAdvisoryModule != null) {
                if (deniedBody != null) {
                    deniedBodyHtml = deniedBody.wrapInHtml()
                }
            }

            val deniedTitle = healthAdvisoryModule?.sections?.statusDeniedTitle
            ThankYouModel(headerTitle,
                    confirmedBodyHtml,
                    confirmedTitle,
                    deniedBodyHtml,
                    deniedTitle,
                    confirmedImg,
                    deniedImg,
                    cta)
        }
    }

    /**
     * These ids must match the id fields in the synced health-check document. If one does not
     * match, the module or link it names is treated as absent and no error is raised.
     */
    companion object {
        private const val HEADER_MODULE_ID = "header"
        private const val KNOW_BEFORE_MODULE_ID = "knowBeforeYouGo"
        private const val HEALTH_ADVISORY_MODULE_ID = "healthAdvisoryModule"
        private const val PRIMARY_CTA_ID = "primaryCta"
        private const val SECONDARY_CTA_ID = "secondaryCta"
        private const val HEALTH_CHECK_MODULE_ID = "health-check"
        private const val HEALTH_ADVISORY_ID = "healthAdvisory"
        private const val NOT_CONFIRMED_CTA_ID = "not_confirmed_cta"
        private const val CONFIRMED_CTA_ID = "confirmed_cta"
        private const val THANK_YOU_MODULE_ID = "thankYou"
    }

    /**
     * If the text doesn't seem to have the HTML document wrapper, it is added.
     */
    fun String.wrapInHtml(): String {
        // Wrapping happens only when the text neither starts with the html prefix nor ends with
        // the body suffix. Text that has just one of them is returned unchanged, as is text that
        // is already wrapped.
        return if (!startsWith("<html><header>") && !endsWith("</body></html>")) {
            "<html><header>" +
                    "<meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no'>" +
                    "</header><body style=\"margin: 0; padding: 0; \">" +
                    this +
                    "</body></html>"
        } else this
    }
}
