package com.evtetec.hkdluilib.view.selectorrow

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import b3.b0_2
import designsystem.Colors

/**
 * CircleOptionSelectorRowComposeDisplayModel
 * data model of information that is ready to display on a circle option selector row
 */
data class CircleOptionSelectorRowComposeDisplayModel(
    val id: String,
    val isError: Boolean = false, //true -> display error information
    val remark: String? = null,
    val subtitle: String? = null,
    val subtitleValidColor: Int = Colors.hyperion_blue_600,
    val subtitleErrorColor: Int = Colors.hyperion_orange_700,
    val subtitleIconRes: Int? = null,
    val subtitleIconSize: Dp = 14.dp,
    val subtitleFontSize: TextUnit = 12.sp,
    val subtitleFontType: b0_2 = b0_2.b.e(),
    val listOfOptionItem: List<OptionCircleButtonDisplayModel>
)
