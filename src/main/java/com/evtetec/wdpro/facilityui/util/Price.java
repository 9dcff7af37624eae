package com.evtetec.wdpro.facilityui.util;

/**
 * Utility class to extract more information from price strings
 * - $usd
 * - $usd.cents
 * - cents
 * <p/>
 * and also contains the type of price it is.
 */
public class Price {
    private String price;
    private String cents;

    private PriceType priceType;

    private boolean isAlcoholic;

    public enum PriceType {ALCOHOLIC_BEVERAGE, BOTTLE, GLASS, SERVING}

    /**
     * @param priceType     one of the PriceType values
     * @param isAlcoholic    Alcoholic content as a boolean
     */
    public Price(String price, PriceType priceType, boolean isAlcoholic) {
        assignValues(price);
        this.priceType = priceType;
        this.isAlcoholic = isAlcoholic;
    }

    public String getPrice() {
        return price;
    }

    public String getCents() {
        // A price without a split-off fraction reports ".00", so callers always get a cents
        // suffix.
        return cents != null ? cents : ".00";
    }

    public PriceType getPriceType() {
        return priceType;
    }

    private void assignValues(String price) {
        if (price.contains(".")) {
            // Splitting on a dot needs the escaped regex. "12.50" becomes price "12" and cents
            // ".50".
            String[] array = price.split("\\.");

            if (array.length == 2) {
                this.price = array[0];
                this.cents = "." + array[1];
            } else {
                // More than one dot, e.g. "1.2.3", keeps the whole string as price and leaves
                // cents unset.
                this.price = price;
            }

        } else {
            this.price = price;
        }

    }
}
