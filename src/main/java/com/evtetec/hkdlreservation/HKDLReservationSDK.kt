/*
 * Builds the launch intent for ScannerActivity from optional inputs.
 */
package com.evtetec.hkdlreservation

import android.content.Context
import android.content.Intent
import com.evtetec.hkdlreservation.view.scanner.ScannerActivity

class HKDLReservationSDK {

    companion object {
        const val KEY_SUB_FEATURE = "subFeature"
        const val KEY_MODE = "mode"

        fun createScannerIntent(
            context: Context,
            subFeature: String?,
            parameters: Map<String, String>?
        ): Intent {
            // Extras are added only for non-null values. Only the "mode" entry is copied from
            // parameters, so {"mode": "a", "x": "b"} yields just the mode extra.
            return Intent(context, ScannerActivity::class.java).apply {
                subFeature?.let { putExtra(KEY_SUB_FEATURE, it) }
                parameters?.get(KEY_MODE)?.let {
                    putExtra(KEY_MODE, it)
                }
            }
        }
    }

}
