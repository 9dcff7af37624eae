/*
 * Reads the common section of the dynamic-data document, validates it and maps it to screen
 * content. A missing section and a failed validation are both thrown as exceptions inside the try.
 * As a result, every failure, including one raised by the mapper, reaches the single catch, which
 * records it and returns it as a Failure rather than rethrowing.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata.common.content

import app.tracking.CrashHelper
import com.evtetec.wdpro.ma.das.cms.dynamicdata.CommonContent
import com.evtetec.wdpro.ma.das.cms.dynamicdata.DasCMSDocument
import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper
import com.evtetec.wdpro.ma.support.core.result.Result
import com.evtetec.wdpro.ma.support.couchbase.MAScreenContentSuspendRepository
import com.evtetec.wdpro.ma.support.couchbase.MagicAccessDocumentValidation
import com.evtetec.wdpro.ma.support.couchbase.dynamicdata.MagicAccessDocumentFieldsNotFoundException
import com.evtetec.wdpro.ma.support.couchbase.dynamicdata.MagicAccessDynamicData
import javax.inject.Inject

class DasCommonContentRepository @Inject constructor(
    private val dynamicDataDao: MagicAccessDynamicData<DasCMSDocument>,
    private val mapper: ModelMapper<CommonContent, DasCommonScreenContent>,
    private val crashHelper: CrashHelper
) : MAScreenContentSuspendRepository<DasCommonScreenContent> {

    override suspend fun getScreenContent(): Result<DasCommonScreenContent> {
        return try {
            // A null document and a null common section both end up here, and the exception names
            // the field "common".
            val common =
                dynamicDataDao.document?.common
                    ?: throw MagicAccessDocumentFieldsNotFoundException(dynamicDataDao.documentId, "common")
            val isValidResult = common.isValid()
            // The mapper runs only after validation succeeds. On failure, the exception carries
            // the missing-field list as text in place of a single field name.
            when (isValidResult) {
                MagicAccessDocumentValidation.ValidationResult.Successful -> Result.Success(data = mapper.map(common))
                is MagicAccessDocumentValidation.ValidationResult.Failed -> throw MagicAccessDocumentFieldsNotFoundException(
                    dynamicDataDao.documentId,
                    isValidResult.missingFields.toString()
                )
            }
        } catch (e: Exception) {
            // The exception is logged as handled before being wrapped, so callers receive a
            // Failure and do not need to report it again.
            crashHelper.recordHandledException(e)
            Result.Failure(exception = e)
        }
    }
}
