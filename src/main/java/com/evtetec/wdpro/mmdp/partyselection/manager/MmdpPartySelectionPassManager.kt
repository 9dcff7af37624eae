/*
 * Keeps the logged-in guest's passes in memory, lets the UI choose which are provisioned and
 * change their themes, and then saves the choice. init must succeed first. It loads pass details
 * for the user's id, maps them to UI passes, seeds the Easter state machine from the primary
 * pass's theme and, in enrollment, preselects the primary owner's passes. onPassEvent replaces the
 * list with an updated copy; a theme change needs a selection event first and then a theme event.
 * saveAllPasses maps the provisioned passes back and hands them to the repository.
 */
package com.evtetec.wdpro.mmdp.partyselection.manager

import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper
import com.evtetec.wdpro.ma.support.core.result.Result
import com.evtetec.wdpro.mmdp.changetheme.easter.MmdpEasterStateMachine
import com.evtetec.wdpro.mmdp.common.exceptions.MmdpNoPasses
import com.evtetec.wdpro.mmdp.common.exceptions.MmdpUserNotLoggedIn
import com.evtetec.wdpro.mmdp.common.ext.update
import com.evtetec.wdpro.mmdp.common.model.FlowType
import com.evtetec.wdpro.mmdp.common.model.MmdpUiPass
import com.evtetec.wdpro.mmdp.data.model.passes.MmdpDigitalPassInformation
import com.evtetec.wdpro.mmdp.data.model.passes.MmdpDigitalPassInformation.DigitalPassAccountType
import com.evtetec.wdpro.mmdp.data.repositories.passes.MmdpGuestDigitalPassInformationRepository
import com.evtetec.wdpro.mmdp.data.repositories.passes.MmdpGuestPassesDetailRepository
import com.evtetec.wdpro.mmdp.data.repositories.themes.MmdpThemesCache
import com.evtetec.wdpro.mmdp.partyselection.manager.MmdpPassManager.InitializationResult
import com.evtetec.wdpro.mmdp.partyselection.manager.MmdpPassManager.PassEvent
import javax.inject.Inject

class MmdpPartySelectionPassManager @Inject constructor(
    private val guestPassesInformationRepository: MmdpGuestPassesDetailRepository,
    private val passInformationRepository: MmdpGuestDigitalPassInformationRepository,
    private val authenticationManager: AuthenticationManager,
    private val passUiModelMapper: ModelMapper<MmdpDigitalPassInformation, MmdpUiPass>,
    private val digitalPassInformationMapper: ModelMapper<MmdpUiPass, MmdpDigitalPassInformation>,
    private val themesCache: MmdpThemesCache,
    private val easterStateMachine: MmdpEasterStateMachine
) : MmdpPassManager {

    companion object {
        /**
         * Returned by saveAllPasses whenever the list is empty, which also happens after an init
         * that loaded no passes.
         */
        const val PASS_MANAGER_NOT_INITIALIZED =
            "PassManager hasn't been initialized. Please call the init method before using this class"
    }

    /**
     * Set by PassSelectedForThemeChange and read by PassThemeChanged. It is never cleared, so
     * later theme events keep targeting the same pass until another one is selected.
     */
    private var passIdPendingForThemeChange: String? = null
    /**
     * Empty until init loads passes; every change assigns a new list to this field.
     */
    private var passes: List<MmdpUiPass> = emptyList()

    override val completePassList: List<MmdpUiPass> get() = passes

    /**
     * Recomputed on every read, so it always reflects the latest events.
     */
    override val selectedPasses: List<MmdpUiPass>
        get() = passes.filter { it.shouldBeProvisioned }

    override suspend fun init(flowType: FlowType): Result<InitializationResult>  {
        // Without a logged-in id the call fails before the repository is contacted.
        val swid = authenticationManager.getLoggedInUserSwid() ?: return Result.Failure(MmdpUserNotLoggedIn())

        return when (val response = guestPassesInformationRepository.getGuestPassesDetail(listOf(swid))) {
            is Result.Success -> {
                // Passes the mapper turns into null are dropped, and any list from an earlier init
                // is replaced.
                passes = response.data.guestPasses.mapNotNull { passUiModelMapper.map(it) }
                // Only the first PRIMARY pass seeds the state machine; with no primary pass it is
                // not initialised here.
                val primaryOwner = passes.firstOrNull { it.owner.accountType == DigitalPassAccountType.PRIMARY }
                primaryOwner?.apply {
                    easterStateMachine.init(
                        theme.themeId,
                        flowType
                    )
                }

                // Passes in other flows keep whatever shouldBeProvisioned value the mapper
                // produced.
                if(flowType == FlowType.ENROLLMENT) {
                    selectedPrimaryGuest()
                }
                when {
                    // An empty list fails even when pass errors were reported; for example, 2
                    // passes with 1 pass error give SuccessfulWithWarnings.
                    passes.isEmpty() -> Result.Failure(MmdpNoPasses())
                    response.data.passErrors.isNotEmpty() -> Result.Success(InitializationResult.SuccessfulWithWarnings)
                    else -> Result.Success(InitializationResult.Successful)
                }

            }
            is Result.Failure -> response
        }
    }

    /**
     * Marks the passes matching the primary guest's pass for provisioning,
     * if a primary pass exists.
     */
    private fun selectedPrimaryGuest() {
        // Inside run, this is the primary pass. Matching on owner id marks every pass of that
        // owner, not only the primary pass itself.
        passes.firstOrNull { it.owner.accountType == DigitalPassAccountType.PRIMARY }?.run {
            passes = passes.update(
                searchPredicate = { it.owner.id == this.owner.id },
                updateOperation = { pass -> pass.copy(shouldBeProvisioned = true) }
            )
        }
    }

    override suspend fun saveAllPasses(): Result<String?> {
        // Reports an error result rather than throwing.
        if (passes.isEmpty()) return Result.Failure(IllegalStateException(PASS_MANAGER_NOT_INITIALIZED))

        // If nothing is selected, an empty list is still sent to the repository.
        val passesToSave = passes.filter { it.shouldBeProvisioned }.map { digitalPassInformationMapper.map(it) }
        return passInformationRepository.savePasses(passesToSave)
    }

    override fun onPassEvent(passEvent: PassEvent) {
        when (passEvent) {
            is PassEvent.PassSelected -> {
                // An id that matches no pass leaves the list unchanged.
                passes =
                    passes.update(
                        searchPredicate = { it.id == passEvent.passId },
                        updateOperation = { pass -> pass.copy(shouldBeProvisioned = true) }
                    )
            }
            is PassEvent.PassUnselected -> {
                passes =
                    passes.update(
                        searchPredicate = { it.id == passEvent.passId },
                        updateOperation = { pass -> pass.copy(shouldBeProvisioned = false) }
                    )
            }
            is PassEvent.PassSelectedForThemeChange -> {
                passIdPendingForThemeChange = passEvent.passId
            }
            is PassEvent.PassThemeChanged -> {
                // A theme event with no earlier pass selection is ignored.
                val passIdToBeChanged = passIdPendingForThemeChange ?: return

                // The state machine hears only about primary-pass theme changes, and it hears
                // about them even when the theme id is missing from the cache.
                if (passes.find { it.id == passIdToBeChanged && it.owner.accountType == DigitalPassAccountType.PRIMARY } != null) {
                    easterStateMachine.onNewThemeSelected(passEvent.themeId)
                }

                // An unknown theme id leaves the passes unchanged.
                themesCache.getThemeById(passEvent.themeId)
                        ?.let { newTheme ->
                            passes =
                                passes.update(
                                    searchPredicate = { it.id == passIdToBeChanged },
                                    updateOperation = { pass -> pass.copy(theme = newTheme) }
                                )
                        }
            }
        }
    }
}
