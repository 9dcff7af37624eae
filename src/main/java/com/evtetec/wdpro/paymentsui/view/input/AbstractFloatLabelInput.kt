/*
 * A vertical LinearLayout that puts a small label TextView above a child EditText. The label
 * animates up to show either its label text or a validation error, and animates down to hide. XML
 * attributes are read first, then the label view is built and added. The EditText, added later, is
 * captured in addView, which attaches the text watcher, the focus handler and an accessibility
 * delegate. When a field that has been focused loses focus, validate fills errorText and valid,
 * and updateValidationState then shows the label or the error. Accessibility importance moves
 * between the container and the EditText as focus changes.
 */
package com.evtetec.wdpro.paymentsui.view.input

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.evtetec.wdpro.R
import com.evtetec.wdpro.support.R as SupportR
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder
import com.evtetec.wdpro.support.input.validation.Validator

open class AbstractFloatLabelInput(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    companion object {
        @JvmStatic
        fun isErrorShown(input: AbstractFloatLabelInput): Boolean = input.errorShown

        @JvmStatic
        fun hideLabelForInput(input: AbstractFloatLabelInput) {
            input.hideLabel()
        }

        @JvmStatic
        fun showLabelForInput(input: AbstractFloatLabelInput) {
            input.showLabel()
        }

        /**
         * Registered listeners run before validation. On blur, updateValidationState acts only if
         * dirty. On focus, dirty becomes true, so a field that has never been focused shows no
         * error.
         */
        private fun handleFocusChange(input: AbstractFloatLabelInput, view: View, hasFocus: Boolean) {
            for (changeListener in input.onFocusChangeListeners) {
                changeListener.onFocusChange(view, hasFocus)
            }
            if (hasFocus.not()) {
                input.updateValidationState()
            } else {
                input.dirty = true
            }

            input.setAccessibilityFocus(hasFocus)
        }
    }

    /**
     * Set only when an EditText child is added. Any method that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var editText: EditText

    private lateinit var labelText: String

    protected var labelColor: Int = 0

    protected var labelErrorColor: Int = 0

    protected var labelFont = R.font.inspire_roman

    protected var labelBottomMargin: Int = 6

    protected lateinit var errorMessage: String

    protected var isRequired: Boolean = false

    /**
     * Written by validate: empty when the input is valid, otherwise the message of the first check
     * that failed.
     */
    protected var errorText = ""

    private var showErrorIcon: Boolean = true

    private var collapseLabel: Boolean = false

    /**
     * Set true on the first focus gain and never cleared in this class. It gates
     * updateValidationState.
     */
    protected var dirty: Boolean = false

    private var valid = true

    /**
     * True while the label shows an error. showLabel and hideLabel reset it, and showError uses it
     * to skip repeated animations.
     */
    private var errorShown: Boolean = false

    /**
     * Holds the EditText's own hint, or labelText when the child has none. hideLabel puts it back
     * into the field.
     */
    private var childHint: String? = null

    /**
     * Captured in addView so that showLabel can undo the error colouring that showError applies to
     * the field's text.
     */
    private var childColor: Int = 0

    private var childHintColor: Int = 0

    protected val validators: MutableList<Validator> = ArrayList()

    protected lateinit var labelTextView: TextView

    protected var onFocusChangeListeners: MutableList<View.OnFocusChangeListener> = ArrayList()

    private val textWatcher = FloatLabelTextWatcher(this)

    /**
     * readAttributes must run before initViews, because initViews reads labelColor, labelFont,
     * labelBottomMargin and collapseLabel.
     */
    init {
        readAttributes(attrs)
        initViews()
    }

    private fun hideLabel() {
        // isShown also needs the view attached and every ancestor visible. A label that is already
        // hidden is left untouched and is not animated again.
        if (labelTextView.isShown) {
            errorShown = false
            labelTextView.startAnimation(
                AnimationUtils.loadAnimation(context, SupportR.anim.txt_go_down)
            )
            // GONE releases the label's height when collapseLabel is set. INVISIBLE keeps the row
            // height, so the field does not jump.
            labelTextView.visibility = if (collapseLabel) View.GONE else View.INVISIBLE
            childHint?.let { editText.hint = childHint }
        }
    }

    private fun showError() {
        // Also runs when the error is already shown but the message differs. A different failing
        // validator therefore still updates the text and replays the animation.
        if (!errorShown || labelTextView.text != errorText) {
            labelTextView.text = errorText
            if (showErrorIcon) {
                labelTextView.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.error_icon,
                    0, 0, 0
                )
                labelTextView.compoundDrawablePadding = resources.getDimensionPixelOffset(R.dimen.margin_2)
            }
            labelTextView.setTextColor(labelErrorColor)
            // Both the typed text and the hint take the error colour. showLabel restores the
            // colours captured in addView.
            editText.setTextColor(labelErrorColor)
            editText.setHintTextColor(labelErrorColor)
            errorShown = true
            labelTextView.visibility = View.VISIBLE
            labelTextView.startAnimation(
                AnimationUtils.loadAnimation(context, SupportR.anim.txt_go_up)
            )
        }
    }

    private fun showLabel() {
        // Runs when the label is hidden or currently showing an error. This lets a corrected field
        // switch back from error text, colour and icon to the plain label.
        if (!labelTextView.isShown || errorShown) {
            labelTextView.text = labelText
            labelTextView.setTextColor(labelColor)
            editText.setTextColor(childColor)
            editText.setHintTextColor(childHintColor)
            labelTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            errorShown = false
            labelTextView.visibility = View.VISIBLE
            labelTextView.startAnimation(
                AnimationUtils.loadAnimation(context, SupportR.anim.txt_go_up)
            )
        }
    }

    /**
     * initViews adds the label through this override too. A TextView is not an EditText, so only
     * an EditText child is captured here.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        if (child is EditText) {
            childHint = if (child.hint != null) {
                child.hint.toString()
            } else {
                labelText
            }
            labelTextView.text = labelText
            editText = child
            editText.addTextChangedListener(textWatcher)
            // Replaces any focus listener set directly on the EditText. Other code receives focus
            // changes through onFocusChangeListeners, which handleFocusChange calls.
            editText.setOnFocusChangeListener { view, hasFocus -> handleFocusChange(this, view, hasFocus) }
            // Read here, after the child's own attributes have been applied, so showLabel restores
            // the field's styled colours.
            childColor = editText.currentTextColor
            childHintColor = editText.currentHintTextColor
            setupAccessibility()
        }
    }

    fun addValidator(v: Validator) {
        validators.add(v)
    }

    open fun getEditTextValue(): String = editText.text.toString()

    open fun getInputType() = R.string.accessibility_float_label_text_field

    open fun getAccessibilityLabel(): String {
        val text: CharSequence? = editText.text
        // Example: an empty field whose hint is "Card number" returns "Card number". Once text is
        // typed, it returns labelText.
        return if (text.isNullOrEmpty() && childHint != null) {
            childHint!!
        } else {
            labelText
        }
    }

    /**
     * The container gets the field text plus the double-tap hint. The returned string has no hint,
     * and the delegate assigns it to the EditText.
     */
    fun updateContentDescription(): String {
        val contentDescription = ContentDescriptionBuilder(context)
        val editTextText = getEditTextAccessibilityText()
        contentDescription.appendText(editTextText)
        contentDescription.appendResource(R.string.accessibility_double_tap_to_activate)
        setContentDescription(contentDescription.toString())
        return editTextText
    }

    fun getEditTextAccessibilityText(): String {
        val builder = ContentDescriptionBuilder(context)
        builder.appendResource(getInputType())
        // Only a single asterisk at the end is replaced: "Name*" becomes "Name Required".
        builder.appendText(getAccessibilityLabel().replace("\\*$".toRegex(), " Required"))
        // The full inputType is compared for equality. The typed value is left out only when
        // inputType equals one of these two values exactly.
        if (editText.inputType != numberPassword
            && editText.inputType != textPassword
        ) {
            builder.appendValue(getEditTextValue())
        }
        return builder.toString()
    }

    /**
     * Does nothing until the field has been focused at least once.
     */
    fun updateValidationState() {
        if (dirty) {
            validate()
            if (valid) {
                showLabel()
            } else {
                showError()
            }
        }
    }

    /**
     * Missing string attributes become empty strings. Recycling happens in finally, so the
     * TypedArray is released even if a read throws.
     */
    fun readAttributes(attrs: AttributeSet) {
        val attrArray = context.obtainStyledAttributes(attrs, R.styleable.AbstractFloatLabelInput)
        try {
            labelErrorColor = attrArray.getColor(
                R.styleable.AbstractFloatLabelInput_labelErrorColor,
                ContextCompat.getColor(context, R.color.payment_hyper_link)
            )
            labelText = attrArray.getString(R.styleable.AbstractFloatLabelInput_labelText).orEmpty()
            labelColor = attrArray.getColor(
                R.styleable.AbstractFloatLabelInput_labelColor,
                ContextCompat.getColor(context, R.color.payment_card_text)
            )
            labelFont = attrArray.getResourceId(R.styleable.AbstractFloatLabelInput_labelFont, labelFont)
            // The fallback of 6 is raw pixels, and it overwrites the field's initial value.
            labelBottomMargin = attrArray.getDimensionPixelSize(R.styleable.AbstractFloatLabelInput_labelBottomMargin, 6)
            isRequired = attrArray.getBoolean(R.styleable.AbstractFloatLabelInput_requiredField, false)
            errorMessage = attrArray.getString(R.styleable.AbstractFloatLabelInput_errorMessage).orEmpty()
            showErrorIcon = attrArray.getBoolean(R.styleable.AbstractFloatLabelInput_showErrorIcon, true)
            collapseLabel = attrArray.getBoolean(R.styleable.AbstractFloatLabelInput_collapseLabel, false)
        } finally {
            attrArray.recycle()
        }
    }

    /**
     * Leaves a null hint as null and turns any set hint into an empty string.
     */
    protected fun clearEditTextHint() {
        if (editText.hint != null) {
            editText.hint = ""
        }
    }

    fun initViews() {
        orientation = LinearLayout.VERTICAL
        labelTextView = TextView(context)
        labelTextView.setTextColor(labelColor)
        labelTextView.typeface = ResourcesCompat.getFont(context, labelFont)
        labelTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        labelTextView.isSingleLine = true
        // The label is hidden from accessibility. Its text reaches users through the container's
        // content description instead.
        labelTextView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.bottomMargin = labelBottomMargin
        labelTextView.layoutParams = lp
        addView(labelTextView)
        labelTextView.visibility = if (collapseLabel) View.GONE else View.INVISIBLE
    }

    /**
     * The container starts as the accessible element. The EditText stays excluded until
     * setAccessibilityFocus(true).
     */
    open fun setupAccessibility() {
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        editText.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO

        editText.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onPopulateAccessibilityEvent(host: View, event: AccessibilityEvent) {
                super.onPopulateAccessibilityEvent(host, event)
                // A click moves accessibility to the EditText. The description is rebuilt on every
                // populated event, so it follows the current value.
                if (event.eventType == AccessibilityEvent.TYPE_VIEW_CLICKED) {
                    setAccessibilityFocus(true)
                }
                host.contentDescription = updateContentDescription()
            }
        }
    }

    /**
     * Marks the field valid without running any validators. The caller decides whether the label
     * shows.
     */
    fun updateLabelState(showLabel: Boolean) {
        valid = true
        if (showLabel) {
            showLabel()
        } else {
            hideLabel()
        }
    }

    /**
     * Exactly one of the container and the EditText is important for accessibility at a time.
     * Releasing focus also clears the EditText's input focus.
     */
    protected open fun setAccessibilityFocus(enable: Boolean) {
        if (enable) {
            editText.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            editText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        } else {
            editText.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            editText.clearFocus()
        }
    }

    /**
     * Updates both the stored text and the view, so later showLabel calls and accessibility labels
     * use the new value.
     */
    fun setLabelText(labelText: String) {
        this.labelText = labelText
        labelTextView.text = labelText
    }

    /**
     * The required check runs first, then validators in the order they were added, stopping at the
     * first failure. Example: a required field holding "  " is blank, so errorText becomes
     * errorMessage.
     */
    fun validate() {
        errorText = ""
        if (isRequired && editText.text.isBlank()) {
            errorText = errorMessage
            valid = false
            return
        }
        for (v in validators) {
            if (!v.validate(editText.text.toString())) {
                errorText = v.errorMessage
                valid = false
                return
            }
        }
        valid = true
    }

    // Password input types whose entered value is left out of the spoken description
    private val numberPassword = 18

    /**
     * Bitwise OR joins the text class with the password variation into one inputType value.
     */
    private val textPassword = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
}
