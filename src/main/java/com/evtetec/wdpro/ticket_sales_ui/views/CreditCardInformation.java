/*
 * A text view that shows a payment summary: the formatted price in bold, the currency code, then a
 * string resource filled with the card's last four digits, with a card-brand logo drawn at its
 * start. updateCCInfo is the only entry point and hides the view when no payment is present. Each
 * constructor keeps the context so that method can resolve its format string.
 */
package com.evtetec.wdpro.ticket_sales_ui.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.evtetec.wdpro.profile_ui.utils.CreditCardLogos;
import com.evtetec.wdpro.service.util.CreditCardUtils.CreditCardType;
import com.evtetec.wdpro.ticket_sales_lib.business.Price;
import com.evtetec.wdpro.ticket_sales_lib.business.checkout.models.TicketOrderResponse.PaymentUsed;
import com.evtetec.wdpro.ticket_sales_ui.fragments.DisplayPriceFormatter;
import com.google.common.base.Optional;

public class CreditCardInformation extends TextView {

    private Context context;

    public CreditCardInformation(Context context) {
        super(context);
        this.context = context;
    }

    public CreditCardInformation(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public CreditCardInformation(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CreditCardInformation(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
    }

    /**
     * text is a string resource id whose format receives the ending digits as its argument.
     */
    public void updateCCInfo(Optional<PaymentUsed> cardDetails, Price priceSelected, int text) {
        if (!cardDetails.isPresent()) {
            setVisibility(GONE);
        } else {
            PaymentUsed selectedCardDetails = cardDetails.get();
            setVisibility(VISIBLE);
            String endingDigits;
            String maskedDigits = selectedCardDetails.getMaskedCardNumber();
            // Only numbers longer than four characters are cut, e.g. "XXXXXXXXXXXX1234" gives
            // "1234"; null or a value of four characters or fewer falls back to "xxxx".
            if (maskedDigits != null && maskedDigits.length() > 4) {
                endingDigits = maskedDigits.substring(maskedDigits.length() - 4);
            } else {
                endingDigits = "xxxx";
            }

            final SpannableString formattedPrice = DisplayPriceFormatter.formatDisplayPrice(priceSelected);

            SpannableStringBuilder builder = new SpannableStringBuilder();
            // No separator is added between the currency code and the resource text, so any
            // spacing there must come from the resource.
            builder.append(formattedPrice).append(" ").append(priceSelected.getCurrency().getCurrencyCode());
            builder.append(context.getString(text, endingDigits));
            // The bold span runs from 0 to the price length because the price is appended first,
            // so only the price is bold.
            builder.setSpan(new StyleSpan(Typeface.BOLD), 0, formattedPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            setText(builder);
            // The card type is looked up first by the subtype's short name, and by the full type
            // name only if that finds nothing.
            CreditCardType cardType = CreditCardType.getFromShortName(selectedCardDetails.getCardSubType());
            if (cardType == null) {
                cardType = CreditCardType.getFromName(selectedCardDetails.getCardType());
            }
            // A logo is drawn only when a type was found and its logo has a positive resource id;
            // otherwise the compound drawables are cleared so a logo from an earlier call does not
            // remain.
            if (cardType != null && CreditCardLogos.getFromCreditCardType(cardType).getIconResId() > 0) {
                setCompoundDrawablesWithIntrinsicBounds(CreditCardLogos.getFromCreditCardType(cardType).getIconResId(),
                        0, 0, 0);
            } else {
                setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }
    }
}
