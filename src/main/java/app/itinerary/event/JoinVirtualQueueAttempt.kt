/*
 * Outcome of joining a virtual queue; the error defaults to null, so a success result can leave it
 * out.
 */
package app.itinerary.event

import model2.SerializableHttpResult
import model2.StubHashHolder

data class JoinVirtualQueueAttempt(val queueId: String?,
                                   val virtualQueuePositionsResponse : StubHashHolder?,
                                   val error: SerializableHttpResult? = null)
