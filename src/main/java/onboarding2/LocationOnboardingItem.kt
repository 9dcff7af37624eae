/*
 * Builds the location-permission card on PermissionOnboardingItem. It decides visibility and
 * opted-in state from the source's permission level, the guest stage, whether the guest is on
 * property, and startSubLevel.
 */
package onboarding2

import app.device.LocationEnrollmentSource
import com.evtetec.wdpro.support.dashboard.OnboardingItem
import com.evtetec.wdpro.support.dashboard.module.onboarding.GuestStage
import pk.PermissionModel2

class LocationOnboardingItem(private val cardModel:CardModel,
                             private val permissionModel:PermissionModel2,
                             private val textModel: GuestStageText,
                             private val startOptedIn:Boolean,
                             private val source:ClientCardSourceWrapper ,
                             private val onProperty:Boolean,
                             private val startSubLevel:Int) : PermissionOnboardingItem(cardModel,permissionModel,textModel,startOptedIn,source) {

    /**
     * Throws ClassCastException at construction unless the wrapped source is a
     * LocationEnrollmentSource.
     */
    private val locationSource = source.clientCardSource as LocationEnrollmentSource

    private fun isDuringVisitOnProperty() : Boolean {
        // enumValueOf throws IllegalArgumentException if guestStage names no GuestStage constant.
        return (enumValueOf<GuestStage>(textModel.guestStage) == GuestStage.DURING_VISIT && onProperty)
    }

    private fun isLocationAboveLevel() : Boolean {
        return (locationSource.permissionLevel > startSubLevel)
    }

    /**
     * During an on-property visit only sub-level 2 counts; otherwise 1 or more does, so start 1
     * hides the card off property but shows it during the visit.
     */
    private fun isAtStartSubLevel() : Boolean {
        return if(isDuringVisitOnProperty()){
            startSubLevel == 2
        }else {
            (startSubLevel >= 1)
        }
    }

    override fun isVisible(): Boolean {
        return (source.isEnabled && !isAtStartSubLevel())
    }

    override fun build(): OnboardingItem {

        // At sub-level 1 during an on-property visit, the text switches to the
        // duringVisitLocationBackground entry if one exists.
        if(isDuringVisitOnProperty() && startSubLevel == 1){
            permissionModel.itemGuestStage.firstOrNull {
                it.guestStage == "duringVisitLocationBackground"
            }?.also(::setText)
        }

        isLocationAboveLevel()
        // The card is opted in once the source's level exceeds startSubLevel, for example level 2
        // against start 1.
        return buildItem(isLocationAboveLevel())
    }
}
