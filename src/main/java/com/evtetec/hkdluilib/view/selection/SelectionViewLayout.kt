/*
 * Hosts a RecyclerView from SelectionViewLayoutBinding and fills it with selection rows.
 */
package com.evtetec.hkdluilib.view.selection

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.evtetec.hkdluilib.databinding.SelectionViewLayoutBinding

class SelectionViewLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding: SelectionViewLayoutBinding = SelectionViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Builds a new adapter on each call instead of updating the old one, and wraps both callbacks
     * so callers receive only the tapped row's selectionId. Named arguments keep the two callbacks
     * matched even though their order here differs from the adapter constructor's.
     */
    fun updateList(record: List<SelectionDisplayModel>, onClickCustomizeButton: (String) -> Unit, onClickSelectButton: (String) -> Unit) {
        binding.recyclerView.adapter = SelectionAdapter(onClickSelectButton = {
            onClickSelectButton(it.selectionId)
        }, onClickCustomizeButton = {
            onClickCustomizeButton(it.selectionId)
        }).also {
            it.records = record
        }
    }
}
