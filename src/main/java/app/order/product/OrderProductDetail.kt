package app.order.product

/**
 * The items that an order line selects (the fulfillment detail view model's OrderProductItemList).
 */
data class OrderProductDetail(val itemList: List<OrderProductItem>)
