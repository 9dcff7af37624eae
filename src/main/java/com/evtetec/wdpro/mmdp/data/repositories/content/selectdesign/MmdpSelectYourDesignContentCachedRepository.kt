/*
 * Builds the select-your-design screen content from the CMS document held by the injected dynamic
 * data. The document's modal card selection section is checked for its required fields, and only a
 * section that passes is handed to the injected mapper. Every other outcome becomes a failure that
 * carries the document id.
 */
package com.evtetec.wdpro.mmdp.data.repositories.content.selectdesign

import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper
import com.evtetec.wdpro.ma.support.core.result.Result
import com.evtetec.wdpro.mmdp.data.common.couchbase.MmdpDocumentValidation
import com.evtetec.wdpro.mmdp.data.dynamic_data.MmdpDocumentFieldsNotFoundException
import com.evtetec.wdpro.mmdp.data.dynamic_data.MmdpDynamicData
import com.evtetec.wdpro.mmdp.data.dynamic_data.cms.MmdpCMSDocument
import com.evtetec.wdpro.mmdp.data.dynamic_data.cms.MmdpDocumentModalCardSelectionScreen
import javax.inject.Inject

class MmdpSelectYourDesignContentCachedRepository @Inject constructor(
    private val dynamicData: MmdpDynamicData<MmdpCMSDocument>,
    private val modelMapper: ModelMapper<MmdpDocumentModalCardSelectionScreen, MmdpSelectYourDesignScreenContent>,
) : MmdpSelectYourDesignContentRespository {
    override fun getScreenContent(): Result<MmdpSelectYourDesignScreenContent> {
        // A null document and a null section both fall to the elvis branch and are reported as the
        // missing field "modalCardSelection". The let body always returns a Result, so it never
        // reaches that branch itself.
        return dynamicData.document?.modalCardSelection?.let { modalCardSelection ->
            when (val validationResult = modalCardSelection.isValid()) {
                // A failed check joins its missing fields with ", ", so [title, ctaButton] becomes
                // "title, ctaButton".
                MmdpDocumentValidation.ValidationResult.Successful -> Result.Success(modelMapper.map(modalCardSelection))
                is MmdpDocumentValidation.ValidationResult.Failed -> Result.Failure(
                    MmdpDocumentFieldsNotFoundException(
                        dynamicData.documentId,
                        validationResult.missingFields.joinToString()
                    )
                )
            }
        } ?: Result.Failure(
            MmdpDocumentFieldsNotFoundException(
                dynamicData.documentId,
                "modalCardSelection"
            )
        )
    }
}
