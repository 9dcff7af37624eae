package com.evtetec.wdpro.ma.support.jam

/**
 * Config which defines [MAHyperionButton] configuration for [MAJamSectionResolutionsViewBuilder]
 */
data class MAJamSectionResolutionsViewBuilderConfig constructor(
    val bottomMargin: Int,
    val topMargin: Int
)
