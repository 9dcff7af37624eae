/*
 * Login listener that Dagger can build through its empty injected constructor; it runs
 * updateAffiliations on login, ignoring the message, and logs the message on error.
 */
package com.evtetec.hkdlprofile.apiHelper

import com.evtetec.hkdlprofile.hkdlauthentication.HKDLLoginListener
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import javax.inject.Inject

@Instrumented
class HKDLProfileLoginStatusUpdater @Inject constructor() : HKDLLoginListener {

    val TAG = HKDLProfileLoginStatusUpdater::class.simpleName

    override fun onLogin(message: String) {
        updateAffiliations()
    }

    override fun onError(message: String?) {
        LogInstrumentation.d(TAG, "onError: $message")
    }

    private fun updateAffiliations() {

    }
}
