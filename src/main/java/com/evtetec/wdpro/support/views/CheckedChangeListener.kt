/*
 * Callback contract that reports a single checked or unchecked boolean change.
 */
package com.evtetec.wdpro.support.views

interface CheckedChangeListener {
    fun onCheckedChanged(checked: Boolean)
}
