/*
 * Turns the onboarding document into the dashboard onboarding module. The document is loaded as an
 * OnBoardingDTO. Each content entry is mapped to a DashboardPermissionItem holding one
 * PermissionCardGuestStage per state, with that state's CTAs sorted by state id. The items are
 * then wrapped with the module's id, template, version and paging settings. When no document
 * exists the result is null, and a missing content list gives a module with no items.
 */
package com.evtetec.wdpro.dash.dao

import com.evtetec.wdpro.dash.couchbase.CouchBaseChannel
import com.evtetec.wdpro.dash.couchbase.Database
import com.evtetec.wdpro.dash.couchbase.DocumentDeserializer
import com.evtetec.wdpro.facility.dto.ModuleContentDTO
import com.evtetec.wdpro.facility.dto.OnBoardingDTO
import com.evtetec.wdpro.facility.model.CTA
import com.evtetec.wdpro.facility.model.DashboardOnBoardingModule
import com.evtetec.wdpro.facility.model.DashboardPermissionItem
import com.evtetec.wdpro.facility.model.PermissionCardGuestStage
import com.evtetec.wdpro.facility.repository.OnBoardingRepository

class CBOnBoardingDAO(private val database: Database,
                      private val channel: CouchBaseChannel) : OnBoardingRepository {
    override fun getOnBoardingModuleData(): DashboardOnBoardingModule? {
        getOnBoardingDocument()?.run {
            val moduleData = module
            val context = moduleData.context
            val module_content: MutableList<ModuleContentDTO>? = moduleData.module_content
            val dashboardItems = ArrayList<DashboardPermissionItem>()
            module_content?.run {
                for (dto in module_content) {
                    val media = dto.media
                    val dtoContext = dto.context
                    val permissionCardGuestStages = ArrayList<PermissionCardGuestStage>()

                    // These are declared per content entry, not per state. A CTA set in one state
                    // therefore carries into later states of the same entry unless replaced. For
                    // example, if state A has an uncompleted CTA and state B has only a completed
                    // one, B gets A's uncompleted CTA too.
                    var cta1: CTA? = null
                    var cta2: CTA? = null
                    dto.states?.run {
                        for (dtoPermission in dto.states) {
                            dtoPermission.ctas?.run {
                                for (dtoCta in dtoPermission.ctas) {
                                    val key = dtoCta?.stateID

                                    // Only these two state ids are used; other keys, and a null
                                    // CTA whose key is null, are ignored. If a key repeats, the
                                    // last CTA wins.
                                    when (key) {
                                        "uncompleted_cta" -> cta1 = dtoCta.run {
                                            CTA(dtoCta.titleAccessibility, dtoCta.analyticsLinkId,
                                                    dtoCta.title, dtoCta.url, dtoCta.icon, null)
                                        }
                                        "completed_cta" -> cta2 = dtoCta.run {
                                            CTA(dtoCta.titleAccessibility, dtoCta.analyticsLinkId,
                                                    dtoCta.title, dtoCta.url, dtoCta.icon, null)
                                        }
                                    }

                                }
                            }

                            val permissionCardGuestState = dtoPermission.run {
                                PermissionCardGuestStage(this.stateID, this.title, this.subtitle,
                                        this.titleAccessibility, this.subtitleAccessibility,
                                        cta1, cta2)
                            }
                            permissionCardGuestStages.add(permissionCardGuestState)
                        }
                    }

                    // The background colours get a leading '#', so "FF8800" becomes "#FF8800".
                    val item = DashboardPermissionItem(dto.id, media.accessibility,
                            media.placeholder?.image, media.url,
                            "#${dtoContext.backgroundHexStart}", "#${dtoContext.backgroundHexEnd}",
                            dtoContext.osEnabled, dto.minAppVersion, permissionCardGuestStages)

                    dashboardItems.add(item)
                }
            }

            // The module-level fields come from moduleData and its context; items keep the order
            // of module_content.
            return DashboardOnBoardingModule(moduleData.id, moduleData.templateId, moduleData.minAppVersion,
                    moduleData.analyticsListValue, context.autoPaginate,
                    context.closeButtonOnLastCard, context.hoursBetweenShowing,
                    dashboardItems)
        }
        return null
    }

    private fun getOnBoardingDocument(): OnBoardingDTO? {
        val query = database.getDocumentMetaId("dashboard-onboarding-card-module", channel)
        // A typed null is passed so getDocument gets no custom deserializer and only the
        // OnBoardingDTO class.
        val deserializer: DocumentDeserializer<OnBoardingDTO>? = null

        // Only the first matching document is used; none gives null.
        return database.getDocument<OnBoardingDTO>(query, OnBoardingDTO::class.java, deserializer)
                .firstOrNull()
    }
}
