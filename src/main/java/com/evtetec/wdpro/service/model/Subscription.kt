package com.evtetec.wdpro.service.model

import json.JsonName
import java.io.Serializable

class Subscription(val code: String, val isSubscribed: Boolean) : Serializable {

    /**
     * The constructor leaves status null, and it has no public setter.
     */
    var status: SubscriptionStatus? = null
        private set

    /**
     * Each constant accepts its all-lowercase and all-uppercase spelling; other casings such as
     * "Accepted" are not listed.
     */
    enum class SubscriptionStatus : Serializable {
        @JsonName(
            value = "accepted",
            alternate = ["ACCEPTED"]
        ) ACCEPTED,
        @JsonName(
            value = "declined",
            alternate = ["DECLINED"]
        ) DECLINED,
        @JsonName(
            value = "pending",
            alternate = ["PENDING"]
        ) PENDING
    }

}
