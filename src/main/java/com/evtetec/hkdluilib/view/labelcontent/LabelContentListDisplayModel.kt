/*
 * Bundles one list's rows with a click callback that takes an item position, a description string
 * and a spacing dimension id.
 */
package com.evtetec.hkdluilib.view.labelcontent

import app.di2.DimenIds
import java.util.UUID

data class LabelContentListDisplayModel(

    val id: String = UUID.randomUUID().toString(),

    val contentDescriptionValue: String? = null,
    val itemList: List<LabelContentDisplayModel>,

    val onClickItem: ((Int) -> Unit)? = null,

    val decorationSizeRes: Int = DimenIds.margin_normal,
)
