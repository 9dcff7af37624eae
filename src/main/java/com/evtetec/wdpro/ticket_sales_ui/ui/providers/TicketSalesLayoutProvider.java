/*
 * Maps each web store to its per-store UI settings (option list item layout, whether the back
 * brick takes clicks, and adult and child ticket caps) and answers those lookups for the one store
 * given at construction. The tables are static, built once at class load and shared by every
 * instance, and each getter is a single lookup keyed by that store.
 */
package com.evtetec.wdpro.ticket_sales_ui.ui.providers;

import com.evtetec.wdpro.ticket_sales_lib.business.WebStoreId;
import com.evtetec.wdpro.ticket_sales_ui.R;
import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;

import java.util.EnumMap;
import java.util.Map;

public class TicketSalesLayoutProvider {

	private final WebStoreId webStoreId;
	/**
	 * Static fields initialize in textual order when the class loads; if any builder throws, the
	 * class fails to initialize and no instance can be created.
	 */
	private static Map<WebStoreId, Integer> brickLayoutIdMap = createBrickLayoutIdMap();
	private static Map<WebStoreId, MaxTicketSupportedContainer> maxTicketSupportedContainerMap = createMaxTicketSupportedContainerMap();
	private static Map<WebStoreId, Boolean> brickBackClickMap = createBackBrickClickableMap();
	
	/**
	 * Immutable pair of per-store ticket caps, read directly by the two max getters.
	 */
	private static final class MaxTicketSupportedContainer { 
		private final int maxNumberOfAdultTicketsSupported;

		private final int maxNumberOfChildTicketsSupported;

		private MaxTicketSupportedContainer(int maxNumberOfAdultTicketsSupported, int maxNumberOfChildTicketsSupported){
			this.maxNumberOfAdultTicketsSupported = maxNumberOfAdultTicketsSupported;
			this.maxNumberOfChildTicketsSupported = maxNumberOfChildTicketsSupported;
		}
	}

	private static Map<WebStoreId, MaxTicketSupportedContainer> createMaxTicketSupportedContainerMap() {
		EnumMap<WebStoreId, MaxTicketSupportedContainer> maxTicketSupportedContainerMap = Maps.newEnumMap(WebStoreId.class);
		maxTicketSupportedContainerMap.put(WebStoreId.DLR_MOBILE, new MaxTicketSupportedContainer(7, 7));
		maxTicketSupportedContainerMap.put(WebStoreId.WDW_MOBILE, new MaxTicketSupportedContainer(10, 10));
		
		// EnumMap keys can only be WebStoreId constants, so equal sizes mean every store has an
		// entry; a new store without a row here fails class loading, which keeps every getter
		// lookup non-null.
		if (WebStoreId.values().length != maxTicketSupportedContainerMap.size()) {
			throw new IllegalStateException("Not all webstores are mapped for max ticket supported.");
		}
		return maxTicketSupportedContainerMap;
	}

	public TicketSalesLayoutProvider(WebStoreId webStoreId) {
		// A null store is rejected up front, so no lookup runs with a null key.
		this.webStoreId = Preconditions.checkNotNull(webStoreId, "webStoreId == null");
	}

	private static Map<WebStoreId, Integer> createBrickLayoutIdMap() {
		EnumMap<WebStoreId, Integer> brickLayoutIdMap = Maps.newEnumMap(WebStoreId.class);
		brickLayoutIdMap.put(WebStoreId.DLR_MOBILE, R.layout.ticket_sales_option_list_item);
		brickLayoutIdMap.put(WebStoreId.WDW_MOBILE, R.layout.ticket_sales_option_list_item);
		if (WebStoreId.values().length != brickLayoutIdMap.size()) {
			throw new IllegalStateException("Not all web stores are mapped for brick layout id");
		}
		return brickLayoutIdMap;
	}
	
	public Integer getBrickListItemLayoutID(){
		return  brickLayoutIdMap.get(webStoreId);
	}
	
	private static Map<WebStoreId, Boolean> createBackBrickClickableMap() {
		EnumMap<WebStoreId, Boolean> backBrickClickableMap = Maps.newEnumMap(WebStoreId.class);
		backBrickClickableMap.put(WebStoreId.DLR_MOBILE, false);
		backBrickClickableMap.put(WebStoreId.WDW_MOBILE, true);
		if (WebStoreId.values().length != backBrickClickableMap.size()) {
			throw new IllegalStateException("Not all webstores are mapped for back brick clickable");
		}
		return backBrickClickableMap;
	}
	
	public boolean isBackBrickClickable(){
		// Unboxes the stored Boolean; the builder's completeness check guarantees an entry, so
		// this does not throw for any store.
		return brickBackClickMap.get(webStoreId);
	}
	
	public int getMaxNumberOfAdultTicketsSupported() {
		// For example, WDW_MOBILE yields 10 and DLR_MOBILE yields 7.
		return maxTicketSupportedContainerMap.get(webStoreId).maxNumberOfAdultTicketsSupported;
	}
	
	public int getMaxNumberOfChildTicketsSupported() {
		return maxTicketSupportedContainerMap.get(webStoreId).maxNumberOfChildTicketsSupported;
	}
}
