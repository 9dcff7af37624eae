/*
 * Looks up a deeplink URL by id in the externalDeeplink map of the current CMS document. Missing
 * data comes back as a Result.Failure naming either the missing document field or the unknown id.
 */
package com.evtetec.wdpro.mmdp.data.repositories.content.deeplink

import com.evtetec.wdpro.ma.support.core.result.Result
import com.evtetec.wdpro.mmdp.data.dynamic_data.MmdpDocumentFieldsNotFoundException
import com.evtetec.wdpro.mmdp.data.dynamic_data.MmdpDynamicData
import com.evtetec.wdpro.mmdp.data.dynamic_data.cms.MmdpCMSDocument
import javax.inject.Inject

/**
 * Repository implementation which uses the CMS document to retrieve deeplink URL's.
 */
class MmdpCmsDeeplinkRepository @Inject constructor(
    private val dynamicData: MmdpDynamicData<MmdpCMSDocument>
) : MmdpDeeplinkRepository {
    override fun getDeeplink(deeplinkId: String): Result<String> {
        // A null document, a null map and an empty map all fail the same way, reported as the
        // missing "externalDeeplink" field of the document's id.
        val externalDeeplinks = dynamicData.document
            ?.externalDeeplink
            ?.takeIf { it.isNotEmpty() }
            ?: return Result.Failure(
                MmdpDocumentFieldsNotFoundException(
                    dynamicData.documentId,
                    "externalDeeplink"
                )
            )

        // An absent key and an empty string value both count as not found; e.g. with the map {"a"
        // to ""}, getDeeplink("a") fails with MmdpDeeplinkNotFoundException.
        val deeplink = externalDeeplinks[deeplinkId]
            ?.takeIf { it.isNotEmpty() }
            ?: return Result.Failure(
                MmdpDeeplinkNotFoundException(deeplinkId)
            )

        return Result.Success(deeplink)
    }
}
