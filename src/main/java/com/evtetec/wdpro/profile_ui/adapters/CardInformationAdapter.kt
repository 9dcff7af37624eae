/*
 * Binds each CardInformation item into an inflated card row for a DelegateAdapter.
 * onCreateViewHolder builds a CardViewHolder, whose init wires the edit and delete buttons to the
 * listener once. onBindViewHolder fills in the card number, expiry, brand logo and accessibility
 * text, and stores the item on the holder. The click handlers read that stored item, so a recycled
 * holder always reports the item it currently shows.
 */
package com.evtetec.wdpro.profile_ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evtetec.wdpro.commons.adapter.DelegateAdapter
import com.evtetec.wdpro.profile_ui.R
import com.evtetec.wdpro.profile_ui.model.CardInformation
import com.evtetec.wdpro.profile_ui.utils.CreditCardLogos
import com.evtetec.wdpro.service.util.CreditCardUtils

/**
 * It shows the card information (without zip code).
 */
class CardInformationAdapter(
    private val listener: CardInformationAdapterListener
) : DelegateAdapter<CardInformationAdapter.CardViewHolder, CardInformation> {

    /**
     * Callback.
     */
    interface CardInformationAdapterListener {
        /**
         * To process edition request on the given [CardInformation].
         */
        fun editCard(cardInformation: CardInformation)

        /**
         * To process deletion request on the given [CardInformation].
         */
        fun deleteCard(cardInformation: CardInformation)

        /**
         * Whether the new Disney Visa logo is enabled or not.
         */
        fun isNewDisneyVisaLogoEnabled(): Boolean = false
    }

    /**
     * Each call inflates a new row, and the holder's init wires its click listeners once, so
     * binding never adds listeners again.
     */
    override fun onCreateViewHolder(parent: ViewGroup) = CardViewHolder(parent)

    override fun onBindViewHolder(holder: CardViewHolder, item: CardInformation) {
        // Items must carry a payment method, and its value with brandName must resolve to a card
        // type; otherwise the !! throws during binding.
        val card = item.paymentMethod!!
        val type = CreditCardUtils.CreditCardType.getTypeFromCard(card.paymentMethod, item.brandName)!!
        // Whether the newer Visa logo is used comes from the listener on each bind, and it is
        // false unless the listener overrides the default.
        val creditCardLogo = CreditCardLogos.getFromCreditCardType(
            type,
            isNewDisneyVisaLogoEnabled = listener.isNewDisneyVisaLogoEnabled()
        )
        with(holder) {
            val context = itemView.context
            // Rebinding overwrites this, so the listeners set once in init always report the item
            // now shown by this recycled holder.
            cardInformation = item
            cardNumber.text = context.getString(R.string.card_number_last_digits, item.visibleDigits)
            // The month is parsed to an Int and padded, so "3" becomes "03"; a null or non-numeric
            // month or a null year throws here.
            cardExpirationDate.text = context.getString(
                R.string.expires_information,
                String.format(TWO_DIGITS_FORMAT, item.expirationMonth!!.toInt()),
                CreditCardUtils.ensureTwoDigitYear(item.expirationYear!!)
            )
            imageView.setImageResource(creditCardLogo.iconResId)
            // A single description on the container lets accessibility services read the brand,
            // digits and expiry as one item.
            cardInformationContainer.contentDescription = context.getString(
                R.string.payments_accessibility_card_information_content_description,
                card.paymentMethod, item.visibleDigits,
                CreditCardUtils.formatExpirationDateToString(item.expirationMonth, item.expirationYear)
            )
        }
    }

    /**
     * Convenience [RecyclerView.ViewHolder] that represents a card information.
     */
    inner class CardViewHolder(parent: ViewGroup)
        : RecyclerView.ViewHolder(LayoutInflater
        .from(parent.context).inflate(R.layout.layout_card_information, parent, false)) {

        /**
         * This is set on every bind, and a button click before the first bind would throw
         * UninitializedPropertyAccessException.
         */
        lateinit var cardInformation: CardInformation

        val cardNumber: TextView = itemView.findViewById(R.id.card_number)

        val cardExpirationDate: TextView = itemView.findViewById(R.id.card_expiration_date)

        val imageView: ImageView = itemView.findViewById(R.id.image_credit_card)

        val cardInformationContainer: ViewGroup = itemView.findViewById(R.id.card_information_container)

        /**
         * The holder is an inner class, so these handlers can reach the adapter's listener.
         */
        init {
            with(itemView) {
                findViewById<View>(R.id.edit_card_button).setOnClickListener { listener.editCard(cardInformation) }
                findViewById<View>(R.id.delete_card_button).setOnClickListener { listener.deleteCard(cardInformation) }
            }
        }
    } // class CardViewHolder

    companion object {
        private const val TWO_DIGITS_FORMAT = "%02d" // To show/force the card expiration month with two digits
    }
}
