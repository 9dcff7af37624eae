package onboarding2

import app.device.LocationEnrollmentSource
import app.glue.AppVersionChecker
import com.evtetec.wdpro.commons.DateUtils
import com.evtetec.wdpro.support.dashboard.CardItem
import com.evtetec.wdpro.support.dashboard.CardSource
import com.evtetec.wdpro.support.dashboard.CardsWriter
import com.evtetec.wdpro.support.dashboard.Constraints
import com.evtetec.wdpro.support.dashboard.OnboardingCardItem
import com.evtetec.wdpro.support.dashboard.OnboardingItem
import com.evtetec.wdpro.support.dashboard.module.onboarding.GuestStage
import kotlinx.coroutines.runBlocking
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import pk.PermissionModel2

@Singleton
class OnboardingSource @Inject constructor(
    private val appVersionUtils: AppVersionChecker,
    private val onboardingManager: OnboardingManager,
    private val time: DateUtils,
    private val clientCardSources: ClientCardSources
) : CardSource {

    /**
     * Assigned at the start of each refresh. buildCards reads onProperty from it, so calling
     * getOnboardingItems before any refresh throws UninitializedPropertyAccessException once a
     * location item is built.
     */
    lateinit var constraints: Constraints
    var refreshDone = false

    /**
     * The opt-in state of each permission source, captured when the cards are first built in a session.
     */
    var startOptedInState: Map<String, Boolean>? = null

    enum class SessionState { START, CONTINUE }

    /**
     * The "CONTINUE" state is entered once all services have been rechecked,
     * and maintained until the state is reset.
     */
    var session = SessionState.START

    /**
     * The sub-level of each permission source, captured when the state is reset.
     */
    var startSubLevel: Map<String, Int> = mutableMapOf("location_permissions" to 0)


    /**
     * Process the onboarding request
     * If it's the first time in START, the onboarding card gets refreshed
     * and creates and upserts the card
     */
    override fun onRefreshRequested(writer: CardsWriter, newConstraints: Constraints) {
        Timber.d("session state: $session")
        constraints = newConstraints

        // restart the session if the onboarding manager asks for it
        if (onboardingManager.consumeRestartSession()) {
            // This runs before refreshClients, so a restart also repeats the one-time source
            // refresh and recaptures the location sub-level.
            resetState()
        }

        refreshClients(newConstraints)
        // A null module leaves any existing card untouched.
        onboardingManager.buildModule()?.let {
            if (appVersionUtils.isRequiredBelowAppVersion(it.minAppVersion, false)) {
                val guestStage = onboardingManager.resolveGuestStage(newConstraints)
                if (session == SessionState.CONTINUE) {
                    // In CONTINUE the recheck below does nothing, so sources are refreshed here
                    // first. The card then reflects opt-ins made during the session.
                    runBlocking { clientCardSources.refresh(newConstraints) }
                }
                val item = createCardItem(it, guestStage)
                if (item != null) {
                    writer.upsert(item)
                    // In START this refreshes the sources, rebuilds the card and upserts it again,
                    // then moves the session to CONTINUE.
                    recheckAllServices(it, guestStage, newConstraints, writer)
                } else {
                    // update onboarding card
                    updateOnboardingCard(it, guestStage, newConstraints, writer)
                }
            } else {
                writer.delete(CardItem.Module.ONBOARDING)
            }
        }
    }

    // Captures the current location permission level as the starting sub-level
    private fun createStartSubLevel(): Map<String, Int> =
        mutableMapOf(
            "location_permissions" to ((clientCardSources.getSource("location_permissions").clientCardSource as LocationEnrollmentSource).permissionLevel),
        )


    private fun buildCards(
        cardModel: CardModel,
        guestStage: GuestStage
    ): List<OnboardingItem> {
        val cards = mutableListOf<OnboardingItem>()
        // Cards are built only after captureOptInState has run. A null start state yields an empty
        // list.
        startOptedInState?.let { startOptedIn ->
            cardModel.items.forEach { permissionModel ->
                permissionModel.itemGuestStage.firstOrNull { it.guestStage == guestStage.toString() }?.let { textModel ->
                    val builder = when (permissionModel.id) {
                        "notifications_permissions" -> {
                            // getValue throws if the key was absent from sources when the opt-in
                            // state was captured.
                            PermissionOnboardingItem(
                                cardModel, permissionModel, textModel,
                                startOptedIn.getValue("notifications_permissions"),
                                clientCardSources.getSource("notifications_permissions")
                            )
                        }
                        "location_permissions" -> {
                            LocationOnboardingItem(
                                cardModel, permissionModel, textModel,
                                startOptedIn.getValue("location_permissions"),
                                clientCardSources.getSource("location_permissions"),
                                constraints.onProperty,
                                startSubLevel.getValue("location_permissions")
                            )
                        }
                        "digital_pass" -> {
                            PermissionOnboardingItem(
                                cardModel, permissionModel, textModel,
                                startOptedIn.getValue("digital_pass"),
                                clientCardSources.getSource("digital_pass")
                            )
                        }
                        "bluetooth_permissions" -> {
                            PermissionOnboardingItem(
                                cardModel, permissionModel, textModel,
                                startOptedIn.getValue("bluetooth_permissions"),
                                clientCardSources.getSource("bluetooth_permissions")
                            )
                        }
                        // Items without a permission source
                        else -> {
                            OnboardingItemBuilder(
                                cardModel,
                                permissionModel,
                                textModel
                            )
                        }
                    }
                    if (builder.isVisible()) {
                        cards.add(builder.build())
                    }
                }
            }
        }

        return cards
    }

    // returns a card item if there are onboarding items to show. If not,
    // returns null.
    private fun createCardItem(
        cardModel: CardModel,
        guestStage: GuestStage
    ): CardItem? {
        val items = getOnboardingItems(cardModel, guestStage, time)
        return if (items.isNotEmpty()) {
            OnboardingCardItem(
                moduleId = CardItem.Module.ONBOARDING,
                shouldAutoPaginate = cardModel.shouldAutoPaginate,
                closeButtonOnLastCard = cardModel.closeButtonOnLastCard,
                analyticsListValue = cardModel.analyticsListValue
                    ?: "Undefined:Undefined:Undefined",
                items = items
            )
        } else {
            null
        }
    }

    /**
     * Rechecks all services and deletes the onboarding card
     * if no card was upserted
     */
    private fun updateOnboardingCard(
        cardModel: CardModel,
        guestStage: GuestStage,
        constraints: Constraints,
        writer: CardsWriter
    ) {
        // In CONTINUE recheckAllServices always returns false, so a null card item there always
        // deletes the card.
        if (!recheckAllServices(cardModel, guestStage, constraints, writer)) {
            writer.delete(CardItem.Module.ONBOARDING)
        }
    }

    /**
     * Refreshes all client card sources to check again
     * if they are available to be shown to guest
     * if they are created the card gets updated
     */
    private fun recheckAllServices(
        cardModel: CardModel,
        guestStage: GuestStage,
        constraints: Constraints,
        writer: CardsWriter
    ): Boolean {
        var updated = false
        // Force all services to re-query state once per session.
        if (session == SessionState.START) {
            runBlocking {
                clientCardSources.refresh(constraints)
            }
            createCardItem(cardModel, guestStage)?.let { item ->
                writer.upsert(item)
                updated = true
            }
            // Entered even when no card was produced, so the forced refresh happens once per
            // session.
            session = SessionState.CONTINUE
        }
        return updated
    }

    // Refreshes the sources once, until the state is reset.
    private fun refreshClients(constraints: Constraints) {
        if (!refreshDone) {
            runBlocking {
                // Refresh every source except the digital pass
                clientCardSources.sources.keys.filterNot { it == "digital_pass" }.forEach {
                    clientCardSources.getSource(it).refresh(constraints)
                }
            }
            refreshDone = true
        }
    }

    /**
     * Reset all temporary internal state variables
     */
    private fun resetState() {
        session = SessionState.START
        startOptedInState = null
        // The cast throws ClassCastException if the location source is not a
        // LocationEnrollmentSource.
        startSubLevel = createStartSubLevel()
        refreshDone = false
    }

    /**
     * Copy the current optin state from the ClientCardSources into startOptedInState
     */
    private fun captureOptInState() {
        startOptedInState = mutableMapOf<String, Boolean>().also { m ->
            clientCardSources.sources.keys.forEach { key ->
                clientCardSources.getSource(key).let { ccsw ->
                    m.put(key, ccsw.isOptedIn)
                }
            }
        }
    }

    fun getOnboardingItems(
        cardModel: CardModel,
        guestStage: GuestStage,
        time: DateUtils
    ): List<OnboardingItem> {
        // check if onboarding was closed and we need to reset the state
        if (onboardingManager.handleOnboardingClosed(guestStage)) {
            // Resetting here puts the session back to START before the branch below is chosen.
            resetState()
        }

        val prevGuestStage = onboardingManager.getLastGuestStage()
        val prevTime = onboardingManager.getLastShownTime()
        // This is true when at least one enabled source is not opted in. With no enabled sources
        // it is false and nothing is shown.
        val isUnauthorizedOptIn =
            clientCardSources.sources.values.filter { it.isEnabled } // only the sources that are included
                .map { it.isOptedIn }.contains(false)

        val diffTime = time.calendar.timeInMillis - prevTime

        return when (session) {
            SessionState.START -> {
                // With hoursBetweenShowing = 24 the window is 24 * 3,600,000 = 86,400,000 ms. The
                // Long literals keep the product from overflowing Int. prevTime == 0 means the
                // card was never shown.
                if (isUnauthorizedOptIn && (prevTime == 0L || guestStage != prevGuestStage || diffTime > cardModel.hoursBetweenShowing * 60L * 60L * 1000L)) {
                    captureOptInState()
                    buildCards(cardModel, guestStage)
                } else {
                    // Clearing this makes any later buildCards call return nothing until the state
                    // is captured again.
                    startOptedInState = null
                    Timber.d("No Onboarding module items, diffTime:$diffTime, time between showing:${TimeUnit.MILLISECONDS.convert(cardModel.hoursBetweenShowing.toLong(), TimeUnit.HOURS)} currentGuestStage:$guestStage, prevGuestStage:$prevGuestStage")
                    emptyList()
                }
            }
            SessionState.CONTINUE -> {
                // In CONTINUE the gating is skipped. Visibility rests on the opt-in state captured
                // at session start.
                buildCards(cardModel, guestStage)
            }
        }
    }
}
