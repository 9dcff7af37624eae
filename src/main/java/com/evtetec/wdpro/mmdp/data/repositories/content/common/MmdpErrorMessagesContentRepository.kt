package com.evtetec.wdpro.mmdp.data.repositories.content.common

import com.evtetec.wdpro.mmdp.data.dynamic_data.MmdpDocumentFieldsNotFoundException
import com.evtetec.wdpro.mmdp.data.model.content.MmdpErrorMessage

interface MmdpErrorMessagesContentRepository {

    /**
     * Returns the error message to be displayed in the generic error dialog.
     */
    @Throws(MmdpDocumentFieldsNotFoundException::class)
    fun getGeneralErrorContent(): MmdpErrorMessage

    /**
     * Returns the error message when a pass couldn't be added to the wallet.
     */
    @Throws(MmdpDocumentFieldsNotFoundException::class)
    fun getFailToAddToWalletError(): MmdpErrorMessage

    /**
     * Returns the error message to be displayed when only part of the requested
     * WI's statuses could be loaded
     */
    @Throws(MmdpDocumentFieldsNotFoundException::class)
    fun getNotAllGuestWereAbleToBeLoadedError(): MmdpErrorMessage

    /**
     * Returns the error message to be displayed when the theme can't be changed.
     */
    @Throws(MmdpDocumentFieldsNotFoundException::class)
    fun getCantChangeThemeError(): MmdpErrorMessage

    /**
     * Returns the error message to be displayed when on selection process if no one has been
     * selected yet and the user decide to continue.
     */
    @Throws(MmdpDocumentFieldsNotFoundException::class)
    fun getNoOneSelectedError(): MmdpErrorMessage

    /**
     * Returns the error message to be displayed when there's weak or none internet connection.
     */
    @Throws(MmdpDocumentFieldsNotFoundException::class)
    fun getWeakOrNoConnectivityError(): MmdpErrorMessage
}
