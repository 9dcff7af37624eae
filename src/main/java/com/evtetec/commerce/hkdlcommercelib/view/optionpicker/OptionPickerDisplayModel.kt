package com.evtetec.commerce.hkdlcommercelib.view.optionpicker

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import com.evtetec.commerce.hkdlcommercelib.R

/**
 * [OptionPickerDisplayModel] model of data to be represented, in UI
 * @param title CharSequence, Title of the Option picker
 * @param titleTextColorRes Int, Title text color resource
 * @param subtitle  CharSequence?, Subtitle of the Option picker
 * @param subtitleTextColorRes Int?, Subtitle color resource
 * @param subtitleIcon Int?, Drawable resource of the icon in subtitle view
 * @param subTitleFontSize Int, Subtitle font size dimension resource
 * @param optionItems list of [OptionItemDisplayModel]
 * @param defaultSelectedIndexes list of indexes
 * @param minSelection Required minimum options to select. Defaults to 1
 * @param maxSelection Maximum number of options allowed to select. Default to 3.
 */
data class OptionPickerDisplayModel(
    val containerContentDescription: String? = null,
    val titleContentDescription: String? = null,
    val subtitleContentDescription: String? = null,
    val listContainerContentDescription: String? = null,
    val title: CharSequence,
    @ColorRes val titleTextColorRes: Int = R.color.hyperion_slate_900, // default text color
    val subtitle: CharSequence? = null,
    @ColorRes val subtitleTextColorRes: Int? = null,
    @DrawableRes val subtitleIcon: Int? = null,
    @DimenRes val subTitleFontSize: Int = R.dimen.font_size_12, // default font-size
    val optionItems: List<OptionItemDisplayModel>,
    val defaultSelectedIndexes: List<Int>,
    val minSelection: Int = 1, //default min option to select
    val maxSelection: Int = 3 //default max options to select
)
