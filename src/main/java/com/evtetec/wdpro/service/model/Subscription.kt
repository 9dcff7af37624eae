/*
 * Represents one marketing subscription by its code and subscribed flag, with a status that only
 * this class can assign.
 */
package com.evtetec.wdpro.service.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Subscription(val code: String, val isSubscribed: Boolean) : Serializable {

    var status: SubscriptionStatus? = null
        private set

    /**
     * Gson writes the lowercase name and also reads the uppercase form, so "accepted" and
     * "ACCEPTED" both give ACCEPTED.
     */
    enum class SubscriptionStatus : Serializable {
        @SerializedName(
            value = "accepted",
            alternate = ["ACCEPTED"]
        ) ACCEPTED,
        @SerializedName(
            value = "declined",
            alternate = ["DECLINED"]
        ) DECLINED,
        @SerializedName(
            value = "pending",
            alternate = ["PENDING"]
        ) PENDING
    }

}
