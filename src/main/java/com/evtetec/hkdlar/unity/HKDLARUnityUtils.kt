/*
 * Bridges an Android host and an embedded Unity player through one companion object that holds
 * shared state: the host activity, the player instance and its loaded and paused flags. Each
 * outbound method builds a JSON object with an "action" and a "value", sometimes Base64-encoding
 * the value first, and hands it to sendMessage. sendMessage reparses it, splits the value into
 * chunks and forwards each chunk to the NativeMessageReceiver object's SendMessageToDispatcher
 * method. The activity must be assigned before createUnityPlayer, which creates or reuses the
 * player that the lifecycle methods then act on. Messages and scene-load notifications coming back
 * from Unity are passed to the registered listeners.
 */
package com.evtetec.hkdlar.unity

import android.app.Activity
import android.util.Base64
import android.util.Log
import android.view.WindowManager
import com.evtetec.hkdlar.unity.interfaces.HKDLARUnityEventListener
import com.evtetec.hkdlar.unity.interfaces.OnCreateUnityViewCallback
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.Instrumented
import com.unity3d.player.IUnityPlayerLifecycleEvents
import com.unity3d.player.UnityPlayer
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CopyOnWriteArraySet

class HKDLARUnityUtils {

    @Instrumented
    companion object {

        private const val LOG_TAG = "HKDLARUnityUtils"
        /**
         * Default Gson configuration, which leaves out null fields when serialising.
         */
        private val gson = Gson()
        /**
         * Parsed Unity messages that arrived while no listener was registered; onUnityMessage
         * empties it after delivering them.
         */
        private val bufferedMessages = arrayListOf<JsonObject>()

        /**
         * Copy-on-write, so dispatch loops iterate a snapshot and a listener may add or remove
         * listeners during a callback without a ConcurrentModificationException; adding the same
         * listener twice keeps one entry.
         */
        private val unityEventListeners = CopyOnWriteArraySet<HKDLARUnityEventListener>()

        /**
         * Holds the normalised code last chosen by setUnityLanguage, such as "en-US"; the initial
         * "en" is not one of the values that method produces.
         */
        var language = "en"
            set(value) {
                field = value
            }

        /**
         * Must be non-null before createUnityPlayer is called, otherwise that method throws.
         */
        var activity: Activity? = null
            set(value) {
                field = value
            }

        /**
         * Stays null until createUnityPlayer builds a player, and is reused by later calls; pause,
         * resume and unload do nothing while it is null.
         */
        var unityPlayer: UnityPlayer? = null
            set(value) {
                field = value
            }

        /**
         * Set true by createUnityPlayer and set false by unload or quitPlayer.
         */
        var unityLoaded = false
            set(value) {
                field = value
            }

        /**
         * Reflects the last successful pause, resume or focus call; it is not updated if the
         * player call throws.
         */
        var unityPaused = false
            set(value) {
                field = value
            }

        var viewStaggered = false
            set(value) {
                field = value
            }

        /**
         * Unlike the result senders, the URL goes out as a plain string value without Base64
         * encoding.
         */
        @Deprecated("Deprecated")
        fun setAPIBaseURL(url: String) {
            val message = JsonObject()
            message.addProperty("action", "SetApiEndpoint")
            message.addProperty("value", url)
            sendMessage("NativeMessageReceiver", "SendMessageToDispatcher", gson.toJson(message))
        }

        fun setCDNBaseURL(url: String) {
            val message = JsonObject()
            message.addProperty("action", "SetCdnEndpoint")
            message.addProperty("value", url)
            sendMessage("NativeMessageReceiver", "SendMessageToDispatcher", gson.toJson(message))
        }

        /**
         * Wraps the result in an envelope carrying request_id, success=true, method and url, then
         * Base64-encodes the whole JSON so Unity receives it as one opaque string. Because the
         * inner map is serialised with the shared default Gson, null fields inside result are left
         * out.
         */
        fun sendAPIResultSuccess(
            requestID: String,
            method: String,
            url: String,
            result: Any
        ) {
            val output = mapOf(
                "request_id" to requestID,
                "success" to true,
                "method" to method,
                "url" to url,
                "data" to result
            )

            val unencoded = gson.toJson(output)
            // toByteArray uses UTF-8, and NO_WRAP keeps line breaks out of the value. A
            // 2,000-character encoded value leaves sendMessage as three messages of 800, 800 and
            // 400 characters.
            val encoded = Base64.encodeToString(unencoded.toByteArray(), Base64.NO_WRAP)
            val message = JsonObject()
            message.addProperty("action", "SetAPIResult")
            message.addProperty("value", encoded)
            val gson = GsonBuilder().serializeNulls().create()
            sendMessage("NativeMessageReceiver", "SendMessageToDispatcher", gson.toJson(message))
        }

        /**
         * Uses the same envelope as sendAPIResultSuccess, but with success=false and error_code
         * and error_message in place of data.
         */
        fun sendAPIResultFailure(
            requestID: String,
            method: String,
            url: String,
            errorMessage: String,
            errorCode: String,
        ) {
            val output = mapOf(
                "request_id" to requestID,
                "success" to false,
                "method" to method,
                "url" to url,
                "error_code" to errorCode,
                "error_message" to errorMessage
            )

            val unencoded = gson.toJson(output)
            val encoded = Base64.encodeToString(unencoded.toByteArray(), Base64.NO_WRAP)
            val message = JsonObject()
            message.addProperty("action", "SetAPIResult")
            message.addProperty("value", encoded)
            val gson = GsonBuilder().serializeNulls().create()
            sendMessage("NativeMessageReceiver", "SendMessageToDispatcher", gson.toJson(message))
        }

        fun restartScene() {
            val message = JsonObject()
            message.addProperty("action", "LoadStartScene")
            // The empty value makes sendMessage take its single-message branch, which adds no
            // index or total fields.
            message.addProperty("value", "")
            sendMessage("NativeMessageReceiver", "SendMessageToDispatcher", gson.toJson(message))
        }

        fun setLoggedIn() {
            val message = JsonObject()
            message.addProperty("action", "SetAccountType")
            message.addProperty("value", "Logged_In")
            sendMessage("NativeMessageReceiver", "SendMessageToDispatcher", gson.toJson(message))
        }

        fun setGuest() {
            val message = JsonObject()
            message.addProperty("action", "SetAccountType")
            message.addProperty("value", "Guest")
            sendMessage("NativeMessageReceiver", "SendMessageToDispatcher", gson.toJson(message))
        }

        /**
         * The mapping string is passed through unparsed and unchecked; it is only Base64-encoded.
         */
        fun setCollectibleIDMapping(mappingJsonStr: String) {
            val gsonSnakeCase = GsonBuilder().serializeNulls().create()
            val message = JsonObject()
            message.addProperty("action", "SetFilterCollectibleIDMappingJSON")
            message.addProperty(
                "value", Base64.encodeToString(
                    mappingJsonStr.toByteArray(),
                    Base64.NO_WRAP
                )
            )
            sendMessage(
                "NativeMessageReceiver", "SendMessageToDispatcher", gsonSnakeCase.toJson(message)
            )
        }

        fun setUnityLanguage(language: String) {
            // Matching ignores case, so "ZH-hk" becomes "zh-HK". Any unlisted code, including ""
            // or "fr", falls back to "en-US", and the stored value is what gets sent.
            this.language = when (language.lowercase(Locale.ROOT)) {
                "en" -> "en-US"
                "zh-hk" -> "zh-HK"
                "ko" -> "ko"
                "zh-cn" -> "zh-CN"
                "ja" -> "ja"
                else -> "en-US"
            }
            val message = JsonObject()
            message.addProperty("action", "SetAppLanguage")
            message.addProperty("value", this.language)
            sendMessage("NativeMessageReceiver", "SendMessageToDispatcher", gson.toJson(message))
        }

        /**
         * Builds {"mappings":[{"featureFlag":name,"isOn":bool},...]} in the map's iteration order.
         * An empty map still encodes to a non-empty value, so the message is sent anyway.
         */
        fun setUserFeatureFlags(featureFlags: Map<String, Boolean>) {
            val gson = GsonBuilder().serializeNulls().create()
            val mappings = JsonArray()
            featureFlags.forEach { (name, status) ->
                val prop = JsonObject()
                prop.addProperty("featureFlag", name)
                prop.addProperty("isOn", status)
                mappings.add(prop)
            }
            val message = JsonObject()
            message.add("mappings", mappings)
            val mainMessage = JsonObject()
            mainMessage.addProperty("action", "SetUserFeatureFlag")
            val encoded = Base64.encodeToString(gson.toJson(message).toByteArray(), Base64.NO_WRAP)
            mainMessage.addProperty("value", encoded)
            sendMessage("NativeMessageReceiver", "SendMessageToDispatcher", gson.toJson(mainMessage))
        }

        fun setARWorld(world: String) {
            val message = JsonObject()
            message.addProperty("action", "SetArWorld")
            message.addProperty("value", world)
            sendMessage("NativeMessageReceiver", "SendMessageToDispatcher", gson.toJson(message))
        }

        fun setLocation(latitude: Double, longitude: Double) {
            val message = JsonObject()
            message.addProperty("action", "PassCurrentLocation")
            // Uses Double's default toString, so (22.3, 114.1) is sent as "22.3,114.1".
            message.addProperty("value", "$latitude,$longitude")
            sendMessage("NativeMessageReceiver", "SendMessageToDispatcher", gson.toJson(message))
        }

        /**
         * The overload without arguments reports a failed location lookup by sending "ERROR" under
         * the same action.
         */
        fun setLocation() {
            val message = JsonObject()
            message.addProperty("action", "PassCurrentLocation")
            message.addProperty("value", "ERROR")
            sendMessage("NativeMessageReceiver", "SendMessageToDispatcher", gson.toJson(message))
        }

        fun setBaiduMapPermissionResponse(value: Boolean) {
            val message = JsonObject()
            message.addProperty("action", "SetBaiduMapPermissionResponse")
            // The boolean is stored as a JSON boolean; when sendMessage reads it with asString, it
            // becomes "true" or "false" before it is sent.
            message.addProperty("value", value)
            sendMessage("NativeMessageReceiver", "SendMessageToDispatcher", gson.toJson(message))
        }

        fun getBaiduMapPermissionResponse(value: Boolean) {
            val message = JsonObject()
            message.addProperty("action", "GetBaiduMapPermissionResponse")
            message.addProperty("value", value)
            sendMessage("NativeMessageReceiver", "SendMessageToDispatcher", gson.toJson(message))
        }

        // Sends the message to Unity, splitting its value into 800-character chunks
        // that share one messageId; messages without a value are not sent.
        private fun sendMessage(go: String, method: String, message: String) {
            // The message is reparsed to recover its action and value. If the "value" key is
            // missing, nothing is sent.
            val messageObject = gson.fromJson(message, JsonObject::class.java)
            val value = messageObject.get("value")?.asString
            if (value != null) {
                if (value.isNotEmpty()) {
                    // Example: a 1,700-character value yields chunks of 800, 800 and 100
                    // characters with index 0 to 2 and total 3. The receiver can group chunks by
                    // messageId and order them by index.
                    val splits = splitStringIntoFixedLen(value, 800)
                    val messageId = UUID.randomUUID().toString()
                    for ((index, m) in splits.withIndex()) {
                        val msg = JsonObject()
                        // Each chunk repeats the original action so it can be routed on its own.
                        msg.addProperty("action", messageObject.get("action").asString)
                        msg.addProperty("value", m)
                        msg.addProperty("messageId", messageId)
                        msg.addProperty("index", index)
                        msg.addProperty("total", splits.size)
                        UnityPlayer.UnitySendMessage(go, method, gson.toJson(msg).toString())
                    }
                } else {
                    // This branch is needed because splitStringIntoFixedLen returns an empty list
                    // for "", which would otherwise send nothing.
                    val msg = JsonObject()
                    msg.addProperty("action", messageObject.get("action").asString)
                    msg.addProperty("value", "")
                    msg.addProperty("messageId", UUID.randomUUID().toString())
                    UnityPlayer.UnitySendMessage(go, method, gson.toJson(msg).toString())
                }
            }
        }

        /**
         * fixedLength must be positive, because with zero the index never advances. The last chunk
         * holds whatever remains, which may be shorter than fixedLength.
         */
        private fun splitStringIntoFixedLen(str: String, fixedLength: Int): List<String> {
            val result = ArrayList<String>()
            var index = 0
            while (index < str.length) {
                result.add(str.substring(index, minOf(index + fixedLength, str.length)))
                index += fixedLength
            }
            return result
        }

        /**
         * If a player already exists, it is brought to the front, relaid out, focused and reported
         * ready instead of being built again. If construction fails, the error is logged and
         * callback.onReady is never called.
         */
        fun createUnityPlayer(
            ule: IUnityPlayerLifecycleEvents, callback: OnCreateUnityViewCallback?
        ) {
            if (activity != null) {
                if (unityPlayer != null) {
                    unityLoaded = true
                    unityPlayer!!.bringToFront()
                    unityPlayer!!.requestLayout()
                    focus()
                    callback?.onReady()
                } else {
                    try {
                        unityPlayer = HKDLARCustomUnityPlayer(activity!!, ule)
                        unityLoaded = true
                        // The fullscreen flag is cleared on the host window only when a player is
                        // newly created, not on the reuse path.
                        activity!!.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                        focus()
                        callback?.onReady()
                    } catch (e: Exception) {
                        Log.e(LOG_TAG, e.stackTraceToString())
                    }
                }
            } else {
                Log.d(LOG_TAG, "Unity activity is null")
                // A plain Exception is thrown, so callers must catch it when the activity may be
                // unset.
                throw Exception("Unity activity is null")
            }
        }

        fun focus() {
            try {
                // The result of requestFocus is passed on as the window-focus state before the
                // player resumes. With a null player, the resulting NullPointerException is caught
                // and logged, and unityPaused is left unchanged.
                unityPlayer!!.windowFocusChanged(unityPlayer!!.requestFocus())
                unityPlayer!!.resume()
                unityPaused = false
            } catch (e: Exception) {
                Log.e(LOG_TAG, e.toString())
            }
        }

        fun resume() {
            try {
                if (unityPlayer != null) {
                    unityPlayer!!.resume()
                    unityPaused = false
                }
            } catch (e: Exception) {
                Log.e(LOG_TAG, e.toString())
            }
        }

        fun pause() {
            try {
                if (unityPlayer != null) {
                    unityPlayer!!.pause()
                    unityPaused = true
                }
            } catch (e: Exception) {
                Log.e(LOG_TAG, e.toString())
            }
        }

        fun unload() {
            try {
                if (unityPlayer != null) {
                    // The reference is kept after unloading, so a later createUnityPlayer takes
                    // the reuse path with this same instance.
                    unityPlayer!!.unload()
                    unityLoaded = false
                }
            } catch (e: Exception) {
                Log.e(LOG_TAG, e.toString())
            }
        }

        fun quitPlayer() {
            try {
                if (unityPlayer != null) {
                    // unityPlayer is not cleared after quitting, so a later createUnityPlayer
                    // would reuse this instance rather than build a new one.
                    unityPlayer!!.quit()
                    unityLoaded = false
                }
            } catch (e: Error) {
                e.message?.let { Log.e(LOG_TAG, it) }
            }
        }

        fun addUnityEventListener(listener: HKDLARUnityEventListener) {
            unityEventListeners.add(listener)
        }

        fun removeUnityEventListener(listener: HKDLARUnityEventListener) {
            unityEventListeners.remove(listener)
        }

        // Messages arriving before any listener is registered are buffered and
        // delivered ahead of the next message once listeners exist.
        @JvmStatic
        fun onUnityMessage(message: String) {
            // The message must be a JSON object string. A blank string parses to null, and the !!
            // below then throws.
            val messageObject = gson.fromJson(message, JsonObject::class.java)
            if (unityEventListeners.isEmpty()) {
                bufferedMessages.add(messageObject!!)
            } else {
                // Each listener receives the whole backlog and then the new message before the
                // next listener starts. For example, with two buffered messages and listeners A
                // and B, A gets m1, m2 and new, then B gets the same. A listener's exception is
                // logged and does not stop delivery to the others.
                unityEventListeners.forEach { listener ->
                    bufferedMessages.forEach { unityEvent ->
                        try {
                            listener.onMessage(unityEvent)
                        } catch (e: Exception) {
                            e.message?.let { Log.e(LOG_TAG, it) }
                        }
                    }
                    try {
                        listener.onMessage(messageObject!!)
                    } catch (e: Exception) {
                        e.message?.let { Log.e(LOG_TAG, it) }
                    }
                }
                // The buffer is cleared only after every listener has received it.
                bufferedMessages.clear()
            }
        }

        @JvmStatic
        fun onUnitySceneLoaded(name: String, buildIndex: Int, isLoaded: Boolean, isValid: Boolean) {
            // Scene-load notifications are not buffered; if no listener is registered, they are
            // dropped.
            unityEventListeners.forEach { listener ->
                try {
                    listener.onSceneLoaded(name, buildIndex, isLoaded, isValid)
                } catch (e: Exception) {
                    e.message?.let { Log.e(LOG_TAG, it) }
                }
            }
        }
    }
}
