/*
 * Shows a titled group of options in a three-column grid and limits how many may be selected at
 * once. bind fills the title, subtitle and empty-state label from an OptionPickerDisplayModel,
 * installs the click handlers on the OptionItemAdapter, then rebuilds the selection from the
 * model's default indexes and submits the list. Selected indexes live in selectedSet, which the
 * click handler and bind share; bind clears it, so each call starts a fresh selection. Every tap
 * produces a new list of copied item models and reports a sorted list of selected indexes to the
 * caller.
 */
package com.evtetec.commerce.hkdlcommercelib.view.optionpicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceOptionPickerBinding
import com.evtetec.commerce.hkdlcommercelib.extensions.getDrawableOrNull
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdluilib.view.imagestyletextlayout.ImageStyleTextLayoutDisplayModel

class OptionPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: CommerceOptionPickerBinding = CommerceOptionPickerBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    var adapter: OptionItemAdapter? = null

    /**
     * Holds indexes into the adapter's current list; mutableSetOf keeps insertion order, so the
     * first element is the oldest selection, and that one is replaced when the limit is reached.
     */
    private val selectedSet = mutableSetOf<Int>()

    init {
        binding.recyclerView.apply {
            // Nested scrolling is turned off, so this grid does not take part in a parent's nested
            // scrolling.
            isNestedScrollingEnabled = false
            layoutManager = GridLayoutManager(context, 3)
            adapter = OptionItemAdapter()
        }
    }

    fun bind(
        displayModel: OptionPickerDisplayModel,
        onOptionClick: ((List<Int>) -> Unit)? = null,
        onOptionButtonClick: ((Int) -> Unit)? = null,
    ) {
        val targetContext = context ?: return
        // make sure the texts below is registered in a11y service
        with(binding) {
            container.apply {
                setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES)
                contentDescription = displayModel.containerContentDescription
            }
            recyclerView.apply {
                setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES)
                contentDescription = displayModel.listContainerContentDescription
            }
            title.apply {
                setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES)
                contentDescription = displayModel.titleContentDescription
                text = displayModel.title
                // If the colour resource cannot be resolved, the exception is caught and the title
                // keeps its current colour.
                runCatching { ContextCompat.getColor(targetContext, displayModel.titleTextColorRes) }
                    .getOrNull()?.let(title::setTextColor)
            }
        }
        // A missing icon becomes -1; if resolving the drawable throws, the subtitle gets a null
        // drawable instead.
        val icon = displayModel.subtitleIcon ?: -1

        // register the contentDescription
        binding.subtitle.bind(
            ImageStyleTextLayoutDisplayModel(
                drawable = runCatching { targetContext.getDrawableOrNull(icon) }
                    .getOrNull(),
                text = displayModel.subtitle,
                textColor = displayModel.subtitleTextColorRes ?: -1,
                textSize = displayModel.subTitleFontSize,
                contentDescription = displayModel.subtitleContentDescription,
            )
        )
        // The empty label and the grid are never shown together: with no option items the
        // localized no-options text shows and the grid is GONE; otherwise the label is hidden and
        // its text cleared.
        val emptyText = if (displayModel.optionItems.isNotEmpty()) {
            null
        } else {
            binding.root.context.localize("page_item_detail.title.no_available_options.text")
        }
        binding.emptyOptionsLabel.visibility = if (emptyText != null) VISIBLE else GONE
        binding.emptyOptionsLabel.text = emptyText
        binding.recyclerView.visibility =
            if (displayModel.optionItems.isEmpty()) GONE else VISIBLE
        // If the grid's adapter is not an OptionItemAdapter, bind stops here, and no click
        // handlers are installed and no list is submitted.
        val optionItemAdapter = binding.recyclerView.adapter as? OptionItemAdapter ?: return
        // The handler captures this displayModel, so maxSelection comes from the latest bind;
        // clickIndex indexes the adapter's currentList at tap time.
        optionItemAdapter.setOnOptionClick { clickIndex ->
            val updatedItems = optionItemAdapter.currentList.toMutableList()
            var updatedSelectedItem: OptionItemDisplayModel? = null
            var updatedClickItem: OptionItemDisplayModel
            val clickItem = optionItemAdapter.currentList[clickIndex]
            val prevSelectedIndex = selectedSet.firstOrNull()
            // Under the limit, a tap on an unselected item adds it. At the limit it replaces the
            // oldest selection, and a tap on a selected item deselects it. Example with
            // maxSelection 2 and selected {0, 3}: tapping 5 deselects 0, leaves {3, 5}, and the
            // caller receives [3, 5].
            if (selectedSet.size < displayModel.maxSelection && !clickItem.isOptionSelected) {
                // Choose the in-selected option within the max limit.
                updatedClickItem =
                    clickItem.copy(isOptionSelected = true, isShowOptionButton = true)
                selectedSet.add(clickIndex)
            } else if (selectedSet.size >= displayModel.maxSelection
                && !clickItem.isOptionSelected
            ) {
                // Choose an un-selected over max limit.
                updatedClickItem =
                    clickItem.copy(isOptionSelected = true, isShowOptionButton = true)
                updatedSelectedItem = prevSelectedIndex?.let {
                    optionItemAdapter.currentList[it]
                        .copy(isOptionSelected = false, isShowOptionButton = false)
                }
                prevSelectedIndex?.let { selectedSet.remove(it) }
                selectedSet.add(clickIndex) // Since "prevSelectedIndex" and "clickIndex" will always be different, simply remove & add.
            } else {
                // Click-to-unselect
                updatedClickItem =
                    clickItem.copy(isOptionSelected = false, isShowOptionButton = false)
                selectedSet.remove(clickIndex)
            }
            // The caller is notified with sorted indexes before the new list is submitted.
            onOptionClick?.invoke(selectedSet.toList().sorted())

            updatedItems[clickIndex] = updatedClickItem
            // Writes the deselected previous item back at its own index, so only the tapped row
            // and the replaced row get new models.
            updatedSelectedItem?.let { updatedItems[prevSelectedIndex ?: return@let] = it }
            optionItemAdapter.submitList(updatedItems.toList())
        }
        optionItemAdapter.setOnOptionButtonClick { clickIndex ->
            onOptionButtonClick?.invoke(clickIndex)
        }
        // build update list
        selectedSet.clear()
        // selectedSet was cleared just above so that indexes from an earlier bind do not carry
        // over; items are copied from the model, not from the adapter's list, so selections made
        // by earlier taps are discarded.
        val updatedItems = displayModel.optionItems.toMutableList()
        // Do a selection of default selection
        displayModel.defaultSelectedIndexes.forEach {
            // Out-of-range default indexes are skipped by getOrNull; only defaults that still fit
            // under maxSelection are recorded in selectedSet.
            val updatedOption: OptionItemDisplayModel? = displayModel.optionItems.getOrNull(it)
                ?.copy(isOptionSelected = true, isShowOptionButton = true)
            if (selectedSet.size < displayModel.maxSelection && updatedOption != null) {
                selectedSet.add(it)
            }
            updatedOption?.also { optionItem -> updatedItems[it] = optionItem }
        }
        optionItemAdapter.submitList(updatedItems.toList())
    }
}
