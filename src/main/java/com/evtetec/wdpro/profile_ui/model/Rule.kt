/*
 * A Rule passes its boolean outcome as the receiver of an action; the helpers act only on true or
 * only on false.
 */
package com.evtetec.wdpro.profile_ui.model

interface Rule {

    fun applyRule(action: Boolean.() -> Unit): Boolean
    fun ifApplicable(action: () -> Unit) {
        applyRule { if (this) action() }
    }
    fun ifNotApplicable(action: () -> Unit) {
        applyRule { if (!this) action() }
    }
}
