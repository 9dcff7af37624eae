package com.evtetec.commerce.hkdlcommercelib.view.loading

/**
 * Closed set of loading modes, so a `when` over it needs no else branch.
 */
sealed class LoadingState {
    object Completed : LoadingState()

    object FullScreenLoading : LoadingState()

    object FullScreenLoadingEnableToolbar : LoadingState()

    object TransparentLoading : LoadingState()

    /**
     * No loading indicator while the toolbar stays usable, e.g. the voucher scanner without camera
     * permission or during maintenance.
     */
    object NoLoadingEnableToolbar : LoadingState()
}
