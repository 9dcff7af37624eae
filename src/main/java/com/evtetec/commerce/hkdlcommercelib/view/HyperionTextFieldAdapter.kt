/*
 * Shows a list of HyperionTextField inputs in a RecyclerView, with one field for each
 * HyperionTextFieldDisplayModel in itemList. Binding sets up each field and attaches a text
 * watcher. On every edit the watcher runs validate and reports the adapter position and text to
 * onValidInput or onInvalidInput. A parallel list records the field currently bound at each
 * position, so validateAll can check every on-screen field against its model without waiting for
 * an edit. Assigning itemList rebuilds that list and rebinds every row, and
 * updateTextFieldValueByIndex uses this to push in a new value.
 */
package com.evtetec.commerce.hkdlcommercelib.view

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.hkdlcore.views.components.HyperionTextField
import androidx.core.widget.doAfterTextChanged

/**
 * Both callbacks receive a pair of adapter position and current text. They fire on each text
 * change, including the change caused by applying defaultValue during binding.
 */
class HyperionTextFieldAdapter(
    val onValidInput: ((Pair<Int, String>) -> Unit),
    val onInvalidInput: ((Pair<Int, String>) -> Unit)
) : RecyclerView.Adapter<HyperionTextFieldAdapter.ViewHolder>() {

    /**
     * Index i holds the field currently bound to position i, or null if no field is bound there.
     * validateAll only reaches fields held in this list.
     */
    private var hyperionTextFieldReferenceList: MutableList<HyperionTextField?> = mutableListOf()

    var itemList: List<HyperionTextFieldDisplayModel> = listOf()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            // The list starts all-null and sized to the new data, so no field from the old data
            // can be validated against a new model until it is bound again.
            hyperionTextFieldReferenceList = value.map { null }.toMutableList()
            field = value
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A recycled view may still be recorded under its previous position, so it is cleared
        // first to keep one view from sitting at two indices. For example, a view moved from
        // position 0 to 5 leaves index 0 null and is set at index 5.
        for (i in hyperionTextFieldReferenceList.indices) {
            if (hyperionTextFieldReferenceList[i] === holder.view) hyperionTextFieldReferenceList[i] = null
        }
        hyperionTextFieldReferenceList[holder.bindingAdapterPosition] = holder.view
        val itemData = itemList[holder.bindingAdapterPosition]

        with(holder.view) {
            binding.textInputLayoutContent.contentDescription = itemData.placeHolderContentDescription
            binding.textInputLayoutContent.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            hints = (itemData.placeHolder ?: "").toString()
            // Removes the previous binding's watcher so a recycled field does not also validate
            // with the old item's rules and report for the old position.
            holder.textWatcher?.let { binding.etContent.removeTextChangedListener(it) }
            holder.textWatcher = binding.etContent.doAfterTextChanged { editable ->
                val text = editable?.toString().orEmpty()
                if (this.validate(itemData.isMandatoryField, itemData.validationFunctionList)) {
                    // The position is read when the text changes, not captured at bind time.
                    onValidInput.invoke(holder.bindingAdapterPosition to text)
                } else {
                    onInvalidInput.invoke(holder.bindingAdapterPosition to text)
                }
            }
            binding.etContent.filters = arrayOf(InputFilter.LengthFilter(itemData.maxInput))
            binding.etContent.inputType = itemData.inputType
            binding.etContent.contentDescription = itemData.editTextContentDescription
            binding.etContent.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            layoutType = itemData.layoutType
            // This runs after the watcher is attached, so a non-null defaultValue triggers
            // validation and a callback during binding. A null value leaves the field's existing
            // text unchanged.
            itemData.defaultValue?.let {
                binding.etContent.text =
                    Editable.Factory.getInstance().newEditable(it)
            }
            binding.layoutAlert.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            binding.layoutAlert.contentDescription = itemData.errorContentDescription
            binding.root.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            binding.root.contentDescription = itemData.containerContentDescription
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        HyperionTextField(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    )

    class ViewHolder(val view: HyperionTextField) : RecyclerView.ViewHolder(view) {
        var textWatcher: TextWatcher? = null
    }

    override fun getItemCount(): Int = itemList.size

    /**
     * Out-of-range indices are ignored. A valid index replaces itemList, which resets the
     * reference list and rebinds every row.
     */
    fun updateTextFieldValueByIndex(index: Int, value: String) {
        val newItemList = itemList.toMutableList()
        newItemList.getOrNull(index)?.let {
            newItemList[index] = it.copy(defaultValue = value)
            itemList = newItemList
        }
    }

    /**
     * Returns whether the field's current text passes. As a side effect it colors the state
     * indicator and hint, and shows or hides the error layout with the chosen result's message.
     */
    fun HyperionTextField.validate(
        isMandatoryField: Boolean,
        validationFunctionList: List<(String?) -> HyperionTextFieldValidationResult>
    ): Boolean {
        val textInput = this.binding.etContent.text?.toString() ?: ""
        // An optional field left blank is always valid; otherwise the last failing check wins.
        val validationResult = if (isMandatoryField || !textInput.isBlank()) {
            var validationResult = HyperionTextFieldValidationResult(true)
            // If the checks return invalid "A", then valid, then invalid "B", the result carries
            // "B". With no checks, or none failing, the default valid result and its default
            // colors are used.
            validationFunctionList.forEach {
                val result = it.invoke(textInput)
                if (!result.isValid) {
                    validationResult = result
                }
            }
            validationResult
        } else {
            HyperionTextFieldValidationResult(true)
        }

        val stateColor = if (validationResult.isValid) {
            validationResult.validColor
        } else {
            validationResult.errorColor
        }

        // When the text is valid the hint uses a fixed gray; the result's validColor only colors
        // the state indicator.
        val hintColor = if (validationResult.isValid) {
            R.color.hyperion_cool_gray_700
        } else {
            validationResult.errorColor
        }

        binding.textInputLayoutContent.setDefaultHintTextColor(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    this.context,
                    hintColor
                )
            )
        )

        binding.stateIndicator.setBackgroundResource(stateColor)
        binding.layoutAlert.visibility = if (validationResult.isValid) View.GONE else View.VISIBLE
        binding.tvError.text = validationResult.errorMessage
        return validationResult.isValid
    }

    /**
     * Validates only fields that are currently bound, using each index's model. It shows errors
     * but calls neither callback.
     */
    fun validateAll() {
        hyperionTextFieldReferenceList.forEachIndexed { index, hyperionTextField ->
            hyperionTextField?.validate(
                itemList[index].isMandatoryField,
                itemList[index].validationFunctionList
            )
        }
    }
}
