/*
 * Builds the All Set screen content from the CMS document held in dynamic data. It reads the
 * allSet section and checks it with isValid. On success it turns each copy field and its
 * accessibility variant into accessibility text, turns the optional top asset into animation
 * content, and wraps the result in Result.Success. If the section is missing or validation fails,
 * it returns a Failure carrying MmdpDocumentFieldsNotFoundException with the document id and the
 * missing field names.
 */
package com.evtetec.wdpro.mmdp.data.repositories.content.allset

import com.evtetec.wdpro.ma.support.core.result.Result
import com.evtetec.wdpro.mmdp.data.common.couchbase.MmdpDocumentValidation
import com.evtetec.wdpro.mmdp.data.dynamic_data.MmdpDocumentFieldsNotFoundException
import com.evtetec.wdpro.mmdp.data.dynamic_data.MmdpDynamicData
import com.evtetec.wdpro.mmdp.data.dynamic_data.cms.MmdpCMSDocument
import com.evtetec.wdpro.mmdp.data.model.common.MmdpAnimationContent
import com.evtetec.wdpro.mmdp.data.model.common.toAnimationContent
import com.evtetec.wdpro.mmdp.data.model.content.MmdpAccessibilityText
import com.evtetec.wdpro.mmdp.data.model.content.MmdpAllSetScreenContent

import javax.inject.Inject

/**
 * Keeps no state besides dynamicData, so each call rereads the current document and reflects
 * whatever that document holds at that moment.
 */
class MmdpAllSetContentCachedRepository @Inject constructor(
    private val dynamicData: MmdpDynamicData<MmdpCMSDocument>
) : MmdpAllSetContentRepository {

    override fun getAllSetScreenContent(): Result<MmdpAllSetScreenContent> {
        // A null document and a document without allSet both end in the same Failure, whose
        // fieldName is "allSet".
        val allSet = dynamicData.document?.allSet
        return if (allSet != null) {
            when (val validationResult = allSet.isValid()) {
                MmdpDocumentValidation.ValidationResult.Successful -> {
                    // topContent stays null when assets or topContent is absent, because the safe
                    // call skips toAnimationContent.
                    val topContent: MmdpAnimationContent? = with(allSet.assets?.topContent) {
                        this?.toAnimationContent()
                    }
                    // Copy fields are not required here: a missing mmdpCopy passes null for both
                    // text and accessibility text to toAccessibilityText.
                    val titleAccessibilityText = MmdpAccessibilityText.toAccessibilityText(
                        allSet.mmdpCopy?.title,
                        allSet.mmdpCopy?.titleAccessibility
                    )
                    val subtitleAccessibilityText = MmdpAccessibilityText.toAccessibilityText(
                        allSet.mmdpCopy?.subtitle,
                        allSet.mmdpCopy?.subtitleAccessibility
                    )
                    // A missing copy block or listItems gives an empty list rather than a failure,
                    // and the items keep their order.
                    val listItemsAccessibilityText = allSet.mmdpCopy?.listItems?.map {
                        MmdpAccessibilityText.toAccessibilityText(it.text, it.textAccessibility)
                    } ?: listOf()
                    val addPassesButtonTextAccessibilityText =
                        MmdpAccessibilityText.toAccessibilityText(
                            allSet.mmdpCopy?.addPassesButtonTitle,
                            allSet.mmdpCopy?.addPassesButtonTitleAccessibility
                        )
                    val doneButtonTextAccessibilityText = MmdpAccessibilityText.toAccessibilityText(
                        allSet.mmdpCopy?.doneButtonTitle,
                        allSet.mmdpCopy?.doneButtonTitleAccessibility
                    )

                    // Arguments are positional, so their order must match the
                    // MmdpAllSetScreenContent constructor, with topContent second; swapping two
                    // text arguments would still compile.
                    Result.Success(
                        MmdpAllSetScreenContent(
                            titleAccessibilityText,
                            topContent,
                            subtitleAccessibilityText,
                            listItemsAccessibilityText,
                            addPassesButtonTextAccessibilityText,
                            doneButtonTextAccessibilityText
                        )
                    )
                }

                is MmdpDocumentValidation.ValidationResult.Failed -> {
                    // joinToString uses its default ", " separator, so two missing fields a and b
                    // give the fieldName "a, b".
                    Result.Failure(
                        MmdpDocumentFieldsNotFoundException(
                            documentId = dynamicData.documentId,
                            fieldName = validationResult.missingFields
                                .joinToString()
                        )
                    )
                }
            }
        } else {
            Result.Failure(
                MmdpDocumentFieldsNotFoundException(
                    documentId = dynamicData.documentId,
                    fieldName = "allSet"
                )
            )
        }
    }
}
