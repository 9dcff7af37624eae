/*
 * An EditText that calls a registered callback when the back key is released, before the input
 * method handles the key, and then still passes the key on to the default handling.
 */
package com.evtetec.wdpro.facilityui

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.EditText

class TrackeableEditText(context: Context, attrs: AttributeSet) : EditText(context, attrs) {

    private var onBackPressed: (() -> Unit)? = null

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only ACTION_UP fires the callback, so one press of back calls it once rather than on
            // both down and up.
            if (event != null && event.action == KeyEvent.ACTION_UP) onBackPressed?.invoke()
        }
        return super.onKeyPreIme(keyCode, event)
    }

    fun setBackListener(listener: () -> Unit) {
        onBackPressed = listener
    }
}
