package com.evtetec.hkdluilib.view.scanner

/**
 * Constructor of [CameraAccessibility]
 * @param navbarTitleContentDescription [String]? content description of nav bar title
 * @param descriptionContentDescription [String]? content description of sub scan asset description
 * @param deniedBtnContentDescription [String]? content description of denied button
 * @param manualInputBtnContentDescription [String]? content description of manual input button
 * @param scanPromptContentDescription [String]? content description of scan prompt image
 * @param scanningContentDescription [String]? content description of scanning image
 * @param scanningTextContentDescription [String]? content description of scanning text
 */
data class CameraAccessibility (
    val navbarTitleContentDescription: String? = null,
    val descriptionContentDescription: String? = null,
    val deniedBtnContentDescription: String? = null,
    val manualInputBtnContentDescription: String? = null,
    val scanPromptContentDescription: String? = null,
    val scanningContentDescription: String? = null,
    val scanningTextContentDescription: String? = null,
)
