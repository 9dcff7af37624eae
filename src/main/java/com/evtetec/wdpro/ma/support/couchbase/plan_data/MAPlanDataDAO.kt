/*
 * Loads the signed-in user's plan-data document from the private local database and returns it
 * mapped to content as a Result. The document id is built from the user's swid and the park. The
 * first decoded document is passed through the injected mapper. A missing document becomes a
 * Failure carrying the id. Any thrown exception is recorded through crashHelper and also returned
 * as a Failure, so callers never see an exception. Nothing is cached between calls.
 */
package com.evtetec.wdpro.ma.support.couchbase.plan_data

import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import com.evtetec.wdpro.ma.support.core.configuration.MAParkAppConfiguration
import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper
import com.evtetec.wdpro.ma.support.core.result.Result
import com.evtetec.wdpro.ma.support.core.result.getData
import com.evtetec.wdpro.ma.support.couchbase.MagicAccessDocumentDeserializer
import com.evtetec.wdpro.ma.support.couchbase.dynamicdata.MagicAccessDocumentNotFoundException
import com.evtetec.wdpro.ma.support.couchbase.plan_data.model.MAPlanData
import com.google.gson.Gson
import app.sync.DatabaseManager
import app.tracking.CrashHelper
import javax.inject.Inject

class MAPlanDataDAO @Inject constructor(
    private val gson: Gson,
    private val parkAppConfiguration: MAParkAppConfiguration,
    private val mapper: ModelMapper<MAPlanData, MAPlanDataContent>,
    private val dbManager: DatabaseManager,
    private val authenticationManager: AuthenticationManager,
    private val crashHelper: CrashHelper
) : MAPlanDataRepository {

    // Document id has the form "<swid>.<park>.exp.1_0.en_us.plan-data"
    private fun getDocumentId(): String =
        (authenticationManager.userSwid ?: "") + "." +
            (if (parkAppConfiguration.isDLR()) "dlr." else "wdw.") +
            "exp.1_0.en_us." +
            PLAN_DATA_DOCUMENT

    override suspend fun getPlanData(): Result<MAPlanDataContent> = try {
        val database = dbManager.getDatabase(parkAppConfiguration.getPrivateDatabaseName().getData())
        // For a DLR user with swid S the id is "S.dlr.exp.1_0.en_us.plan-data". With no swid the
        // id starts with ".".
        val documentId = getDocumentId()
        // Only the first decoded document is used, and any others are ignored.
        val document = database.getDocument2(documentId, MAPlanData::class.java,
            MagicAccessDocumentDeserializer(gson, MAPlanData::class.java))
            .firstOrNull()

        // The mapper runs only on a non-null document. Otherwise the failure names the id that was
        // looked up.
        document?.let { mapper.map(it) }?.let { result -> Result.Success(result) }
            ?: Result.Failure(MagicAccessDocumentNotFoundException(documentId))
    } catch (e: Exception) {
        // The exception is recorded before it is wrapped, so handled failures still reach crash
        // reporting.
        crashHelper.recordHandledException(e)
        Result.Failure(e)
    }

    companion object {
        /**
         * This suffix ends every document id this class builds.
         */
        private const val PLAN_DATA_DOCUMENT = "plan-data"
    }
}
