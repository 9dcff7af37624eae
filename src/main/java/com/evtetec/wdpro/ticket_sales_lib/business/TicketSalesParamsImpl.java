package com.evtetec.wdpro.ticket_sales_lib.business;

import com.evtetec.wdpro.ticket_sales_lib.business.product.AffiliationType;
import com.evtetec.wdpro.ticket_sales_lib.business.product.DiscountGroupType;
import com.evtetec.wdpro.ticket_sales_lib.business.product.ProductCategoryType;
import com.google.common.base.Optional;

import java.util.Calendar;

/**
 * Holds the launch parameters of a ticket sales flow as SalesActivity reads them from its intent;
 * the web store, affiliation and destination travel to the screens by other ways.
 */
public class TicketSalesParamsImpl implements TicketSalesParams {

    private final ProductCategoryType productCategoryType;
    private final DiscountGroupType discountGroupType;
    private final Calendar sellableOnDate;

    public TicketSalesParamsImpl(ProductCategoryType productCategoryType, WebStoreId webStoreId,
            AffiliationType affiliationType, String destinationId, DiscountGroupType discountGroupType,
            Calendar sellableOnDate) {
        this.productCategoryType = productCategoryType;
        this.discountGroupType = discountGroupType;
        this.sellableOnDate = sellableOnDate;
    }

    @Override
    public ProductCategoryType getProductCategoryType() {
        return productCategoryType;
    }

    @Override
    public DiscountGroupType getDiscountGroupType() {
        return discountGroupType;
    }

    @Override
    public Optional<Calendar> getSellableOnDate() {
        return Optional.fromNullable(sellableOnDate);
    }
}
