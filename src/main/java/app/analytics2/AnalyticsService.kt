/*
 * Buffers analytics events in memory and uploads them, with a map of device, app and session
 * properties, through h_2.instance.loggos. init stores the context and ids and fills the property
 * map. logUserEvent stamps each event with time and account, queues it, and starts an upload at
 * ten queued events or on a logout or push-handling event. The sending flag allows one upload at a
 * time. If the uploader reports it is not initialized, the service initializes it and retries a
 * bounded number of times.
 */
package app.analytics2

import android.content.Context
import android.os.Build
import android.text.TextUtils
import app.consumer.ConsumerPreferences
import app.documents.AppVersionHelper
import app.documents.PublicDao
import app.documents.TimeSource
import app.logging.EvdeDexLogger
import app.loggos.LoggosUploader
import com.evdedex.infra.h_2
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.LinkedBlockingQueue
import org.json.JSONObject

open class AnalyticsService {
    /**
     * Set by init, or set to an empty string by logUserEvent when an event arrives before init.
     */
    private lateinit var brandId: String
    private var appId: String = ""

    /**
     * Sent with every upload; emptied only by a successful clearing upload and then rebuilt lazily
     * by sendAnalyticsDataToLoggos.
     */
    private val userProperties:HashMap<String, Any?> = HashMap()
    /**
     * Pending events in arrival order; the uploader receives this live queue, and successful
     * uploads remove events from its head.
     */
    private val eventQueue: LinkedBlockingQueue<AnalyticsEvent> = LinkedBlockingQueue()

    private var sessionId = ""
    private var enabled = true
    /**
     * True while an upload is in flight, so overlapping sendAnalyticsDataToLoggos calls return
     * without sending.
     */
    private var sending = false
    /**
     * Counts initialize-and-retry attempts since the last success or the last non-retryable error.
     */
    private var retryCount = 0

    private lateinit var appContext: Context


    companion object {
    }

    /**
     * Returns the cached appId; when it is empty and a brand id is known, loads it from
     * preferences keyed by brandId, defaulting to empty so a later call tries again.
     */
    private fun getBrandAppId() : String{
        if(appId.length == 0){
            if(brandId.length > 0){
                EvdeDexLogger.instance.debug("AnalyticsService", "getBrandAppId: Missing appId, trying to get it from shared preference.")
                appId = ConsumerPreferences.getInstance().getStringValue("APP_ID_PREFERENCE_KEY", brandId, "")
            }
        }
        return appId
    }

    /**
     * Creates one random UUID on first use; nothing here resets it, so it lasts for the life of
     * the instance.
     */
    private fun ensureSessionId(): String{
        if(sessionId.length == 0){
            sessionId = UUID.randomUUID().toString()
        }
        return sessionId
    }

    /**
     * Needs an uploader domain stored for this brand; without one there is no retry and retryCount
     * is left as it is.
     */
    private fun initLoggosAndRetry(shouldClearAllEvents: Boolean){
        val loggosDomain = ConsumerPreferences.getInstance().getStringValue("loggos", brandId, null)
        if(!TextUtils.isEmpty(loggosDomain)){
            h_2.instance.loggos.initialize(loggosDomain, brandId, ArrayList<JSONObject>())
            ++retryCount
            sendAnalyticsDataToLoggos(shouldClearAllEvents)
        }
        else{
            EvdeDexLogger.instance.debug("AnalyticsService", "initLoggosAndRetry: Loggos domain not found. Cannot send analytics report.")
        }
    }

    /**
     * Entries are set in the listed order, so an exception keeps the earlier ones. Example: before
     * init, logUserEvent sets brandId to empty, hostAppName becomes empty, and then reading
     * appContext throws. The map holds one entry, and since it is not empty,
     * sendAnalyticsDataToLoggos never refills it.
     */
    private fun setUserProperties(){
        try{
            userProperties["hostAppName"] = getBrandAppId()
            userProperties["hostAppVersion"] = AppVersionHelper.getVersionName(appContext)
            userProperties["sdkVersion"] = "5.20.1"
            userProperties["accountID"] = brandId
            userProperties["deviceApi"] = Build.VERSION.SDK_INT
            userProperties["language"] = Locale.getDefault().toString()
            userProperties["region"] = Locale.getDefault().country
            userProperties["geoip.timezone"] = TimeZone.getDefault().id
            userProperties["deviceFamily"] = Build.MANUFACTURER
            userProperties["deviceModel"] = Build.MODEL
            userProperties["deviceOS"] = PublicDao.instance.getDeviceOs()
            userProperties["deviceOSVersion"] = Build.VERSION.RELEASE
            userProperties["sessionId"] = ensureSessionId()
        } catch (ex: Exception) {
            EvdeDexLogger.instance.warn("AnalyticsService", "setUserProperties: Exception while mapping user properties.", ex)
        }
    }

    /**
     * Logout and push-handling events force an upload even below the ten-event threshold.
     */
    private fun isFlushTrigger(eventName: Any?): Boolean{
        return (eventName == LpFunction.LOGOUT) || (eventName == LpFunction.HANDLE_PUSH)
    }

    /**
     * Context and ids must be assigned before setUserProperties, because it reads all three.
     */
    fun init(applicationContext: Context, brandId: String, appId: String){
        this.appContext = applicationContext
        this.brandId = brandId
        this.appId = appId
        setUserProperties()
    }


    /**
     * Does nothing when disabled or given null; failures are logged and never thrown to the
     * caller.
     */
    open fun logUserEvent(analyticsEvent: AnalyticsEvent?){
        try{
            if (enabled && analyticsEvent != null) {

                if(!this::brandId.isInitialized) {
                    EvdeDexLogger.instance.debug("AnalyticsService", "logUserEvent: We don't have brandId yet. Use empty")
                    this.brandId = ""
                }

                // The stored copy starts with event_time and then accountID, followed by the
                // caller's properties; two caller properties give four in total.
                val eventTime: EventProperty = EventProperty("event_time", TimeSource.instance.getTime())
                val brandIdColumn: EventProperty = EventProperty("accountID", brandId)
                var columns = arrayOf(eventTime, brandIdColumn)
                columns += analyticsEvent.getProperties()

                EvdeDexLogger.instance.debug("AnalyticsService", "logUserEvent: Adding user event ${analyticsEvent.getEventName()} into the list.")
                eventQueue.add(AnalyticsEvent(analyticsEvent.getEventName(), *columns))
                EvdeDexLogger.instance.debug("AnalyticsService", "logUserEvent: Total events cached: ${eventQueue.size}")

                // The tenth queued event starts an upload; while it is in flight, later events
                // keep queuing and each of them retries but returns early on sending.
                if (eventQueue.size >= 10 || isFlushTrigger(analyticsEvent.getEventName())) {
                    sendAnalyticsDataToLoggos(false)
                }
            } else {
                EvdeDexLogger.instance.debug("AnalyticsService", "logUserEvent: Analytics is disabled. Do not log event.")
            }

        } catch (error: Exception){
            EvdeDexLogger.instance.warn("AnalyticsService", "logUserEvent: Failed to log user event: ", error);
        }
    }

    /**
     * With clearAllEvents true, success drops the whole queue and the property map; with false, it
     * drops only the events queued when sending began.
     */
    fun sendAnalyticsDataToLoggos(clearAllEvents: Boolean){
        if(userProperties.isEmpty()){
            setUserProperties()
        }
        // An empty queue still uploads when properties are set.
        if(enabled && !sending && (!userProperties.isEmpty() || !eventQueue.isEmpty())){
            sending = true;
            // This size is snapshotted so that events arriving during the upload survive a
            // non-clearing success: if 10 are sent and 3 arrive meanwhile, polling removes 10 and
            // leaves those 3.
            val reportedCount = eventQueue.size
            h_2.instance.loggos.sendReport(userProperties, eventQueue, object: LoggosUploader.Callback {
                override fun onSuccess(logId: String) {
                    EvdeDexLogger.instance.info("AnalyticsService", "sendAnalyticsDataToLoggos: onSuccess: Uploaded report to Loggos for session: " + sessionId);
                    sending = false;
                    retryCount = 0;
                    // Clearing also discards events queued after the upload started.
                    if(clearAllEvents == true){
                        userProperties.clear()
                        eventQueue.clear()
                    } else{
                        // Drop the events that were queued when the report was sent from the head of the queue
                        var reportSize = reportedCount;
                        while(eventQueue.size > 0 && reportSize > 0){
                            eventQueue.poll();
                            reportSize--;
                        }
                    }
                }
                override fun onError(logs: List<JSONObject>?, t: Throwable?) {
                    EvdeDexLogger.instance.warn("AnalyticsService", "sendAnalyticsDataToLoggos: onError: Failed to upload report", t)
                    // Resetting the flag first lets the retried call pass the in-flight guard.
                    sending = false
                    // Loggos may not be set up yet: initialize it and retry a limited number of times
                    if(t?.message.equals("Loggos is not initialized.") && retryCount < 4){
                            // retryCount goes from 0 to 3 before each retry and is incremented in
                            // initLoggosAndRetry, so at most four retries follow the first
                            // attempt.
                            initLoggosAndRetry(clearAllEvents)
                    } else {
                        // Any other error, or exhausted retries, resets the counter and leaves the
                        // queue intact for the next trigger.
                        retryCount = 0;
                    }
                }
            })
        }
    }

    /**
     * Disabling stops both logging and uploads; events already queued stay queued.
     */
    fun setEnabled(isEnabled: Boolean){
        enabled = isEnabled
    }


}
