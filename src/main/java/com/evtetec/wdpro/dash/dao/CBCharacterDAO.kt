/*
 * Looks up characters in the local Couchbase Lite database and returns them as a Result of
 * Character. Both public lookups delegate to getCharacters, which adds a final predicate on
 * characterId to a shared filter. The two lookups differ only in whether any characterId value or
 * one exact value is accepted.
 */
package com.evtetec.wdpro.dash.dao

import com.couchbase.lite.ArrayExpression
import com.couchbase.lite.DataSource
import com.couchbase.lite.Expression
import com.couchbase.lite.QueryBuilder
import com.couchbase.lite.SelectResult
import com.evtetec.wdpro.dash.Result
import com.evtetec.wdpro.dash.couchbase.CBResultList
import com.evtetec.wdpro.dash.couchbase.CouchBaseChannel
import com.evtetec.wdpro.dash.couchbase.Database
import com.evtetec.wdpro.dash.util.getChannelPredicate
import com.evtetec.wdpro.dash.util.SelectAllDeserializer
import com.evtetec.wdpro.facility.model.Character
import com.evtetec.wdpro.facility.repository.CharacterRepository

class CBCharacterDAO(private val database: Database, private val channel: CouchBaseChannel): CharacterRepository {

    override fun getAllCharacters(): Result<Character> {
        // Accepts every document that has a characterId value, as long as it also passes the
        // shared filter.
        return getCharacters(CHARACTER_ID_PROPERTY.notNullOrMissing())
    }

    override fun getCharacterById(characterId: String): Result<Character> {
        return getCharacters(CHARACTER_ID_PROPERTY.equalTo(Expression.string(characterId)))
    }

    /**
     * Builds the shared filter from three parts joined with AND: the channel predicate, a present
     * non-null appearances property and the caller's predicate. Whole documents are selected and
     * mapped by SelectAllDeserializer.
     */
    private fun getCharacters(endPredicate: Expression): Result<Character> {

        val query = QueryBuilder
                .select(SelectResult.all())
                .from(DataSource.database(database.database))
                .where(getChannelPredicate(database, channel)
                        .and(APPEARANCES_PROPERTY.notNullOrMissing())
                        .and(endPredicate))

        return CBResultList(
                query,
                deserializer = SelectAllDeserializer(Character::class.java))
    }

    companion object {
        private val APPEARANCES_PROPERTY = Expression.property("appearances")
        private val CHARACTER_ID_PROPERTY = Expression.property("characterId")
        private val APPEARANCE_VAR = ArrayExpression.variable("appearance")
        private val FACILITY_ID_VAR = ArrayExpression.variable("appearance.facilityId")
    }
}
