/*
 * Builds the onboarding permission card model from repository data and keeps onboarding display
 * state in shared preferences. fetchCardModel reads the repository data, keeps only cards meant
 * for Android that pass the version check, and turns each card's guest stage entries into text
 * models through transformGuestStages. Guest stage and opted-in lookups go to injected
 * collaborators. The last guest stage and last shown time are stored under the companion keys.
 * checkOnboardingClosed reads the closed flag once, clears it, and rewrites both values.
 */
package com.evtetec.wdpro.park.dashboard.module.onboarding

import android.content.Context

import com.evtetec.wdpro.commons.utils.AppVersionUtils
import com.evtetec.wdpro.commons.utils.SharedPreferenceUtility
import com.evtetec.wdpro.facility.model.PermissionCardGuestStage
import com.evtetec.wdpro.facility.repository.OnBoardingRepository
import com.evtetec.wdpro.support.dashboard.Constraints
import com.evtetec.wdpro.support.dashboard.Text
import com.evtetec.wdpro.support.dashboard.module.onboarding.GuestStage
import com.evtetec.wdpro.support.dashboard.module.onboarding.OptedInState

import javax.inject.Inject

open class OnboardingManager @Inject constructor(
    private val context: Context,
    private val onboardingRepository: OnBoardingRepository,
    private val guestStageManager: GuestStageManager,
    private val optedInState: OptedInState,
    private val appVersionUtils: AppVersionUtils
) {

    companion object {
        private const val LAST_SHOWN_TIME = "onboarding.last_shown_time"
        private const val LAST_GUEST_STAGE = "onboarding.last_guest_stage"
        private const val ON_BOARDING_CLOSED = "onboarding.closed"
    }

    /**
     * Transforms [PermissionCardGuestStage] entries into [GuestStageTextModel] objects,
     * mapping each stage id to a [GuestStage] name.
     *
     * @param permissionCardGuestStages: previous GuestStage format
     * @return a list of [GuestStageTextModel]
     */
    private fun transformGuestStages(permissionCardGuestStages: List<PermissionCardGuestStage>): List<GuestStageTextModel> {
        // Output order follows input order. Any stage id other than "planning" or "duringVisit"
        // becomes "GENERAL", so "postVisit" maps to "GENERAL".
        return mutableListOf<GuestStageTextModel>().apply {
            permissionCardGuestStages.forEach { stage ->
                val guestStage = when (stage.stageId) {
                    "planning" -> "PLANNING"
                    "duringVisit" -> "DURING_VISIT"
                    else -> "GENERAL"
                }
                // The secondary CTA text is always empty, because the source entry has no field
                // for it.
                add(
                    GuestStageTextModel(
                        guestStage,
                        Text(
                            value = stage.title,
                            accessibleText = stage.titleAccessibility
                        ),
                        Text(
                            value = stage.subTitle,
                            accessibleText = stage.subTitleAccessibility
                        ),
                        Text(
                            value = stage.uncompletedCTA.text,
                            accessibleText = stage.uncompletedCTA.accessibleText
                        ),
                        Text(
                            value = stage.completedCTA.text,
                            accessibleText = stage.completedCTA.accessibleText
                        ),
                        Text(
                            value = ""
                        )
                    )
                )
            }
        }
    }

    /**
     * Returns null only when the repository has no module data. If no card passes the filter, it
     * still returns a CardModel with an empty items list.
     */
    open fun fetchCardModel(): CardModel? {
        val facilityOnboardingCardModel = onboardingRepository.onBoardingModuleData

        return facilityOnboardingCardModel?.let {
            val filteredPermissionCards = mutableListOf<PermissionModel>().apply {
                // A card is kept when osEnabled is exactly "All" or "Android" and
                // appVersionUtils.lowerThanAppVersion accepts its minAppVersion. Other values,
                // such as "iOS" or "android" in lower case, drop the card.
                it.permissionCards.forEach { card ->
                    if ((card.osEnabled == "All" || card.osEnabled == "Android") && appVersionUtils.lowerThanAppVersion(card.minAppVersion, false)) {
                        val guestStageList = transformGuestStages(card.permissionCardGuestStages)

                        // This needs each kept card to have at least one guest stage entry,
                        // because indexing an empty list throws. Only the first entry supplies the
                        // card-level CTA values.
                        val primaryCta = card.permissionCardGuestStages[0].uncompletedCTA
                        val completedCta = card.permissionCardGuestStages[0].completedCTA
                        // Missing deeplink, icon or analytics action values become empty strings,
                        // so the PermissionModel fields are never null from this path.
                        add(
                            PermissionModel(
                                id = card.id,
                                startBackgroundColor = card.startBackgroundColor,
                                endBackgroundColor = card.endBackgroundColor,
                                imageUrl = card.imageUrl,
                                imagePlaceholder = card.imagePlaceholder,
                                imageAccessibility = card.imageAccessibility,
                                primaryCta = primaryCta.deeplink ?: "",
                                primaryCtaCompleted = completedCta.icon ?: "",
                                analyticsActionValue = primaryCta.analyticsAction ?: "",
                                secondaryCta = "",
                                guestStages = guestStageList
                            )
                        )
                    }
                }
            }

            // The card-level fields are copied from the repository data unchanged. Only items are
            // filtered.
            CardModel(
                id = it.id,
                minAppVersion = it.minAppVersion,
                analyticsListValue = it.analyticsListValue,
                shouldAutoPaginate = it.shouldAutoPaginate(),
                closeButtonOnLastCard = it.isCloseButtonOnLastCard,
                hoursBetweenShowing = it.hoursBetweenShowing,
                items = filteredPermissionCards
            )
        }
    }

    open fun getGuestStage(constraints: Constraints): GuestStage? {
        return guestStageManager.getGuestStage(constraints)
    }

    open fun fetchOptedInState(): BooleanArray? {
        return optedInState.calculateOptedInState(context)
    }

    /**
     * Reads back the name written by putLastGuestStage and falls back to "GENERAL" when nothing is
     * stored. valueOf throws if the stored string does not match a GuestStage name.
     */
    open fun fetchLastGuestStage(): GuestStage {
        val guestStage =   SharedPreferenceUtility.getString(
            context,
            LAST_GUEST_STAGE,
            "GENERAL"
        )
        return GuestStage.valueOf(guestStage)
    }

    /**
     * Stores toString() so fetchLastGuestStage can parse the value back with valueOf.
     */
    open fun putLastGuestStage(guestStage: GuestStage) {
        SharedPreferenceUtility.putString(context, LAST_GUEST_STAGE, guestStage.toString())
    }

    /**
     * Returns 0 when no time has been stored yet.
     */
    open fun fetchLastShownTime(): Long {
        return SharedPreferenceUtility.getLong(context, LAST_SHOWN_TIME, 0L)
    }

    /**
     * Stores the current time in epoch milliseconds, in the same unit that fetchLastShownTime
     * returns.
     */
    open fun putLastShownTime() {
        SharedPreferenceUtility.putLong(context, LAST_SHOWN_TIME, System.currentTimeMillis())
    }

    /**
     * The closed flag is used up on the first call: it is removed here, and the stage and time are
     * recorded, so a later call returns false until the flag is set again. When the flag is not
     * set, nothing is written.
     */
    open fun checkOnboardingClosed(guestStage: GuestStage): Boolean {
        return if (SharedPreferenceUtility.getBoolean(context, ON_BOARDING_CLOSED, false)) {
            SharedPreferenceUtility.remove(context, ON_BOARDING_CLOSED)
            putLastGuestStage(guestStage)
            putLastShownTime()
            true
        } else false
    }
}
