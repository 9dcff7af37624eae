/*
 * Binds a nullable TextDTO onto a TextView, using empty text and an empty description when the
 * data is missing.
 */
package com.evtetec.wdpro.park.checklist

import android.content.Context
import android.widget.TextView

import com.evtetec.wdpro.facility.flex.TextDTO
import com.evtetec.wdpro.support.flex.ColorUI

import app.di4.ColorResources

fun TextView.bindText(textData: TextDTO?, context: Context) {
    text = textData?.text ?: ""
    contentDescription = textData?.accessibility ?: ""
    // Black and transparent are the default colors passed to ColorUI.
    setTextColor(ColorUI(textData?.textColor).getColor(context, ColorResources.black))
    setBackgroundColor(ColorUI(textData?.backgroundColor).getColor(context, ColorResources.transparent))
}
