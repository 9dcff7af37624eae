/*
 * Supplies default back and finish actions on an optional navigator; each action does nothing when
 * the navigator or its activity is null.
 */
package com.evtetec.wdpro.mmdp.common.navigation

import android.app.Activity
import com.evtetec.wdpro.valdelio.Navigator

/**
 * Mixin which is used to facilitate navigator's navigation
 */
interface ScreenNavigationHelper {

    val navigator: Navigator?

    fun navigateOneStepBack() {
        navigator?.navigateBack()
    }

    fun setResultOkAndFinishContainingActivity() {
        // The result is set before finishing so that it is delivered.
        navigator?.getActivity()?.setResult(Activity.RESULT_OK)
        finishContainingActivity()
    }

    fun finishContainingActivity() {
        navigator?.getActivity()?.finish()
    }
}
