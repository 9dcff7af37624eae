/*
 * Looks up an entitlement by confirmation number through the search API and wraps the outcome in
 * an ApiResponse. A success carries the entitlement with no message or status. A failure carries a
 * localized message, chosen by the tab the lookup came from, and, for HTTP errors, the status
 * code. Each message is resolved by reading a string resource and passing it through the text
 * localizer.
 */
package linking

import android.content.Context
import app.glue.GlueTextLocalizer
import com.evtetec.wdpro.httpclient.HttpStatusException
import gam.R
import javax.inject.Inject
import linkinghub.LinkingTab

internal open class GamLookupUseCase @Inject constructor(
    private val context: Context,
    private val glueTextUtil: GlueTextLocalizer,
    private val searchEntitlementApi: GamSearchApi
) {


    /**
     * The type is passed as null, so no id-type parameter is sent and the lookup rests on the
     * confirmation number alone.
     */
    open fun lookup(confirmationNumber: String, linkingHubTabType: LinkingTab): ApiResponse {
        return try {
            val response =
                searchEntitlementApi.fetchEntitlement(confirmationNumber, null).payload.entitlement
            ApiResponse(true, response, null, null)
        } catch (e: Exception) {
            if (e is HttpStatusException) {
                val statusCode = e.statusCode
                // Example: a camera lookup that fails with 423 yields the camera lockout message
                // and status 423, while a tab other than camera or manual entry gets an empty
                // message.
                val errorMessage: String = if (linkingHubTabType == LinkingTab.CAMERA_VIEW) {
                    when (statusCode) {
                        // Not found: nothing matches the confirmation number
                        404 -> {
                            glueTextUtil.getText(context.getString(R.string.cb_error_gam_camera_no_match_error))
                        }
                        // Locked: too many lookups
                        423 -> {
                            glueTextUtil.getText(context.getString(R.string.cb_error_gam_camera_exceed_lookups_error))
                        }
                        else -> {
                            glueTextUtil.getText(context.getString(R.string.cb_error_gam_camera_generic_lookup_error))
                        }
                    }
                } else if (linkingHubTabType == LinkingTab.MANUAL_ENTRY_VIEW) {
                    when (statusCode) {
                        // Not found: nothing matches the confirmation number
                        404 -> {
                            glueTextUtil.getText(context.getString(R.string.cb_error_gam_manual_entry_no_match_error))
                        }
                        // Locked: too many lookups
                        423 -> {
                            glueTextUtil.getText(context.getString(R.string.cb_error_gam_manual_entry_exceed_lookups_error))
                        }
                        else -> {
                            glueTextUtil.getText(context.getString(R.string.cb_error_gam_manual_entry_generic_lookup_error))
                        }
                    }
                } else {
                    ""
                }
                ApiResponse(false, null, errorMessage, statusCode)
            } else {
                // Non-HTTP failures get the generic message for the tab and a null status, since
                // there is no code to branch on.
                val errorMessage: String = if (linkingHubTabType == LinkingTab.CAMERA_VIEW) {
                    glueTextUtil.getText(context.getString(R.string.cb_error_gam_camera_generic_lookup_error))
                } else if (linkingHubTabType == LinkingTab.MANUAL_ENTRY_VIEW) {
                    glueTextUtil.getText(context.getString(R.string.cb_error_gam_manual_entry_generic_lookup_error))
                } else {
                    ""
                }
                ApiResponse(false, null, errorMessage, null)
            }
        }
    }

}
