/*
 * Reads experience settings from the local Couchbase Lite database as live queries. Most lookups
 * target the document whose id scopeToChannel returns for "experience-config" and the channel, and
 * each selects only the sections it needs. The link-to-account module uses the key "linktoaccount"
 * instead. getExperienceInfo and getLinkToAccountModule return the query itself as an observable
 * list. The section getters take the first row and pull one section from it.
 */
package app.dashboard.store

import app.facility.data.ExperienceSource
import app.sync.Channel
import app.sync.DatabaseSyncManager
import app.sync.LiveQuery
import app.ui.list2.ObservableArrayList
import app.ui.list2.ObservableList
import auth2.PublisherDeserializer
import auth2.hasPath
import auth2.safeDefaultCollection
import com.couchbase.lite.DataSource
import com.couchbase.lite.Expression
import com.couchbase.lite.Meta
import com.couchbase.lite.QueryBuilder
import com.couchbase.lite.SelectResult
import com.evtetec.wdpro.facility.model.ExperienceInfo
import com.evtetec.wdpro.facility.model.LinkToAccountModule

class ExperienceConfigRepository(
    private val database: DatabaseSyncManager,
    private val channel: Channel,
) : ExperienceSource {

    override fun getCtas(): ExperienceInfo.Ctas? {
        // Without a default collection this returns an empty Ctas. When the document is missing or
        // has no ctas section the result is null, so callers must handle both outcomes.
        val collection = database.database.safeDefaultCollection() ?: return ExperienceInfo.Ctas()
        val query = QueryBuilder.select(SelectResult.property("ctas"))
            .from(DataSource.collection(collection))
            .where(Meta.id.equalTo(Expression.string(database.scopeToChannel("experience-config", channel))))
        return LiveQuery(query, ExperienceInfo::class.java).firstOrNull()?.ctasSection
    }

    override fun getLinkToAccountModule(): ObservableList<LinkToAccountModule> {
        // A missing collection yields an empty ObservableArrayList. Otherwise the LiveQuery itself
        // is returned, with rows decoded through PublisherDeserializer.
        val collection = database.database.safeDefaultCollection() ?: return ObservableArrayList()
        val query = QueryBuilder.select(SelectResult.all())
            .from(DataSource.collection(collection))
            .where(Meta.id.equalTo(Expression.string(database.scopeToChannel("linktoaccount", channel))))
        return LiveQuery(query, LinkToAccountModule::class.java, PublisherDeserializer(LinkToAccountModule::class.java))
    }

    override fun getStylesConfig(): ExperienceInfo.StylesConfig? {
        // Follows the same fallback rule as getCtas: an empty StylesConfig when there is no
        // collection, and null when the first row or its styles section is absent.
        val collection = database.database.safeDefaultCollection() ?: return ExperienceInfo.StylesConfig()
        val query = QueryBuilder.select(SelectResult.property("styles"))
            .from(DataSource.collection(collection))
            .where(Meta.id.equalTo(Expression.string(database.scopeToChannel("experience-config", channel))))
        return LiveQuery(query, ExperienceInfo::class.java).firstOrNull()?.stylesSection
    }

    /**
     * Returns null in three cases: the database is flagged corrupted, it has no path, or
     * safeDefaultCollection yields null. All four sections are selected so that a single
     * ExperienceInfo row carries them.
     */
    override fun getExperienceInfo(): ObservableList<ExperienceInfo>? {
        // Only query when the database is usable: not corrupted and backed by a path
        return database
            .takeIf { !it.isDbCorrupted && it.database.hasPath }
            ?.let { cbDataBase ->
                cbDataBase.database.safeDefaultCollection()?.let { collection ->
                    val query = QueryBuilder.select(
                        SelectResult.property("strings"),
                        SelectResult.property("config"),
                        SelectResult.property("ctas"),
                        SelectResult.property("styles")
                    )
                        .from(DataSource.collection(collection))
                        .where(Meta.id.equalTo(Expression.string(cbDataBase.scopeToChannel("experience-config", channel))))
                    LiveQuery(query, ExperienceInfo::class.java)
                }
            }
    }

    override fun getConfiguration(): ExperienceInfo.Config? {
        // Returns an empty Config when there is no collection, and null when no row matches or
        // configSection is null.
        val collection = database.database.safeDefaultCollection() ?: return ExperienceInfo.Config()
        val query = QueryBuilder.select(SelectResult.property("config"))
            .from(DataSource.collection(collection))
            .where(Meta.id.equalTo(Expression.string(database.scopeToChannel("experience-config", channel))))
        return LiveQuery(query, ExperienceInfo::class.java).firstOrNull()?.configSection
    }

    companion object
}
