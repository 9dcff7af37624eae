/*
 * A labelled text input built from an inflated layout and configured from the XML attributes for
 * hints, layoutType, imeOptions and maxLength. The constructor reads those attributes, then
 * renderLayout applies the layout type, hint colour and listeners once. In PASSWORD mode, a toggle
 * text flips isShowPassword and switches the edit text between plain and masked input. Focus shows
 * or hides a state indicator.
 */
package com.evtetec.hkdlcore.views.components

import android.content.Context
import android.content.res.ColorStateList
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evtetec.hkdlcore.R
import com.evtetec.hkdlcore.databinding.HyperionTextFieldBinding
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.extensions.setAutoBold

class HyperionTextField : LinearLayout {

    lateinit var binding: HyperionTextFieldBinding

    var isShowPassword = false

    /**
     * The setter writes straight to the binding, so it must not run before binding is inflated;
     * the constructor inflates first.
     */
    var hints: String = ""
        set(value) {
            field = value
            binding.textInputLayoutContent.hint = hints
        }

    /**
     * Only renderLayout reads this, and only during construction, so assigning it later does not
     * change the views.
     */
    var layoutType: LayoutType = LayoutType.NORMAL

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        if (isInEditMode) {
            View.inflate(context, R.layout.hyperion_text_field, this)
        } else {
            binding = HyperionTextFieldBinding.inflate(LayoutInflater.from(context), this, true)
            val attributes = context.theme.obtainStyledAttributes(
                attrs, R.styleable.HyperionTextField, 0, 0
            )

            try {
                hints = attributes.getString(R.styleable.HyperionTextField_hints) ?: ""
                // An unknown or missing value falls back to NORMAL through fromInt; for example, 7
                // gives NORMAL.
                layoutType = LayoutType.fromInt(attributes.getInteger(R.styleable.HyperionTextField_layoutType, 0))
                binding.etContent.imeOptions = attributes.getInt(R.styleable.HyperionTextField_android_imeOptions, EditorInfo.IME_NULL)
                // A missing maxLength becomes Int.MAX_VALUE, so the filter never trims. The new
                // array replaces any filters the edit text already had.
                binding.etContent.filters = arrayOf(InputFilter.LengthFilter(attributes.getInt(R.styleable.HyperionTextField_android_maxLength, Int.MAX_VALUE)))
            } finally {
                // Recycling in finally returns the TypedArray even when a read throws.
                attributes.recycle()
            }
            renderLayout()
        }
    }

    private fun renderLayout() {
        // DROPDOWN falls into else and leaves the toggle and input type as the layout file set
        // them.
        when (layoutType) {
            LayoutType.PASSWORD -> {
                binding.tvHideShow.visibility = View.VISIBLE
                // isShowPassword starts false, so the field first shows masked input, and the
                // toggle shows the localized "show" label.
                setShowHidePassword(isShowPassword)
            }
            LayoutType.NORMAL -> {
                binding.tvHideShow.visibility = View.GONE
                binding.etContent.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            }
            else -> {}
        }
        with(binding) {
            textInputLayoutContent.hint = hints
            textInputLayoutContent.defaultHintTextColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.hyperion_cool_gray_700))
            tvHideShow.setAutoBold()
            // The listener is attached for every layout type, but the toggle is only visible in
            // PASSWORD mode.
            binding.tvHideShow.setOnClickListener {
                isShowPassword = !isShowPassword
                setShowHidePassword(isShowPassword)
            }
            etContent.setOnFocusChangeListener { _, hasFocus ->
                binding.stateIndicator.visibility = if (hasFocus) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * The parameter shadows the property; the caller passes the property after flipping it. Plain
     * TYPE_CLASS_TEXT drops the password variation so that the characters become readable.
     */
    private fun setShowHidePassword(isShowPassword: Boolean) {
        if (isShowPassword) {
            binding.tvHideShow.text = context.localize("login_form.password.hide")
            binding.etContent.inputType = InputType.TYPE_CLASS_TEXT
        } else {
            binding.tvHideShow.text = context.localize("login_form.password.show")
            binding.etContent.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
    }

    fun clearUserInput() {
        binding.etContent.text?.clear()
    }

    fun setOnEditorActionListener(l: TextView.OnEditorActionListener) {
        binding.etContent.setOnEditorActionListener(l)
    }

    enum class LayoutType(val id: Int) {
        NORMAL(0),
        PASSWORD(1),
        DROPDOWN(2);

        companion object {
            /**
             * A linear search on id; any value that matches nothing returns NORMAL rather than
             * failing.
             */
            fun fromInt(value: Int) = values().firstOrNull { it.id == value } ?: NORMAL
        }
    }
}
