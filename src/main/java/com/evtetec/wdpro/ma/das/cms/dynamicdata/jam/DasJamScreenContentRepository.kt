/*
 * Reads the jam section of the shared CMS dynamic-data document, validates it, and maps it into
 * DasJamScreenContent wrapped in a Result. A missing section, a failed validation, and any
 * exception thrown inside the try all end up reported to the crash helper and returned as Failure,
 * so callers never see a thrown exception.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata.jam

import app.tracking.CrashHelper
import com.evtetec.wdpro.ma.das.cms.dynamicdata.DasCMSDocument
import com.evtetec.wdpro.ma.das.cms.dynamicdata.JamDocument
import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper
import com.evtetec.wdpro.ma.support.core.result.Result
import com.evtetec.wdpro.ma.support.couchbase.MAScreenContentSuspendRepository
import com.evtetec.wdpro.ma.support.couchbase.MagicAccessDocumentValidation
import com.evtetec.wdpro.ma.support.couchbase.dynamicdata.MagicAccessDocumentFieldsNotFoundException
import com.evtetec.wdpro.ma.support.couchbase.dynamicdata.MagicAccessDynamicData
import javax.inject.Inject

internal class DasJamScreenContentRepository @Inject constructor(
    private val dynamicDataDao: MagicAccessDynamicData<DasCMSDocument>,
    private val mapper: ModelMapper<JamDocument, DasJamScreenContent>,
    private val crashHelper: CrashHelper
) : MAScreenContentSuspendRepository<DasJamScreenContent> {

    override suspend fun getScreenContent(): Result<DasJamScreenContent> {
        return try {
            // A null document and a document with no jam section both throw here, naming the field
            // "jam". The catch below turns the exception into a Failure.
            val jamDocument = dynamicDataDao.document?.jam
                ?: throw MagicAccessDocumentFieldsNotFoundException(
                    dynamicDataDao.documentId,
                    "jam"
                )

            when (val validation = jamDocument.isValid()) {
                MagicAccessDocumentValidation.ValidationResult.Successful -> {
                    val jamScreenContent = mapper.map(jamDocument)
                    Result.Success(jamScreenContent)
                }
                is MagicAccessDocumentValidation.ValidationResult.Failed -> {
                    // The reported field text is the toString of missingFields, so a failure can
                    // name several fields in one message.
                    throw MagicAccessDocumentFieldsNotFoundException(
                        dynamicDataDao.documentId,
                        validation.missingFields.toString()
                    )
                }
            }
        } catch (e: Exception) {
            // Every exception from the try, including ones from isValid or mapper.map, is recorded
            // as handled before it is wrapped.
            crashHelper.recordHandledException(e)
            Result.Failure(e)
        }
    }
}
