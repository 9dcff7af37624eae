/*
 * Holds the nullable list read from the "friends" key and exposes it as an empty list when absent.
 */
package com.evtetec.wdpro.service.model.fnf

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Friends(@SerializedName("friends") private val friendsList: List<Friend>?) : Serializable {
    val friends get() = friendsList ?: emptyList<Friend>()
}
