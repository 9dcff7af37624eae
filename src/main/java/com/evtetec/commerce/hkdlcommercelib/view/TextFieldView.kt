/*
 * A composite input field inflates its layout into itself and shows a label above the edit text
 * only while the text is non-blank. It also draws an indicator bar that appears on focus or on
 * error. bind applies a TextFieldDisplayModel and keeps it, so the focus listener can later check
 * its error. Text-change watchers added through setAfterTextChangeListener toggle the label on
 * each edit before calling the caller's callback.
 */
package com.evtetec.commerce.hkdlcommercelib.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceTextFieldV2Binding

/**
 * The base input field.
 */
internal class TextFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this with attach set to true adds the inflated views directly as children of this
     * LinearLayout.
     */
    private var binding: CommerceTextFieldV2Binding =
        CommerceTextFieldV2Binding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Stays null until bind is called, so before that the indicator reacts to focus alone.
     */
    private var displayModel: TextFieldDisplayModel? = null

    init {
        // The indicator stays visible while focused or while the bound model has an error; for
        // example, losing focus with a null error hides it.
        binding.editText.setOnFocusChangeListener { _, hasFocus ->
            binding.indicator.visibility = if (hasFocus || displayModel?.error != null) {
                VISIBLE
            } else {
                GONE
            }
        }
    }

    /**
     * Binds a [TextFieldDisplayModel] object to the TextFieldView.
     */
    fun bind(displayModel: TextFieldDisplayModel) = with(binding) {
        this@TextFieldView.displayModel = displayModel
        // The label is shown only if the field already holds non-blank text, so binding an empty
        // field keeps it hidden until the user types.
        label.visibility =
            if (editText.text != null && !editText.text.isNullOrBlank()) VISIBLE else GONE
        label.text = displayModel.label
        label.contentDescription = displayModel.labelContentDescription
        label.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        editText.hint = displayModel.placeHolder
        editText.inputType = displayModel.inputType
        editText.contentDescription = displayModel.editTextContentDescription
        editText.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        show.visibility = if (displayModel.showButtonLabel != null) VISIBLE else GONE
        show.text = displayModel.showButtonLabel
        errorContainer.visibility = if (displayModel.error != null) VISIBLE else GONE
        error.text = displayModel.error
        error.contentDescription = displayModel.errorContentDescription
        error.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        // The indicator is set from the error alone, even if the field has focus; focus is only
        // considered again on the next focus change.
        indicator.visibility =
            if (displayModel.error != null) VISIBLE else GONE
        indicator.setBackgroundResource(
            if (displayModel.error != null) R.color.hyperion_color_orange_700 else R.color.hyperion_blue_actionable
        )
    }

    /**
     * Sets the afterTextChanged listener.
     */
    fun setAfterTextChangeListener(afterTextChangeListener: (String?) -> Unit) {
        // Each call adds a further watcher, and earlier ones stay attached and also run.
        binding.editText.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) = s?.toString().let {
                // This uses the same rule as bind, so null or whitespace-only text hides the
                // label.
                binding.label.visibility = if (it != null && it.isNotBlank()) VISIBLE else GONE
                afterTextChangeListener.invoke(it)
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                // No implementation
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // No implementation
            }
        })
    }

    /**
     * Sets an array of InputFilter on the View object's editText.
     */
    fun setEditTextFilter(filterList: Array<InputFilter>) {
        // The given array replaces the whole current filter list.
        binding.editText.filters = filterList
    }

    /**
     * Sets a character sequence value to View object's editText.
     */
    fun setEditTextValue(charSequence: CharSequence) {
        // Setting text fires the attached watchers, so label visibility and any change listener
        // update too.
        binding.editText.text = Editable.Factory.getInstance().newEditable(charSequence)
    }

    /**
     * Sets the click listener of the show button.
     */
    fun setShowButtonOnClickListener(
        onClickShow: () -> Unit
    ) {
        binding.show.setOnClickListener { onClickShow.invoke() }
    }
}
