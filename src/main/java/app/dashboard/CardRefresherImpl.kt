/*
 * Runs a source's refresh on the calling thread, swallowing any Exception it throws so a failing
 * source still counts as done.
 */
package app.dashboard

import com.evtetec.wdpro.support.dashboard.CardSource
import com.evtetec.wdpro.support.dashboard.CardsWriter
import com.evtetec.wdpro.support.dashboard.Constraints

class CardRefresherImpl : CardRefresher  {
    override fun refresh(
        source: CardSource,
        writer: CardsWriter,
        constraints: Constraints,
        onComplete: () -> Unit
    ) {
        try {
            source.onRefreshRequested(writer, constraints)
        } catch (e: Exception) {
            // swallow exception
        } finally {
            // Placed in finally so completion is reported after failures too.
            onComplete()
        }
    }
}
