/*
 * A ConstraintLayout that shows a vertical list of label/content rows inside a RecyclerView. At
 * construction it reads an optional spacing attribute. bind() then sets the content description,
 * installs a fresh LinearLayoutManager and LabelContentAdapter holding the rows and the click
 * callback, and replaces the spacing decoration. The recycler view is the only state the methods
 * share.
 */
package com.evtetec.hkdluilib.view.labelcontent

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.evtetec.hkdluilib.R
import com.evtetec.hkdluilib.databinding.ViewLabelContentListBinding
import com.evtetec.hkdluilib.view.decoration.VerticalSpaceItemDecoration
import app.di2.DimenIds

class LabelContentListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    ConstraintLayout(context, attrs, defStyle) {
    private val binding = ViewLabelContentListBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.LabelAndContentListView,
            0,
            0
        ).apply {
            try {
                // getResourceId yields -1 when the attribute is absent, and setDecorationSize
                // resolves that to the margin_normal fallback.
                setDecorationSize(
                    getResourceId(
                        R.styleable.LabelAndContentListView_decorationSize,
                        -1
                    )
                )
                binding.recyclerview.isNestedScrollingEnabled = false
            } finally {
                recycle()
            }
        }
    }

    private fun setDecorationSize(decorationSizeRes: Int) {
        // Every existing decoration is removed first, so calls from both init and bind leave one
        // spacing decoration instead of stacking gaps.
        while (binding.recyclerview.itemDecorationCount > 0) {
            binding.recyclerview.removeItemDecorationAt(0)
        }
        binding.recyclerview.addItemDecoration(
            VerticalSpaceItemDecoration(
                runCatching {
                    // An invalid id such as -1 makes getDimensionPixelSize throw, and runCatching
                    // turns that into margin_normal.
                    resources.getDimensionPixelSize(decorationSizeRes)
                }.getOrElse {
                    resources.getDimensionPixelSize(
                        DimenIds.margin_normal
                    )
                }
            )
        )
    }

    /**
     * Each call builds a new layout manager and adapter, so rows from an earlier bind are dropped
     * rather than merged.
     */
    private fun setItemList(list: List<LabelContentDisplayModel>, onClickItem: ((Int) -> Unit)? = null) {
        binding.recyclerview.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = LabelContentAdapter(onClickItem).apply {
                itemList = list
            }
        }
    }

    fun bind(displayModel: LabelContentListDisplayModel) {
        contentDescription = displayModel.contentDescriptionValue
        setItemList(displayModel.itemList, displayModel.onClickItem)
        setDecorationSize(displayModel.decorationSizeRes)
    }
}
