/*
 * Swaps generic string resource IDs for their Disneyland variants, so a caller can pass any string
 * ID and get the park-specific text when one is registered. The lookup table is built once, when
 * the class is initialized, and is only read after that. IDs with no entry come back unchanged.
 */
package com.evtetec.wdpro.photopass_plus.utils;

import com.evtetec.wdpro.photopass_plus.R;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * StringProvider for Disneyland string used dynamically on PPP
 * </p>
 */

public final class StringProviderDLR {

    /**
     * Filled once during static initialization; getCustomResId is the only reader.
     */
    private static Map<Integer, Integer> stringsMap = createMap();

    private static Map<Integer, Integer> createMap(){
        Map<Integer, Integer> stringsMap = new HashMap<Integer, Integer>();

        stringsMap.put(R.string.paywall_introduction, R.string.paywall_introduction_dlr);
        stringsMap.put(R.string.paywall_purchased, R.string.paywall_purchased_dlr);
        stringsMap.put(R.string.paywall_link_it, R.string.paywall_link_it_dlr);
        stringsMap.put(R.string.order_summary_purchase_spinner_text_purchasing, R.string.order_summary_purchase_spinner_text_purchasing_dlr);
        stringsMap.put(R.string.order_confirmation_generic, R.string.order_confirmation_generic_dlr);
        stringsMap.put(R.string.order_confirmation_one_day, R.string.order_confirmation_one_day_dlr);
        stringsMap.put(R.string.photo_pass_plus_down_message, R.string.photo_pass_plus_down_message_dlr);
        stringsMap.put(R.string.photo_pass_plus_down_buy_tickets, R.string.photo_pass_plus_down_buy_tickets_dlr);
        stringsMap.put(R.string.photo_pass_plus_down_upgrade_message, R.string.photo_pass_plus_down_upgrade_message_dlr);
        stringsMap.put(R.string.photo_pass_plus_down_title, R.string.photo_pass_plus_down_title_dlr);
        stringsMap.put(R.string.photo_pass_plus_error_not_adult_message, R.string.photo_pass_plus_error_not_adult_message_dlr);
        stringsMap.put(R.string.photo_pass_plus_data_not_loaded_message, R.string.photo_pass_plus_data_not_loaded_message_dlr);


        return stringsMap;
    }

    /**
     * The containsKey check comes first so get never unboxes a missing entry. For example,
     * paywall_introduction returns paywall_introduction_dlr, while an unregistered ID such as a
     * label string returns itself.
     */
    public static int getCustomResId(int resId){
        return stringsMap.containsKey(resId) ? stringsMap.get(resId) : resId;
    }

}
