/*
 * Parses the hybrid page's result payload into a ResidencyVerificationResponse and passes it to
 * the activity. onMessage ignores the command name, so every message it receives is treated as a
 * result that finishes the activity. The companion also holds the JSON keys and the HTTP status
 * codes that the activity maps to error codes.
 */
package com.evtetec.wdpro.profile_ui.ui.activities

import com.evtetec.wdpro.profile_ui.utils.ResidencyVerificationResponse
import com.evtetec.wdpro.profile_ui.utils.ResidencyVerificationStatus
import com.welvilin.ee.ra.rahybrid.CallbackHandler
import org.json.JSONObject

internal class ResidencyVerificationHandler(val activity: ResidencyVerificationActivity) : CallbackHandler<String>() {

    override fun onMessage(commandName: String, data: String) {
        activity.handleResidencyVerificationResponse(jsonDataToResidencyVerificationResponse(data))
    }

    companion object {
        const val SWID = "swid"
        const val STATUS = "status"
        const val HOUSEHOLD_COUNT = "householdCount"
        const val VALIDITY_END_DATE = "validityEndDate"
        const val ERROR_CODE = "errorCode"
        const val HTTP_STATUS_CODE_NOT_FOUND = 404
        const val HTTP_STATUS_CODE_INTERNAL_SERVER_ERROR = 500
        const val HTTP_STATUS_CODE_FORBIDDEN = 403
        const val HTTP_STATUS_CODE_BAD_GATEWAY = 502
        const val HTTP_STATUS_CODE_GATEWAY_TIMEOUT = 504

        /**
         * Strips the surrounding quotes and every backslash, so "{\"status\":\"x\"}" becomes
         * {"status":"x"}, and backslashes inside values are removed too. swid and status are
         * required and throw JSONException when absent, while household count defaults to 0 and
         * end date and error code default to null.
         */
        fun jsonDataToResidencyVerificationResponse(data: String): ResidencyVerificationResponse {
            // The payload arrives as a quoted, escaped JSON string
            val modifiedData = data.trim('\"').replace("\\", "")

            val jsonData = JSONObject(modifiedData)

            return ResidencyVerificationResponse(jsonData.getString(SWID),
                    ResidencyVerificationStatus.enumValue(jsonData.getString(STATUS)),
                    jsonData.optInt(HOUSEHOLD_COUNT),
                    jsonData.optString(VALIDITY_END_DATE, null),
                    jsonData.optString(ERROR_CODE, null))
        }
    }
}
