/*
 * Adapts PaymentApiClient calls to the PaymentManager contract by returning each outcome as an
 * event object rather than throwing. Every public method follows the same pattern: it creates its
 * event, calls the client, stores the returned value as the result and turns an IOException into
 * the event's exception. Other exceptions are not caught, including a NullPointerException from a
 * !! on missing card or account fields, so they reach the caller. The charge-account lookups
 * reduce a whole account list to a single id string.
 */
package com.evtetec.wdpro.profile_ui.manager

import com.evtetec.wdpro.profile_ui.model.CardInformation
import com.evtetec.wdpro.profile_ui.model.PaymentAccountInformation
import com.evtetec.wdpro.service.business.PaymentApiClient
import com.evtetec.wdpro.service.model.Card
import com.evtetec.wdpro.service.model.payment.CardPaymentMethod
import com.evtetec.wdpro.service.model.payment.PaymentAccount
import com.evtetec.wdpro.service.model.payment.PaymentAccountsResult

import java.io.IOException

import javax.inject.Inject

/**
 * [PaymentManager] implementation.
 */
class PaymentManagerImpl @Inject constructor(
    private val paymentApiClient: PaymentApiClient
) : PaymentManager {

    /**
     * On success the result is set to true. An IOException is stored in the event, and any other
     * exception propagates.
     */
    override fun deleteCard(chargeAccountId: String, paymentMethodId: String): PaymentManager.DeleteCardEvent {
        val event = PaymentManager.DeleteCardEvent()
        try {
            paymentApiClient.deleteCard(chargeAccountId, paymentMethodId)
            event.setResult(true)
        } catch (e: IOException) {
            event.setException(e)
        }
        return event
    }


    /**
     * chargeAccountId, paymentMethod and its id must all be non-null. A NullPointerException from
     * the !! is not an IOException, so it escapes the catch.
     */
    override fun deleteCard(cardInformation: CardInformation): PaymentManager.DeleteCardInformationEvent {
        val event = PaymentManager.DeleteCardInformationEvent(cardInformation)
        try {
            paymentApiClient.deleteCard(cardInformation.chargeAccountId!!, cardInformation.paymentMethod!!.id!!)
            event.setResult(true)
        } catch (e: IOException) {
            event.setException(e)
        }
        return event
    }

    /**
     * Only index 0 is examined, so accounts [A(id null), B("42")] yield "". A null result, a null
     * or empty list, or a null id also gives "", which means callers cannot tell a missing account
     * from an empty id.
     */
    private fun getChargeAccountId(result: PaymentAccountsResult?): String {
        result?.let {
            result.paymentAccounts?.let { list -> list.getOrNull(0)?.let { account -> account.chargeAccountId?.let { id -> return id } } }
        }

        return ""
    }

    private fun removePaymentMethodsByChargeAccountId(chargeAccountId: String?, paymentAccount: List<PaymentAccount>) {
        paymentAccount.forEach {
            if (it.chargeAccountId == chargeAccountId) {
                it.chargeMethods.forEach {
                    deleteCard(chargeAccountId!!, it.paymentMethodId)
                }
            }
        }
    }

    override fun addCard(chargeAccountId: String, card: Card): PaymentManager.AddCardEvent {
        val event = PaymentManager.AddCardEvent()
        try {
            // The result is assigned only when the client returns, so after an IOException the
            // event carries the exception and no result.
            event.result = paymentApiClient.addCard(chargeAccountId, card)
        } catch (e: IOException) {
            event.setException(e)
        }
        return event
    }

    override fun addOneTimeCard(card: Card): PaymentManager.AddCardOneTimeEvent {
        val event = PaymentManager.AddCardOneTimeEvent()
        try {
            // Follows the same pattern as addCard, but the client returns a PaymentReferenceResult
            // rather than an AddCardResult.
            event.result = paymentApiClient.addOneTimeCard(card)
        } catch (e: IOException) {
            event.setException(e)
        }
        return event
    }

    override fun createChargeAccountAndAddCard(swid: String, card: Card): PaymentManager.AddCardEvent {
        val event = PaymentManager.AddCardEvent()
        try {
            // Creating the account and adding the card is one client call, so a failure surfaces
            // as a single IOException on the event.
            event.result = paymentApiClient.createChargeAccountAndAddCard(swid, card)
        } catch (e: IOException) {
            event.setException(e)
        }
        return event
    }

    override fun editCard(cardInformation: CardInformation, newValues: Card): PaymentManager.AddCardEvent {
        val event = PaymentManager.AddCardEvent()
        try {
            // The payment method is rebuilt from the new values plus the existing method id and
            // the retrieval reference key and id, and newValues is also passed separately. A
            // missing chargeAccountId, method id or retrievalReference throws a
            // NullPointerException before the request is sent.
            event.result = paymentApiClient.editCard(
                cardInformation.chargeAccountId!!,
                CardPaymentMethod(
                    newValues,
                    cardInformation.paymentMethod!!.id!!,
                    cardInformation.retrievalReference!!.key,
                    cardInformation.retrievalReference!!.id
                ),
                newValues
            )
        } catch (e: IOException) {
            event.setException(e)
        }
        return event
    }

    override fun getGuestChargeAccountByGuid(guid: String): PaymentManager.PaymentChargeAccountIdEvent {
        val event = PaymentManager.PaymentChargeAccountIdEvent()
        try {
            // If the GUID has no accounts, the event still succeeds with an empty-string result.
            event.result = getChargeAccountId(paymentApiClient.getPaymentAccountsByGuid(guid))
        } catch (e: IOException) {
            event.setException(e)
        }
        return event
    }

    override fun getGuestChargeAccountBySwid(swid: String): PaymentManager.PaymentChargeAccountIdEvent {
        val event = PaymentManager.PaymentChargeAccountIdEvent()
        try {
            // This matches the GUID lookup and differs only in the client query.
            event.result = getChargeAccountId(paymentApiClient.getPaymentAccountsBySwid(swid))
        } catch (e: IOException) {
            event.setException(e)
        }
        return event
    }

    override fun loadPaymentAccounts(
        swid: String?,
        chargeAccountId: String?,
        refresh: Boolean
    ): PaymentManager.LoadPaymentAccountsEvent {
        val event = PaymentManager.LoadPaymentAccountsEvent()
        try {
            // When refresh is true the request goes through noCache(), whose return is cast to
            // PaymentApiClient. If that cast fails, the ClassCastException is not caught here.
            val paymentAccounts: List<PaymentAccount> = (if (refresh) {
                paymentApiClient.noCache() as PaymentApiClient
            } else {
                paymentApiClient
            }).getPaymentAccounts(swid, chargeAccountId).paymentAccounts

            // The mapping produces one entry per account, in the same order.
            val list = paymentAccounts.map { PaymentAccountInformation.transformFromPaymentAccount(it) }

            if (list.isEmpty() && paymentAccounts.isNotEmpty()) {
                removePaymentMethodsByChargeAccountId(chargeAccountId, paymentAccounts)
            }

            event.result = list
        } catch (e: IOException) {
            event.setException(e)
        }
        return event
    }

} // class PaymentManagerImpl
