/*
 * Declares the format for replies to a choices message, whose only kind is Selections, and one
 * concrete class carrying the options the user picked.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.squareup.moshi.JsonClass

interface ChoicesResponseFormat : MessageFormat {
    override val formatType: ChoicesResponseFormatType

    enum class ChoicesResponseFormatType : MessageFormat.FormatType {
        Selections;

        companion object : MessageFormat.FormatType.EnumValueTypeHelper<ChoicesResponseFormatType> {
            /**
             * Matches by exact, case-sensitive constant name and returns null for an unknown name
             * instead of throwing as valueOf does.
             */
            override fun enumValueOfOrNull(name: String): ChoicesResponseFormatType? {
                for (type in ChoicesResponseFormatType.values()) {
                    if (type.name == name) {
                        return type
                    }
                }
                return null
            }
        }
    }

    @JsonClass(generateAdapter = true)
    class ChoicesResponseSelectionsFormat(
        val selectedOptions: List<OptionItem.SelectionsOptionItem>
    ) : ChoicesResponseFormat {
        /**
         * Declared in the body, not the constructor, so the paired JSON adapter neither reads nor
         * writes formatType, and it is always Selections.
         */
        override val formatType: ChoicesResponseFormatType = ChoicesResponseFormatType.Selections
    }
}
