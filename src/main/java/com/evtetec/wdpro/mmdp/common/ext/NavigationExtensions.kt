/*
 * Opens the change-theme screen from a fragment, passing the current design, guest, flow type and
 * optional pass. The result is routed back to that fragment under request code 500.
 */
package com.evtetec.wdpro.mmdp.common.ext

import android.content.Context

import androidx.fragment.app.Fragment

import com.evtetec.wdpro.valdelio.Navigator
import com.evtetec.wdpro.mmdp.changetheme.MmdpChangeThemeActivity
import com.evtetec.wdpro.mmdp.common.model.FlowType
import com.evtetec.wdpro.mmdp.data.model.guests.MmdpGuest

fun Navigator.navigateToChangeDesignFromFragment(
    context: Context?,
    fragment: Fragment,
    currentDesignId: String?,
    currentGuest: MmdpGuest,
    flowType: FlowType,
    currentPassId: String? = null
) {
    // With a null context no intent is built and nothing navigates.
    context?.run {
        // The caller's fragment must match the one that handles request code 500.
        toIntent(
            MmdpChangeThemeActivity.getIntent(
                this,
                currentDesignId,
                currentGuest,
                flowType,
                currentPassId
            )
        )
            .withRequestCode(500)
            .fromFragment(fragment)
            .navigate()
    }
}
