/*
 * Tracks push notification receipt, click and open events. Payloads that carry an AJO key go to
 * the Messaging extension. All others go through trackEvent, which sends an analytics action and,
 * for ACC-sent messages, a Campaign Classic call. The public entry points first turn Intent extras
 * or a payload map into a string map and check isAjoMessage. attachMessageData works the other
 * way, copying a payload into an Intent's extras, which handleNotificationClick later reads back.
 */
package analytics4

import android.content.Intent
import android.os.Bundle
import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.adobe.marketing.mobile.CampaignClassic
import com.adobe.marketing.mobile.Messaging
import java.util.LinkedHashMap
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Class for tracking push notification events.
 */

@Singleton
class NotificationTracker @Inject constructor(
    private val analyticsHelper: AnalyticsHelper
) {
    /* Intent extras key holding the notification payload */
    private val NOTIFICATION_USER_INFO = "NOTIFICATION_USER_INFO"

    /**
     * Payload keys for the delivery and broadlog ids; trackEvent falls back to the deliveryId and
     * broadlogId keys when these give null.
     */
    private val KEY_DELIVERY_ID = "_dId"
    private val KEY_BROAD_LOG_ID = "_mId"
    private val KEY_LOCAL_DELIVERY_ID = "deliveryId"
    private val KEY_LOCAL_BROAD_LOG_ID = "broadlogId"
    /**
     * A sendingSystem exactly equal to "ACC", case-sensitive, selects the trackingACC action, hex
     * encoding of the broadlog id and the Campaign Classic calls.
     */
    private val KEY_SENDING_SYSTEM = "sendingSystem"
    private val SENDING_SYSTEM_ACC = "ACC"
    private val ACTION_TRACKING_ACS = "tracking"
    private val ACTION_TRACKING_ACC = "trackingACC"

    /**
     * A map holding either key counts as an AJO message and is handed to Messaging instead of
     * trackEvent.
     */
    private val KEY_AJO_XDM = "_xdm"
    private val KEY_AJO_TITLE = "adb_title"

    // Notification interactions IDs
    private val ACTION_CLICKED = "2"
    private val ACTION_OPENED = "1"
    private val ACTION_IMPRESSION = "7"
    /**
     * Action id passed to Messaging when an AJO notification is clicked.
     */
    private val ACTION_DISMISS = "Dismiss"

    /**
     * Encode message Id to hexadecimal
     * Returns the message id unchanged if it is not a valid number
     * Only ACC messages Id are sent as hexadecimal, so we only need to encode them
     */
    private fun encodeMessageId(sendingSystem: String?, messageId: String): String {
        // For ACC, "255" becomes "ff" and "-1" becomes "ffffffff". Non-numeric or out-of-Int-range
        // ids throw and are returned unchanged, as is any id from other systems.
        try {
            return if (SENDING_SYSTEM_ACC == sendingSystem) {
                Integer.toHexString(Integer.parseInt(messageId))
            } else {
                messageId
            }
        } catch (e: NumberFormatException) {
            return messageId
        }
    }

    /**
     * Returns silently on a null or empty map, or when either id is missing. An "opened" value
     * reaches only the analytics action, never Campaign Classic.
     */
    private fun trackEvent(data: Map<String, String?>?, trackValue: String) {

        if (data == null || data.isEmpty()) {
            return
        }

        // The server key wins, and a null value there falls through to the local key.
        val deliveryId = data[KEY_DELIVERY_ID] ?: data[KEY_LOCAL_DELIVERY_ID]
        val broadlogId = data[KEY_BROAD_LOG_ID] ?: data[KEY_LOCAL_BROAD_LOG_ID]
        val sendingSystem = data[KEY_SENDING_SYSTEM]
        val messageFromACC = sendingSystem != null && sendingSystem == SENDING_SYSTEM_ACC
        // LinkedHashMap keeps the params in insertion order.
        val params: MutableMap<String, String?> = LinkedHashMap()

        if (deliveryId == null || broadlogId == null) {
            return
        }

        params["deliveryId"] = deliveryId
        params["broadlogId"] = encodeMessageId(sendingSystem, broadlogId)
        params["sendingSystem"] = sendingSystem
        params["action"] = trackValue
        params["actionType"] = trackValue

        analyticsHelper.trackAction(if (messageFromACC) ACTION_TRACKING_ACC else ACTION_TRACKING_ACS, params)

        // The same params map then gets _dId and _mId. _mId holds the raw broadlog id, while
        // broadlogId keeps the encoded one.
        if (messageFromACC) {
            params[KEY_DELIVERY_ID] = deliveryId
            params[KEY_BROAD_LOG_ID] = broadlogId
            when (trackValue) {
                ACTION_CLICKED -> {
                    CampaignClassic.trackNotificationClick(params)
                }

                ACTION_IMPRESSION -> {
                    CampaignClassic.trackNotificationReceive(params)
                }
            }
            return
        }
    }

    /**
     * Returns null for a null intent, otherwise the same instance. Each entry becomes a string
     * extra, and Messaging details are added only when both data and messageId are non-null.
     */
    fun attachMessageData(intent: Intent?, messageId: String?, data: Map<String, String?>?) : Intent? {

        if (intent == null) return intent

        val bundle = Bundle()
        data?.forEach { bundle.putString(it.key, it.value)}
        intent.putExtras(bundle)

        // Adobe Messaging extras for notification tracking
        if (data != null && messageId != null)
            Messaging.addPushTrackingDetails(intent, messageId, data)

        return intent
    }

    /**
     * A null bundle gives an empty map. Each value is stringified with toString, and null values
     * stay null.
     */
    fun Bundle?.bundleToMap(): Map<String, String?> {
        if (this == null) return emptyMap()

        return keySet().associateWith { this.get(it)?.toString() }
    }

    /**
     * Does nothing when the extras or the payload extra are absent. No AJO check is made here, and
     * clicked is tracked before opened.
     */
    fun trackClickAndOpen(intent: Intent) {
        intent.extras?.get(NOTIFICATION_USER_INFO)?.let {
            bundleMap->
            val data = (bundleMap as Map<String, String?>)
            trackEvent(data, ACTION_CLICKED)
            trackEvent(data, ACTION_OPENED)
        }
    }

    /**
     * A null map counts as not AJO.
     */
    fun isAjoMessage(data: Map<String, String?>?): Boolean {
        return (data?.containsKey(KEY_AJO_XDM) ?: false) ||
                (data?.containsKey(KEY_AJO_TITLE) ?: false)
    }
    /**
     * AJO clicks go to Messaging with the app-opened flag false and the Dismiss action; others are
     * tracked as clicked.
     */
    fun handleNotificationClick(intent: Intent?){

        if (intent == null) return

        val data = intent.extras.bundleToMap()

        if (isAjoMessage(data)){
            Messaging.handleNotificationResponse(intent, false, ACTION_DISMISS)
        }
        else {
            trackEvent(data, ACTION_CLICKED)
        }
    }

    /**
     * Only non-AJO payloads produce an impression event.
     */
    fun trackImpression(data: Map<String, String?>) {
        isAjoMessage(data)
        if (!isAjoMessage(data)) trackEvent(data, ACTION_IMPRESSION)
    }

    /**
     * A null map returns without tracking. AJO opens go to Messaging with the flag true and no
     * action id; others send clicked, then opened.
     */
    fun handleNotificationOpen(data: Map<String, String?>?, intent: Intent) {
        isAjoMessage(data)
        val notificationData = data ?: return
        if (isAjoMessage(notificationData)) {
            Messaging.handleNotificationResponse(intent, true, null)
        }
        else {
            trackEvent(notificationData, ACTION_CLICKED)
            trackEvent(notificationData, ACTION_OPENED)
        }
    }
}
