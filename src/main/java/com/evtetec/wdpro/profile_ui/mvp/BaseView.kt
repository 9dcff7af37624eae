package com.evtetec.wdpro.profile_ui.mvp

/**
 * A view that a [BasePresenter] attaches to; each screen's view interface adds what it renders.
 */
interface BaseView
