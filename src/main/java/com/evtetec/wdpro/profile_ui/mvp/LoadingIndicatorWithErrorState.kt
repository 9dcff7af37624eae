package com.evtetec.wdpro.profile_ui.mvp

import com.evtetec.wdpro.support.dialog.ErrorBannerFragment

/**
 * Marks a [BaseView] as supporting a loading state, hidden through [hideLoading],
 * and an error state rendered through [render].
 */

interface LoadingIndicatorWithErrorState : LoadingIndicatorView  {
    /**
     * Title, message and listener used to render the error state.
     * [com.evtetec.wdpro.profile_ui.mvp.BaseErrorModel]
     *
     */
    fun getErrorTitle(): String
    fun getErrorMessage(): String
    /**
     * Returns the listener type that render expects, so the result can be passed to it unchanged.
     */
    fun getErrorListener(): ErrorBannerFragment.ErrorBannerListener
}
