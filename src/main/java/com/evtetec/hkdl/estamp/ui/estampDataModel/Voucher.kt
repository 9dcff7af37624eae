/*
 * Carries one voucher's header, expiry date and explanation. Being Serializable lets it be put
 * into an Intent extra or a Bundle.
 */
package com.evtetec.hkdl.estamp.ui.estampDataModel

import org.json.JSONException
import java.io.Serializable

class Voucher(voucher_header: String, expire_date: String, explanation: String) : Serializable {
    lateinit var voucherHeader: String
    lateinit var expireDate: String
    lateinit var explanation: String
    /**
     * No argument sets this; init copies explanation into it.
     */
    lateinit var url: String
    init {
        try {
            this.voucherHeader= voucher_header
            this.expireDate= expire_date
            this.explanation= explanation
            url = explanation
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
