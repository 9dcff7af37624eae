/*
 * Closed set of loading display modes, including completed and full-screen with toolbar enabled.
 */
package com.evtetec.hkdlcore.views.loading

sealed class LoadingState {
    object FullScreenLoading: LoadingState()
    object TransparentLoading: LoadingState()
    object Completed: LoadingState()
    object FullScreenLoadingEnableToolbar: LoadingState()
}
