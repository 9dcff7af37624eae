/*
 * Wraps an ActionListener in a broadcast receiver that passes it the action of each intent it
 * receives. create builds the receiver, register subscribes it, not exported, to a brand-specific
 * response action plus a shared change action, and sendBroadcast sends intents restricted to this
 * package that such a receiver can pick up.
 */
package welcome

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

class MessageChangeReceiver private constructor(private val listener: ActionListener) : BroadcastReceiver() {

    companion object {

        @JvmStatic
        fun create(listener: ActionListener): BroadcastReceiver {
            return MessageChangeReceiver(listener)
        }

        @JvmStatic
        fun BroadcastReceiver.register(context: Context, brandId: String) {
            context.registerReceiver(this, createFilter(brandId), Context.RECEIVER_NOT_EXPORTED)
        }

        private fun createFilter(brandId: String): IntentFilter {
            // Matches two actions: the response action with the brand id appended, e.g. brand "b1"
            // gives "welcome.message.responseb1", and the change action shared by every brand.
            return IntentFilter(
                    "welcome.message.response".plus(brandId)
            ).apply {
                addAction("action.welcome.message.changed")
            }
        }

        // Broadcast limited to this application's package
        fun Context.sendBroadcast(action: String, key: String? = null) {
            sendBroadcast(
                    Intent(action).setPackage(packageName).apply {
                        if (key != null) {
                            putExtra("value", key)
                        }
                    }
            )
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or an intent without an action is dropped, so the listener only ever sees
        // non-null actions.
        intent?.action?.let(listener::onEvent)
    }
}
