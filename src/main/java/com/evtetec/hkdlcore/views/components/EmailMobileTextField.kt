/*
 * A vertical LinearLayout that inflates its binding and, as the text changes, toggles the
 * area-code row and the remove button. Callers set an area code and a listener. When editing ends,
 * the listener receives the stored area code and the trimmed input. Error text appears in a
 * separate alert layout controlled by setErrorState.
 */
package com.evtetec.hkdlcore.views.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.widget.doAfterTextChanged
import com.evtetec.hkdlcore.databinding.EmailMobileTextFieldBinding
import com.evtetec.hkdlcore.di.HKDLCoreConfig
import com.evtetec.hkdlcore.di.interfaces.HKDLCoreComponentProvider
import javax.inject.Inject

/**
 * One field for an email address or a mobile number. Input without "@" is a phone number, shown
 * with its area code; the listener gets the area code and the input when editing ends (focus
 * lost, the keyboard action, or the input cleared).
 */
class EmailMobileTextField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout's views become this LinearLayout's children.
     */
    val binding: EmailMobileTextFieldBinding =
        EmailMobileTextFieldBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Injected only outside edit mode and only when the application provides the core component;
     * reading it otherwise throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var config: HKDLCoreConfig

    private var areaCode: String = ""
    private var onEditEnd: ((areaCode: String, userInput: String) -> Unit)? = null

    private val userInput: String
        get() = binding.etEmailMobile.text?.toString()?.trim().orEmpty()

    init {
        orientation = VERTICAL
        if (!isInEditMode) {
            (context.applicationContext as? HKDLCoreComponentProvider)?.getHKDLCoreComponent()?.inject(this)
        }
        with(binding) {
            etEmailMobile.doAfterTextChanged { showInputState() }
            // Losing focus both hides the state indicator and reports the end of editing.
            etEmailMobile.setOnFocusChangeListener { _, hasFocus ->
                stateIndicator.visibility = if (hasFocus) View.VISIBLE else View.GONE
                if (!hasFocus) notifyEditEnd()
            }
            // Returning false leaves the action unconsumed, so the EditText's default editor
            // handling still runs.
            etEmailMobile.setOnEditorActionListener { _, _, _ ->
                notifyEditEnd()
                false
            }
            imgRemove.setOnClickListener {
                // Clearing fires doAfterTextChanged, which hides the remove button before the
                // listener hears the empty input.
                etEmailMobile.text?.clear()
                notifyEditEnd()
            }
        }
        // Sets the visibility for the starting text, since the text watcher fires only on later
        // changes.
        showInputState()
    }

    fun setAreaCode(areaCode: String) {
        this.areaCode = areaCode
        // An empty area code shows nothing; "852" shows "+852".
        binding.tvAreaCode.text = if (areaCode.isEmpty()) "" else "+$areaCode"
    }

    fun setUserInput(userInput: String) {
        // setText fires the text watcher, which updates visibility, but does not call the edit-end
        // listener.
        binding.etEmailMobile.setText(userInput)
    }

    fun setOnEditEndListener(listener: (areaCode: String, userInput: String) -> Unit) {
        onEditEnd = listener
    }

    /** Shows [message] under the field while [isError]; clears it otherwise. */
    fun setErrorState(isError: Boolean, message: String? = null) {
        binding.layoutAlert.visibility = if (isError) View.VISIBLE else View.GONE
        binding.tvError.text = if (isError) message.orEmpty() else ""
    }

    private fun showInputState() {
        val input = userInput
        binding.imgRemove.visibility = if (input.isEmpty()) View.GONE else View.VISIBLE
        // Visible only for non-empty input without '@': "91234567" shows the row, while "a@b" and
        // "" hide it.
        binding.areaCodeLayout.visibility =
            if (input.isNotEmpty() && !input.contains("@")) View.VISIBLE else View.GONE
    }

    private fun notifyEditEnd() {
        // The stored area code is passed even when the input is an email address.
        onEditEnd?.invoke(areaCode, userInput)
    }
}
