/*
 * Resolves segment identifiers for one or more groups. Two groups come from the Braze service's
 * segment id lists, and the third comes from the signed-in user's profile affiliation values.
 * getSegments concatenates the groups in argument order and does not remove duplicates across
 * groups.
 */
package app.analytics

import analytics3.BrazeService
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import com.evtetec.wdpro.profile_ui.manager.ProfileManager
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SegmentGroupResolver @Inject constructor(
    private val brazeHelper: BrazeService,
    private val authenticationManager: AuthenticationManager,
    private val profileManager: ProfileManager,
) {

    enum class SegmentGroup {
        BRAZE_DASHBOARD,
        BRAZE_HUB,
        PROFILE_AFFILIATIONS,
    }

    private fun getProfileAffiliationTypes(): List<String> {
        val swid =
            authenticationManager.userSwid
        // With no user swid, affiliations are not looked up and this group contributes an empty
        // list.
        return swid?.let { id ->
            profileManager.getAffiliations(id).map { it.value }
        } ?: emptyList()
    }

    private fun getGroupSegments(segmentGroup: SegmentGroup): List<String> {
        return when (segmentGroup) {
            SegmentGroup.BRAZE_DASHBOARD -> brazeHelper.videoSegmentIds
            SegmentGroup.BRAZE_HUB -> brazeHelper.hubSegmentIds
            SegmentGroup.PROFILE_AFFILIATIONS -> getProfileAffiliationTypes()
        }
    }

    /**
     * Calling with no groups returns an empty list, and passing a group twice repeats its ids.
     */
    fun getSegments(vararg segmentGroups: SegmentGroup): List<String> {
        return segmentGroups.flatMap { getGroupSegments(it) }
    }
}
