package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.squareup.moshi.JsonClass

/**
 * Progress indicator formats.
 */
sealed interface ProgressIndicatorFormat {
    /**
     * Progress indicator format type.
     */
    val formatType: ProgressIndicatorFormatType

    /**
     * Progress indicator format with a text.
     *
     * @param text The progress indicator text
     */
    @JsonClass(generateAdapter = true)
    class Text(
        val text: String,
    ) : ProgressIndicatorFormat {
        /**
         * Every Text instance reports this same fixed type.
         */
        override val formatType = ProgressIndicatorFormatType.Text
    }

    /**
     * Enum type for progress indicator format.
     */
    @Suppress("EnumEntryName")
    enum class ProgressIndicatorFormatType {
        Text;

        companion object : MessageFormat.FormatType.EnumValueTypeHelper<ProgressIndicatorFormatType> {
            /**
             * This is an exact, case-sensitive match on the entry name. An unknown name gives null
             * instead of the exception valueOf would throw.
             */
            override fun enumValueOfOrNull(name: String): ProgressIndicatorFormatType? =
                entries.find { it.name == name }
        }
    }
}
