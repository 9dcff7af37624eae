package com.evtetec.wdpro.support.dashboard

import com.couchbase.lite.CouchbaseLiteException

/**
 * Expected to push Cards into a `CardsWriter`
 */
interface CardSource {
    /**
     * Called when cards are needed
     *
     * @param newConstraints the constraints for cards
     * @param writer instance of the `CardsWriter` to write cards to
     */
    @Throws(CouchbaseLiteException::class, InterruptedException::class)
    fun onRefreshRequested(writer: CardsWriter, newConstraints: Constraints)
    /**
     * Default no-op, so sources with nothing in flight need not override.
     */
    fun onStopRefresh() {
        // no - op
    }

    /**
     * Called when the minAppVersion for the dashboard changes (usually when constraints change)
     * This should be used to gate your cards to a specific app version
     *
     * @param newConstraints the new constraints
     * @return the min app version
     */
    fun getMinAppVersion(newConstraints: Constraints): String {
        // Fixed default that ignores newConstraints. Override it to gate this source's cards by
        // version.
        return "0"
    }
}
