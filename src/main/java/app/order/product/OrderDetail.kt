package app.order.product

/**
 * The order detail screen's model: the fulfillment screens name OrderDetailModel so.
 */
typealias OrderDetail = OrderDetailModel
