/*
 * Alternative transform that takes the icon text straight from a string resource, with no hex
 * parsing or Result wrapping, so a bad resource id throws.
 */
@file:JvmName("MAPeptasiaHexToPeptasiaIconMapperKt")

package com.evtetec.wdpro.ma.support.images.peptasia

import android.content.Context

import com.evtetec.wdpro.ma.support.images.MAImageAssetType

fun MAPeptasiaHexToPeptasiaIconMapper.transform(
    context: Context,
    peptasiaStringRes: Int
): MAImageAssetType.MAPeptasiaIcon {
    val code = context.getString(peptasiaStringRes)
    return MAImageAssetType.MAPeptasiaIcon(code)
}
