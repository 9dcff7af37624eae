/*
 * Contract for producing radio-group accessibility text from an MAAccessibilityData: an
 * announcement message and a general message.
 */
package com.evtetec.wdpro.ma.accessibility.helper

import com.evtetec.wdpro.ma.accessibility.model.MAAccessibilityData

interface MAAccessibilityRadioGroupHelper {

    fun getOnAnnounceAccessibilityMessage(data: MAAccessibilityData): String

    fun getAccessibilityMessage(data: MAAccessibilityData): String

}
