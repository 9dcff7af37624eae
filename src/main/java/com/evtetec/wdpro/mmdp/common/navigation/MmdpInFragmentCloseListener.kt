package com.evtetec.wdpro.mmdp.common.navigation

/**
 * The activity that hosts a fragment with its own close button: told when that button is clicked.
 */
interface MmdpInFragmentCloseListener {

    fun onInFragmentCloseClicked()
}
