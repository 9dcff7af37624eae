/*
 * Pricing summary for an order of dining items: a type string, a map of links and a
 * DiningItemsOrderPricing with a list of line items and a total price. The classes only hold and
 * return stored values; no totals are computed here.
 */
package com.evtetec.wdpro.service.model.dining;

import com.evtetec.wdpro.service.dto.LinkDTO;
import com.google.common.collect.Maps;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class DiningItemsOrder implements Serializable {
	private static final long serialVersionUID = 1L;

	private DiningItemsOrderPricing pricing;
	private String type;

	private Map<String, LinkDTO> links = Maps.newHashMap();

	public Map<String, LinkDTO> getLinks() {
		return links;
	}

	public DiningItemsOrderPricing getPricing() {
		return pricing;
	}

	public String getType() {
		return type;
	}

	/**
	 * A non-static inner class, so each instance keeps a hidden reference to its DiningItemsOrder,
	 * and LineItem likewise keeps one to its pricing; serializing a line item also writes those
	 * enclosing objects.
	 */
	public class DiningItemsOrderPricing implements Serializable {
		private static final long serialVersionUID = 1L;

		private List<LineItem> lineItems;
		private Pricing totalPrice;

		public List<LineItem> getLineItems() {
			return lineItems;
		}

		public Pricing getTotalPrice() {
			return totalPrice;
		}

		public class LineItem implements Serializable {
			private static final long serialVersionUID = 1L;

			/**
			 * Extended price, quantity and unit price are stored separately as given; nothing here
			 * checks that extended equals unit price times quantity.
			 */
			private Pricing extendedPrice;
			private int quantity;
			private String type;
			private Pricing unitPrice;

			public Pricing getExtendedPrice() {
				return extendedPrice;
			}

			public int getQuantity() {
				return quantity;
			}

			public String getType() {
				return type;
			}

			public Pricing getUnitPrice() {
				return unitPrice;
			}

		}
	}
}
