/*
 * Loading stages: initialized, in progress, and complete.
 */
package app.dashboard

enum class LoadState {
    INITIALIZED,
    LOADING,
    COMPLETE,
}
