/*
 * Reads the onboarding card document for the channel and reshapes its DTO into a
 * DashboardOnBoardingModule. Each content card becomes a DashboardPermissionItem with its media,
 * gradient colours and a list of stages, one stage for each state id of each state. Any exception
 * raised while walking the DTO makes the whole result null instead of a partly built module.
 */
package app.dashboard.store

import app.facility.data.DashboardOnBoardingSource
import app.sync.Channel
import app.sync.DatabaseSyncManager
import com.evtetec.wdpro.facility.dto.OnBoardingDTO
import com.evtetec.wdpro.facility.dto.OnBoardingStatesDTO
import com.evtetec.wdpro.facility.model.CTA
import com.evtetec.wdpro.facility.model.DashboardOnBoardingModule
import com.evtetec.wdpro.facility.model.DashboardPermissionItem
import com.evtetec.wdpro.facility.model.PermissionCardGuestStage

class OnBoardingModuleDao(
        private val database: DatabaseSyncManager,
        private val channel: Channel
) : DashboardOnBoardingSource {
    companion object
    /**
     * Returns the first document found under the scoped id, or null when there is none.
     */
    private fun fetchOnBoardingDto(): OnBoardingDTO? {
        val document = database.getDocument2(
            database.scopeToChannel("dashboard-onboarding-card-module", channel),
            OnBoardingDTO::class.java, null
        )
        return document.firstOrNull()
    }

    override fun getOnBoardingModule(): DashboardOnBoardingModule? {
        val onboardingDTO = fetchOnBoardingDto() ?: return null

        try {
            val module = onboardingDTO.module
            val context = module.context
            val contentList = module.module_content

            val items = mutableListOf<DashboardPermissionItem>()

            // A null content list still produces a module, just with no items.
            contentList?.forEach { cardContent ->
                val context = cardContent.context
                val media = cardContent.media
                val stages = mutableListOf<PermissionCardGuestStage>()
                // These slots are declared per card, not per state, so each stage gets whatever
                // CTAs have been assigned so far within the card, including ones set by earlier
                // states.
                var unCompletedCta: CTA? = null
                var completedCta: CTA? = null
                var learnMoreLabel: CTA? = null
                val serviceMessages = cardContent.serviceResponse
                val dtoStates: List<OnBoardingStatesDTO>? = cardContent.states

                dtoStates?.forEach { state ->
                    val stateIDs: List<String>? = state.stateIDs
                    if (stateIDs == null || stateIDs.isEmpty()) {
                        // a state without state ids is skipped
                        cardContent.id
                        state.stateID
                        return@forEach
                    }

                    // Each state id yields its own stage with the state's titles. For example,
                    // stateIDs a and b produce two stages that differ only in their id.
                    stateIDs.forEach { stateID ->
                        state.ctas?.forEach { cta ->
                            if (cta.ctaType.isNullOrEmpty() || cta.ctaType == "primary") {
                                when (cta.stateID) {
                                    "completed_cta" -> {
                                        completedCta = CTA(cta.titleAccessibility, cta.analyticsLinkId, cta.title, cta.url, cta.icon, null)
                                    }
                                    "uncompleted_cta" -> {
                                        unCompletedCta = CTA(cta.titleAccessibility, cta.analyticsLinkId, cta.title, cta.url, cta.icon, null)
                                    }
                                }

                            } else if (cta.ctaType == "learnMoreLabel") {
                                // learnMoreLabel CTAs fill their slot whatever their stateID is;
                                // any other ctaType is ignored.
                                learnMoreLabel = CTA(cta.titleAccessibility, cta.analyticsLinkId, cta.title, cta.url, cta.icon, null)
                            }
                        }
                        val stage = PermissionCardGuestStage(stateID,
                                state.title,
                                state.subtitle,
                                state.titleAccessibility,
                                state.subtitleAccessibility,
                                unCompletedCta,
                                completedCta,
                                learnMoreLabel)
                        stages.add(stage)
                    }
                }
                val card = media.placeholder
                val placeholder = card?.image
                val image = media.url
                // A hash is prepended to each stored colour value, for example FF0000 becomes
                // #FF0000.
                val hexStart  = "#" + context.backgroundHexStart
                val hexEnd = "#" + context.backgroundHexEnd
                val item = DashboardPermissionItem(cardContent.id,
                            media.accessibility,
                            placeholder,
                            image,
                            hexStart,
                            hexEnd,
                            context.osEnabled,
                            cardContent.minAppVersion,
                            serviceMessages,
                            stages)
                items.add(item)
            }
            // The module-level flags come from the module's context, not from the per-card context
            // that shadows it inside the loop.
            return DashboardOnBoardingModule(
                    module.id,
                    module.templateId,
                    module.minAppVersion,
                    module.analyticsListValue,
                    context.autoPaginate,
                    context.closeButtonOnLastCard,
                    context.hoursBetweenShowing,
                    items)
        } catch (tx: Exception) {
            tx.message
            return null
        }
    }
}
