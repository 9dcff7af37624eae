/*
 * Builds Couchbase Lite queries over the default collection and returns the results as observable
 * lists of Character. The queries select documents in the repository's channel that have an
 * appearances value. Both public lookups go through queryCharacters and differ only in the
 * characterId condition they pass in.
 */
package app.dashboard.store

import app.facility.data.CharacterSource
import app.sync.Channel
import app.sync.DatabaseSyncManager
import app.sync.LiveQuery
import app.ui.list2.ObservableArrayList
import app.ui.list2.ObservableList
import auth2.PublisherDeserializer
import auth2.channelExpression
import auth2.safeDefaultCollection
import com.couchbase.lite.ArrayExpression
import com.couchbase.lite.DataSource
import com.couchbase.lite.Expression
import com.couchbase.lite.PropertyExpression
import com.couchbase.lite.QueryBuilder
import com.couchbase.lite.SelectResult
import com.couchbase.lite.VariableExpression
import com.evtetec.wdpro.facility.model.Character

internal class CharacterRepository(private val database: DatabaseSyncManager, private val channel: Channel) :
     CharacterSource {
    /**
     * endPredicate is joined with AND after the channel and appearances conditions, so it can only
     * narrow the result.
     */
    private fun queryCharacters(endPredicate: Expression): ObservableList<Character> {
        val deserializerClass: Class<Character> = Character::class.java

        // When no default collection is available, an empty ObservableArrayList is returned
        // instead of a live query, so callers get a list object in both cases.
        return database.database.safeDefaultCollection()?.let {
            QueryBuilder
                    .select(SelectResult.all())
                    .from(DataSource.collection(it))
                    .where(channelExpression(database, channel)
                            .and(APPEARANCES_PROPERTY.isValued())
                            .and(endPredicate))
                    .let {
                        LiveQuery(it, null, deserializerClass.let { PublisherDeserializer(it) })
                    }
        } ?: ObservableArrayList<Character>()
    }

    override fun getCharacters(): ObservableList<Character> {
        // notNullOrMissing keeps every channel document with appearances that has any non-null
        // characterId.
        return queryCharacters(CHARACTER_ID_PROPERTY.notNullOrMissing())
    }

    override fun getCharactersFor(characterId: String): ObservableList<Character> {
        return queryCharacters(CHARACTER_ID_PROPERTY.equalTo(Expression.string(characterId)))
    }

    companion object {
        private val APPEARANCES_PROPERTY: PropertyExpression = Expression.property("appearances")

        private val CHARACTER_ID_PROPERTY: PropertyExpression = Expression.property("characterId")

        private val APPEARANCE_VAR: VariableExpression = ArrayExpression.variable("appearance")

        private val FACILITY_ID_VAR: VariableExpression = ArrayExpression.variable("appearance.facilityId")
    }
}
