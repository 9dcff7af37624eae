/*
 * Turns an ObservableList's change callbacks into a Flow of Result values, one per notification.
 * asFlow attaches a listener for each collection and sends the first element as success or an
 * AccessDocumentException failure. It removes the listener on cancellation, and reportResult only
 * logs rejected sends.
 */
package app.seldavel

import app.ui.list2.ObservableList
import app.ui.list2.ResultCallback
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow

open class CBResultFlow<E>() {

       open fun <T> asFlow(cbResult: ObservableList<T>?): Flow<Result<T>> = callbackFlow {
            // A null result produces a single failure item instead of an exception, and the flow
            // ends there (callbackFlow must be closed or awaiting close when its block returns).
            if (cbResult == null) {
                reportResult(
                    trySend(Result.failure(AccessDatabaseException("The CB result is null"))),
                    "AccessDatabaseException"
                )
                close()
            } else {
                // A null or empty list yields a document failure rather than ending the flow, so
                // later changes still arrive.
                val listener = ResultCallback<ObservableList<T>> { data ->
                    val dataCopy = if (data != null) data.firstOrNull() else null
                    if (dataCopy != null) {
                        reportResult(
                            trySend(Result.success(dataCopy)),
                            dataCopy::class.java.simpleName
                        )
                    } else {
                        reportResult(
                            trySend(Result.failure(AccessDocumentException("The CB document is null"))),
                            "AccessDocumentException"
                        )
                    }
                }

                cbResult.addChangeListener(
                    listener
                )

                // Suspends until the collector cancels, then detaches the listener so it stops
                // sending into a dead channel.
                awaitClose {
                    cbResult.removeChangeListener(listener)
                }
            }
        }


        /**
         * Prints a stack trace when trySend was rejected, such as for a full or closed channel.
         * The item is dropped and nothing is thrown.
         */
        private fun reportResult(
            result: ChannelResult<*>,
            className: String
    ): Unit {
        if (result.isFailure) {
            RuntimeException("trySend isFailure: $className").printStackTrace()
        }
        if (result.isClosed) {
            RuntimeException("trySend isClosed: $className").printStackTrace()
        }
    }
}
