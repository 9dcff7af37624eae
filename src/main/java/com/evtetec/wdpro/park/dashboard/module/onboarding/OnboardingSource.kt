/*
 * Builds the dashboard onboarding card that prompts the guest about permissions. On each refresh
 * it loads the card model from `OnboardingManager` and checks the model's minimum app version. It
 * then resolves the guest stage and either upserts the card through the `CardsWriter` or deletes
 * it. Because the class is a singleton, `session` and `startOptedInState` persist across
 * refreshes. `calcOnboardingItems` sets both fields before `onboardingItems` reads the snapshot,
 * so that order must be kept.
 */
package com.evtetec.wdpro.park.dashboard.module.onboarding

import com.evtetec.wdpro.commons.Time
import com.evtetec.wdpro.commons.utils.AppVersionUtils
import com.evtetec.wdpro.support.dashboard.Action
import com.evtetec.wdpro.support.dashboard.CTA
import com.evtetec.wdpro.support.dashboard.CardItem
import com.evtetec.wdpro.support.dashboard.CardSource
import com.evtetec.wdpro.support.dashboard.CardsWriter
import com.evtetec.wdpro.support.dashboard.Constraints
import com.evtetec.wdpro.support.dashboard.ImageDefinition
import com.evtetec.wdpro.support.dashboard.OnboardingCardItem
import com.evtetec.wdpro.support.dashboard.OnboardingItem
import com.evtetec.wdpro.support.dashboard.Text
import com.evtetec.wdpro.support.dashboard.module.onboarding.GuestStage

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Datasource for onboarding module
 */
@Singleton
class OnboardingSource @Inject constructor(
        private val appVersionUtils: AppVersionUtils,
        private val onboardingManager: OnboardingManager,
        private val time: Time) : CardSource {

    /**
     * Persists across refreshes. `START` re-evaluates whether to show the card, while `CONTINUE`
     * keeps showing it until a closed onboarding resets the session.
     */
    var session: State = State.START

    /**
     * Opted-in flags captured when a session starts, with index 0 for bluetooth and index 1 for
     * location. `onboardingItems` filters on this snapshot, not on the live flags.
     */
    var startOptedInState: BooleanArray? = null

    override fun onStopRefresh() {
        super.onStopRefresh()
    }
    /**
     * When no card model is fetched, nothing is written and the current card stays as it is.
     */
    override fun onRefreshRequested(writer: CardsWriter, newConstraints: Constraints) {
        val cardModel: CardModel? = onboardingManager.fetchCardModel()
        cardModel?.let { model ->
            if (appVersionUtils.lowerThanAppVersion(model.minAppVersion, false)) {
                // With no guest stage the method returns without upserting or deleting, so the
                // existing card is left unchanged.
                val guestStage = onboardingManager.getGuestStage(newConstraints) ?: return
                val cardItem = getCardItem(model, guestStage)
                // An empty item list removes the card instead of showing an empty carousel.
                if (cardItem != null) writer.upsert(cardItem) else writer.delete(CardItem.Module.ONBOARDING)
            } else {
                writer.delete(CardItem.Module.ONBOARDING)
            }
        }
    }

    private fun getCardItem(cardModel: CardModel, guestStage: GuestStage): CardItem? {
        val items = calcOnboardingItems(cardModel, guestStage, time)
        return if (items.isNotEmpty()) {
            // A missing analytics value falls back to a fixed placeholder, so the card always
            // carries one.
            OnboardingCardItem(
                    module = CardItem.Module.ONBOARDING,
                    analyticsListValue = cardModel.analyticsListValue ?: "Undefined:Undefined",
                    shouldAutoPaginate = cardModel.shouldAutoPaginate,
                    closeButtonOnLastCard = cardModel.closeButtonOnLastCard,
                    items = items)
        } else {
            null
        }
    }

    /**
     * Onboarding runs in a 'session'. In START the module decides whether the onboarding should be shown
     * (some permission not opted in, and first time, a changed guest stage or enough hours since last shown)
     * and captures the opted-in state; in CONTINUE the items are shown without checking the elapsed time again.
     */
    enum class State {
        START,
        CONTINUE
    }

    fun calcOnboardingItems(cardModel: CardModel, guestStage: GuestStage, time: Time): List<OnboardingItem> {
        if (onboardingManager.checkOnboardingClosed(guestStage)) {
            // After a close, the `START` branch below re-checks the show conditions in the same
            // call.
            session = State.START // Restart the session when the onboarding was closed for this guest stage
        }
        val lastGuestState = onboardingManager.fetchLastGuestStage()
        val lastShownTime = onboardingManager.fetchLastShownTime()
        // When the opted-in state is unavailable, the result is empty and `session` is left
        // untouched.
        val currentOptInList = onboardingManager.fetchOptedInState() ?: return emptyList()

        val currentTimeAsDate = time.calendar.timeInMillis
        // Elapsed milliseconds since the last showing. A `lastShownTime` of 0 means the card was
        // never shown.
        val showingSince = currentTimeAsDate - lastShownTime

        return when (session) {
            State.START -> {
                // The card shows only if at least one permission is not opted in and one of three
                // holds: it was never shown, the stage changed, or enough time passed. For
                // example, with `hoursBetweenShowing` = 24 the threshold is 86,400,000 ms, so a
                // last showing 25 hours ago (90,000,000 ms) qualifies.
                if (currentOptInList.contains(false) &&
                        (lastShownTime == 0L || guestStage != lastGuestState || showingSince > cardModel.hoursBetweenShowing * 3600000L)) {
                    session = State.CONTINUE
                    // Must be set before `onboardingItems` runs, otherwise that method finds no
                    // snapshot and returns nothing.
                    startOptedInState = currentOptInList
                    onboardingItems(cardModel, currentOptInList, guestStage)
                } else {
                    startOptedInState = null
                    emptyList()
                }
            }
            // No time or opt-in check here, so items keep coming even if the guest has since opted
            // in to everything.
            State.CONTINUE ->
                onboardingItems(cardModel, currentOptInList, guestStage)
        }
    }

    /**
     * Gradient colours get a leading `#` when missing, so "FF0000" becomes "#FF0000". The finish
     * action deep-links to cancelling the onboarding module.
     */
    private fun buildItem(permissionModel: PermissionModel, text: GuestStageTextModel, optedIn: Boolean) =
            OnboardingItem(id = permissionModel.id,
                    backgroundStartColor = if (permissionModel.startGradient[0] == '#') permissionModel.startGradient else "#" + permissionModel.startGradient,
                    backgroundEndColor = if (permissionModel.endGradient[0] == '#') permissionModel.endGradient else "#" + permissionModel.endGradient,
                    title = text.title,
                    description = text.subtitle,
                    imageDef = ImageDefinition(permissionModel.imageRef, accessibility = permissionModel.imageAccessibility),
                    buttonAction = CTA(text.primaryCta, Action.DeepLink(permissionModel.primaryCtaUrl),
                            mapOf("module.context" to permissionModel.primaryCtaAnalytics)),
                    secondaryCta = CTA(text.secondaryCta, Action.DeepLink("")),
                    finishAction = CTA(Text(""), Action.DeepLink("cancelModule?moduleId=${CardItem.Module.ONBOARDING}")),
                    iconCompletedButton = permissionModel.primaryCtaCompletedIcon,
                    iconCompletedText = CTA(text.primaryCtaCompleted, Action.DeepLink("")),
                    isOptedIn = optedIn
            )

    /**
     * Permissions without text for the current guest stage are skipped. For example, a snapshot of
     * [true, false] drops the bluetooth item and builds the location item with the live flag
     * `optedInState[1]`. Any other id is always included with `isOptedIn` false.
     */
    private fun onboardingItems(cardModel: CardModel, optedInState: BooleanArray, guestStage: GuestStage): List<OnboardingItem> {
        val items = mutableListOf<OnboardingItem>()
        // A null snapshot yields an empty list.
        startOptedInState?.let { optedIn ->
            cardModel.items.forEach { permissionModel ->
                val guestStageTextModel: GuestStageTextModel = permissionModel.itemGuestStage.filter { GuestStage.valueOf(it.guestStage) == guestStage }.firstOrNull() ?: return@forEach
                //these two verifications are used to control the original session for the user. Also, the variable optedIn
                // is a boolean array of size 2 (0 => bluetooth, 1 => location)
                if (permissionModel.id == "bluetooth_permissions" && optedIn[0] == false || permissionModel.id == "location_permissions" && optedIn[1] == false || permissionModel.id != "bluetooth_permissions" && permissionModel.id != "location_permissions") {
                    when (permissionModel.id) {
                        "location_permissions" -> items.add(buildItem(permissionModel, guestStageTextModel, optedInState[1]))
                        "bluetooth_permissions" -> items.add(buildItem(permissionModel, guestStageTextModel, optedInState[0]))
                        else -> items.add(buildItem(permissionModel, guestStageTextModel, false))
                    }
                }
            }
        }
        // Items keep the order of `cardModel.items`.
        return items
    }

    companion object
}
