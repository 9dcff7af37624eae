package app.loading

import app.order.product.ProductCategory
import com.evtetec.hkdlcore.models.responses.PaymentType
import com.evtetec.hkdlfulfillment.model.OrderStatus
import com.squareup.moshi.Moshi

// Registers each enum type with an adapter that falls back to null for unknown values.
fun Moshi.Builder.registerTypes() {
    // Every class listed is registered the same way; a type left out gets no registration here.
    arrayOf(PaymentType::class.java, ProductCategory::class.java, OrderStatus::class.java)
            .toList()
            .forEach { type -> add(type, com.squareup.moshi.adapters.EnumJsonAdapter.create(type).withUnknownFallback(null)) }

}
