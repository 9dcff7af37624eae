package com.evtetec.wdpro.mmdp.changetheme.easter

import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper
import com.evtetec.wdpro.ma.support.core.result.Result
import com.evtetec.wdpro.mmdp.common.model.FlowType
import com.evtetec.wdpro.mmdp.data.repositories.content.partyselection.MmdpPartySelectionContentRepository
import com.evtetec.wdpro.mmdp.data.repositories.themes.MmdpThemesCache
import javax.inject.Inject

/**
 * This class represents the state transitions required to determine if the easter egg should play.
 *
 * The sequence for playing the easter egg is to :
 *  - Verify that this is the EnrollmentWithEasterEgg variant from Content
 *      This will set [isEasterEggEnabled]
 * Only if isEasterEggEnabled then:
 *  - Get and store the first theme ID from the first "default" category
 *      This will set [firstDefaultThemeId]
 *  - If current card is the first default, set [easterState] to [SequenceStates.InitialDefaultSelected]
 *         If current card is not the first default [easterState] should be [SequenceStates.NotValid]
 *  - Once a different theme has been selected by the user, [easterState] becomes
 *         [SequenceStates.NewThemeSelected]
 *  - After that, if the selected themeId is the same as [firstDefaultThemeId] then [easterState] becomes
 *         [SequenceStates.InitialThemeReselected], otherwise [SequenceStates.NotValid]
 *
 *  There is also the consideration that the easter egg should not be played again if it has
 *  previously been played.
 */
class MmdpEasterStateMachine @Inject constructor(
    private val themesCache: MmdpThemesCache,
    private val screenVariationMapper: ModelMapper<FlowType, MmdpPartySelectionContentRepository.ScreenVariation>,
    private val partySelectionContentRepository: MmdpPartySelectionContentRepository
) {

    /**
     * Stays NotValid unless init finds the feature enabled and the initial theme is the first
     * default.
     */
    internal var easterState: SequenceStates = SequenceStates.NotValid
        private set

    private var easterEggHasPlayed = false
    /**
     * Overwritten by init before it is read.
     */
    private var isEasterEggEnabled = true
    private var firstDefaultThemeId: String? = null

    /**
     * Sets up the sequence from the party selection content and the first theme of the default
     * categories. Does nothing once the easter egg has played.
     *
     * @param initialThemeId the id of the initially selected theme
     */
    internal fun init(initialThemeId: String, flowType: FlowType) {
        // After playing, the state is left as it was; shouldPlay still returns false because of
        // easterEggHasPlayed.
        if (easterEggHasPlayed) return

        val content = partySelectionContentRepository.getPartySelectionContent(
            screenVariationMapper.map(flowType)
        )
        // False when loading fails or the content is any other variant than the easter egg one.
        val isEasterFeatureFlagEnabled =
            ((content as? Result.Success)?.data as? MmdpPartySelectionContentRepository.MmdpPartySelectionScreenVariationContent.MmdpEnrollmentScreenVariationContent.MmdpEnrollmentWithEasterEgg) != null
        isEasterEggEnabled = isEasterFeatureFlagEnabled

        if (isEasterEggEnabled) {
            val affiliations = setOf("default")
            val categoryDesigns = themesCache.getCategoriesByAffiliations(affiliations)
            val firstCategory = categoryDesigns.firstOrNull()
            val firstDesign = firstCategory?.themes?.run {
                firstOrNull()
            }
            // Null when there are no default categories or the first one has no themes; init takes
            // a non-null id, so the state then becomes NotValid.
            firstDefaultThemeId = if (firstCategory == null || firstDesign == null) {
                null
            } else {
                firstDesign.themeId
            }

            easterState = if (firstDefaultThemeId == initialThemeId && isEasterEggEnabled) {
                SequenceStates.InitialDefaultSelected
            } else {
                SequenceStates.NotValid
            }
        }
    }

    internal fun onNewThemeSelected(themeId: String) {
        // NotValid is terminal here; only init can move out of it.
        if (easterState == SequenceStates.NotValid) return

        when (easterState) {
            SequenceStates.InitialDefaultSelected -> {
                // Reselecting the first default keeps waiting for a different theme.
                if (themeId != firstDefaultThemeId) {
                    easterState = SequenceStates.NewThemeSelected
                }
            }
            SequenceStates.NewThemeSelected -> {
                // Exactly one detour is allowed. With first default A, the selections B then A
                // reach InitialThemeReselected, while B then C gives NotValid.
                easterState = if (themeId == firstDefaultThemeId) {
                    SequenceStates.InitialThemeReselected
                } else {
                    SequenceStates.NotValid
                }
            }
            SequenceStates.InitialThemeReselected -> {
                // Final state: further selections do not change it
            }
            SequenceStates.NotValid -> Unit
        }
    }

    internal fun shouldPlay(): Boolean {
        // One-shot: true at most once, after which the flag also makes init return early.
        val status = easterState is SequenceStates.InitialThemeReselected && !easterEggHasPlayed
        if (status) {
            easterEggHasPlayed = true
        }
        return status
    }

    /**
     * Represents the valid states that the list of themes need to reach before the easter egg
     * should be played
     */
    sealed class SequenceStates {
        object InitialDefaultSelected : SequenceStates()
        object NewThemeSelected : SequenceStates()
        object InitialThemeReselected : SequenceStates()
        object NotValid : SequenceStates()
    }
}
