/*
 * Records user events as documents in the user-data channel of the private sync database. logEvent
 * finds that database by its configured name and stops silently when it is missing, not ready, or
 * when no swid is available. Otherwise it builds an id from the app instance id and the current
 * time, then assembles a UserEventDocument. The document is flattened into a map and saved. After
 * a successful save, an optional expiration taken from remote configuration is applied to the same
 * id.
 */
package com.evtetec.wdpro.park.user_event

import android.content.Context
import analytics.AppInstanceId
import app.welderel.WeldeRelConfig
import app.facility.data.ExperienceSource
import app.glue.PrefsStore
import app.sync.Channel
import app.sync.DatabaseManager
import app.sync.DatabaseSyncManager
import com.evtetec.wdpro.commons.AppConfig
import com.evtetec.wdpro.commons.DateUtils
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import util.CollectionUtils
import javax.inject.Inject

@Instrumented
class UserEventManager
@Inject
constructor(
    private val appInstanceIdProvider: AppInstanceId,
    private val authenticationManager: AuthenticationManager,
    private val dbManager: DatabaseManager,
    private val privateDbConfig: WeldeRelConfig,
    private val parkAppConfiguration: AppConfig,
    private val experienceRepo: ExperienceSource,
    private val globalContext: Context,
    private val time: DateUtils
) {
    companion object {
        /**
         * Preference key under which writeUserEventDocument stores, encoded, the id of the most
         * recent event document.
         */
        private const val PREFS_LAST_EVENT_SENT = "LAST_EVENT_SENT"
    }

    /* Start helper functions */
    // Prepend the document id prefix with a truncated guid up the current epoch time
    private fun buildDocIdPrefix(): String {
        // Takes the first 4 characters of the instance id (the whole id if it is shorter) and the
        // leading 8 digits of the epoch millis. For example, millis 1234567890123 give "12345678".
        // Those digits change only every 100,000 ms, so events from one instance inside that
        // window share a prefix.
        return getAppInstanceId().take(4) + getEpochMillis().toString().take(8)
    }

    // Assemble the event document in preparation for saving to couchbase
    private fun buildEventDocument(
        docNameWithoutStatus: String,
        eventType: String,
        eventData: Map<String, Any>? = null,
        channels: List<String>
    ): UserEventDocument {
        // brand is the lowercased string form of the app identifier. dashMeta always has docType
        // "status" and carries the unscoped prefix, without the "-status" suffix.
        return UserEventDocument(
            appId = getAppInstanceId(),
            swid = getSwid(),
            brand = parkAppConfiguration.appIdentifier.toString().lowercase(),
            deviceOs = "Android",
            appVersion = parkAppConfiguration.appVersionName,
            channels = channels,
            timestamp = getZuluTimestamp(),
            eventType = eventType,
            eventData = eventData,
            dashMeta = DashMeta(docType = "status", docId = docNameWithoutStatus)
        )
    }

    // expose the time data of the calendar instance held in dateUtils
    private fun getEpochMillis() = time.calendar.toInstant().toEpochMilli()

    // Formats the calendar's current time with the shared isoDateTimeFormat, so the timestamp's
    // pattern and zone come from that formatter.
    private fun getZuluTimestamp(): String {
        val thisDate = time.calendar.time
        return time.isoDateTimeFormat.format(thisDate)
    }

    // get guid from app instance id provider
    private fun getAppInstanceId(): String {
        return appInstanceIdProvider.getAppInstanceId()
    }

    // get private db name from couchbase config
    private fun getPrivateDbName(): String {
        return privateDbConfig.databaseName
    }

    // get swid from auth manager
    private fun getSwid(): String? {
        return authenticationManager.getUserSwid()
    }

    // Set Docs TTL from config time to live in seconds
    private fun setDocumentTtl(db: DatabaseSyncManager, docId: String) {
        // Nothing is set when there is no configuration, no couchbaseConfig, or no
        // "eventDocumentTTL" entry.
        experienceRepo.configuration?.couchbaseConfig?.get("eventDocumentTTL")?.let {
            // A value that is not an integer also leaves the document without an expiration.
            val ttlDuration = it.toIntOrNull() ?: return // seconds
            // The result is an absolute time in seconds. For example, a TTL of 3600 at millis
            // 1000000000000 gives 1000000000 + 3600 = 1000003600. toInt keeps only the low 32
            // bits, so the sum must stay below 2147483647.
            val unixTTLTimestamp = ttlDuration + (getEpochMillis() / 1000) // millis to seconds
            db.setDocumentExpiration(
                db.database.defaultCollection,
                docId,
                unixTTLTimestamp.toInt()
            )
        }
    }

    // Write the event document to couchbase and remember its id as the last event sent
    private fun writeUserEventDocument(docId: String, doc: UserEventDocument, db: DatabaseSyncManager): Boolean {
        // Round-trips the document through JSON to get a plain Map<String, Any> for saveDocument.
        // Gson's defaults drop null fields such as an absent swid or eventData, and numbers come
        // back as Double.
        val gson = Gson()
        val docJson = GsonInstrumentation.toJson(gson, doc)
        val type = object : TypeToken<Map<String, Any>>() {}.type
        val docContents: Map<String, Any> = GsonInstrumentation.fromJson(gson, docJson, type)
        // The id is stored before saving, so it is recorded even when saveDocument returns false.
        PrefsStore.putEncodedString(globalContext, PREFS_LAST_EVENT_SENT, docId)
        return db.saveDocument(docId, docContents)
    }
    /* End helper functions */

    /* Begin Core logic */
    fun logEvent(eventType: String, eventData: Map<String, Any>? = null) {
        val channel: Channel
        val docId: String

        // Calls on the database resolve the name afresh from privateDbConfig each time.
        val db = dbManager.getDatabase(getPrivateDbName())
        if (db == null) {
            "Private database ${getPrivateDbName()} not found."
            return
        }
        if (!db.isDatabaseReady) {
            "Private database ${getPrivateDbName()} is not ready."
            return
        }

        // If there is no swid, there's no point in attempting to write to db
        getSwid() ?: return

        // The id is "<prefix>-status" scoped to the USERDATA channel. The document's channels list
        // holds that channel's database name, so the id and the routing both refer to the same
        // channel.
        channel = db.getChannel(Channel.ChannelName.USERDATA)
        val docNameWithoutStatus = buildDocIdPrefix()
        docId = db.scopeToChannel(docNameWithoutStatus + "-status", channel)
        val thisLogEvent = buildEventDocument(
            docNameWithoutStatus = docNameWithoutStatus,
            eventType = eventType,
            eventData = eventData,
            channels = CollectionUtils.listOf(db.getChannelDbName(channel))
        )
        "Private database \"${getPrivateDbName()}\" writing document: \"$docId\""
        "Channel: \"${getPrivateDbName()}\" {channels}"
        "Document: $thisLogEvent"

        if (writeUserEventDocument(docId, thisLogEvent, db)) {
            "Private database \"${getPrivateDbName()}\" successfully saved document: \"$docId\"."
            // The expiration is applied only after a successful save, and it uses the scoped docId
            // in the default collection.
            setDocumentTtl(db, docId)
            db.database.defaultCollection?.getDocument(docId)?.let {
                it.toJSON()?.let { jsonString ->
                    "Document Saved previously: \"${getPrivateDbName()}\" with a body of: \"$jsonString\".)"
                }
            }
        } else {
            "Private database \"${getPrivateDbName()}\" failed to saved document: \"$docId\"."
        }
    }

    fun logAppLogin() {
        // No eventData is passed, so the saved map has no eventData entry.
        logEvent("APP_LOGIN")
    }
}
