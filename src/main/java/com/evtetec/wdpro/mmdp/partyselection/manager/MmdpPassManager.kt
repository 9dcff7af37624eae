/*
 * Defines the pass-selection contract. init loads the passes and reports whether warnings came
 * back, onPassEvent applies UI choices, and saveAllPasses persists the selection.
 */
package com.evtetec.wdpro.mmdp.partyselection.manager

import com.evtetec.wdpro.ma.support.core.result.Result
import com.evtetec.wdpro.mmdp.common.model.FlowType
import com.evtetec.wdpro.mmdp.common.model.MmdpUiPass

interface MmdpPassManager {
    sealed class InitializationResult {
        object Successful : InitializationResult()
        /**
         * Passes were loaded, but the response also carried pass errors.
         */
        object SuccessfulWithWarnings : InitializationResult()
    }

    sealed class PassEvent {
        class PassSelected(val passId: String) : PassEvent()
        class PassUnselected(val passId: String) : PassEvent()
        class PassSelectedForThemeChange(val passId: String) : PassEvent()
        /**
         * Carries only a theme id, so the target pass must come from an earlier
         * PassSelectedForThemeChange.
         */
        class PassThemeChanged(val themeId: String) : PassEvent()
    }

    val completePassList: List<MmdpUiPass>
    val selectedPasses: List<MmdpUiPass>

    suspend fun init(flowType: FlowType): Result<InitializationResult>
    fun onPassEvent(passEvent: PassEvent)
    suspend fun saveAllPasses(): Result<String?>
}
