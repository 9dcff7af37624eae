/*
 * Holds a payment's retrieval reference as an id and a key, either of which may be null.
 */
package com.evtetec.wdpro.service.model.payment

import app.tracking.ActivityTracking
import java.io.Serializable

@ActivityTracking
class PaymentReference(
        val id: String?,
        val key: String?) : Serializable
