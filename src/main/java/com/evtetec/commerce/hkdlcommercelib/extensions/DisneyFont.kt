package com.evtetec.commerce.hkdlcommercelib.extensions

import com.evtetec.commerce.hkdlcommercelib.R

/**
 * Maps each font weight to its bundled font resource id in R.font.
 */
enum class DisneyFont(val fontID: Int) {
    Heavy(R.font.inspiretwdc_heavy),
    Roman(R.font.inspiretwdc_roman),
    Black(R.font.inspiretwdc_black)
}
