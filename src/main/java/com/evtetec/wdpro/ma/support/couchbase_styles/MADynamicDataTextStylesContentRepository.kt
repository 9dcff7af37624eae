/*
 * Looks up one text style by ID in the styles document held by the DAO and turns it into a
 * ready-to-use MATextStyle. get reads the document, then its textStyling map, then the entry for
 * styleId, and passes that raw entry to the mapper. runCatching turns every throw into a failed
 * Result rather than letting it escape, whether it comes from a missing document, a missing field,
 * an unknown style or the mapper.
 */
package com.evtetec.wdpro.ma.support.couchbase_styles

import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper
import com.evtetec.wdpro.ma.support.couchbase.dynamicdata.MagicAccessDocumentFieldsNotFoundException
import com.evtetec.wdpro.ma.support.couchbase.dynamicdata.MagicAccessDocumentNotFoundException
import com.evtetec.wdpro.ma.support.couchbase.dynamicdata.MagicAccessDynamicData
import com.evtetec.wdpro.ma.support.couchbase_styles.model.MATextStyle
import com.evtetec.wdpro.ma.support.couchbase_styles.model.raw.MARawStylesContent
import com.evtetec.wdpro.ma.support.couchbase_styles.model.raw.MARawTextStyle

class MADynamicDataTextStylesContentRepository(
    private val stylesDynamicDataDAO: MagicAccessDynamicData<MARawStylesContent>,
    private val mapper: ModelMapper<MARawTextStyle, MATextStyle>,
): MATextStylesContentRepository {

    override suspend fun get(styleId: String): Result<MATextStyle> =
        runCatching {
            val document = stylesDynamicDataDAO.document
                ?: throw MagicAccessDocumentNotFoundException(stylesDynamicDataDAO.documentId)
            val textStyling = document.textStyling
                ?: throw MagicAccessDocumentFieldsNotFoundException(
                    stylesDynamicDataDAO.documentId,
                    "textStyling"
                )
            // An ID absent from the map fails with MATextStyleNotFoundException; mapper errors,
            // such as an unresolved font, surface through the same Result.
            mapper.map(
                textStyling[styleId]
                    ?: throw MATextStyleNotFoundException(styleId = styleId, documentId = stylesDynamicDataDAO.documentId )
            )
        }
}
