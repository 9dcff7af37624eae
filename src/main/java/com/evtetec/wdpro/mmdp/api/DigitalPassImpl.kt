/*
 * Answers the enrollment status query and runs startup initialization for the digital pass
 * feature. getEnrollmentStatus returns DISABLED unless both configuration use cases allow the
 * feature and a logged-in user id exists. When both hold, it checks the local completion cache
 * first and, failing that, the guest eligibility use case. initialize runs the startup task
 * executor only when the feature is enabled for the app version.
 */
package com.evtetec.wdpro.mmdp.api

import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import com.evtetec.wdpro.ma.support.core.result.Result
import com.evtetec.wdpro.mmdp.data.cache.MmdpEnrollmentFlowCompletionCache
import com.evtetec.wdpro.mmdp.data.task.executor.MmdpAppStartupTaskExecutor
import com.evtetec.wdpro.mmdp.data.use_case.configuration.MmdpIsDigitalPassEnabledForAppVersionUseCase
import com.evtetec.wdpro.mmdp.data.use_case.configuration.MmdpIsEnrollmentStatusApiEnabledUseCase
import com.evtetec.wdpro.mmdp.data.use_case.enrollment.MmdpGetGuestEligibilityInformation
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

class DigitalPassImpl @Inject constructor(
    private val getGuestEligibilityInformation: MmdpGetGuestEligibilityInformation,
    private val enrollmentFlowCompletionCache: MmdpEnrollmentFlowCompletionCache,
    private val authenticationManager: AuthenticationManager,
    private val appStartupTaskExecutor: MmdpAppStartupTaskExecutor,
    private val getDigitalPassEnabledForAppVersion: MmdpIsDigitalPassEnabledForAppVersionUseCase,
    private val isEnrollmentStatusApiEnabledUseCase: MmdpIsEnrollmentStatusApiEnabledUseCase
) : DigitalPass {

    override fun getEnrollmentStatus(
        request: DigitalPass.EnrollmentStatusRequest
    ): DigitalPass.EnrollmentStatus {
        val loggedInUserSwid = authenticationManager.getLoggedInUserSwid()

        // The && short-circuits: if the enrollment-status API flag is off, the app-version check
        // is never invoked.
        val isEnrollmentFeatureEnabled = isEnrollmentStatusApiEnabledUseCase() &&
            getDigitalPassEnabledForAppVersion()

        if (isEnrollmentFeatureEnabled && loggedInUserSwid != null) {
            // runBlocking blocks the calling thread until the suspend calls finish, so callers
            // wait for any eligibility lookup.
            return runBlocking {
                when {
                    // A completed cache answers COMPLETED without calling the eligibility use
                    // case.
                    enrollmentFlowCompletionCache.isCompleted() -> {
                        DigitalPass.EnrollmentStatus.COMPLETED
                    }
                    else -> {
                        // Any non-success result maps to DISABLED, so a failed lookup reads the
                        // same as an ineligible guest.
                        when (val result = getGuestEligibilityInformation.invoke(loggedInUserSwid)) {
                            is Result.Success -> {
                                when {
                                    // hasDigitalPasses is checked first, so a guest who has passes
                                    // and is also eligible to create more gets COMPLETED, not
                                    // INCOMPLETE.
                                    result.data.hasDigitalPasses -> {
                                        DigitalPass.EnrollmentStatus.COMPLETED
                                    }
                                    result.data.isEligibleToCreatePasses -> {
                                        DigitalPass.EnrollmentStatus.INCOMPLETE
                                    }
                                    else -> {
                                        DigitalPass.EnrollmentStatus.DISABLED
                                    }
                                }
                            }
                            else -> DigitalPass.EnrollmentStatus.DISABLED
                        }
                    }
                }
            }
        }

        return DigitalPass.EnrollmentStatus.DISABLED
    }

    override fun initialize() {
        if (getDigitalPassEnabledForAppVersion()) {
            appStartupTaskExecutor.initialize()
        }
    }
}
