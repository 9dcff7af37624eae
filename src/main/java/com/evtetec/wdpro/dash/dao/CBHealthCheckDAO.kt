/*
 * Reads one health-check document from the local Couchbase database and turns its modules into the
 * models for three screens: thank-you, health advisory and health guidelines. Each public method
 * calls getHealthDocument on its own, so no result is stored in the class. Each method then picks
 * a module by a fixed id string and copies its deep links, media, sections and configurations into
 * model objects. Body HTML goes through appendHtmlTags before it is placed in a model.
 */
package com.evtetec.wdpro.dash.dao

import com.evtetec.wdpro.dash.couchbase.CouchBaseChannel
import com.evtetec.wdpro.dash.couchbase.Database
import com.evtetec.wdpro.facility.dto.HealthCheckModuleDTO
import com.evtetec.wdpro.facility.model.CTA
import com.evtetec.wdpro.facility.model.DashboardCardModule
import com.evtetec.wdpro.facility.model.HealthAdvisoryModel
import com.evtetec.wdpro.facility.model.HealthGuidelines
import com.evtetec.wdpro.facility.model.HealthGuidelinesHeader
import com.evtetec.wdpro.facility.model.MobileThumbnailUrl
import com.evtetec.wdpro.facility.model.ThankYouModel
import com.evtetec.wdpro.facility.repository.HealthCheckRepository

class CBHealthCheckDAO(private val database: Database, private val channel: CouchBaseChannel) :
    HealthCheckRepository {

    companion object {
        /**
         * Base id that getDocumentMetaId receives together with the channel to resolve the id of
         * the stored document.
         */
        private const val DOCUMENT_ID = "health-check"
    }

    override fun getDataForThankYouScreen(): ThankYouModel? {
        val healthDocument = getHealthDocument()
        // Null only when no document exists; if the "thankYou" module is missing, a model is still
        // built with every field null.
        return healthDocument?.let { dto ->
            // Getting thank you data from modules
            val thankYouData = dto.modules.firstOrNull {
                "thankYou" == it.id
            }
            // Only the first deep link is read, and its title fills both the first and third
            // arguments; with no deep links, a CTA holding four nulls is still created.
            val cta = CTA(
                thankYouData?.deepLinks?.firstOrNull()?.title,
                thankYouData?.deepLinks?.firstOrNull()?.analyticsLinkId,
                thankYouData?.deepLinks?.firstOrNull()?.title,
                thankYouData?.deepLinks?.firstOrNull()?.href
            )
            var confirmedImage: MobileThumbnailUrl? = null
            var deniedImage: MobileThumbnailUrl? = null
            // Media with other ids are ignored, and if an id repeats, the last entry wins.
            thankYouData?.media?.forEach {
                when (it.id) {
                    "confirmedImage" -> {
                        confirmedImage = MobileThumbnailUrl(it.url, it.type, it.transcodeTemplate)
                    }
                    "deniedImage" -> {
                        deniedImage = MobileThumbnailUrl(it.url, it.type, it.transcodeTemplate)
                    }
                }
            }
            // Arguments follow ThankYouModel's constructor order: header title, confirmed body and
            // title, denied body and title, the two images, then the CTA.
            ThankYouModel(
                thankYouData?.sections?.headerTitle,
                thankYouData?.sections?.statusConfirmedBody?.let { data ->
                    data.appendHtmlTags()
                },
                thankYouData?.sections?.statusConfirmedTitle,
                thankYouData?.sections?.statusDeniedBody?.let { data ->
                    data.appendHtmlTags()
                },
                thankYouData?.sections?.statusDeniedTitle,
                confirmedImage,
                deniedImage,
                cta
            )
        }
    }

    override fun getDataForHealthAdvisoryScreen(): HealthAdvisoryModel? {
        val healthDocument = getHealthDocument()
        return healthDocument?.let { dto ->
            // Getting Health advisory data from modules
            val healthAdvisoryData = dto.modules.firstOrNull {
                "healthAdvisory" == it.id
            }
            var confirmedCta: CTA? = null
            var notConfirmedCta: CTA? = null
            // Deep links are matched by id; a CTA whose id never appears stays null, and a
            // repeated id keeps the last match.
            healthAdvisoryData?.deepLinks?.forEach {
                when (it.id) {
                    "confirmed_cta" -> {
                        confirmedCta = CTA(
                            it.title,
                            it.analyticsLinkId,
                            it.title,
                            it.href
                        )
                    }
                    "not_confirmed_cta" -> {
                        notConfirmedCta = CTA(
                            it.title,
                            it.analyticsLinkId,
                            it.title,
                            it.href
                        )
                    }
                }
            }
            // hideActionsIfReviewed is text read with toBoolean, so "true" in any case gives true,
            // any other text gives false, and a missing value gives null.
            HealthAdvisoryModel(
                healthAdvisoryData?.sections?.body?.let { data ->
                    data.appendHtmlTags()
                },
                healthAdvisoryData?.sections?.headerTitle,
                confirmedCta,
                notConfirmedCta,
                healthAdvisoryData?.configurations?.hideActionsIfReviewed?.toBoolean(),
                healthAdvisoryData?.configurations?.positiveActionId,
                healthAdvisoryData?.configurations?.negativeActionId
            )
        }
    }

    override fun getDataForHealthGuidelinesScreen(): HealthGuidelines? {
        val healthDocument = getHealthDocument()
        return healthDocument?.let { dto ->
            // Getting Health Awareness Data from modules
            val healthAwarenessData = dto.modules.firstOrNull {
                "knowBeforeYouGo" == it.id
            }
            // Analytics
            val analyticsMap = dto.configurations.analyticsListValue
            // Getting Health Awareness Module
            var healthAwarenessModule: DashboardCardModule? = null
            // Only the "header" and "healthAdvisoryModule" children of "knowBeforeYouGo" produce
            // output; if either id repeats, the later child replaces the earlier.
            var headerData: HealthGuidelinesHeader? = null
            healthAwarenessData?.modules?.forEach { dashboardCardModuleDTO ->
                when (dashboardCardModuleDTO.id) {
                    "header" -> {
                        headerData = HealthGuidelinesHeader(
                            dashboardCardModuleDTO.sections?.templateId,
                            dashboardCardModuleDTO.sections?.title,
                            dashboardCardModuleDTO.sections?.accessibilityTitle
                        )
                    }
                    "healthAdvisoryModule" -> {
                        var primaryCta: CTA? = null
                        var secondaryCta: CTA? = null
                        dashboardCardModuleDTO.deepLinks?.forEach {
                            when (it.id) {
                                "secondaryCta" -> {
                                    secondaryCta = CTA(
                                        it.title,
                                        it.analyticsLinkId,
                                        it.title,
                                        it.href
                                    )
                                }
                                "primaryCta" -> {
                                    primaryCta = CTA(
                                        it.title,
                                        it.analyticsLinkId,
                                        it.title,
                                        it.href
                                    )
                                }
                            }
                        }
                        // Every media entry is kept, keyed by its id; a duplicate id overwrites
                        // the earlier entry.
                        val mediaMap: MutableMap<String, MobileThumbnailUrl> = mutableMapOf()
                        dashboardCardModuleDTO.media?.forEach {
                            mediaMap[it.id] = MobileThumbnailUrl(
                                it.url,
                                it.type,
                                it.transcodeTemplate
                            )
                        }
                        // If sections is null, this map stays empty. Otherwise the
                        // "haventDecidedImage" and "offPropertyImage" keys both get the
                        // unknown-state title and subtitle.
                        val sectionMap: MutableMap<String, List<String?>> = mutableMapOf()
                        dashboardCardModuleDTO.sections?.let { sections ->
                            sectionMap["confirmedImage"] =
                                listOf(sections.confirmedStateCardTitle, sections.confirmedStateCardSubtitle)
                            sectionMap["deniedImage"] =
                                listOf(sections.deniedStateCardTitle, sections.deniedStateCardSubtitle)
                            sectionMap["haventDecidedImage"] =
                                listOf(sections.unknownStateCardTitle, sections.unknownStateCardSubtitle)
                            sectionMap["offPropertyImage"] =
                                listOf(sections.unknownStateCardTitle, sections.unknownStateCardSubtitle)
                        }
                        // The analytics list comes from the document's top-level configurations
                        // rather than from this module, and unused constructor slots are filled
                        // with null.
                        healthAwarenessModule = DashboardCardModule(
                            dashboardCardModuleDTO.id,
                            null,
                            analyticsMap,
                            null,
                            null,
                            primaryCta,
                            secondaryCta,
                            mediaMap,
                            sectionMap,
                            null,
                            null
                        )
                    }
                }
            }
            // Built even when "knowBeforeYouGo" is absent, in which case body, title, header and
            // module are all null.
            HealthGuidelines(
                healthAwarenessData?.sections?.body?.let { data ->
                    data.appendHtmlTags()
                },
                healthAwarenessData?.sections?.headerTitle,
                headerData,
                healthAwarenessModule,
            )
        }
    }

    /**
     * Returns the first result, or null when the query returns nothing; any further results are
     * ignored.
     */
    private fun getHealthDocument(): HealthCheckModuleDTO? {
        val healthCheckMetaId = database.getDocumentMetaId(DOCUMENT_ID, channel)
        val healthCheckCBResult = database.getDocument(healthCheckMetaId, HealthCheckModuleDTO::class.java, null)
        return healthCheckCBResult.firstOrNull()
    }

    /**
     * A set of HTML tags that will be merged together and inserted into this model. This set
     * of HTML tags will define the viewport and remove the margin and padding of the body.
     * <html>
     * <header><meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no'></header>
     * <body style="margin: 0; padding: 0; ">
     * Some HTML text. The text will be inserted here.
     * </body>
     * </html>
     */

    fun String.appendHtmlTags(): String {
        // The input is wrapped when it neither starts with "<html><header>" nor ends with the
        // closing tags. Either mark alone leaves it unchanged. For example, "<p>Hi</p>" comes back
        // as the start tag, then "<p>Hi</p>", then "</body></html>", while
        // "<p>Hi</p></body></html>" is returned as it is. An empty string becomes the bare page
        // shell. As a member extension, it can only be called where this DAO is the receiver in
        // scope.
        var modifiedStr = this
        val startTag = "<html><header><meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no'></header><body style=\"margin: 0; padding: 0; \">"
        val endTag = "</body></html>"

        if (!this.startsWith("<html><header>") && !this.endsWith(endTag)) {
            modifiedStr = "$startTag$this$endTag"
        }
        return modifiedStr
    }
}
