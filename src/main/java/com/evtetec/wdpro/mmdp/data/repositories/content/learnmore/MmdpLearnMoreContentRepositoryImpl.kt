/*
 * Builds the learn-more screen model from the learnMore section of the document held by the
 * injected dynamic data. The section must exist and pass its own isValid check before any copy is
 * read. Otherwise a MmdpDocumentFieldsNotFoundException that carries the document id and the
 * missing field names is returned inside a Failure. On success, each piece of copy is paired with
 * its accessibility text and collected into a MmdpLearnMoreScreenContent.
 */
package com.evtetec.wdpro.mmdp.data.repositories.content.learnmore

import com.evtetec.wdpro.ma.support.core.result.Result
import com.evtetec.wdpro.mmdp.data.common.couchbase.MmdpDocumentValidation.ValidationResult
import com.evtetec.wdpro.mmdp.data.dynamic_data.MmdpDocumentFieldsNotFoundException
import com.evtetec.wdpro.mmdp.data.dynamic_data.MmdpDynamicData
import com.evtetec.wdpro.mmdp.data.dynamic_data.cms.MmdpCMSDocument
import com.evtetec.wdpro.mmdp.data.model.common.toAnimationContent
import com.evtetec.wdpro.mmdp.data.model.content.MmdpAccessibilityText
import javax.inject.Inject

class MmdpLearnMoreContentRepositoryImpl @Inject constructor(private val dynamicData: MmdpDynamicData<MmdpCMSDocument>) :
    MmdpLearnMoreContentRepository {
    override fun getScreenContent(): Result<MmdpLearnMoreScreenContent> {
        // A null document and a document without learnMore both give null here, so both lead to
        // the same failure.
        val learnMore = dynamicData.document?.learnMore
        // Both failure paths use one exception type. A missing section names the field
        // "learnMore". A failed validation names all missing fields joined by joinToString's
        // default separator, so the fields a and b arrive as "a, b".
        return when {
            learnMore == null -> return Result.Failure(
                MmdpDocumentFieldsNotFoundException(
                    documentId = dynamicData.documentId,
                    fieldName = "learnMore"
                )
            )
            else -> when (val validationResult = learnMore.isValid()) {
                // Even after validation succeeds, copy is still read through safe calls, so absent
                // copy fields reach toAccessibilityText as null.
                ValidationResult.Successful -> {
                    val copy = learnMore.mmdpCopy
                    val titleMmdpText = MmdpAccessibilityText.toAccessibilityText(
                        text = copy?.title,
                        accessibilityText = copy?.titleAccessibility
                    )
                    val subtitleMmdpText =
                        MmdpAccessibilityText.toAccessibilityText(
                            text = copy?.subtitle,
                            accessibilityText = copy?.subtitleAccessibility
                        )
                    // A null item list becomes an empty list, here and for the tips list below.
                    val listItems = copy?.listItems?.map {
                        MmdpAccessibilityText.toAccessibilityText(
                            text = it.text,
                            accessibilityText = it.textAccessibility
                        )
                    } ?: emptyList()
                    val tipsTitleMmdpText = MmdpAccessibilityText.toAccessibilityText(
                        text = copy?.tipsTitle,
                        accessibilityText = copy?.tipsTitleAccessibility
                    )
                    val tipsListItems = copy?.tipsListItems?.map {
                        MmdpAccessibilityText.toAccessibilityText(
                            text = it.text,
                            accessibilityText = it.textAccessibility
                        )
                    } ?: emptyList()
                    val disclaimer = MmdpAccessibilityText.toAccessibilityText(
                        text = copy?.disclaimer,
                        accessibilityText = copy?.disclaimerAccessibility
                    )

                    // animationContent stays null when assets or topContent is missing. It is the
                    // only nullable field in the model.
                    val screenContent = MmdpLearnMoreScreenContent(
                        title = titleMmdpText,
                        animationContent = learnMore.assets?.topContent?.toAnimationContent(),
                        subtitle = subtitleMmdpText,
                        listItems = listItems,
                        tipsTitle = tipsTitleMmdpText,
                        tipsListItems = tipsListItems,
                        disclaimer = disclaimer
                    )
                    Result.Success(screenContent)
                }
                is ValidationResult.Failed -> Result.Failure(
                    MmdpDocumentFieldsNotFoundException(
                        documentId = dynamicData.documentId,
                        fieldName = validationResult.missingFields.joinToString()
                    )
                )
            }
        }
    }
}
