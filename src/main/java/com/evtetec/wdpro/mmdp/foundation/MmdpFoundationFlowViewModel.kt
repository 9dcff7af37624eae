/*
 * Decides which screen the digital pass foundation flow should show. loadDigitalPassData runs
 * validatePreconditions in viewModelScope, maps the resulting Result to a FoundationFlowState and
 * publishes it through foundationFlowActionsLiveData. The checks run in a fixed order: the
 * app-version flag, the CMS document and its validation, then the logged-in user. Only after all
 * of them pass does the eligibility use case run. Every failure is recorded with crashHelper
 * before it becomes an error state.
 */
package com.evtetec.wdpro.mmdp.foundation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.tracking.CrashHelper
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import com.evtetec.wdpro.ma.support.core.result.Result
import com.evtetec.wdpro.mmdp.data.common.couchbase.MmdpDocumentValidation
import com.evtetec.wdpro.mmdp.data.dynamic_data.MmdpDynamicData
import com.evtetec.wdpro.mmdp.data.dynamic_data.cms.MmdpCMSDocument
import com.evtetec.wdpro.mmdp.data.ext.passes.anyActivePass
import com.evtetec.wdpro.mmdp.data.model.passes.MmdpGuestPassesDetail
import com.evtetec.wdpro.mmdp.data.use_case.configuration.MmdpIsDigitalPassEnabledForAppVersionUseCase
import com.evtetec.wdpro.mmdp.data.use_case.eligibility.MmdpCheckEligibilityAndPasses
import com.evtetec.wdpro.mmdp.data.use_case.eligibility.MmdpCheckEligibilityAndPassesUseCase
import com.evtetec.wdpro.mmdp.errors.DigitalPassContentValidationException
import com.evtetec.wdpro.mmdp.errors.DigitalPassDisabledException
import com.evtetec.wdpro.mmdp.errors.DigitalPassNoContentException
import javax.inject.Inject
import kotlinx.coroutines.launch

class MmdpFoundationFlowViewModel @Inject constructor(
    private val authenticationManager: AuthenticationManager,
    private val checkEligibilityAndPassesUseCase: MmdpCheckEligibilityAndPassesUseCase,
    private val getDigitalPassEnabledForAppVersion: MmdpIsDigitalPassEnabledForAppVersionUseCase,
    private val crashHelper: CrashHelper,
    private val cmsDynamicData: MmdpDynamicData<MmdpCMSDocument>,
) : ViewModel() {
    /**
     * Holds no value until the first load finishes; each loadDigitalPassData call sets one new
     * state here.
     */
    val foundationFlowActionsLiveData = MutableLiveData<FoundationFlowState>()

    /**
     * Returns at the first failing check, so the order decides which exception the caller sees.
     * Later, only DigitalPassDisabledException maps to its own state, so reordering these checks
     * changes which screen appears.
     */
    private suspend fun validatePreconditions(): Result<MmdpCheckEligibilityAndPasses> {
        if (!getDigitalPassEnabledForAppVersion()) {
            return Result.Failure(DigitalPassDisabledException())
        } else {
            // Both a missing document and a null isValid result end up here as
            // DigitalPassNoContentException.
            val cmsDocumentValidationResult = cmsDynamicData.document?.isValid()
                ?: return Result.Failure(DigitalPassNoContentException())
            if (cmsDocumentValidationResult is MmdpDocumentValidation.ValidationResult.Failed) {
                return Result.Failure(
                    DigitalPassContentValidationException(
                        cmsDocumentValidationResult.missingFields.toString()
                    )
                )
            } else {
                // The user id is read only after the content has passed validation.
                val userId = authenticationManager.getLoggedInUserSwid()
                return if (userId == null) {
                    return Result.Failure(IllegalStateException("Guest must be logged in"))
                } else {
                    checkEligibilityAndPassesUseCase(userId)
                }
            }
        }
    }

    fun loadDigitalPassData() {
        viewModelScope.launch {
            val digitalPassData = validatePreconditions()
            // Setting value directly works because viewModelScope runs on the main dispatcher.
            foundationFlowActionsLiveData.value = when (digitalPassData) {
                is Result.Success -> {
                    // The active-pass check comes first, so a guest with an active pass gets
                    // ExistingPassesState even when allowedForDigitalPass is false.
                    when {
                        digitalPassData.data.guestPassesDetail.guestPasses.anyActivePass() -> {
                            FoundationFlowState.ExistingPassesState(digitalPassData.data.guestPassesDetail)
                        }

                        digitalPassData.data.allowedForDigitalPass -> FoundationFlowState.NoPassesState

                        else -> {
                            FoundationFlowState.EnrollmentIneligibleState
                        }
                    }
                }

                is Result.Failure -> {
                    // This runs for every failure, including the disabled flag, before the failure
                    // is mapped to a state.
                    crashHelper.recordHandledException(digitalPassData.exception)
                    when (digitalPassData.exception) {
                        is DigitalPassDisabledException -> FoundationFlowState.DigitalPassDisabled
                        else -> FoundationFlowState.ErrorLoadingDataState
                    }
                }
            }
        }
    }

    sealed class FoundationFlowState {
        object NoPassesState: FoundationFlowState()
        data class ExistingPassesState(val guestPassesDetail: MmdpGuestPassesDetail) : FoundationFlowState()
        object ErrorLoadingDataState: FoundationFlowState()
        object EnrollmentIneligibleState: FoundationFlowState()
        object DigitalPassDisabled: FoundationFlowState()
    }
}
