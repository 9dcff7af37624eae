package app.seldavel

import app.dashboard.store.PrivateDocumentDao
import app.welderel.WeldeRelConfig
import app.sync.Channel
import app.sync.DatabaseManager
import auth2.UserSessionCache
import com.couchbase.lite.ConcurrencyControl
import com.couchbase.lite.MutableDocument
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper

/**
 * :: WeldeRelDocument
 *
 * This class extends the PrivateDocumentDao class with additional functionality related to document management.
 *
 * @param<T>   :: The generic type for a document.
 * @property cbAuthStorage 		:: Instance of UserSessionCache class to get the cb auth storage
 * @property docId              :: id of the document.
 * @property channel            :: The channel associated with this document.
 * @property clazz              :: The class  for a document.
 * @property dbManager          :: The database manager.
 * @property weldeRelConfig   :: The configuration for dash-secure.
 * @property authenticationManager :: The AuthenticationManager instance.
 *
 */
class WeldeRelDocument<T>(
    private val docId: String,
    private val channel: Channel,
    private val clazz: Class<T>,
    private val dbManager: DatabaseManager,
    private val weldeRelConfig: WeldeRelConfig,
    private val authenticationManager: AuthenticationManager,
    cbAuthStorage: UserSessionCache
) : PrivateDocumentDao<T>(
    docId = docId,
    channel = channel,
    clazz = clazz,
    dbManager = dbManager,
    weldeRelConfig = weldeRelConfig,
    query = null,
    cbAuthStorage = cbAuthStorage
) {

    /**
     * :: createDocument
     *
     * Creates a private document if it does not exist yet.
     *
     * @param map The values to be stored in the document.
     * @return The data of the created document, or null if the operation fails.
     */
    fun createDocument(
        map: Map<String, Any>
    ):
            MutableDocument? {
        // With no open database the call returns null rather than throwing.
        val database = getDatabase()?.database

        if (database == null) {
            IllegalStateException("no database")
            return null
        }
        // Creation never overwrites: an existing document with this title makes the call return
        // null.
        val document = database.getDocument(this.title)
        if (document != null) {
            IllegalStateException("document exists")
            return null
        }

        // The inherited title becomes the document id, and map becomes its initial content.
        val data = MutableDocument(this.title, map)
        try {
            // A missing default collection counts as a failed save, and the catch turns that into
            // null.
            val success = database.defaultCollection?.save(data, ConcurrencyControl.LAST_WRITE_WINS) ?: false
            if (!success) {
                throw IllegalStateException(
                    "DASH-SECURE: createDocument: save document failed: $title"
                )
            }
            data.toString()
            // The returned document is the same instance that was just saved.
            return data
        } catch (exception: Exception) {
            return null
        }
    }

    /**
     * Returns true if the document exists
     * @returns true if successful else false
     */
    fun exists(): Boolean {
        // False both when the document is absent and when no database is open.
        val database = getDatabase()?.database
        val document = database?.getDocument(this.title)
        return document != null
    }


    /**
     * Update document with given values.
     * @param value values to write into the document.
     * @returns true if the document was updated or false on failure
     */
    fun update(
        value: Map<String, Any?>
    ): Boolean {
        val database = getDatabase()?.database
        val objectMapper = ObjectMapper()
        val title = this.title
        return try {
            // document from database should be mutable
            val document =
                database?.getDocument(title)?.toMutable()
                    ?: throw AccessDocumentException(
                        "No document found: $title"
                    )
            // The Jackson conversion turns values into plain maps and lists before they are set;
            // keys with null values are still written.
            val dataMap = objectMapper.convertValue(value, object : TypeReference<Map<String, Any?>>() {})
            // Only keys present in value change; other stored fields keep their values.
            dataMap.keys.forEach { key -> document.setValue(key, dataMap[key]) }
            // Last write wins, so a change made by someone else since the read is overwritten.
            val result = database.defaultCollection?.save(
                document, ConcurrencyControl.LAST_WRITE_WINS
            )
            result ?: throw AccessDocumentException(
                "No document found: $title"
            )
        } catch (exception: Exception) {
            // Any failure, including a missing document, is returned as false instead of thrown.
            false
        }
    }


}
