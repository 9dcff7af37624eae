/*
 * Supplies banner title and message text for each MmdpUiErrors type. The banner support code calls
 * getBannerContentForMessageType with an error type. Each listed case picks one getter on
 * MmdpErrorMessagesContentRepository, and the private extension turns the returned
 * MmdpErrorMessage into a BannerContent.
 */
package com.evtetec.wdpro.mmdp.errors.banner

import com.evtetec.wdpro.ma.support.banner.BannerContent
import com.evtetec.wdpro.ma.support.banner.datasource.BannerMessagesDataSource
import com.evtetec.wdpro.mmdp.data.model.content.MmdpErrorMessage
import com.evtetec.wdpro.mmdp.data.repositories.content.common.MmdpErrorMessagesContentRepository

import javax.inject.Inject

class MmdpErrorBannerMessagesDataSource @Inject constructor(
    private val errorMessagesContentRepository: MmdpErrorMessagesContentRepository
) : BannerMessagesDataSource<MmdpUiErrors> {
    override fun getBannerContentForMessageType(errorType: MmdpUiErrors): BannerContent {
        // Because of the else branch, the compiler does not require every sealed subtype to be
        // listed. A subtype added later and not listed here silently gets the general error text.
        return when (errorType) {
            is MmdpUiErrors.NoGuestSelected ->
                errorMessagesContentRepository.getNoOneSelectedError().toBannerErrorContent()
            is MmdpUiErrors.ConnectionError ->
                errorMessagesContentRepository.getWeakOrNoConnectivityError().toBannerErrorContent()
            is MmdpUiErrors.CantChangeDesign ->
                errorMessagesContentRepository.getCantChangeThemeError().toBannerErrorContent()
            is MmdpUiErrors.FailToAddToWallet ->
                errorMessagesContentRepository.getFailToAddToWalletError().toBannerErrorContent()
            is MmdpUiErrors.SomePassesHaveErrors ->
                errorMessagesContentRepository.getNotAllGuestWereAbleToBeLoadedError().toBannerErrorContent()
            // handles MmdpUiErrors.General and MmdpUiErrors.MaxPartySelected
            else ->
                errorMessagesContentRepository.getGeneralErrorContent().toBannerErrorContent()
        }
    }

    private fun MmdpErrorMessage.toBannerErrorContent(): BannerContent {
        // Copies only title and message, in that order, into the BannerContent constructor.
        return BannerContent(title, message)
    }
}
