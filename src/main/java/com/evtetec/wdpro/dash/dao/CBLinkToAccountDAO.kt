/*
 * Fetches the link-to-account feature document from the local Couchbase database as a
 * LinkToAccount. The query keeps rows in this DAO's channel whose id equals the id resolved for
 * the document and channel. CBResultList maps the matches into LinkToAccount objects, and an empty
 * LinkToAccount stands in when nothing matches.
 */
package com.evtetec.wdpro.dash.dao

import com.couchbase.lite.DataSource
import com.couchbase.lite.Expression
import com.couchbase.lite.Meta
import com.couchbase.lite.QueryBuilder
import com.couchbase.lite.SelectResult
import com.evtetec.wdpro.dash.couchbase.CBResultList
import com.evtetec.wdpro.dash.couchbase.CouchBaseChannel
import com.evtetec.wdpro.dash.couchbase.Database
import com.evtetec.wdpro.dash.util.getChannelPredicate
import com.evtetec.wdpro.facility.model.LinkToAccount
import com.evtetec.wdpro.facility.repository.LinkToAccountRepository

class CBLinkToAccountDAO(
    private val database: Database,
    private val channel: CouchBaseChannel
) : LinkToAccountRepository {

    companion object {
        private const val DOCUMENT_ID = "feature-link-account"
    }

    override fun getLinkToAccount(): LinkToAccount {
        // Only these four properties are selected, so they are the only document fields that reach
        // the LinkToAccount mapping.
        val query = QueryBuilder.select(
            SelectResult.property("rows"),
            SelectResult.property("name"),
            SelectResult.property("analytics"),
            SelectResult.property("header")
        )
            .from(DataSource.database(database.getDatabase()))
            .where(
                database.getChannelPredicate(channel)
                    .and(
                        Meta.id.equalTo(
                            Expression.string(
                                database.getDocumentMetaId(
                                    DOCUMENT_ID,
                                    channel
                                )
                            )
                        )
                    )
            )
        val linkToAccountList = CBResultList(query, LinkToAccount::class.java)
        // A lastIndex of at least zero means one or more rows matched. Only the first row is
        // returned, and a miss yields a default LinkToAccount instead of null.
        return if (linkToAccountList.lastIndex >= 0) {
            linkToAccountList[0]
        } else {
            LinkToAccount()
        }
    }
}
