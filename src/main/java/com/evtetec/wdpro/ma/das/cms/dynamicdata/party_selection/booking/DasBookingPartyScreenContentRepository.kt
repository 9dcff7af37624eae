/*
 * Builds the booking party-selection screen content from the cached CMS document. It takes the
 * document's selectGuest and common sections, maps each one with its injected mapper, and merges
 * the two results into one DasBookingPartyScreenContent. A missing section comes back as a Failure
 * that names the absent field. Any exception thrown while reading or mapping is recorded with the
 * crash helper and returned as a Failure, so callers always receive a Result rather than an
 * exception.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata.party_selection.booking

import com.evtetec.wdpro.ma.das.cms.dynamicdata.CommonContent
import com.evtetec.wdpro.ma.das.cms.dynamicdata.DasCMSDocument
import com.evtetec.wdpro.ma.das.cms.dynamicdata.DasScreenContentRepository
import com.evtetec.wdpro.ma.das.cms.dynamicdata.SelectGuest
import com.evtetec.wdpro.ma.das.cms.dynamicdata.common.content.DasCommonScreenContent
import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper
import com.evtetec.wdpro.ma.support.core.result.Result
import com.evtetec.wdpro.ma.support.couchbase.dynamicdata.MagicAccessDocumentFieldsNotFoundException
import com.evtetec.wdpro.ma.support.couchbase.dynamicdata.MagicAccessDynamicData
import app.tracking.CrashHelper
import javax.inject.Inject

@SuppressWarnings("PMD.LongParameterList")
class DasBookingPartyScreenContentRepository @Inject constructor(
    private val dynamicDataDao: MagicAccessDynamicData<DasCMSDocument>,
    private val selectGuestMapper: ModelMapper<SelectGuest, DasBookingPartySpecificContent>,
    private val commonMapper: ModelMapper<CommonContent, DasCommonScreenContent>,
    private val crashHelper: CrashHelper
) : DasScreenContentRepository<DasBookingPartyScreenContent> {

    /**
     * Returns Success only when both sections exist and both mappers return without throwing.
     */
    override fun getScreenContent(): Result<DasBookingPartyScreenContent> {
        try {
            val document = dynamicDataDao.document
            // A null document and a null selectGuest section both end here, so the failure names
            // "selectGuest" even when the whole document is missing.
            val bookingPartyDocument = document?.selectGuest ?: return Result.Failure(
                MagicAccessDocumentFieldsNotFoundException(dynamicDataDao.documentId, "selectGuest")
            )
            // The document is smart-cast to non-null here because the previous line returns when
            // it is null.
            val common = document.common ?: return Result.Failure(
                MagicAccessDocumentFieldsNotFoundException(dynamicDataDao.documentId, "common")
            )
            val bookingPartySpecificContent = selectGuestMapper.map(bookingPartyDocument)
            val commonScreenContent = commonMapper.map(common)
            // The arguments are positional: the thirteen specific fields in mapper order, followed
            // by requiredGuestQualifier and dlrAdmissionTypes from the common content. Their order
            // must match the DasBookingPartyScreenContent constructor.
            val pageContent = DasBookingPartyScreenContent(
                bookingPartySpecificContent.screenTitle,
                bookingPartySpecificContent.loader,
                bookingPartySpecificContent.primaryGuestTitle,
                bookingPartySpecificContent.primaryGuestCta,
                bookingPartySpecificContent.selectAllCta,
                bookingPartySpecificContent.selectedPartySectionTitle,
                bookingPartySpecificContent.unSelectedPartySectionTitle,
                bookingPartySpecificContent.guestServicesIcon,
                bookingPartySpecificContent.guestServicesInfo,
                bookingPartySpecificContent.continueCta,
                bookingPartySpecificContent.selectGuestAccessibility,
                bookingPartySpecificContent.guestAddedAccessibilityAnnouncement,
                bookingPartySpecificContent.guestRemovedAccessibilityAnnouncement,
                commonScreenContent.requiredGuestQualifier,
                commonScreenContent.dlrAdmissionTypes
            )
            return Result.Success(pageContent)
        } catch (e: Exception) {
            // Exceptions from the DAO or either mapper are reported as handled rather than
            // rethrown. The early missing-field returns above bypass this block and are never
            // recorded.
            crashHelper.recordHandledException(e)
            return Result.Failure(e)
        }
    }
}
