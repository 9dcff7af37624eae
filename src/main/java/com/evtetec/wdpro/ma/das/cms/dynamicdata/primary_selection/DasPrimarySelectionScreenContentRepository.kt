/*
 * Loads the CMS document, checks that it has primaryGuest and common sections, maps each section
 * through its own mapper and merges both results into one screen-content value. Everything runs
 * inside runCatchingWith, so an exception thrown while mapping becomes a recorded Failure instead
 * of propagating.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata.primary_selection

import com.evtetec.wdpro.ma.das.cms.dynamicdata.CommonContent
import com.evtetec.wdpro.ma.das.cms.dynamicdata.DasCMSDocument
import com.evtetec.wdpro.ma.das.cms.dynamicdata.DasScreenContentRepository
import com.evtetec.wdpro.ma.das.cms.dynamicdata.PrimaryGuest
import com.evtetec.wdpro.ma.das.cms.dynamicdata.common.content.DasCommonScreenContent
import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper
import com.evtetec.wdpro.ma.support.core.result.Result
import com.evtetec.wdpro.ma.support.couchbase.dynamicdata.MagicAccessDocumentFieldsNotFoundException
import com.evtetec.wdpro.ma.support.couchbase.dynamicdata.MagicAccessDocumentNotFoundException
import com.evtetec.wdpro.ma.support.couchbase.dynamicdata.MagicAccessDynamicData
import app.tracking.CrashHelper
import javax.inject.Inject

class DasPrimarySelectionScreenContentRepository @Inject constructor(
    private val dynamicDataDao: MagicAccessDynamicData<DasCMSDocument>,
    private val primarySelectionMapper: ModelMapper<PrimaryGuest, DasPrimarySelectionSpecificContent>,
    private val commonMapper: ModelMapper<CommonContent, DasCommonScreenContent>,
    private val crashHelper: CrashHelper
) : DasScreenContentRepository<DasPrimarySelectionScreenContent> {
    override fun getScreenContent(): Result<DasPrimarySelectionScreenContent> = crashHelper.runCatchingWith {
        // These returns are non-local returns from the inline lambda. A missing document or
        // section therefore leaves getScreenContent directly with a Failure that never reaches
        // recordHandledException. The checks run in order, so the first missing part decides the
        // exception.
        val document = dynamicDataDao.document ?: return Result.Failure(
            MagicAccessDocumentNotFoundException(dynamicDataDao.documentId)
        )

        val primaryGuestContent = document.primaryGuest ?: return Result.Failure(
            MagicAccessDocumentFieldsNotFoundException(dynamicDataDao.documentId, "primaryGuest")
        )

        val commonContent = document.common ?: return Result.Failure(
            MagicAccessDocumentFieldsNotFoundException(dynamicDataDao.documentId, "common")
        )

        with(primarySelectionMapper.map(primaryGuestContent)) {
            // Names resolve to the innermost receiver first. dlrAdmissionTypes is absent from the
            // primary-selection content, so it comes from the common result, and a same-named
            // property on the common result would win over the specific one.
            with(commonMapper.map(commonContent)) {
                DasPrimarySelectionScreenContent(
                    screenTitle = screenTitle,
                    loader = loader,
                    title = title,
                    message = message,
                    continueCta = continueCta,
                    dlrAdmissionTypes = dlrAdmissionTypes
                )
            }
        }
    }
}
