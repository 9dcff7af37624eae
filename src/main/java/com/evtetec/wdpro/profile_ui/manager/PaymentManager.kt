package com.evtetec.wdpro.profile_ui.manager

import com.evtetec.wdpro.commons.ResponseEvent
import com.evtetec.wdpro.midichlorian.annotations.UIEvent
import com.evtetec.wdpro.profile_ui.model.CardInformation
import com.evtetec.wdpro.profile_ui.model.PaymentAccountInformation
import com.evtetec.wdpro.service.model.Card
import com.evtetec.wdpro.service.model.payment.AddCardResult
import com.evtetec.wdpro.service.model.payment.PaymentReferenceResult

/**
 * Manager authorized to obtain and manipulate data related with the guest payment.
 */
interface PaymentManager {
    /**
     * To delete the given card.
     *
     * @param chargeAccountId
     *        The ID.
     * @param paymentMethodId
     *        The ID.
     */
    @UIEvent
    fun deleteCard(chargeAccountId: String, paymentMethodId: String): DeleteCardEvent

    /**
     * To delete the given card.
     * The result event will contain the given [CardInformation].
     *
     * @param cardInformation
     *        The card info.
     */
    @UIEvent
    fun deleteCard(cardInformation: CardInformation): DeleteCardInformationEvent

    /**
     * To add the given card. The result event will contain either success data or an exception.
     *
     * @param chargeAccountId
     *        The [String].
     * @param card
     *        The [Card].
     */
    @UIEvent
    fun addCard(chargeAccountId: String, card: Card): AddCardEvent

    /**
     * To add the given card for another user. Basically the result event will contain simple transaction data.
     * The result event will contain either success data or an exception.
     *
     * @param card
     *        The [Card].
     */
    @UIEvent
    fun addOneTimeCard(card: Card): AddCardOneTimeEvent

    /**
     * To create new charge account and add the given card.
     * The result event will contain either success data or an exception.
     *
     * @param swid
     *        The [String].
     * @param card
     *        The [Card].
     */
    @UIEvent
    fun createChargeAccountAndAddCard(swid: String, card: Card): AddCardEvent

    /**
     * To edit a card.
     * The result event will contain either success data or an exception.
     *
     * @param cardInformation
     *        The [CardInformation].
     * @param newValues
     *        The [Card].
     */
    @UIEvent
    fun editCard(cardInformation: CardInformation, newValues: Card): AddCardEvent

    /**
     * To get payment account id for a given guid.
     * @param guid
     *        The [String].
     */
    @UIEvent
    fun getGuestChargeAccountByGuid(guid: String): PaymentChargeAccountIdEvent

    /**
     * To get payment account id for a given swid.
     * @param swid
     *        The [String].
     */
    @UIEvent
    fun getGuestChargeAccountBySwid(swid: String): PaymentChargeAccountIdEvent

    /**
     * To load the payment account list for the guest.
     *
     * @param swid
     *        The [String].
     * @param chargeAccountId
     *        The [String].
     * @param refresh
     *        The [Boolean] indicating whether the cache is bypassed.
     */
    @UIEvent
    fun loadPaymentAccounts(swid: String?, chargeAccountId: String?, refresh: Boolean): LoadPaymentAccountsEvent


    /**
     * [ResponseEvent] that may contain the deletion result:
     * - On success the result is set.
     * - On issue get the exception (by calling [ResponseEvent.getException]).
     */
    class DeleteCardEvent : ResponseEvent<Void>()

    /**
     * [ResponseEvent] that may contain the deletion result:
     * - On success the result is set.
     * - On issue get the exception (by calling [ResponseEvent.getException]).
     *
     * @property cardInformation
     *        The [CardInformation].
     */
    class DeleteCardInformationEvent(val cardInformation: CardInformation) : ResponseEvent<Void>()

    /**
     * [ResponseEvent] that may contain data about the operation of the addition of a card.
     */
    class AddCardEvent : ResponseEvent<AddCardResult>()

    /**
     * [ResponseEvent] that may contain data about the operation of the addition of a card for another user.
     * Basically the result event will contain simple transaction data.
     */
    class AddCardOneTimeEvent : ResponseEvent<PaymentReferenceResult>()

    /**
     * [ResponseEvent] that may contain data about the payment account id:
     * - On success get the charge account ID of the first payment account (empty if there is none).
     * - On issue get the exception (by calling [ResponseEvent.getException]).
     */
    class PaymentChargeAccountIdEvent : ResponseEvent<String>()

    /**
     * [ResponseEvent] that may contain data about payment account list:
     * - On success get the payment account list (by calling [ResponseEvent.getResult]).
     * - On issue get the exception (by calling [ResponseEvent.getException]).
     */
    class LoadPaymentAccountsEvent : ResponseEvent<List<PaymentAccountInformation>>()

} // interface PaymentManager
