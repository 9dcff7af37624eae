package com.evtetec.wdpro.ma.support.view

/***
 * Enum visibility states of views or fragments.
 */
enum class ComponentVisibility{
    /**
     * Unknown is the fallback when none of the other states applies.
     */
    Visible, Invisible, Gone, Unknown
}
