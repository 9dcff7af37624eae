/*
 * Adapts lists that mix row layouts: each model's itemType becomes its view type, and each view
 * creation builds the type-to-binding map and takes the entry for that type, throwing if the type
 * has no entry.
 */
package com.evtetec.hkdlcore.views.bases

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

/**
 * 多类型布局
 */
open class HKDLMultiBaseAdapter<Model : MultiItemEntity>(
    isWidthMatchParent: Boolean = true,
    data: MutableList<Model> = arrayListOf(),
    beforeBindViewHolder: ((type: Int, position: Int) -> Unit) = { _, _ -> },
    val bindings: (LayoutInflater) -> Map<Int, ViewBinding>,
    bind: (holder: HKDLViewHolder, model: Model, position: Int) -> Unit
) : HKDLBaseAdapter<Model>(
    isWidthMatchParent,
    data,
    { inflater, type -> bindings(inflater)[type]!! },
    beforeBindViewHolder,
    bind
) {
    override fun getItemViewType(position: Int): Int {
        return data[position].itemType
    }
}
