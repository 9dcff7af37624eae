package auth2

import com.couchbase.lite.Collection
import com.couchbase.lite.Database

/**
 * Couchbase get default collection throws exception
 */
fun Database.safeCollection(): Collection? = runCatching {
  // Any exception from defaultCollection becomes null.
  defaultCollection
}.getOrNull()
