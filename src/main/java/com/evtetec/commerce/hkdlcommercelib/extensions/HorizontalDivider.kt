/*
 * Maps each divider shade to its drawable resource, exposed through id.
 */
package com.evtetec.commerce.hkdlcommercelib.extensions

import com.evtetec.commerce.hkdlcommercelib.R

enum class HorizontalDivider(val id: Int) {
    CoolGrey100(R.drawable.commerce_horizontal_divider_100),
    CoolGrey300(R.drawable.commerce_horizontal_divider_300),
}
