/*
 * Builds structured log events and hands them to CrashHelper as custom events. Each public log
 * method picks a level and funnels into logEvent, which stamps the EventData with that level, the
 * client id given at construction, the guest's login state and, where missing, the provider's
 * swid. It then records the event under the EventType's table name, keyed by the EventName's key.
 * Error logging also copies the throwable's messages into the data and reports the throwable
 * separately. EventData is changed in place, so a caller that reuses one instance sees these
 * fields overwritten.
 */
package com.evtetec.wdpro.profile_ui.utils

import app.tracking.CrashHelper
import app.media.filterNonNullValues

open class NewRelicLogger(
    private val eventType: EventType,
    private val crashHelper: CrashHelper,
    private val authzClientId: String
) {

    /**
     * Optional and settable at any time; while it is null, events report isLoggedIn as false and
     * keep whatever swid they already carried.
     */
    var newRelicLoggerDataProvider: NewRelicLoggerDataProvider? = null

    // Supplies guest details that are added to every logged event
    interface NewRelicLoggerDataProvider {
        val swid: String?
        val isGuestLoggedIn: Boolean
    }

    fun logDebugEvent(eventName: EventName, eventData: EventData = EventData()) {
        logEvent(eventName, EventLogType.Debug, eventData)
    }

    fun logWarningEvent(eventName: EventName, eventData: EventData = EventData()) {
        logEvent(eventName, EventLogType.Warning, eventData)
    }

    /**
     * Only non-null messages are copied, so caller-set errorDescription or errorReason survive
     * otherwise. Example: IOException("timeout") with no cause sets only errorDescription to
     * "timeout". The custom event is recorded before the throwable itself goes to crashHelper.
     */
    fun logErrorEvent(eventName: EventName, throwable: Throwable, eventData: EventData = EventData()) {
        eventData.apply {
            throwable.localizedMessage?.let { errorDescription = it }
            throwable.cause?.localizedMessage?.let { errorReason = it }
        }
        logEvent(eventName, EventLogType.Error, eventData)

        // Exceptions go to recordHandledException; other Throwables, such as Errors, go to
        // logHandledException.
        if (throwable is Exception) {
            crashHelper.recordHandledException(throwable)
        } else {
            crashHelper.logHandledException(throwable)
        }
    }

    fun logInfoEvent(eventName: EventName, eventData: EventData = EventData()) {
        logEvent(eventName, EventLogType.Info, eventData)
    }

    /**
     * logType, clientId and isLoggedIn are always overwritten here, even if the caller set them.
     */
    private fun logEvent(eventName: EventName, eventLogType: EventLogType, eventData: EventData = EventData()) {
        eventData.apply {
            logType = eventLogType
            clientId = authzClientId
            isLoggedIn = newRelicLoggerDataProvider?.isGuestLoggedIn ?: false

            // Fall back to the provider's swid only when the event carries none
            if (swid.isNullOrBlank()) {
                // A blank provider swid is ignored, leaving the event's null or blank swid as it
                // was.
                newRelicLoggerDataProvider?.swid?.let {
                    if (it.isNotBlank()) {
                        swid = it
                    }
                }
            }
        }

        crashHelper.apply {
            // The map is built only now, after all stamping, so it carries the final field values.
            recordCustomEvent(eventType.tableName, eventName.key, eventData.map)
        }
    }

    /**
     * The key, not the constant name, is what gets recorded, and the wording often differs; for
     * example, ReauthClosed records SecondarySignIn_Cancelled_User.
     */
    enum class EventName(val key: String) {
        GetToken("Get_Token"),
        GetTokenSuccess("OneID_DataFetch_Tokens_Success"),
        GetTokenFailure("OneID_DataFetch_Tokens_Failure"),

        GetGuest("Get_Guest"),
        GetGuestSuccess("OneID_DataFetch_FullProfile_Success"),
        GetGuestFailure("OneID_DataFetch_FullProfile_Failure"),

        LaunchLogin("Launch_Login"),
        LoginSuccess("Login_Success"),
        LoginFailure("Login_Failure"),
        LoginClosed("Login_Cancelled_User"),
        LoginLogout("Guest_SignedOut_Login"),
        LoginPostActionSuccess("Login_PostAction_Success"),

        LaunchReauth("Launch_Reauth"),
        ReauthSuccess("Reauth_Success"),
        ReauthFailure("Reauth_Failure"),
        ReauthClosed("SecondarySignIn_Cancelled_User"),
        ReauthLogout("Guest_SignedOut_SecondarySignIn"),
        ReauthPostActionSuccess("SecondarySignIn_PostAction_Success"),

        LogoutSuccess("Guest_SignedOut_OneID_Success"),
        LogoutFailure("Guest_SignedOut_OneID_Failure"),
        LogoutPostActionSuccess("Logout_PostAction_Success"),

        LaunchRegistration("Launch_Registration"),
        RegistrationSuccess("Registration_Success"),
        RegistrationFailure("Registration_Failure"),
        RegistrationClosed("Registration_Cancelled_User"),
        RegistrationLogout("Guest_SignedOut_Registration"),
        RegistrationPostActionSuccess("Registration_PostAction_Success"),

        LaunchUpdateProfile("Launch_Profile"),
        UpdateProfileSuccess("UpdateProfile_Success"),
        UpdateProfileFailure("UpdateProfile_Failure"),
        UpdateProfileClosed("UpdateProfile_Cancelled_User"),
        UpdateProfileLogout("Guest_SignedOut_UpdateProfile"),
        UpdateProfilePostActionSuccess("UpdateProfile_PostAction_Success"),

        LaunchResetPassword("Launch_ResetPassword"),
        ResetPasswordSuccess("ResetPassword_OneID_Success"),
        ResetPasswordFailure("ResetPassword_OneID_Failure"),
        ResetPasswordClosed("ResetPassword_Cancelled_User"),
        ResetPasswordPostActionSuccess("ResetPassword_PostAction_Success"),

        ForceTokenRefreshSuccess("TokenRefresh_OneID_Success"),
        ForceTokenRefreshFailure("TokenRefresh_OneID_Failure"),

        ExpandedProfileSuccess("AggregateProfile_DataFetch_Success"),
        ExpandedProfileFailure("AggregateProfile_DataFetch_Failure")
    }

    /**
     * Attribute keys used by EventData.map; IsLoggedIn is stored as isGuestLoggedIn.
     */
    enum class EventDataName(val key: String) {
        LogType("logType"),
        Swid("swid"),
        IsLoggedIn("isGuestLoggedIn"),
        ClientId("clientId"),
        Source("source"),
        Destination("destination"),
        ErrorCode("errorCode"),
        ErrorDescription("errorDescription"),
        ErrorReason("errorReason")
    }

    /**
     * Every field defaults to null, and map passes all entries through filterNonNullValues.
     */
    data class EventData(
        var logType: EventLogType? = null,
        var swid: String? = null,
        var isLoggedIn: Boolean? = null,
        var clientId: String? = null,
        var source: Any? = null,
        var destination: Any? = null,
        var errorCode: String? = null,
        var errorDescription: String? = null,
        var errorReason: String? = null
    ) {
        // Non-string sources and destinations are reported by their class name
        val map: Map<String, Any?>
            get() = mapOf(
                EventDataName.LogType.key to logType?.value,
                EventDataName.Swid.key to swid,
                EventDataName.Source.key to source?.let { if (it is String) it else it::class.java.name },
                EventDataName.Destination.key to destination?.let { if (it is String) it else it::class.java.name },
                EventDataName.ClientId.key to clientId,
                EventDataName.IsLoggedIn.key to isLoggedIn,
                EventDataName.ErrorCode.key to errorCode,
                EventDataName.ErrorDescription.key to errorDescription,
                EventDataName.ErrorReason.key to errorReason
            ).filterNonNullValues()
    }

    /**
     * value is the string stored under the logType attribute.
     */
    enum class EventLogType(val value: String) {
        Debug("debug"),
        Info("info"),
        Warning("warning"),
        Error("error")
    }

    /**
     * tableName is the first argument to recordCustomEvent for every event this logger records.
     */
    enum class EventType(val tableName: String) {
        Profile("Mobile_Profile"),
        ProfileOneId("Mobile_Profile_OneID");
    }
}
