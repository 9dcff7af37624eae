/*
 * Parses a hex string into a one-character icon code, so "e900" becomes the character U+E900;
 * non-hex or empty input comes back as Failure instead of throwing.
 */
package com.evtetec.wdpro.ma.support.images.peptasia

import com.evtetec.wdpro.ma.support.core.result.Result
import com.evtetec.wdpro.ma.support.images.MAImageAssetType

import javax.inject.Inject

class MAPeptasiaHexToPeptasiaIconMapper @Inject constructor() {

    fun transform(peptasiaHex: String): Result<MAImageAssetType.MAPeptasiaIcon> = try {
        val code = Character.toString(peptasiaHex.toInt(16).toChar())
        Result.Success(MAImageAssetType.MAPeptasiaIcon(code))
    } catch (error: Exception) {
        Result.Failure(error)
    }
}
