/*
 * Callbacks for a consumer being replaced, attached, or failing with a ConsumerError.
 */
package app.callback

import error.ConsumerError
import model.Consumer

interface ConsumerListener {
    fun onConsumerChanged(oldConsumer: Consumer, newConsumer: Consumer)

    fun onError(error: ConsumerError)

    fun onConsumerAttached(consumer: Consumer)
}
