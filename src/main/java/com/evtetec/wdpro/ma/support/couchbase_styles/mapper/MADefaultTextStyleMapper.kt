/*
 * Converts a raw CMS text style into an MATextStyle, resolving the typeface name to a local font
 * resource through MALocalFontResProvider. No field may be missing. A null field makes
 * requireNotNull throw IllegalArgumentException, and a name the provider cannot resolve throws
 * MAFontNotFoundException.
 */
package com.evtetec.wdpro.ma.support.couchbase_styles.mapper

import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper
import com.evtetec.wdpro.ma.support.couchbase_styles.MAFontNotFoundException
import com.evtetec.wdpro.ma.support.couchbase_styles.MALocalFontResProvider
import com.evtetec.wdpro.ma.support.couchbase_styles.model.MATextHexColor
import com.evtetec.wdpro.ma.support.couchbase_styles.model.MATextStyle
import com.evtetec.wdpro.ma.support.couchbase_styles.model.raw.MARawTextStyle

class MADefaultTextStyleMapper(
    private val localFontResProvider: MALocalFontResProvider,
) : ModelMapper<MARawTextStyle, MATextStyle> {
    /**
     * A null typeface fails in requireNotNull before the provider is asked, and that failure
     * carries no custom message.
     */
    override fun map(input: MARawTextStyle): MATextStyle =
        MATextStyle(
            font = localFontResProvider.getLocalResForId(requireNotNull(input.typeface))
                ?: throw MAFontNotFoundException(input.typeface),
            size = requireNotNull(input.size) { "Font size was null for ${input.typeface}" }.toInt(),
            color = MATextHexColor(requireNotNull(input.color) { "Color was null for ${input.typeface}" }),
        )
}
