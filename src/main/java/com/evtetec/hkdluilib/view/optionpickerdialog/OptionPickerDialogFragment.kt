/*
 * Shows a multi-choice AlertDialog built from the display model and hands the chosen indexes to
 * the confirm callback. Only the two-argument constructor supplies the model, and onCreate closes
 * any instance without it. Each row tap updates the shared selection set first, then the tapped
 * row's icon.
 */
package com.evtetec.hkdluilib.view.optionpickerdialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import com.evtetec.hkdluilib.databinding.FragmentOptionPickerDialogBinding

class OptionPickerDialogFragment() : AppCompatDialogFragment() {
    lateinit var displayModel: OptionPickerDialogDisplayModel
        private set
    lateinit var onClickConfirm: (List<Int>) -> Unit
        private set

    /**
     * The options and the callback live only in this object: a picker that the system makes again
     * (a rotation, a restored process) has neither, and closes instead of showing.
     */
    constructor(displayModel: OptionPickerDialogDisplayModel, onClickConfirm: (List<Int>) -> Unit) : this() {
        this.displayModel = displayModel
        this.onClickConfirm = onClickConfirm
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turning off showsDialog stops the fragment from building a dialog, so onCreateDialog
        // never reads the unset model.
        if (!::displayModel.isInitialized) {
            showsDialog = false
            dismiss()
        }
    }

    private lateinit var binding: FragmentOptionPickerDialogBinding
    /**
     * An insertion-ordered set of selected indexes; firstOrNull below relies on that order to find
     * the earliest pick.
     */
    private val currentSelectedSet = mutableSetOf<Int>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = activity ?: throw IllegalStateException("Activity cannot be null")

        binding = FragmentOptionPickerDialogBinding.inflate(layoutInflater)
        val builder = AlertDialog.Builder(activity)
        builder.setView(binding.root)
        val dialog = builder.create()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        binding.run {
            container.contentDescription = displayModel.containerContentDescriptionValue
            title.text = displayModel.title
            title.contentDescription = displayModel.titleContentDescriptionValue
            // Rows are added in list order, so a row's child position equals its option index,
            // which getChildAt relies on, provided optionContainer starts empty.
            displayModel.list.forEachIndexed { index, title ->
                val optionItemView = OptionItemView(activity).apply {
                    displayModel.optionItemContentDescriptionValueList?.let {
                        contentDescription = it.getOrNull(index)
                    }
                }
                // Defaults are not capped: with maxSelection 1 and defaults [0, 2], both rows
                // start selected.
                if (displayModel.defaultSelectedIndexList.contains(index)) {
                    optionItemView.isSelectedOption = true
                    currentSelectedSet.add(index)
                }

                optionItemView.bind(OptionItemDisplayModel(
                    index = index,
                    title = title
                )) {
                    // An unselected row with room is added, an unselected row at the limit
                    // replaces the oldest pick, and a selected row is removed. Example: max 2,
                    // picks 0 then 2, tapping 3 gives {2, 3} and row 0 is cleared. With
                    // maxSelection 0 there is nothing to drop, and the index is added anyway.
                    if (currentSelectedSet.size < displayModel.maxSelection && !optionItemView.isSelectedOption) {
                        currentSelectedSet.add(index)
                    } else if (currentSelectedSet.size >= displayModel.maxSelection && !optionItemView.isSelectedOption) {
                        // At the limit: drop the earliest selection to make room for this one
                        val firstElement = currentSelectedSet.firstOrNull()
                        firstElement?.let {
                            currentSelectedSet.remove(firstElement)
                            (optionContainer.getChildAt(firstElement) as? OptionItemView)?.isSelectedOption = false
                        }

                        currentSelectedSet.add(index)
                    } else {
                        currentSelectedSet.remove(index)
                    }
                    // The flag flips only after the set changes, so it keeps matching set
                    // membership.
                    optionItemView.isSelectedOption = !optionItemView.isSelectedOption
                }

                optionContainer.addView(optionItemView)
            }
            done.contentDescription = displayModel.doneButtonContentDescriptionValue
            done.text = displayModel.doneText
            done.setOnClickListener {
                // Below minSelection the tap is ignored and the dialog stays open; the result is
                // sorted, so picks 3 then 1 arrive as [1, 3].
                if (currentSelectedSet.size >= displayModel.minSelection) {
                    onClickConfirm.invoke(currentSelectedSet.toList().sorted())
                    dismiss()
                }
            }
        }

        return dialog
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }
}
