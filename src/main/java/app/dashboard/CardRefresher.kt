/*
 * Contract called once per source on each load; implementations must call onComplete, or the
 * repository's load never reaches COMPLETE.
 */
package app.dashboard

import com.evtetec.wdpro.midichlorian.annotations.Async
import com.evtetec.wdpro.support.dashboard.CardSource
import com.evtetec.wdpro.support.dashboard.CardsWriter
import com.evtetec.wdpro.support.dashboard.Constraints

fun interface CardRefresher {
    @Async
    fun refresh(
        source: CardSource,
        writer: CardsWriter,
        constraints: Constraints,
        onComplete: () -> Unit
    )
}
