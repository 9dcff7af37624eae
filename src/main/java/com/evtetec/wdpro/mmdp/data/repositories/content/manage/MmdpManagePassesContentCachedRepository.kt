/*
 * Builds the manage-passes screen content from a cached CMS document. It reads the document's
 * common and managePasses sections and validates both together. Only when that validation succeeds
 * does it map the two sections into screen content. Otherwise it returns a failure that carries
 * the document id and the names of the missing fields.
 */
package com.evtetec.wdpro.mmdp.data.repositories.content.manage

import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper
import com.evtetec.wdpro.ma.support.core.result.Result
import com.evtetec.wdpro.mmdp.data.common.couchbase.MmdpDocumentValidation.ValidationResult
import com.evtetec.wdpro.mmdp.data.dynamic_data.MmdpDocumentFieldsNotFoundException
import com.evtetec.wdpro.mmdp.data.dynamic_data.MmdpDynamicData
import com.evtetec.wdpro.mmdp.data.dynamic_data.cms.MmdpCMSDocument
import com.evtetec.wdpro.mmdp.data.model.content.MmdpManagePassesScreenContent
import javax.inject.Inject

class MmdpManagePassesContentCachedRepository @Inject constructor(
    private val dynamicData: MmdpDynamicData<MmdpCMSDocument>,
    private val mapper: ModelMapper<MmdpManagePassesDynamicContent, MmdpManagePassesScreenContent>
) : MmdpManagePassesContentRepository {

    override fun getManagePassesScreenContent(): Result<MmdpManagePassesScreenContent> {
        // The document is read again for each section. A null document, or a missing common
        // section, fails here and names "common", so when both sections are missing only "common"
        // is reported.
        val commonDoc = dynamicData.document?.common
            ?: return Result.Failure(
                MmdpDocumentFieldsNotFoundException(dynamicData.documentId, "common")
            )

        val managePassesDoc = dynamicData.document?.managePasses
            ?: return Result.Failure(
                MmdpDocumentFieldsNotFoundException(dynamicData.documentId, "managePasses")
            )

        // Both sections are always validated before the outcome is chosen, so one failure can list
        // missing fields from both. The mapper runs only on the Successful branch.
        return when (val result = commonDoc.isValid() + managePassesDoc.isValid()) {
            ValidationResult.Successful -> {
                // The mapper receives both sections wrapped as one input. Any exception it throws
                // is not turned into a Failure here.
                Result.Success(
                    mapper.map(
                        MmdpManagePassesDynamicContent(
                            commonDocument = commonDoc,
                            managePassesDocument = managePassesDoc
                        )
                    )
                )
            }

            is ValidationResult.Failed -> Result.Failure(
                MmdpDocumentFieldsNotFoundException(
                    dynamicData.documentId,
                    result.missingFields.joinToString()
                )
            )
        }
    }
}
