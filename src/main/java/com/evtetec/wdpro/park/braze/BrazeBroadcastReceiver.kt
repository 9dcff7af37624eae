package com.evtetec.wdpro.park.braze

import android.content.Context
import android.content.Intent
import android.os.Bundle

import dagger.android.DaggerBroadcastReceiver

import javax.inject.Inject

import app.push.PushNotificationHandler

import app.notifications.model.BrazePushPayload

/** Catches Braze push notifications. */
class BrazeBroadcastReceiver : DaggerBroadcastReceiver() {
    /** Injectable push-notification handler. */
    @Inject
    lateinit var listener: PushNotificationHandler

    /**
     * Receives Braze push-notification-related broadcast intents.
     *
     * @param context The context in which the receiver is running.
     * @param intent The intent broadcast by the Braze client.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        // The received and deleted actions are ignored, and anything other than the opened action
        // falls to the else branch.
        super.onReceive(context, intent)

        val notificationOpenedAction = "com.braze.push.intent.NOTIFICATION_OPENED"
        val notificationReceivedAction = "com.braze.push.intent.NOTIFICATION_RECEIVED"
        val notificationDeletedAction = "com.braze.push.intent.NOTIFICATION_DELETED"

        // A null intent or a null action falls to the else branch.
        when (intent?.action) {
            notificationReceivedAction -> {
                // Nothing to do for a received notification.
            }
            notificationOpenedAction -> {
                val extras: Bundle? = intent.getBundleExtra("extra")
                val uri: String? = intent.getStringExtra("uri")
                // The URI is copied into the extras only when it is non-blank and the extras
                // exist. Otherwise the payload gets the extras unchanged, which may be null.
                if (!(uri.isNullOrBlank() || extras == null)) {
                    extras.putString("deeplink-url", uri)
                }
                val payload = BrazePushPayload(extras)
                // The listener must be injected before any broadcast arrives, or this lateinit
                // access throws.
                listener.handlePush(payload)
            }
            notificationDeletedAction -> {
                // Nothing to do for a deleted notification.
            }
            else -> {
                // Unsupported action.
                String.format("Ignoring intent with unsupported action %s", intent?.action)
            }
        }
    }
}
