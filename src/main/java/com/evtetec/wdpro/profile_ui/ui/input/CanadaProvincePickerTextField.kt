/*
 * Fills a province picker at construction by pairing each Canadian province name with the code at
 * the same index into a State, then lets callers preselect an entry by code.
 */
package com.evtetec.wdpro.profile_ui.ui.input

import android.content.Context
import android.util.AttributeSet
import com.evtetec.wdpro.profile_ui.R
import com.evtetec.wdpro.profile_ui.model.State
import com.evtetec.wdpro.support.input.SelectionPickerField

class CanadaProvincePickerTextField(context: Context, attrs: AttributeSet?) :
    SelectionPickerField<State>(context, attrs) {
    private fun loadProvinces(context: Context) {
        val provinceNames = resources.getStringArray(R.array.canada_province_names)
        val provinceCodes = resources.getStringArray(R.array.canada_province_codes)
        // zip stops at the shorter array, so unequal lengths, say 13 names and 12 codes, silently
        // drop the unmatched name.
        loadContent(
            provinceNames
                .zip(provinceCodes) { provinceName, provinceCode ->
                    State(
                        provinceName,
                        provinceCode
                    )
                }
                .toTypedArray<State?>(),
            context.getString(R.string.province_dialog_title),
            context
        )
    }

    fun setSelectedProvinceByCode(code: String) {
        // Exact, case-sensitive match; an unknown code leaves the current selection as it is.
        val province = entries.firstOrNull { province -> province.code == code }
        if (province != null) {
            setSelectedEntry(province)
        }
    }

    init {
        loadProvinces(context)
    }
}
