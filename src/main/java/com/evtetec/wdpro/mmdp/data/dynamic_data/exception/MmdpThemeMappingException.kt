/*
 * Exception for a theme that could not be mapped; its message is fixed text plus any non-empty
 * extra info.
 */
package com.evtetec.wdpro.mmdp.data.dynamic_data.exception

class MmdpThemeMappingException(
    additionalInfo: String? = null
) : Exception(
    buildString {
        append(ERROR_MESSAGE)
        /**
         * With additionalInfo "x" the message is "Error mapping a theme, additional stack info:
         * x"; null or "" leaves only the fixed text.
         */
        if (!additionalInfo.isNullOrEmpty()) {
            append(", additional stack info: $additionalInfo")
        }
    }
) {

    companion object {
        private const val ERROR_MESSAGE = "Error mapping a theme"
    }
}
