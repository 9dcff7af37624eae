/*
 * Holds one selection row's display state, with defaults that give a random id, a hidden tick and
 * customize button, a 1-wide gray border and a bold title, so callers need only supply image,
 * title and description.
 */
package com.evtetec.hkdluilib.view.selection

import android.graphics.Typeface
import android.view.View
import com.evtetec.hkdluilib.R
import java.util.UUID

data class SelectionDisplayModel(
    val id: String = UUID.randomUUID().toString(),
    val selectionId: String = "",
    val imageUrl: String?,
    val title: String?,
    val description: String?,
    val additionalButtonVisibility: Int = View.GONE,
    val tickImageViewVisibility: Int = View.GONE,
    val selectionCardViewBorder: Int = 1,
    val selectionCardViewColor: Int = R.color.hyperion_cool_gray_300,
    val titleTextViewTypeface: Int = Typeface.BOLD
)
