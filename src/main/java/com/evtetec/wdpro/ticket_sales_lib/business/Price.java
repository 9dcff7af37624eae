package com.evtetec.wdpro.ticket_sales_lib.business;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Currency;
import java.util.Locale;

/**
 * An amount in one currency, as the ticket sales screens show it.
 */
public class Price implements Serializable {

    private static final long serialVersionUID = 1L;

    private final BigDecimal value;
    private final Currency currency;

    public Price(BigDecimal value, Currency currency) {
        this.value = value;
        this.currency = currency;
    }

    public BigDecimal getValue() {
        return value;
    }

    public Currency getCurrency() {
        return currency;
    }

    /**
     * The currency's symbol and the amount with the currency's decimals, e.g. "$12.50" for 12.5 USD.
     */
    public String getDisplayPrice() {
        int digits = Math.max(currency.getDefaultFractionDigits(), 0);
        return currency.getSymbol(Locale.US) + value.setScale(digits, RoundingMode.HALF_UP).toPlainString();
    }
}
