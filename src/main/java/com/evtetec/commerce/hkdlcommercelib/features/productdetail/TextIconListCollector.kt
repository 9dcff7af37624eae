/*
 * Rebuilds the row of text-and-icon buttons from a nullable list: null hides the container, and
 * otherwise every child view is removed and one button per item is added, with a separator view
 * between neighbours. Each button reports its item id to the view model when clicked. Each
 * emission therefore fully replaces the previous set instead of merging with it.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.hkdluilib.view.textbutton.TextIconButton
import com.evtetec.hkdluilib.view.textbutton.TextIconButtonDisplayModel
import kotlinx.coroutines.flow.FlowCollector

internal class TextIconListCollector(
    private val fragment: ProductDetailFragment
) : FlowCollector<List<TextIconButtonDisplayModel>?> {

    override suspend fun emit(value: List<TextIconButtonDisplayModel>?) {
        // An empty list keeps the container visible but leaves it with no children.
        fragment.binding.textIconListContainer.isVisible = value != null

        value?.let { list ->
            fragment.binding.textIconListContainer.removeAllViews()
            val container = fragment.binding.textIconListContainer
            container.removeAllViews()
            // For example, three items yield five children: button, separator, button, separator,
            // button.
            list.mapIndexed { index, item ->
                val button = TextIconButton(container.context).apply {
                    bind(item)
                    setOnClickListener {
                        // The click handler captures this item's id when the button is built.
                        fragment.viewModel.onTextIconButtonClick(
                            item.id
                        )
                    }
                }
                container.addView(button)
                // Separator between buttons, none after the last one
                if (index != list.lastIndex) {
                    val separator = View(container.context).apply {

                        val width: Int = context
                            .resources
                            .getDimensionPixelSize(R.dimen.tip_board_seperator_width)

                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, width
                        )
                        setBackgroundResource(R.color.hyperion_color_cool_grey_300)
                    }
                    container.addView(separator)
                }
            }
        }
    }

}
