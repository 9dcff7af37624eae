/*
 * Turns offer models fetched from BriteRelLoader into at most two dashboard cards, OFFER_LOB_1 and
 * OFFER_LOB_2, on each refresh. onRefreshRequested pairs models with module slots by position and
 * asks buildModuleItem to pick a card type from each model's template id. Any slot left without a
 * card is deleted through the CardsWriter. EnergyStateTracker is told when an offer card is
 * written and when tracking ends for each slot.
 */
package app.dashboard2

import app.core.EnergyStateTracker
import com.evtetec.wdpro.support.dashboard.CardItem
import com.evtetec.wdpro.support.dashboard.CardSource
import com.evtetec.wdpro.support.dashboard.CardsWriter
import com.evtetec.wdpro.support.dashboard.Constraints
import com.evtetec.wdpro.support.dashboard.ImageDefinition
import com.evtetec.wdpro.support.dashboard.ShowcaseBaseCardItem
import com.evtetec.wdpro.support.dashboard.TitleAndIconCardItem
import briteRel.LobOfferModel
import briteRel.BriteRelLoader
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BriteRelCardSource @Inject constructor(
    private val briteRelManager: BriteRelLoader,
    private val performanceTrackingUtil: EnergyStateTracker,
) : CardSource {
    /**
     * Slot order matters: model 0 fills OFFER_LOB_1 and model 1 fills OFFER_LOB_2.
     */
    private val moduleIds = listOf(
        CardItem.Module.OFFER_LOB_1,
        CardItem.Module.OFFER_LOB_2,
    )

    override fun onRefreshRequested(writer: CardsWriter, newConstraints: Constraints) {
        // Background refreshes return before any write, so the cards from the last foreground
        // refresh stay as they are.
        if (newConstraints.isFromBackground) {
            return
        }

        // An IOException from the fetch is swallowed with no write, which leaves the existing
        // cards in place.
        try {
            val models = briteRelManager.fetchBriteRel()
            if (models.isNotEmpty()) {
                // Pairs slots with models by position. With one model, OFFER_LOB_1 gets it and
                // OFFER_LOB_2 is deleted by the drop below. A third model has no slot and is
                // ignored.
                moduleIds.take(models.size).forEachIndexed { index, module ->
                    models[index]?.let {
                        buildModuleItem(models.getOrNull(index), module)
                            ?.let {
                                writer.upsert(it)
                                performanceTrackingUtil.markLobOfferExists()
                            } ?: writer.delete(module)
                    } ?: writer.delete(module)
                    // Runs once per paired slot, whether that slot's card was written or deleted.
                    performanceTrackingUtil.endBriteRelTracking()
                }
                moduleIds.drop(models.size).forEach { writer.delete(it) }
            } else {
                moduleIds.forEach { writer.delete(it) }
            }
        } catch (exception: IOException) {
            // Mute
            exception.toString()
        }
    }

    private fun buildModuleItem(model: LobOfferModel?, module: CardItem.Module): CardItem? {
        if (model == null) {
            return null
        }
        // A template id that matches neither SHOWCASE nor TITLE_AND_ICON yields null, and the
        // caller turns that into a delete of the slot.
        return when (model.templateType) {
            CardItem.Template.SHOWCASE.id -> ShowcaseBaseCardItem(
                moduleId = module,
                moduleName = model.moduleName,
                title = model.title,
                analyticsListValue = model.analyticsListValue ?: "Undefined:Undefined:Undefined",
                subtitle = model.subtitle,
                imageDefinition = model.image,
                primaryCta = model.primaryCta,
                secondaryCta = model.secondaryCta,
                moduleCta = model.moduleCta,
                impressionTrackingAnalytics = model.impressionTrackingAnalytics
            )
            CardItem.Template.TITLE_AND_ICON.id -> TitleAndIconCardItem(
                moduleId = module,
                moduleName = model.moduleName,
                title = model.title,
                analyticsListValue = model.analyticsListValue ?: "Undefined:Undefined:Undefined",
                imageDefinition = model.image,
                primaryCta = model.primaryCta,
                secondaryCta = model.secondaryCta,
                moduleCta = model.moduleCta,
                backgroundImageDefinition = model.backgroundImage ?: ImageDefinition(""),
                impressionTrackingAnalytics = model.impressionTrackingAnalytics
            )
            else -> null
        }
    }
}
