/*
 * Forwards each deep link emitted by a flow to the scanner activity's handleDeepLink, passing the
 * stored context along with it.
 */
package com.evtetec.hkdlreservation.view.scanner

import android.content.Context
import com.evtetec.hkdlreservation.view.scanner.entity.ScannerDeepLink
import kotlinx.coroutines.flow.FlowCollector

class DeepLinkCollector(
    private val activity: ScannerActivity,
    private val context: Context,
): FlowCollector<ScannerDeepLink> {
    override suspend fun emit(value: ScannerDeepLink) {
        activity.handleDeepLink(
            context = context,
            deepLink = value
        )
    }
}
