/*
 * Models a parcelable color given as an int, a color resource or a hex string, and resolves any of
 * them to a color int inside a Result. Only resource colors need a Context, which is read with its
 * theme; hex parsing errors become a failure instead of being thrown.
 */
package com.evtetec.wdpro.ma.support.core.graphics

import android.content.Context
import android.graphics.Color
import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat
import com.evtetec.wdpro.ma.support.core.result.Result
import kotlinx.parcelize.Parcelize

sealed class MAColorType : Parcelable {

    fun toColorInt(context: Context? = null): Result<Int> {
        return when (this) {
            is MAResourceColor -> {
                context?.let { Result.Success(ResourcesCompat.getColor(context.resources, colorReference, context.theme)) }
                        ?: Result.Failure(MAUnableToParseContextWasNullException())
            }
            is MAHexColor -> {
                try {
                    Result.Success(Color.parseColor(hexCode))
                } catch (exception: Exception) {
                    // Any parse exception is caught here; a null message is passed on as an empty
                    // string.
                    Result.Failure(MAUnableToParseColorException(exception.message.orEmpty()))
                }
            }
            is MAIntColor -> Result.Success(color)
        }
    }

    @Parcelize
    data class MAIntColor(val color: Int) : MAColorType()

    @Parcelize
    data class MAResourceColor(@ColorRes val colorReference: Int) : MAColorType()

    @Parcelize
    data class MAHexColor(val hexCode: String) : MAColorType()
}
