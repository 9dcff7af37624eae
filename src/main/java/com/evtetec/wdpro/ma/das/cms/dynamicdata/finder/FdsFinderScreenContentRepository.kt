/*
 * Reads the finder section of the stored CMS document, checks that its required fields are
 * present, and maps it to FdsFinderScreenContent. A missing document, a missing finder section and
 * a failed validation each throw MagicAccessDocumentFieldsNotFoundException inside the
 * runCatchingWith block that builds the returned Result. The mapper is reached only after
 * validation succeeds.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata.finder

import com.evtetec.wdpro.ma.das.cms.dynamicdata.DasCMSDocument
import com.evtetec.wdpro.ma.das.cms.dynamicdata.FdsFinder
import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper
import com.evtetec.wdpro.ma.support.core.result.MAResultExtensions
import com.evtetec.wdpro.ma.support.core.result.Result
import com.evtetec.wdpro.ma.support.couchbase.MagicAccessDocumentValidation
import com.evtetec.wdpro.ma.support.couchbase.dynamicdata.MAScreenContentRepository
import com.evtetec.wdpro.ma.support.couchbase.dynamicdata.MagicAccessDocumentFieldsNotFoundException
import com.evtetec.wdpro.ma.support.couchbase.dynamicdata.MagicAccessDynamicData

import app.tracking.CrashHelper

import javax.inject.Inject

/**
 * [FdsFinderScreenContentRepository] fetches the [FdsFinder] from [DasCMSDocument] (dynamic data) [MagicAccessDynamicData], and transforms it to [FdsFinderScreenContent].
 */
class FdsFinderScreenContentRepository @Inject constructor(
    private val dynamicDataDao: MagicAccessDynamicData<DasCMSDocument>,
    private val mapper: ModelMapper<FdsFinder, FdsFinderScreenContent>,
    private val crashHelper: CrashHelper
) : MAScreenContentRepository<FdsFinderScreenContent>, MAResultExtensions {

    /**
     * The explicit return@runCatchingWith hands the mapped content out of the nested let and when
     * as the value of the whole block.
     */
    override fun getScreenContent(): Result<FdsFinderScreenContent> = runCatchingWith(crashHelper) {
        // A null document and a null finder both fall through to the elvis branch at the end. That
        // branch reports "finder" as the missing field in either case.
        dynamicDataDao.document?.finder?.let { fdsFinder ->
            when (val validation = fdsFinder.isValid()) {
                MagicAccessDocumentValidation.ValidationResult.Successful -> {
                    return@runCatchingWith mapper.map(fdsFinder)
                }

                is MagicAccessDocumentValidation.ValidationResult.Failed -> {
                    // The message carries the document id plus missingFields.toString(), so one
                    // failure lists every field that validation reported.
                    throw MagicAccessDocumentFieldsNotFoundException(dynamicDataDao.documentId, validation.missingFields.toString())
                }
            }
        } ?: throw MagicAccessDocumentFieldsNotFoundException(dynamicDataDao.documentId, "finder")
    }
}
