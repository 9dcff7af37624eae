/*
 * Loads a picker of US states at construction, pairing each state name with the code at the same
 * index into a State, and lets callers preselect a state by its code.
 */
package com.evtetec.wdpro.profile_ui.ui.input

import android.content.Context
import android.util.AttributeSet
import com.evtetec.wdpro.profile_ui.R
import com.evtetec.wdpro.profile_ui.model.State
import com.evtetec.wdpro.support.input.SelectionPickerField

class StatePickerTextField(context: Context, attrs: AttributeSet?) :
    SelectionPickerField<State>(context, attrs) {
    private fun loadStates(context: Context) {
        val stateNames = resources.getStringArray(R.array.us_state_names)
        val stateCodes = resources.getStringArray(R.array.us_state_codes)
        // Names and codes must stay in the same order in both arrays, since zip pairs purely by
        // index.
        loadContent(stateNames
            .zip(stateCodes) { stateName, stateCode ->
                State(
                    stateName,
                    stateCode
                )
            }
            .toTypedArray<State?>(),
            context.getString(R.string.state_dialog_title),
            context
        )
    }

    fun setSelectedStateByCode(code: String) {
        // First exact match wins; no match leaves the selection untouched.
        val state = entries.firstOrNull { state -> state.code == code }
        if (state != null) {
            setSelectedEntry(state)
        }
    }

    init {
        loadStates(context)
    }
}
