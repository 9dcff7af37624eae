/*
 * Builds the landing screen content from the landingScreen section of the current CMS document.
 * The section is read, checked with its own isValid(), and only handed to the injected mapper if
 * that check passes. Missing or incomplete data is returned as a Result.Failure carrying
 * MmdpDocumentFieldsNotFoundException with the document id.
 */
package com.evtetec.wdpro.mmdp.data.repositories.content.landing

import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper
import com.evtetec.wdpro.ma.support.core.result.Result
import com.evtetec.wdpro.mmdp.data.common.couchbase.MmdpDocumentValidation
import com.evtetec.wdpro.mmdp.data.dynamic_data.MmdpDocumentFieldsNotFoundException
import com.evtetec.wdpro.mmdp.data.dynamic_data.MmdpDynamicData
import com.evtetec.wdpro.mmdp.data.dynamic_data.cms.MmdpCMSDocument
import com.evtetec.wdpro.mmdp.data.dynamic_data.cms.MmdpDocumentLandingScreen
import javax.inject.Inject

/**
 * CMS implementation which knows how to parse the data for the content of the landing screen.
 */
class MmdpLandingContentRepositoryImpl @Inject constructor(
    private val dynamicData: MmdpDynamicData<MmdpCMSDocument>,
    private val modelMapper: ModelMapper<
        MmdpDocumentLandingScreen,
        MmdpLandingScreenContent
    >
) : MmdpLandingContentRepository {
    override fun getScreenContent(): Result<MmdpLandingScreenContent> {
        // A null document and a missing landingScreen section both fail with the field name
        // "landingScreen".
        val landingScreenContent = dynamicData.document
            ?.landingScreen
            ?: return Result.Failure(
                MmdpDocumentFieldsNotFoundException(
                    dynamicData.documentId,
                    "landingScreen"
                )
            )

        // Validation runs before mapping, so the mapper only receives a section whose required
        // fields are present.
        return when (val validation = landingScreenContent.isValid()) {
            // For Failed, the missing field names are joined with joinToString's default ", "
            // separator, so [title, ctaButton] is reported as "title, ctaButton".
            MmdpDocumentValidation.ValidationResult.Successful -> Result.Success(
                modelMapper.map(landingScreenContent)
            )
            is MmdpDocumentValidation.ValidationResult.Failed -> Result.Failure(
                MmdpDocumentFieldsNotFoundException(
                    dynamicData.documentId,
                    validation.missingFields.joinToString()
                )
            )
        }
    }
}
