package com.evtetec.wdpro.mmdp.changetheme.custom.selection

import com.evtetec.wdpro.mmdp.changetheme.model.ThemeCardModel

/**
 * Declared as a fun interface so a Kotlin lambda can be passed where a listener is expected.
 */
fun interface ThemeDeselectionListener {
    /**
     * A listener on the theme being deselected to perform custom behaviour when it happens
     */
    fun onThemeDeselected(theme: ThemeCardModel)
}
