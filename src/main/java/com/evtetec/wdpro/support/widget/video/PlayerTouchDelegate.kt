/*
 * Receives the click and hold gestures that PlayerTouchListener detects.
 */
package com.evtetec.wdpro.support.widget.video

interface PlayerTouchDelegate {

    fun onClick()
    fun onTapAndHold(isDown: Boolean)
}
