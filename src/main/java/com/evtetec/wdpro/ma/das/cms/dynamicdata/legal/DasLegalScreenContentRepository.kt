/*
 * Reads the legalDetails section of the shared CMS dynamic-data document, validates it, and maps
 * it into the legal screen model. Unlike the suspend jam repository, this one is synchronous, does
 * no crash reporting, and returns failures directly instead of throwing and catching them.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata.legal

import com.evtetec.wdpro.ma.das.cms.dynamicdata.DasCMSDocument
import com.evtetec.wdpro.ma.das.cms.dynamicdata.RawLegalDetailsContent
import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper
import com.evtetec.wdpro.ma.support.core.result.Result
import com.evtetec.wdpro.ma.support.couchbase.MagicAccessDocumentValidation
import com.evtetec.wdpro.ma.support.couchbase.dynamicdata.MAScreenContentRepository
import com.evtetec.wdpro.ma.support.couchbase.dynamicdata.MagicAccessDocumentFieldsNotFoundException
import com.evtetec.wdpro.ma.support.couchbase.dynamicdata.MagicAccessDynamicData
import com.evtetec.wdpro.ma.support.legal.ui.MALegalDetailsScreenContent
import javax.inject.Inject

class DasLegalScreenContentRepository @Inject constructor(
    private val dynamicData: MagicAccessDynamicData<DasCMSDocument>,
    private val contentMapper: ModelMapper<RawLegalDetailsContent, MALegalDetailsScreenContent>
) : MAScreenContentRepository<MALegalDetailsScreenContent> {

    override fun getScreenContent(): Result<MALegalDetailsScreenContent> {
        // When the document is null or has no legalDetails, this returns Failure naming
        // "legalDetails" straight away, without running validation.
        val doc = dynamicData.document?.legalDetails
            ?: return Result.Failure(
                MagicAccessDocumentFieldsNotFoundException(
                    dynamicData.documentId,
                    "legalDetails"
                )
            )
        // Mapping happens only after validation succeeds. Exceptions thrown by the mapper are not
        // caught here and propagate to the caller.
        return when (val validationResult = doc.isValid()) {
            MagicAccessDocumentValidation.ValidationResult.Successful -> Result.Success(
                contentMapper.map(
                    doc
                )
            )
            is MagicAccessDocumentValidation.ValidationResult.Failed -> Result.Failure(
                MagicAccessDocumentFieldsNotFoundException(
                    dynamicData.documentId,
                    validationResult.missingFields.toString()
                )
            )
        }
    }
}
