/*
 * Asks the card source to refresh into the given writer under the given constraints. Any Exception
 * is logged at debug level and not rethrown, and onComplete runs in every case, including after a
 * failure.
 */
package com.evtetec.wdpro.park.dashboard

import com.evtetec.wdpro.dlog.DLog
import com.evtetec.wdpro.support.dashboard.CardSource
import com.evtetec.wdpro.support.dashboard.CardsWriter
import com.evtetec.wdpro.support.dashboard.Constraints

class CardSourceRefresherImpl : CardSourceRefresher {
    override fun refresh(source: CardSource, writer: CardsWriter, constraints: Constraints, onComplete: () -> Unit) {
        try {
            source.onRefreshRequested(writer, constraints)
        } catch (e: Exception) {
            DLog.d(e, "There was an exception refreshing card")
        } finally {
            onComplete()
        }
    }
}
