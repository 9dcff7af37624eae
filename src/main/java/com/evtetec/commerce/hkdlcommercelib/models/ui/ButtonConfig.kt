/*
 * Describes the buttons of a bottom bar and renders a list of them into the bar's RecyclerView.
 * ButtonConfig carries each button's title, style, enabled LiveData and click action. The bind
 * extension hides the bar when the list is empty. It then attaches an adapter that styles each
 * button and observes its enabled state, and picks a linear or staggered-grid layout.
 */
package com.evtetec.commerce.hkdlcommercelib.models.ui

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceBottomButtonsBinding
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceButtonBinding
import com.evtetec.commerce.hkdlcommercelib.extensions.setContentDesc
import com.evtetec.hkdlcore.extensions.GridMarginDecoration
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.extensions.replaceItemDecorations
import com.evtetec.hkdlcore.extensions.visibleGone
import com.evtetec.hkdlcore.views.bases.HKDLBaseAdapter
import com.evtetec.wdpro.support.views.HyperionButton

/**
 * One button of a bottom button bar: its text (a localization key or text), style, enabled
 * state and click action.
 */
data class ButtonConfig(
    val title: String,
    val type: HyperionButton.ButtonType = HyperionButton.ButtonType.PRIMARY,
    val isEnabled: LiveData<Boolean> = MutableLiveData(true),
    val onClick: (View) -> Unit = {},
)

/**
 * Each call installs a fresh adapter and layout manager on the same RecyclerView.
 */
fun CommerceBottomButtonsBinding.bind(
    buttons: List<ButtonConfig>,
    spanCount: Int = 2,
    isVertical: Boolean = false
): Unit = with(buttons) {
    // An empty list hides the bar, but the adapter and layout are still set up below.
    root.visibleGone(isNotEmpty())
    rvButtons.apply {
        adapter = object : HKDLBaseAdapter<ButtonConfig>(
            binding = { inflater, _ -> CommerceButtonBinding.inflate(inflater) },
            bind = { holder, item, _ ->
                with(holder.binding as CommerceButtonBinding) {
                    // The automation description depends only on whether the type is PRIMARY; any
                    // other type gets the secondary ID.
                    button.setContentDesc(
                        if (item.type == HyperionButton.ButtonType.PRIMARY)
                            AutomationID.DPA_BUTTON_PRIMARY
                        else
                            AutomationID.DPA_BUTTON_SECONDARY
                    )
                    button.setButtonType(item.type)
                    button.text = button.context.localize(item.title)
                    button.setOnClickListener { item.onClick(it) }
                    // The holder is the lifecycle owner here, so later changes to isEnabled update
                    // the button while the holder's lifecycle is active.
                    item.isEnabled.observe(holder) {
                        button.isEnabled = it
                    }
                }
            }
        ) {}.apply { submit(buttons) }
        // Never use more columns than there are buttons
        val gridLayoutManager = StaggeredGridLayoutManager(
            if (spanCount > buttons.size) 1 else spanCount,
            StaggeredGridLayoutManager.VERTICAL
        )
        // Vertical mode stacks one button per row and ignores spanCount; otherwise 3 buttons with
        // spanCount 2 get two columns, while 1 button falls back to one.
        layoutManager = if (isVertical) LinearLayoutManager(context) else gridLayoutManager
        replaceItemDecorations(
            GridMarginDecoration(context.resources.getDimensionPixelSize(R.dimen.margin_normal))
        )
    }
}
