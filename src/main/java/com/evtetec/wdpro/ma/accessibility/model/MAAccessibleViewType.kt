/*
 * Closed set of three singleton view roles; each implements MAViewAccessibilityExtensions, whose
 * setRoleDescription the configuration extension calls on it.
 */
package com.evtetec.wdpro.ma.accessibility.model

import com.evtetec.wdpro.ma.accessibility.MAViewAccessibilityExtensions

sealed class MAAccessibleViewType : MAViewAccessibilityExtensions {

    object Standard : MAAccessibleViewType()

    object Header : MAAccessibleViewType()

    object Button : MAAccessibleViewType()
}
