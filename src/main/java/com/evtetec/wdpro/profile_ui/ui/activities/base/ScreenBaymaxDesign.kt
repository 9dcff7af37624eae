package com.evtetec.wdpro.profile_ui.ui.activities.base

import android.view.View

import com.evtetec.wdpro.valdelio.Navigator
import com.evtetec.wdpro.profile_ui.utils.NavigationUtils

/**
 * Interface responsible to hold the constant values for Baymax design config.
 */
interface ScreenBaymaxDesign {

    /**
     * Flags whether a screen uses the Baymax design.
     */
    enum class Type(val id: Int) {

        /**
         * The ids are 0, 1 and 2. They must stay distinct so that each Type can be told apart by
         * its id.
         */
        BAYMAX_SCREEN(BAYMAX_ID),
        NO_BAYMAX_SCREEN(NO_BAYMAX_ID),
        /**
         * This id is written as a literal, unlike the two constants in the companion.
         */
        NOT_SET(2)
    }

    /**
     * @return Flag the screen design.
     */
    fun getScreenDesign(): Type

    /**
     * @return Bottom Bar view.
     */
    fun getBottomBarView(): View?

    /**
     * @return Navigator.
     */
    fun getNavigator(): Navigator?

    /**
     * @return the [NavigationUtils] of the screen, if any.
     */
    fun getSnowballNavigationUtils(): NavigationUtils?

    companion object {

        val BAYMAX_ID = 0
        val NO_BAYMAX_ID = 1
    }
}
