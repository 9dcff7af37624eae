/*
 * Builds party-selection screen content from the CMS document held by the injected dynamic data
 * source, and reports problems as Result failures instead of throwing. getPartySelectionContent
 * first requires the document's common section, then branches on the screen variation. Each branch
 * fetches its own section, validates it together with common, and only on success passes both to
 * its mapper. Every failure carries the document id plus either a section name or the joined names
 * of missing fields.
 */
package com.evtetec.wdpro.mmdp.data.repositories.content.partyselection

import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper
import com.evtetec.wdpro.ma.support.core.result.Result
import com.evtetec.wdpro.mmdp.data.common.couchbase.MmdpDocumentValidation
import com.evtetec.wdpro.mmdp.data.dynamic_data.MmdpDocumentFieldsNotFoundException
import com.evtetec.wdpro.mmdp.data.dynamic_data.MmdpDynamicData
import com.evtetec.wdpro.mmdp.data.dynamic_data.cms.MmdpCMSDocument
import com.evtetec.wdpro.mmdp.data.dynamic_data.cms.MmdpDocumentCommon
import com.evtetec.wdpro.mmdp.data.repositories.content.partyselection.mappers.AddPassesDynamicContent
import com.evtetec.wdpro.mmdp.data.repositories.content.partyselection.mappers.PartySelectionDynamicContent
import com.evtetec.wdpro.mmdp.data.repositories.content.partyselection.MmdpPartySelectionContentRepository.ScreenVariation
import javax.inject.Inject

/**
 * Keeps no state beyond its injected collaborators, and every call reads dynamicData.document
 * afresh, so results follow whatever document is current at call time.
 */
class MmdpPartySelectionContentCachedRepository @Inject constructor(
    private val dynamicData: MmdpDynamicData<MmdpCMSDocument>,
    private val partySelectionMapper: ModelMapper<PartySelectionDynamicContent, MmdpPartySelectionContentRepository.MmdpPartySelectionScreenVariationContent.MmdpEnrollmentScreenVariationContent>,
    private val addPassesMapper: ModelMapper<AddPassesDynamicContent, MmdpPartySelectionContentRepository.MmdpPartySelectionScreenVariationContent.MmdpAddPassesScreenVariationContent>
) : MmdpPartySelectionContentRepository {

    override fun getPartySelectionContent(screenVariation: ScreenVariation): Result<MmdpPartySelectionContentRepository.MmdpPartySelectionScreenVariationContent> {
        // A null document and a present document with a null common section give the same failure
        // naming "common".
        val commonDocument = dynamicData.document?.common ?: return Result.Failure(
            MmdpDocumentFieldsNotFoundException(
                dynamicData.documentId,
                "common"
            )
        )
        // The when has no else branch, so adding a ScreenVariation value will not compile until a
        // branch is added here.
        return when (screenVariation) {
            ScreenVariation.FIRST_TIME_ENROLLMENT -> {
                createPartySelectionContentForWhosGettingAPass(commonDocument)
            }
            ScreenVariation.ADD_MORE_PASSES -> {
                createPartySelectionContentForAddPasses(commonDocument)
            }
        }
    }

    private fun createPartySelectionContentForAddPasses(commonDocument: MmdpDocumentCommon): Result<MmdpPartySelectionContentRepository.MmdpPartySelectionScreenVariationContent.MmdpAddPassesScreenVariationContent> {
        // The document is read again here rather than passed in, and a null document or null
        // addPasses section is reported as "addPasses".
        val addPasses =
            dynamicData.document?.addPasses ?: return Result.Failure(
                MmdpDocumentFieldsNotFoundException(
                    dynamicData.documentId,
                    "addPasses"
                )
            )
        // Both checks merge into one ValidationResult through its plus operator, so a problem in
        // either section makes the whole result Failed.
        val addPassesValidation = addPasses.isValid() + commonDocument.isValid()
        // The mapper runs only on Successful, so it may rely on every validated field being
        // present.
        return when (addPassesValidation) {
            MmdpDocumentValidation.ValidationResult.Successful -> {
                val addPassesContent =
                    addPassesMapper.map(AddPassesDynamicContent(addPasses, commonDocument))
                Result.Success(addPassesContent)
            }
            is MmdpDocumentValidation.ValidationResult.Failed -> {
                // joinToString uses its default ", " separator, so missing fields such as title
                // and header become "title, header" in the exception.
                Result.Failure(
                    MmdpDocumentFieldsNotFoundException(
                        dynamicData.documentId,
                        addPassesValidation.missingFields.joinToString()
                    )
                )
            }
        }
    }

    private fun createPartySelectionContentForWhosGettingAPass(commonDocument: MmdpDocumentCommon): Result<MmdpPartySelectionContentRepository.MmdpPartySelectionScreenVariationContent.MmdpEnrollmentScreenVariationContent> {
        // Mirrors the add-passes branch, but reads enrollPartySelection and names that section
        // when the section or the document is null.
        val enrollPartySelection =
            dynamicData.document?.enrollPartySelection ?: return Result.Failure(
                MmdpDocumentFieldsNotFoundException(dynamicData.documentId, "enrollPartySelection")
            )
        // The enrollment section and common are validated together, so a field missing from either
        // one fails enrollment content.
        val partySelectionValidation = enrollPartySelection.isValid() + commonDocument.isValid()
        return when (partySelectionValidation) {
            MmdpDocumentValidation.ValidationResult.Successful -> {
                val partySelectionContent =
                    partySelectionMapper.map(
                        PartySelectionDynamicContent(
                            enrollPartySelection,
                            commonDocument
                        )
                    )
                Result.Success(partySelectionContent)
            }
            is MmdpDocumentValidation.ValidationResult.Failed -> {
                // The missing fields from both sections share one comma-joined message.
                Result.Failure(
                    MmdpDocumentFieldsNotFoundException(
                        dynamicData.documentId,
                        partySelectionValidation.missingFields.joinToString()
                    )
                )
            }
        }
    }
}
