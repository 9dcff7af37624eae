/*
 * Shows or hides a loading state and renders a BaseErrorModel error with a banner listener.
 */
package com.evtetec.wdpro.profile_ui.mvp

import com.evtetec.wdpro.support.dialog.ErrorBannerFragment

interface LoadingIndicatorView : BaseView{

    fun renderLoading()

    fun hideLoading()

    fun render(baseErrorModel: BaseErrorModel, errorListener: ErrorBannerFragment.ErrorBannerListener)

}
