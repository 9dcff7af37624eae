// Stand-in for Couchbase Lite 3.1 (com.couchbase.lite), which no registry serves: decides which
// document stays when a pulled revision meets a local change (null: the document is deleted).
package com.couchbase.lite;

public interface ConflictResolver {
    Document resolve(Conflict conflict);
}
