/*
 * Declares one refresh call, marked @Async, that hands a card source a writer and constraints and
 * signals completion through onComplete.
 */
package com.evtetec.wdpro.park.dashboard

import com.evtetec.wdpro.midichlorian.annotations.Async
import com.evtetec.wdpro.support.dashboard.CardSource
import com.evtetec.wdpro.support.dashboard.CardsWriter
import com.evtetec.wdpro.support.dashboard.Constraints

interface CardSourceRefresher {
    @Async
    fun refresh(source: CardSource, writer: CardsWriter, constraints: Constraints, onComplete: () -> Unit)
}
