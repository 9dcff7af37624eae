/*
 * Builds the cancel-party screen content from the cached dynamic-data document by reading its
 * cancelParty and common sections. Each section goes through its own injected mapper, and the two
 * results are merged into one DasCancelPartyScreenContent. A missing document or section yields a
 * Failure that names the absent field and is not reported. Any exception thrown while reading or
 * mapping is recorded through crashHelper and also returned as a Failure, so callers only ever
 * receive a Result.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata.cancel_party

import com.evtetec.wdpro.ma.das.cms.dynamicdata.CancelParty
import com.evtetec.wdpro.ma.das.cms.dynamicdata.CommonContent
import com.evtetec.wdpro.ma.das.cms.dynamicdata.DasCMSDocument
import com.evtetec.wdpro.ma.das.cms.dynamicdata.common.content.DasCommonScreenContent
import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper
import com.evtetec.wdpro.ma.support.core.result.Result
import com.evtetec.wdpro.ma.support.couchbase.dynamicdata.MAScreenContentRepository
import com.evtetec.wdpro.ma.support.couchbase.dynamicdata.MagicAccessDocumentFieldsNotFoundException
import com.evtetec.wdpro.ma.support.couchbase.dynamicdata.MagicAccessDynamicData

import javax.inject.Inject

import app.tracking.CrashHelper

class DasCancelPartyScreenContentRepository @Inject constructor(
    private val dynamicDataDao: MagicAccessDynamicData<DasCMSDocument>,
    private val cancelPartyMapper: ModelMapper<CancelParty, DasCancelPartySpecificContent>,
    private val commonMapper: ModelMapper<CommonContent, DasCommonScreenContent>,
    private val crashHelper: CrashHelper
) : MAScreenContentRepository<DasCancelPartyScreenContent> {

    override fun getScreenContent(): Result<DasCancelPartyScreenContent> {
        return try {

            val document = dynamicDataDao.document
            // A null document and a null cancelParty section both end here. Because cancelParty is
            // checked before common, a document missing both sections reports only "cancelParty".
            val cancelParty = document?.cancelParty ?: return Result.Failure(MagicAccessDocumentFieldsNotFoundException(dynamicDataDao.documentId, "cancelParty"))

            // The document is known to be non-null here, since the previous line returns when it
            // is null.
            val commonRawContent = document.common ?: return Result.Failure(MagicAccessDocumentFieldsNotFoundException(dynamicDataDao.documentId, "common"))
            val common = commonMapper.map(commonRawContent)

            val cancelPartySpecific = cancelPartyMapper.map(cancelParty)

            // The thirteen cancel-party values are passed positionally, followed by the two common
            // values, so the argument order must match the DasCancelPartyScreenContent
            // constructor.
            Result.Success(
                DasCancelPartyScreenContent(
                    cancelPartySpecific.pageTitle,
                    cancelPartySpecific.loaderText,
                    cancelPartySpecific.selectAllMessage,
                    cancelPartySpecific.selectedPartyTitle,
                    cancelPartySpecific.selectedPartyDisclaimerAsset,
                    cancelPartySpecific.selectedPartyDisclaimer,
                    cancelPartySpecific.nonSelectedPartyTitle,
                    cancelPartySpecific.selectGuestAccessibility,
                    cancelPartySpecific.disabledSelectGuestAccessibility,
                    cancelPartySpecific.guestAddedAccessibilityAnnouncement,
                    cancelPartySpecific.guestRemovedAccessibilityAnnouncement,
                    cancelPartySpecific.disabledSelectedGuestDisclaimerAccessibility,
                    cancelPartySpecific.continueCTA,
                    common.requiredGuestQualifier,
                    common.dlrAdmissionTypes
                )
            )

        } catch (e: Exception) {
            // Only thrown exceptions reach this point and are recorded. The missing-field failures
            // above return early and skip crashHelper.
            crashHelper.recordHandledException(e)
            Result.Failure(e)
        }
    }
}
