package auth2

import com.couchbase.lite.Collection
import com.couchbase.lite.CouchbaseLiteException
import com.couchbase.lite.Database

/**
 * The database's default collection, or null when the database has no path or is closed, so the
 * repositories that query it return their empty result instead of throwing.
 */
fun Database.safeDefaultCollection(): Collection? =
    try {
        if (hasPath) defaultCollection else null
    } catch (e: CouchbaseLiteException) {
        null
    }
