/*
 * Builds analytics values for ticket sales: a product string for a selection's adult and child
 * lines, an error status code taken from a failed response event, and a store name per web store.
 */
package com.evtetec.wdpro.ticket_sales_ui.utils;

import com.evtetec.wdpro.httpclient.UnSuccessStatusException;
import com.evtetec.wdpro.ticket_sales_lib.business.Price;
import com.evtetec.wdpro.ticket_sales_lib.business.WebStoreId;
import com.evtetec.wdpro.ticket_sales_lib.business.product.SelectedTicketProducts;
import com.evtetec.wdpro.commons.ResponseEvent;
import com.google.common.base.Optional;
import com.google.common.collect.Maps;

import java.util.Map;

public final class TicketSalesAnalyticsUtil {

	private static final Map<WebStoreId, String> ANALYTICS_STORE_MAP = createAnalyticsStoreMap();
	
	/**
	 * Each group with at least one ticket adds "Tix;:::code;count;subtotal", joined by a comma;
	 * for example, 2 adults and 1 child give "Tix;:::A;2;x,Tix;:::C;1;y". No tickets gives an
	 * empty string, and a missing code or subtotal prints as the text null.
	 */
	public static String getAnalyticsProductString(SelectedTicketProducts selectedTicketProducts) {
		StringBuilder productString = new StringBuilder();
		
		Optional<Price> subTotal;
		int adultTickets = selectedTicketProducts.getNumberOfAdultTickets();
		
		if (adultTickets > 0) {
			subTotal = selectedTicketProducts.getAdultCombinedSubtotal();
			productString.append(String.format("Tix;:::%1$s;%2$s;%3$s", selectedTicketProducts.getAdultATSCode().orNull(), adultTickets, subTotal.isPresent() ? subTotal.get().getValue() : null));
		}
		int childTickets = selectedTicketProducts.getNumberOfChildTickets();
		
		if (childTickets > 0) {
			// The comma is added only when an adult entry comes before it, so a child-only
			// selection has no leading separator.
			if (productString.length() > 0) {
				productString.append(",");
			}
			subTotal = selectedTicketProducts.getChildCombinedSubtotal();
			productString.append(String.format("Tix;:::%1$s;%2$s;%3$s", selectedTicketProducts.getChildATSCode().orNull(), childTickets, subTotal.isPresent() ? subTotal.get().getValue() : null));
		}
		
		return productString.toString();
	}
	
	public static void addEventDataToContext(Map<String, Object> analyticsContext, ResponseEvent event) {
		Throwable exception = event.getThrowable();
		// Only status-code failures add a key; any other error or a null throwable leaves the
		// context unchanged.
		if (exception != null && exception instanceof UnSuccessStatusException) {
			analyticsContext.put("error.statuscode", ((UnSuccessStatusException) exception).getStatusCode());
		}
	}
	
	public static String getAnalyticsStoreName(WebStoreId webStoreId) {
		return ANALYTICS_STORE_MAP.get(webStoreId);
	}
	
	private static Map<WebStoreId, String> createAnalyticsStoreMap() {
		Map<WebStoreId, String> webStoreIdStringMap = Maps.newHashMap();
		webStoreIdStringMap.put(WebStoreId.WDW_MOBILE, "Consumer");
		webStoreIdStringMap.put(WebStoreId.DLR_MOBILE, "Consumer");
		// Both stores map to the same name; the size check makes class loading fail if a
		// WebStoreId constant has no entry.
		if (WebStoreId.values().length != webStoreIdStringMap.size()) {
			throw new IllegalStateException("Not all web stores are mapped for brick layout id");
		}
		return webStoreIdStringMap;
	}
	
	
}
