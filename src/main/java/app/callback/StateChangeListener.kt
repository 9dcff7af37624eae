/*
 * Single-method callback receiving the old and new AuthState plus the matching old and new
 * Consumer.
 */
package app.callback

import app.consumer.ConsumerManager
import model.Consumer

fun interface StateChangeListener {
    fun onStateChanged(
        oldState: ConsumerManager.AuthState,
        newState: ConsumerManager.AuthState,
        oldConsumer: Consumer,
        newConsumer: Consumer
    )
}
