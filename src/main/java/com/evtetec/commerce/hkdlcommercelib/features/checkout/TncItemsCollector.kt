/*
 * Rebuilds the terms container from a nullable list of button models. Each model becomes a
 * TextIconButton that reports its index to the view model when clicked, with thin grey separators
 * between the buttons. The item-count icon is shown only when a list is present.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout

import android.view.View
import android.view.ViewGroup
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.hkdluilib.view.textbutton.TextIconButton
import com.evtetec.hkdluilib.view.textbutton.TextIconButtonDisplayModel
import kotlinx.coroutines.flow.FlowCollector

internal class TncItemsCollector(
    private val fragment: CheckoutFragment
) : FlowCollector<List<TextIconButtonDisplayModel>?> {
    override suspend fun emit(list: List<TextIconButtonDisplayModel>?) {
        fragment.binding.run {
            // Only the icon is hidden on null; the container is left untouched.
            itemCountIcon.visibility =
                if (list == null) View.GONE else View.VISIBLE
            list?.apply {
                tncContainer.apply {
                    // Clearing first means each emission replaces the children instead of
                    // appending to them, so repeated emissions never duplicate buttons.
                    removeAllViews()
                    list.forEachIndexed { i, item ->
                        TextIconButton(context).apply {
                            bind(item)
                            setOnClickListener {
                                // The click reports the position i, not the model, so the view
                                // model must resolve it against the same list order.
                                fragment.viewModel.onTextIconButtonClick(i)
                            }
                        }.also {
                            addView(it)
                        }
                        // separator between consecutive buttons
                        if (i != list.lastIndex) {
                            View(context).apply {
                                // The separator is as tall as the tip_board_seperator_width
                                // dimension and stretches to the parent's full width.
                                val height =
                                    context.resources.getDimensionPixelSize(R.dimen.tip_board_seperator_width)
                                layoutParams = ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    height
                                )
                                setBackgroundResource(R.color.hyperion_color_cool_grey_300)
                            }.also {
                                addView(it)
                            }
                        }
                    }
                }
            }
        }
    }
}
