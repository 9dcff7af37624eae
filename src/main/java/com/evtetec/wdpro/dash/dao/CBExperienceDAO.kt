/*
 * Reads the experience-config document of the injected channel from Couchbase Lite. The result is
 * either a full ExperienceInfo built from its strings and config properties, or just its config
 * section. Both methods build the document id from the same name and channel, so they address the
 * same record.
 */
package com.evtetec.wdpro.dash.dao

import com.couchbase.lite.DataSource
import com.couchbase.lite.Expression
import com.couchbase.lite.Meta
import com.couchbase.lite.QueryBuilder
import com.couchbase.lite.SelectResult
import com.evtetec.wdpro.dash.Result
import com.evtetec.wdpro.dash.couchbase.CBResultList
import com.evtetec.wdpro.dash.couchbase.CouchBaseChannel
import com.evtetec.wdpro.dash.couchbase.Database
import com.evtetec.wdpro.facility.model.ExperienceInfo
import com.evtetec.wdpro.facility.repository.ExperienceRepository

/**
 * Get ExperienceInfo from CouchBase Lite.
 *
 * @property database CouchBase Lite Injected Database
 */
class CBExperienceDAO(
    private val database: Database,
    private val channel: CouchBaseChannel
) : ExperienceRepository {
    companion object {}

    override fun getExperienceInfo(): Result<ExperienceInfo> {
        val query = QueryBuilder
            .select(
                SelectResult.property("strings"),
                SelectResult.property("config")
            )
            .from(DataSource.database(database.database))
            .where(Meta.id.equalTo(Expression.string(database.getDocumentMetaId("experience-config",channel))))

        // The whole result list is returned as the Result, so the caller handles zero or several
        // matching rows.
        return CBResultList<ExperienceInfo>(query, ExperienceInfo::class.java)
    }

    override fun getConfiguration(): ExperienceInfo.Config? {

        // Config section of the last matching record
        val query = QueryBuilder
            .select(SelectResult.property("config"))
            .from(DataSource.database(database.database))
            .where(Meta.id.equalTo(Expression.string(database.getDocumentMetaId("experience-config",channel))))

        // Only config is selected, so the mapped ExperienceInfo is partial. When no row matches,
        // lastOrNull gives null and the safe call returns null instead of throwing.
        return CBResultList<ExperienceInfo>(query, ExperienceInfo::class.java).lastOrNull()?.configSection
    }
}
