/*
 * Supplies the review and confirm screen content from the CMS document held by dynamicDataDao.
 * getScreenContent first reads the review section, then checks it with isValid, and passes it to
 * the mapper only after that check succeeds. A missing section and a failed check both come back
 * as a Failure carrying MagicAccessDocumentFieldsNotFoundException with the document id, so
 * callers receive a Result instead of a thrown exception.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata.review_confirm

import com.evtetec.wdpro.ma.das.cms.dynamicdata.DasCMSDocument
import com.evtetec.wdpro.ma.das.cms.dynamicdata.DasScreenContentRepository
import com.evtetec.wdpro.ma.das.cms.dynamicdata.Review
import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper
import com.evtetec.wdpro.ma.support.core.result.Result
import com.evtetec.wdpro.ma.support.core.result.Result.Failure
import com.evtetec.wdpro.ma.support.core.result.Result.Success
import com.evtetec.wdpro.ma.support.couchbase.MagicAccessDocumentValidation.ValidationResult.Failed
import com.evtetec.wdpro.ma.support.couchbase.MagicAccessDocumentValidation.ValidationResult.Successful
import com.evtetec.wdpro.ma.support.couchbase.dynamicdata.MagicAccessDocumentFieldsNotFoundException
import com.evtetec.wdpro.ma.support.couchbase.dynamicdata.MagicAccessDynamicData
import javax.inject.Inject

class DasReviewConfirmScreenContentRepository @Inject constructor(
    private val dynamicDataDao: MagicAccessDynamicData<DasCMSDocument>,
    private val screenContentMapper: ModelMapper<Review, ReviewConfirmScreenContent>
) : DasScreenContentRepository<ReviewConfirmScreenContent> {

    /**
     * Control goes from the DAO lookup to validation to mapping, and any failure ends the call
     * early.
     */
    override fun getScreenContent(): Result<ReviewConfirmScreenContent> {
        // A null document and a null review section produce the same failure, which names "review"
        // as the missing field.
        val screenData = dynamicDataDao.document?.review ?: return Failure(
            exception = MagicAccessDocumentFieldsNotFoundException(
                dynamicDataDao.documentId,
                "review"
            )
        )

        // On Failed the mapper is never called, and the list of missing fields is joined into a
        // single string with toString() for the exception.
        return when (val validationResult = screenData.isValid()) {
            is Successful -> Success(screenContentMapper.map(screenData))
            is Failed -> Failure(
                exception = MagicAccessDocumentFieldsNotFoundException(
                    dynamicDataDao.documentId,
                    (validationResult).missingFields.toString()
                )
            )
        }
    }
}
