package onboarding2

import android.content.Context
import app.facility.data.DashboardOnBoardingSource
import app.glue.AppVersionChecker
import app.glue.PrefsStore
import com.evtetec.wdpro.facility.model.PermissionCardGuestStage
import com.evtetec.wdpro.support.dashboard.Constraints
import com.evtetec.wdpro.support.dashboard.Text
import com.evtetec.wdpro.support.dashboard.module.onboarding.GuestStage
import javax.inject.Inject
import pk.PermissionModel2

class OnboardingManager @Inject constructor(
    private val context: Context,
    private val onboardingRepository: DashboardOnBoardingSource,
    private val guestStageManager: GuestStageResolver,
    private val appVersionUtils: AppVersionChecker,
) {

    fun buildModule(): CardModel? {
        val onBoardingModule = onboardingRepository.getOnBoardingModule()

        if (onBoardingModule != null) {
            val cardList =
                onBoardingModule.permissionCards.mapNotNull { item ->
                    if (item.osEnabled == "All" || item.osEnabled == "Android") {
                        // Cards are kept only when the OS filter and the app version check both
                        // pass. The rejected branches return null, which mapNotNull drops.
                        if (appVersionUtils.isRequiredBelowAppVersion(item.minAppVersion, false)) {
                            val stageList = buildStageCards(item.permissionCardGuestStages)
                            // Throws IndexOutOfBoundsException when a card has no guest stages, so
                            // every shown card needs at least one. The first stage's CTAs serve as
                            // the card's top-level CTAs.
                            val stage = item.permissionCardGuestStages[0]
                            val primaryCTA = stage.uncompletedCTA
                            val primaryCTACompleted = stage.completedCTA
                            val mainSubTitleCTA = stage.subTitleCTA

                            PermissionModel2(
                                id = item.id.orEmpty(),
                                startGradient = item.startBackgroundColor.orEmpty(),
                                endGradient = item.endBackgroundColor.orEmpty(),
                                imageRef = item.imageUrl.orEmpty(),
                                imagePlaceholder = item.imagePlaceholder.orEmpty(),
                                imageAccessibility = item.imageAccessibility.orEmpty(),
                                subtitleCtaUrl = mainSubTitleCTA?.deeplink,
                                subtitleCtaIcon = mainSubTitleCTA?.icon,
                                subtitleCtaAnalytics = mainSubTitleCTA?.analyticsAction,
                                primaryCtaUrl = primaryCTA?.deeplink ?: "",
                                primaryCtaCompletedIcon = primaryCTACompleted?.icon ?: "",
                                primaryCtaAnalytics = primaryCTA?.analyticsAction ?: "",
                                secondaryCtaAnalytics = primaryCTA?.analyticsAction.orEmpty(),
                                itemGuestStage = stageList,
                                serviceResponseValues = item.serviceResponses,
                            )
                        } else null
                    } else null
                }
            return CardModel(
                id = onBoardingModule.id.orEmpty(),
                minAppVersion = onBoardingModule.minAppVersion.orEmpty(),
                analyticsListValue = onBoardingModule.analyticsListValue,
                shouldAutoPaginate = onBoardingModule.shouldAutoPaginate,
                closeButtonOnLastCard = onBoardingModule.isCloseButtonOnLastCard,
                hoursBetweenShowing = onBoardingModule.hoursBetweenShowing,
                items = cardList
            )
        } else {
            // A missing module yields no card model at all, rather than one with an empty card
            // list.
            return null
        }
    }

    fun getLastGuestStage(): GuestStage {
        val lastGuestType = PrefsStore.getStringOrEmpty(
            context,
            "onboarding.last_guest_stage",
            GuestStage.GENERAL.name
        )
        // valueOf needs the exact constant name and throws IllegalArgumentException on any other
        // stored text. A missing key falls back to GENERAL.name.
        return GuestStage.valueOf(lastGuestType)
    }

    fun resolveGuestStage(constraints: Constraints): GuestStage = guestStageManager.resolveGuestStage(constraints)

    /**
     * Stores toString() under the same key that getLastGuestStage reads back with valueOf.
     */
    fun saveLastGuestStage(guestStage: GuestStage) = PrefsStore.putString(context, "onboarding.last_guest_stage",guestStage.toString())

    fun saveLastShownTime(){
        PrefsStore.putLong(context, "onboarding.last_shown_time", System.currentTimeMillis())
    }

    fun getLastShownTime(): Long {
        // Returns 0 when no time has been saved yet. Stored values are epoch milliseconds from
        // saveLastShownTime.
        return PrefsStore.getLong(context, "onboarding.last_shown_time", 0)
    }

    /**
     * Builds and returns a list of [GuestStageText] items representing the onboarding stage cards.
     *
     * This function transforms a list of [PermissionCardGuestStage] objects, each representing
     * a stage in the guest onboarding process, into a list of [GuestStageText] models.
     * These models contain stage-specific information such as titles, subtitles, CTA texts,
     * and accessibility content used for UI rendering.
     *
     * Only stages with a recognized `stageId` (planning, duringVisit, duringVisitLocationBackground,
     * general) will be included in the final list, in their original order. Others are skipped.
     *
     * @param permissionCardGuestStages The list of [PermissionCardGuestStage] data objects
     *        containing the raw content provided by the onboarding configuration.
     *
     * @return A list of [GuestStageText] models ready to be displayed in the onboarding UI.
     */

    private fun buildStageCards(permissionCardGuestStages: List<PermissionCardGuestStage>): List<GuestStageText> {

        val cardStages: MutableList<GuestStageText> = ArrayList<GuestStageText>()
        var stageIndex = 0
        for (guestStageCards in permissionCardGuestStages) {
            val pageStageId =
                when (guestStageCards.stageId) {
                    "duringVisit" -> GuestStage.DURING_VISIT.toString()
                    "duringVisitLocationBackground" -> "duringVisitLocationBackground"
                    "general" -> GuestStage.GENERAL.toString()
                    "planning" -> GuestStage.PLANNING.toString()
                    else -> ""
                }
            // Unrecognized stage ids map to the empty string and are dropped here, so the result
            // can be shorter than the input, or empty.
            if (pageStageId.length > 0) {
                // stageIndex always equals the current list size, so this insert appends and keeps
                // the input order of the kept stages.
                cardStages.add(
                    stageIndex,
                    // The onboarding DAO builds each CTA with its accessibility text first and its
                    // title third.
                    GuestStageText(
                        pageStageId,
                        Text(guestStageCards.title.orEmpty(), guestStageCards.titleAccessibility),
                        Text(
                            guestStageCards.subTitle.orEmpty(),
                            guestStageCards.subTitleAccessibility
                        ),
                        Text(
                            guestStageCards.uncompletedCTA?.title.orEmpty(),
                            guestStageCards.uncompletedCTA?.text
                        ),
                        Text(
                            guestStageCards.completedCTA?.title.orEmpty(),
                            guestStageCards.completedCTA?.text
                        ),
                        Text(""),
                    )
                )
                stageIndex++
            }
        }
        return cardStages
    }

    /**
     * If the one-shot "onboarding closed" flag is set, removes it, stores the given guest stage
     * and the current time as last shown, and returns true; otherwise returns false.
     */
    fun handleOnboardingClosed(guestStage : GuestStage):Boolean{
        // The flag is one-shot. It is removed before the stage and time are saved, so one close is
        // handled at most once.
        if(PrefsStore.getBoolean(context, "onboarding.closed", false)){
            PrefsStore.remove(context, "onboarding.closed")
            saveLastGuestStage(guestStage)
            saveLastShownTime()
            return true
        }
        return false
    }

    // Reads the one-shot restart session flag and removes it once it has been seen.
     fun consumeRestartSession(): Boolean {
        // Reading consumes the flag, so only the first call after it is set returns true.
        return if (PrefsStore.getBoolean(context, "onboarding.restart_session", false)) {
            PrefsStore.remove(context, "onboarding.restart_session")
            true
        } else {
            false
        }
    }


    companion object
}
