package app.loading

import app.order.product.ProductCategory
import com.evtetec.hkdlcore.models.responses.PaymentType
import com.evtetec.hkdlfulfillment.model.OrderStatus
import t20.s

// Registers each enum type with an adapter that falls back to null for unknown values.
fun s.a_2.registerTypes() {
    // Every class listed is registered the same way; a type left out gets no registration here.
    arrayOf(PaymentType::class.java, ProductCategory::class.java, OrderStatus::class.java)
            .toList()
            .forEach { type -> a(type, u20.a_2.j(type).m(null)) }

}
