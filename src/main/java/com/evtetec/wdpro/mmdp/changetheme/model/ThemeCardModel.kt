/*
 * Describes one selectable design card: its theme id, image source, fallback drawable, a mutable
 * selected flag, and accessibility text for both selection states.
 */
package com.evtetec.wdpro.mmdp.changetheme.model

import android.graphics.drawable.Drawable
import com.evtetec.wdpro.mmdp.data.model.common.MmdpImageHolder

class ThemeCardModel(
    val themeId: String,
    val imageHolder: MmdpImageHolder,
    val placeholderDrawable: Drawable,
    var selected: Boolean = false,
    val selectedContentDescription : String,
    val unselectedContentDescription : String
) {
}
