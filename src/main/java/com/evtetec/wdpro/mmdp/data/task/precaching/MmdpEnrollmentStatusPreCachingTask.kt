/*
 * Pre-caches enrollment eligibility for the signed-in guest while the enrollment flow is not
 * completed. start() subscribes to authentication events and, if a guest is already signed in,
 * fetches eligibility on the IO dispatcher when pre-caching is enabled. Later sign-ins trigger the
 * same fetch, and sign-outs clear the refresh timestamp. stop() unsubscribes and cancels the
 * latest fetch.
 */
package com.evtetec.wdpro.mmdp.data.task.precaching

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ProcessLifecycleOwner

import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import com.evtetec.wdpro.ma.support.authentication.AuthenticationEvent
import com.evtetec.wdpro.ma.support.authentication.loggedInUserSwid
import com.evtetec.wdpro.ma.support.core.AppCoroutineScope
import com.evtetec.wdpro.mmdp.data.cache.MmdpEnrollmentFlowCompletionCache
import com.evtetec.wdpro.mmdp.data.task.executor.MmdpTask
import com.evtetec.wdpro.mmdp.data.use_case.enrollment.MmdpClearEnrollmentStatusRefreshTimestampUseCase
import com.evtetec.wdpro.mmdp.data.use_case.enrollment.MmdpGetEnrollmentInformationPreCachingEnabledUseCase
import com.evtetec.wdpro.mmdp.data.use_case.enrollment.MmdpGetGuestEligibilityInformation

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A class to respond to changes in authentication and precache enrollment information.
 */
class MmdpEnrollmentStatusPreCachingTask @Inject constructor(
    private val authenticationManager: AuthenticationManager,
    private val authenticationLiveData: LiveData<AuthenticationEvent>,
    private val getGuestEligibilityInformation: MmdpGetGuestEligibilityInformation,
    private val preCachingEnabledUseCase: MmdpGetEnrollmentInformationPreCachingEnabledUseCase,
    private val enrollmentFlowCompletionCache: MmdpEnrollmentFlowCompletionCache,
    private val clearEnrollmentStatusRefreshTimestampUseCase: MmdpClearEnrollmentStatusRefreshTimestampUseCase
) : MmdpTask {

    /**
     * Holds only the latest fetch. A new launch overwrites it without cancelling the previous job.
     */
    private var getEnrollmentInformationJob : Job? = null

    /**
     * LiveData redelivers its current value to a new observer, so a GuestLoggedIn it already holds
     * can start a second fetch next to the one from start().
     */
    private val authenticationObserver = Observer<AuthenticationEvent> { authenticationEvent ->
        if (authenticationEvent is AuthenticationEvent.GuestLoggedIn) {
            val swid = authenticationManager.loggedInUserSwid
            if (swid != null) {
                callGetEnrollmentStatusIfPreCachingEnabled(swid)
            }
        } else if (authenticationEvent is AuthenticationEvent.GuestLoggedOut) {
            // Drops the stored refresh timestamp so it does not carry over to the next sign-in.
            clearEnrollmentStatusRefreshTimestampUseCase.clearTimestamp()
        }
    }

    override fun start() {
        enrollmentFlowCompletionCache.isCompleted()
        // Once the flow is completed, start() neither subscribes nor fetches. stop() then has
        // nothing to undo.
        if (enrollmentFlowCompletionCache.isCompleted().not()) {
            subscribeToLoginLiveData()
            val swid = authenticationManager.loggedInUserSwid
            if (swid != null) {
                callGetEnrollmentStatusIfPreCachingEnabled(swid)
            }
        }
    }

    override fun stop() {
        authenticationLiveData.removeObserver(authenticationObserver)
        getEnrollmentInformationJob?.cancel()
    }

    private fun callGetEnrollmentStatusIfPreCachingEnabled(swid: String) {
        getEnrollmentInformationJob =
            AppCoroutineScope.launch(Dispatchers.IO) {
                // The enabled check runs inside the coroutine, off the main thread.
                if (preCachingEnabledUseCase.isPreCachingEnabled()) {
                    MmdpGetGuestEligibilityInformation::class.simpleName
                    getGuestEligibilityInformation.invoke(swid)
                }
            }
    }

    private fun subscribeToLoginLiveData() {
        authenticationLiveData.run {
            // Removing first prevents a duplicate registration across repeated resumes. Observing
            // the process owner also stops delivery while the process is stopped.
            removeObserver(authenticationObserver)
            observe(ProcessLifecycleOwner.get(), authenticationObserver)
        }
    }
}
