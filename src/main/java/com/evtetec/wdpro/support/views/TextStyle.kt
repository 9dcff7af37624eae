/*
 * Lists two text style values, regular and underlined.
 */
package com.evtetec.wdpro.support.views

enum class TextStyle {
    regular, underlined
}
