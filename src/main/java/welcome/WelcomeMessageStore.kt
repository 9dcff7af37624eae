/*
 * Keeps welcome messages per brand in preferences and falls back to the conversation's default
 * message when nothing usable is stored. create wires the store to provider-backed preferences, a
 * broadcast sender, the default-message source and a configured timeout. scheduleRequest queues a
 * RequestTask on one background thread, which later broadcasts the brand's response action so that
 * a receiver registered for that brand can see it. cancelRequests stops delayed requests that are
 * still pending.
 */
package welcome

import android.content.SharedPreferences
import com.newrelic.agent.android.instrumentation.Instrumented
import config.Configuration
import core.R
import app.core.ConversationContext
import model.WelcomeMessage
import model.WelcomeMessage.MessageFrequency
import org.json.JSONObject
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

private class RequestTask(private val brandId: String, private val intentSender: (String) -> Unit) : Runnable {

    override fun run() {
        intentSender.invoke(brandId)
    }
}

class WelcomeMessageStore private constructor(private val sharedPreferences: SharedPreferences,
                                              private val responseSender: (String) -> Unit,
                                              private val defaultWelcomeMessageProvider: () -> WelcomeMessage,
                                              private val timeOutProvider: () -> Long) {

    @Instrumented
    companion object {

        @JvmStatic
        fun create(messaging: ConversationContext): WelcomeMessageStore {
            val context = messaging.context
            val preferences = context.getPreferences()
            // Sends "welcome.message.response" plus the brand id inside the app package, which is
            // the action a receiver registered for that brand filters on.
            val responseSender: (String) -> Unit = {
                with(MessageChangeReceiver) { context.sendBroadcast("welcome.message.response".plus(it)) }
            }
            val defaultWelcomeMessageProvider:() -> WelcomeMessage = { messaging.defaultWelcomeMessage() }
            // Read again on every scheduleRequest call and treated as seconds.
            val timeOutProvider:() -> Long = { Configuration.getInteger(R.integer.welcome_message_timeout).toLong() }
            return WelcomeMessageStore(preferences, responseSender, defaultWelcomeMessageProvider, timeOutProvider)
        }

        private fun parseJson(content: String): WelcomeMessage {

            val obj = JSONObject(content)

            val message = WelcomeMessage(obj.optString("content"))
            // If the frequency field is missing, the ordinal of FIRST_TIME_CONVERSATION is used.
            message.messageFrequency = MessageFrequency.fromOrdinal(obj.optInt("frequency", MessageFrequency.FIRST_TIME_CONVERSATION.ordinal))
            // An absent actions array gives an empty list rather than null.
            val actions = obj.optJSONArray("actions")?.parseActions() ?: emptyList()
            message.actions = actions

            return message
        }

        private fun ConversationContext.defaultWelcomeMessage(): WelcomeMessage {
            val welcomeMessage = conversationSettings.welcomeMessage
            // Null or blank configured content is replaced by a new message built only from the
            // localized default string.
            return if (welcomeMessage.content.isNullOrBlank())
                WelcomeMessage(context.getString(R.string.welcome_message_default))
            else
                welcomeMessage
        }
    }

    /**
     * A single thread runs the requests one at a time.
     */
    private val requestsExecutor = Executors.newSingleThreadScheduledExecutor()

    /**
     * Holds only delayed requests; immediate ones are never added, so cancelRequests cannot reach
     * them.
     */
    private val scheduledRequests = mutableListOf<ScheduledFuture<*>>()

    @Synchronized
    fun cancelRequests() {
        scheduledRequests.forEach { scheduledFuture ->
            if (!scheduledFuture.isCancelled && !scheduledFuture.isDone) {
                // cancel(true) also interrupts a request that is already running.
                scheduledFuture.cancel(true)
            }
        }
        // After clearing, the list holds only futures scheduled after this call.
        scheduledRequests.clear()
    }

    fun clearMessages() {
        // commit writes synchronously and removes every key for every brand.
        sharedPreferences.edit().clear().commit()
    }

    fun getWelcomeMessage(brandId: String): WelcomeMessage {
        val jsonString = sharedPreferences.getString("welcome.message".plus(brandId), "")
        // A missing or empty entry goes straight to the default.
        return if(jsonString.isNullOrBlank()){
            defaultWelcomeMessageProvider.invoke()
        }else {
            // A stored message with blank content also falls back to the default, but malformed
            // stored JSON makes parseJson throw JSONException instead.
            val storedMessage = parseJson(jsonString).takeIf { !it.content.isNullOrBlank() }
            return storedMessage ?: defaultWelcomeMessageProvider.invoke()
        }
    }

    fun getMessageFrequency(brandId:String):MessageFrequency{
        val defaultMessage = defaultWelcomeMessageProvider.invoke()
        // This key is stored apart from the frequency field inside the message JSON; -1 marks a
        // missing value.
        val frequency = sharedPreferences.getInt("welcome.message.frequency".plus(brandId), -1)
        // Only stored values 0 and 1 are used, e.g. a stored 1 gives fromOrdinal(1), while -1 or
        // any value of 2 or more gives the default message's frequency.
        return if(frequency < 0 || frequency >= 2){
            defaultMessage.messageFrequency
        }else{
            MessageFrequency.fromOrdinal(frequency)
        }
    }

    @Synchronized
    fun scheduleRequest(brandId: String) {
        val timeOut = timeOutProvider.invoke()
        val task = RequestTask(brandId, responseSender)
        // A timeout of zero or less sends the broadcast at once; for example, 5 delays it by five
        // seconds and keeps the future so it can be cancelled.
        if(timeOut <= 0){
            requestsExecutor.execute(task)
        }else{
            val scheduledRequest = requestsExecutor.schedule(task, timeOut, TimeUnit.SECONDS)
            scheduledRequests.add(scheduledRequest)
        }
    }
}
