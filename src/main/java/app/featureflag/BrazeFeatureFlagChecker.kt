/*
 * Decides whether a feature is on for the signed-in user by combining the Braze feature flag with
 * two overrides read from the first experience record. Signed-out users get false. A skip value of
 * "true" turns the feature on even when Braze reports it off or missing. A force-disable value of
 * "true" turns it off over both. The experience looked up is stored in a field and replaced on
 * every call.
 */
package app.featureflag

import android.content.Context
import app.facility.data.ExperienceSource
import featureflags.FeatureFlagDataHandler
import com.braze.Braze
import com.evtetec.wdpro.facility.model.ExperienceInfo
import com.evtetec.wdpro.httpclient.authentication.AuthenticationDataProvider
import javax.inject.Inject

class BrazeFeatureFlagChecker @Inject constructor(
    private val context: Context,
    private val authenticationDataProvider: AuthenticationDataProvider,
    private val experienceRepository: ExperienceSource
) : FeatureFlagDataHandler {

    private var experienceInfo: ExperienceInfo? = null

    override fun isFeatureEnabled(featureId: String): Boolean {
        if(!authenticationDataProvider.isUserLoggedIn){
            return false
        }

        experienceInfo =
            experienceRepository.getExperienceInfo()?.firstOrNull()
        val skipDumpFeatureCheck = experienceInfo?.configSection
            ?.togglableFeatures
            ?.braze_Notifications
            ?.skipFlagCheck
        val forceDisableBrazeNotification = experienceInfo?.configSection
            ?.togglableFeatures
            ?.braze_Notifications
            ?.shouldForceDisable
        var isEnabled = false

        // A flag Braze does not know returns null and leaves isEnabled at false.
        val feature = Braze.getInstance(context)
            .getFeatureFlag(featureId)
        if(feature != null){
            isEnabled = feature.enabled
        }

        // A skip flag of "true" turns the feature on regardless of the Braze flag
        if (skipDumpFeatureCheck != null) {
            isEnabled = if (skipDumpFeatureCheck == STR_TRUE) true else isEnabled
        }
        // Checked last so it overrides both the Braze result and the skip value.
        if ( forceDisableBrazeNotification!=null && forceDisableBrazeNotification == STR_TRUE) {
            return false
        }

        return isEnabled
    }

    companion object {
        private val STR_TRUE = "true"
    }
}
