/*
 * Tracks whether header and data have loaded, plus an optional loading view configuration; both
 * flags start false.
 */
package finder.map

import loading.LoadingViewConfiguration

data class LoadingState(val headerLoaded: Boolean = false,
                        val dataLoaded: Boolean = false,
                        val loadingViewConfiguration: LoadingViewConfiguration? = null)
