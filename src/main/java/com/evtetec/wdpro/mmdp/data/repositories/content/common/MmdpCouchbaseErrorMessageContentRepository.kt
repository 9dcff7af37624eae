/*
 * Builds title-and-message error content from the error banners section of the CMS document held
 * by the injected dynamic data source. Five getters follow the same path. Each reads one banner
 * and throws MmdpDocumentFieldsNotFoundException naming that field when it is absent. It then runs
 * the banner's own isValid check and throws with the joined missing field names when that fails.
 * Otherwise it copies the title and message. getGeneralErrorContent differs: an absent or invalid
 * failToLoadAnything banner falls back to bundled string resources instead of throwing. Nothing is
 * cached, so each call reads documentDao.document anew.
 */
package com.evtetec.wdpro.mmdp.data.repositories.content.common

import android.content.Context
import com.evtetec.wdpro.mmdp.data.R
import com.evtetec.wdpro.mmdp.data.common.couchbase.MmdpDocumentValidation.ValidationResult
import com.evtetec.wdpro.mmdp.data.dynamic_data.MmdpDocumentFieldsNotFoundException
import com.evtetec.wdpro.mmdp.data.dynamic_data.MmdpDynamicData
import com.evtetec.wdpro.mmdp.data.dynamic_data.cms.MmdpCMSDocument
import com.evtetec.wdpro.mmdp.data.model.content.MmdpErrorMessage
import javax.inject.Inject

/**
 * The context is used only to load the fallback strings in getGeneralErrorContent; the other
 * getters rely solely on the document.
 */
internal class MmdpCouchbaseErrorMessageContentRepository @Inject constructor(
    private val documentDao: MmdpDynamicData<MmdpCMSDocument>,
    private val context: Context
) : MmdpErrorMessagesContentRepository {
    @Throws(MmdpDocumentFieldsNotFoundException::class)
    override fun getFailToAddToWalletError(): MmdpErrorMessage {
        // A null document and a null errorBanners section both end in a null banner, so they are
        // reported exactly like a missing failToAddToWallet field, with documentDao.documentId
        // attached.
        val banners = documentDao.document?.errorBanners
        val banner = banners?.failToAddToWallet

        // The if works as an expression: the throw branch has type Nothing, so contentData is
        // always the non-null banner that passed validation.
        val contentData = if (banner == null) {
            throw MmdpDocumentFieldsNotFoundException(
                documentId = documentDao.documentId,
                fieldName = "failToAddToWallet"
            )
        } else {
            // On a failed validation the reported fieldName is the list of missing fields, not the
            // banner name; missingFields [title, message] becomes "title, message" through the
            // default separator of joinToString.
            when (val validation = banner.isValid()) {
                is ValidationResult.Successful -> banner
                is ValidationResult.Failed -> throw MmdpDocumentFieldsNotFoundException(
                    documentId = documentDao.documentId,
                    fieldName = validation.missingFields.joinToString()
                )
            }
        }

        return MmdpErrorMessage(
            title = contentData.title,
            message = contentData.message
        )
    }

    @Throws(MmdpDocumentFieldsNotFoundException::class)
    override fun getNotAllGuestWereAbleToBeLoadedError(): MmdpErrorMessage {
        val banners = documentDao.document?.errorBanners
        // The null check and validation below repeat getFailToAddToWalletError, so a change to
        // error reporting has to be made in all five throwing getters.
        val banner = banners?.notAllGuestsWereAbleToBeLoaded

        val contentData = if (banner == null) {
            throw MmdpDocumentFieldsNotFoundException(
                documentId = documentDao.documentId,
                fieldName = "notAllGuestsWereAbleToBeLoaded"
            )
        } else {
            when (val validation = banner.isValid()) {
                is ValidationResult.Successful -> banner
                is ValidationResult.Failed -> throw MmdpDocumentFieldsNotFoundException(
                    documentId = documentDao.documentId,
                    fieldName = validation.missingFields.joinToString()
                )
            }
        }

        return MmdpErrorMessage(
            title = contentData.title,
            message = contentData.message
        )
    }

    @Throws(MmdpDocumentFieldsNotFoundException::class)
    override fun getCantChangeThemeError(): MmdpErrorMessage {
        val banners = documentDao.document?.errorBanners
        val banner = banners?.cantChangeTheme

        val contentData = if (banner == null) {
            throw MmdpDocumentFieldsNotFoundException(
                documentId = documentDao.documentId,
                fieldName = "cantChangeTheme"
            )
        } else {
            when (val validation = banner.isValid()) {
                is ValidationResult.Successful -> banner
                is ValidationResult.Failed -> throw MmdpDocumentFieldsNotFoundException(
                    documentId = documentDao.documentId,
                    fieldName = validation.missingFields.joinToString()
                )
            }
        }

        return MmdpErrorMessage(
            title = contentData.title,
            message = contentData.message
        )
    }

    @Throws(MmdpDocumentFieldsNotFoundException::class)
    override fun getNoOneSelectedError(): MmdpErrorMessage {
        val banners = documentDao.document?.errorBanners
        val banner = banners?.noOneSelected

        val contentData = if (banner == null) {
            throw MmdpDocumentFieldsNotFoundException(
                documentId = documentDao.documentId,
                fieldName = "noOneSelected"
            )
        } else {
            when (val validation = banner.isValid()) {
                is ValidationResult.Successful -> banner
                is ValidationResult.Failed -> throw MmdpDocumentFieldsNotFoundException(
                    documentId = documentDao.documentId,
                    fieldName = validation.missingFields.joinToString()
                )
            }
        }

        return MmdpErrorMessage(
            title = contentData.title,
            message = contentData.message
        )
    }

    /**
     * This getter never throws the field-not-found exception itself: a missing document, missing
     * banners section, absent banner or failed validation all take the resource fallback below.
     */
    override fun getGeneralErrorContent(): MmdpErrorMessage {
        val banners = documentDao.document?.errorBanners
        // The return inside let exits the whole function, so the default message is built only
        // when this chain yields null, either from a missing value or from takeIf rejecting a
        // failed validation.
        banners?.failToLoadAnything
            ?.takeIf { it.isValid() is ValidationResult.Successful }
            ?.let { banner ->
                return MmdpErrorMessage(
                    title = banner.title,
                    message = banner.message
                )
            }

        // Both strings are read from resources on every call rather than held, so they follow the
        // context's current configuration.
        val defaultErrorMsg = MmdpErrorMessage(
            title = context.resources.getString(R.string.mmdp_something_went_wrong_title),
            message = context.resources.getString(R.string.mmdp_something_went_wrong_description)
        )
        return defaultErrorMsg
    }

    @Throws(MmdpDocumentFieldsNotFoundException::class)
    override fun getWeakOrNoConnectivityError(): MmdpErrorMessage {
        val banners = documentDao.document?.errorBanners
        val banner = banners?.weakOrNoInternetConnection

        val contentData = if (banner == null) {
            throw MmdpDocumentFieldsNotFoundException(
                documentId = documentDao.documentId,
                fieldName = "weakOrNoInternetConnection"
            )
        } else {
            when (val validation = banner.isValid()) {
                is ValidationResult.Successful -> banner
                is ValidationResult.Failed -> throw MmdpDocumentFieldsNotFoundException(
                    documentId = documentDao.documentId,
                    fieldName = validation.missingFields.joinToString()
                )
            }
        }

        return MmdpErrorMessage(
            title = contentData.title,
            message = contentData.message
        )
    }
}
