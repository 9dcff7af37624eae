/*
 * Collects the keys and values attached to analytics events: link-category and alert entries,
 * context-data keys, screen state paths, action names and app identifiers. Members are const,
 * @JvmField or @JvmStatic, so Java callers reach every one as a static. The prebuilt entries pair
 * a fixed key with a category value. The helper functions turn a boolean, a category string or a
 * deep link into the value or entry to send.
 */
package com.evtetec.wdpro.profile_ui

import android.net.Uri
import com.evtetec.wdpro.profile_ui.utils.toMapEntry
import com.google.common.collect.Maps

/**
 * Being an object, one instance holds the non-const entries, created on first access.
 */
object AnalyticsConstants {

    const val SIGN_IN_LINK_CATEGORY = "SignIn"
    const val PROFILE_LINK_CATEGORY = "Profile"
    const val ACCOUNT_LINK_CATEGORY = "Account"

    const val REG_LINK_CATEGORY = "Reg"
    const val FINDER_LINK_CATEGORY = "Finder"
    const val DASHBOARD_LINK_CATEGORY = "Dashboard"

    const val WELCOME_LINK_CATEGORY = "Welcome"
    const val ABOUT_LINK_CATEGORY = "About"
    const val COMMUNICATION_PREF_LINK_CATEGORY = "CommPreferences"

    const val PW_LOCKOUT_LINK_CATEGORY = "PWLockout"
    const val PW_SECURITY_LOCKOUT_LINK_CATEGORY = "ResetPassword"

    /**
     * Shared key of every *_CONTEXT_ENTRY below and of createLinkCategoryMap, so all of them
     * produce link.category entries that differ only in value.
     */
    const val LINK_CATEGORY = "link.category"

    @JvmField val PROFILE_LINK_CATEGORY_CONTEXT_ENTRY: Map.Entry<String, String> = Maps.immutableEntry(LINK_CATEGORY, PROFILE_LINK_CATEGORY)
    @JvmField val ACCOUNT_LINK_CATEGORY_CONTEXT_ENTRY: Map.Entry<String, String> = Maps.immutableEntry(LINK_CATEGORY, ACCOUNT_LINK_CATEGORY)
    @JvmField val REG_LINK_CATEGORY_CONTEXT_ENTRY: Map.Entry<String, String> = Maps.immutableEntry(LINK_CATEGORY, REG_LINK_CATEGORY)
    @JvmField val FINDER_LINK_CATEGORY_CONTEXT_ENTRY: Map.Entry<String, String> = Maps.immutableEntry(LINK_CATEGORY, FINDER_LINK_CATEGORY)
    @JvmField val DASHBOARD_LINK_CATEGORY_CONTEXT_ENTRY: Map.Entry<String, String> = Maps.immutableEntry(LINK_CATEGORY, DASHBOARD_LINK_CATEGORY)
    @JvmField val SIGN_IN_LINK_CATEGORY_CONTEXT_ENTRY: Map.Entry<String, String> = Maps.immutableEntry(LINK_CATEGORY, SIGN_IN_LINK_CATEGORY)
    @JvmField val WELCOME_LINK_CATEGORY_CONTEXT_ENTRY: Map.Entry<String, String> = Maps.immutableEntry(LINK_CATEGORY, WELCOME_LINK_CATEGORY)
    @JvmField val ABOUT_LINK_CATEGORY_CONTEXT_ENTRY: Map.Entry<String, String> = Maps.immutableEntry(LINK_CATEGORY, ABOUT_LINK_CATEGORY)
    @JvmField val PW_LOCKOUT_LINK_CATEGORY_CONTEXT_ENTRY: Map.Entry<String, String> = Maps.immutableEntry(LINK_CATEGORY, PW_LOCKOUT_LINK_CATEGORY)
    @JvmField val PW_SECURITY_LOCKOUT_LINK_CATEGORY_CONTEXT_ENTRY: Map.Entry<String, String> = Maps.immutableEntry(LINK_CATEGORY, PW_SECURITY_LOCKOUT_LINK_CATEGORY)

    const val ALERT_TITLE = "alert.title"
    const val ALERT_MESSAGE = "alert.message"
    /**
     * Same text as PROFILE_LINK_CATEGORY but a separate constant, used as the value for the
     * ALERT_TITLE key; editing one leaves the other unchanged.
     */
    const val PROFILE_ALERT_TITLE = "Profile"
    @JvmField val USER_ALERT_TITLE_MESSAGE_ENTRY: Map.Entry<String, String> =
        Maps.immutableEntry(ALERT_TITLE, PROFILE_ALERT_TITLE)

    const val ONE_SOURCE_ID = "oneSourceId"
    const val GUEST_SWID = "guest.swid"
    const val LOCATION = "location"
    const val AFFILIATIONS = "affiliations"
    const val ALERTS = "alerts"
    const val REMINDERS = "reminders"

    const val VIEW_TYPE = "view.type"
    const val ENTITY_TYPE = "entity.type"
    const val PAYMENT_METHOD = "paymentMethod"

    const val LINK_PASS_TYPE = "link.passtype"
    const val LINK_AFFILIATIONS = "link.affiliations"

    const val PRIMARY_PASS_TYPE = "primary.passtype"
    const val PRIMARY_AFFILIATIONS = "primary.affiliations"

    const val MEMBERSHIPS_AND_PASSES_NONE_DATA = "None"

    const val ADD_PAYMENT_TYPE = "addPayment.type"
    const val TOUCH_ID_ENABLED = "touchid.enabled"
    const val LOGIN_TYPE = "login.type"

    /**
     * Query parameter read by getEntryFromDeepLinking; when a link lacks it,
     * DEEP_LINKING_CAMPAIGN_PREFIX is put before the caller's default value instead.
     */
    const val DEEP_LINKING_CAMPAIGN = "CMP"
    const val DEEP_LINKING_CAMPAIGN_PREFIX = "ILC-DLR_"

    const val PAYMENT_TYPE_MANUAL = "Manual"
    const val PAYMENT_TYPE_SCAN = "Scan"
    /**
     * Same value as PAYMENT_TYPE_MANUAL, so the two can be told apart only by the key they are
     * sent under.
     */
    const val LOGIN_TYPE_MANUAL = "Manual"
    const val LOGIN_TYPE_FINGERPRINT = "Fingerprint"
    const val LOGIN_COUNT = "login.count"
    const val LOGIN_FAIL_COUNT = "loginfail.count"
    const val LOGIN_APP = "login.app"

    const val SERVICE_ERROR = "service.error"

    /**
     * Builds a link.category entry at run time for any category, including those without a
     * prebuilt field; e.g. createLinkCategoryMap(REG_LINK_CATEGORY) has the same key and value as
     * REG_LINK_CATEGORY_CONTEXT_ENTRY.
     */
    @JvmStatic fun createLinkCategoryMap(linkCategory: String): Map.Entry<String, String> = (LINK_CATEGORY to linkCategory).toMapEntry()

    const val STATE_WELCOMEBACK = "tools/login/welcomeback"

    const val STATE_EDIT_PAYMENT_METHOD = "tools/account/profile/editpaymentmethod"
    const val STATE_ADD_PAYMENT_METHOD = "tools/account/profile/addpaymentmethod"
    const val STATE_AVATAR_CHANGE_CHARACTER = "tools/account/profile/changecharacter"
    const val STATE_CONTENT_FINDER = "content/finder"
    const val STATE_MEMBERSHIPS_AND_PASSES = "content/profile/membershipandpasses"
    const val STATE_PW_LOCKOUT = "tools/signin/passwordlockout"

    const val STATE_PROFILE = "tools/account/profile"
    const val STATE_ADD_PAYMENT_METHOD_CONFIRMATION = "tools/account/profile/addpaymentmethod/confirmation"
    const val CONFIRMATION_ACCOUNT = "tools/registration/confirmation"
    const val EMAIL_SENT = "emailsent"
    const val STATE_EDIT_PAYMENT_METHOD_CONFIRMATION = "tools/account/profile/editpaymentmethod/confirmation"
    const val CONTENT_DASHBOARD = "content/dashboard"

    const val CREATE_ACCOUNT = "tools/registration/createaccount"
    const val CREATE_ACCOUNT_TERMS_CONDITIONS = "terms-conditions"
    const val STATE_CREATE_ACCOUNT = "tools/login/createaccount"

    const val ASSETID = "assetid"
    const val DETAIL_REFURB = "refurb"
    const val DETAIL_WAITTIME = "waittime"
    const val PAGE_DETAIL_NAME = "page.detailName"
    const val PAGE_DETAIL_LAT = "lat"
    const val PAGE_DETAIL_LONG = "long"
    const val PW_SHOWN = "password.shown"
    const val CONTACT_OPIN = "contact.optin"
    const val MAP_ZOOM_LEVEL = "zoom.level"

    const val PAYMENT_METHOD_INFORMATION = "tools/account/profile/paymentmethod"
    const val STATE_RESET_PW_DUE_SECURITY_EVENT = "tools/account/profile/resetpassword"

    const val ACTION_COUNTRY = "country"

    // share keys for login
    const val ACTION_SIGN_IN_COMPLETE = "SignInComplete"
    const val ACTION_SIGN_IN_UNSUCCESSFUL = "SignInUnsuccessful"
    const val ACTION_SIGN_IN_COMPLETE_FAIL = "SignInCompleteFail"
    const val ACTION_CREATE_ACCOUNT_SUBMIT = "CreateMyAccount_Submit"
    const val ACTION_CREATE_ACCOUNT_MARKETING_OPT = "MarketingOptIn"
    const val ACTION_CREATE_ACCOUNT_TERMS_OF_USE = "TermsOfUse"
    const val ACTION_CREATE_ACCOUNT_TERMS_CONDITIONS = "TermsAndConditions"

    // share keys for about
    const val ACTION_PRIVACY_POLICY = "PrivatePolicy"
    const val PRIVACY_POLICY_DOMAIN = "exampleprivacycenter"

    // share keys for profile
    const val ACTION_EDIT_PAYMENT_METHOD = "PaymentMethod"
    const val ACTION_EDIT_ACCOUNT_SETTINGS = "EditAccountSettings"
    const val ACTION_EDIT_COMMUNICATION_PREF = "EditCommunicationPref"
    const val ACTION_EDIT_MEMBERSHIPS_AND_PASSES = "MembershipsAndPasses"
    const val ACTION_SIGN_OUT = "SignOut"
    const val ACTION_MAGICBANDS_AND_CARDS = "MagicBandsandCards"
    const val ACTION_USER_ALERT = "User Alert"
    const val ACTION_DISMISS = "Dismiss"
    const val ACTION_CHANGE_AVATAR = "ChangeAvatar"
    const val ACTION_SELECT_CHARACTER = "SelectCharacter"
    const val ACTION_USER_CALL = "Call"

    // share keys for payment method
    const val ACTION_ADD_CREDIT_CARD = "AddCreditCard"
    const val ACTION_ADD_PAYMENT = "AddPayment_Save"
    const val ACTION_ADD_PAYMENT_SCAN = "AddPayment_Scan"
    const val ACTION_ADD_PAYMENT_MANUAL = "AddPayment_Manual"
    const val ACTION_REPLACE_PAYMENT = "replacePayment"
    const val ACTION_EDIT_CREDIT_CARD = "EditCreditCard"
    const val ACTION_EDIT_PAYMENT = "EditPayment_Save"
    const val ACTION_DELETE_CREDIT_CARD = "DeleteCreditCard"
    const val ACTION_COUNTRY_DROP_DOWN = "CountryDropDown"
    const val ACTION_COUNTRY_CODE_DROP_DOWN = "CountryCodeDropDown"
    const val ACTION_STATE_DROP_DOWN = "StateDropDown"

    // share keys for account
    const val ACTION_LINK_AP = "LinkAP"
    const val ACTION_LINK_AP_CANCEL = "LinkAP_Cancel"
    const val ACTION_LINK_AP_OPEN = "LinkAP_Open"
    const val ACTION_LINK_MEP = "LinkMEP"
    const val ACTION_LINK_MEP_CANCEL = "LinkMEP_Cancel"
    const val ACTION_LINK_MEP_OPEN = "LinkMEP_Open"
    const val ACCOUNT_CONTACT_OPTION = "contact.option"

    const val CAMPAIGN = "Campaign"
    const val CAMPAIGN_APP_LAUNCH = "Campaign App Launch"

    /**
     * String flags for context values; getBooleanAsString returns only the first two.
     */
    const val CONTEXT_VALUE_ZERO = "0"
    const val CONTEXT_VALUE_ONE = "1"
    const val CONTEXT_VALUE_TWO = "2"

    const val APP_ID_DLR = "com.example.dlr"
    const val APP_ID_SDP = "com.example.shopparks_goo"
    const val APP_ID_WDW = "com.example.wdw"

    const val APP_DLR = "DLR"
    const val APP_SDP = "SDP"
    const val APP_WDW = "WDW"

    /**
     * Holds the same key text as VIEW_TYPE, so values sent under either constant end up under one
     * key.
     */
    const val FINDER_VIEW_TYPE ="view.type"

    /**
     * Maps the finder display mode to its label: true gives List, false gives Map.
     */
    @JvmStatic fun getFinderViewTypeAsString(isListView: Boolean): String {
        return if (isListView) {
            "List"
        } else {
            "Map"
        }
    }

    /**
     * Builds the Campaign entry from a deep link. When the CMP query parameter is present, its
     * value is used unchanged and without the prefix. When getQueryParameter returns null, the
     * value is the prefix followed by defaultValue, e.g. a link without CMP and default Home gives
     * Campaign paired with the prefix followed by Home.
     */
    @JvmStatic fun getEntryFromDeepLinking(deepLinkData: Uri, defaultValue: String): Map.Entry<String, String> {
        val campaign = deepLinkData.getQueryParameter(DEEP_LINKING_CAMPAIGN) ?: return (CAMPAIGN to DEEP_LINKING_CAMPAIGN_PREFIX + defaultValue).toMapEntry()
        return (CAMPAIGN to campaign).toMapEntry()
    }

    /**
     * true gives PAYMENT_TYPE_SCAN and false gives PAYMENT_TYPE_MANUAL; the caller decides what
     * the flag means.
     */
    @JvmStatic fun getPaymentTypeAsString(value: Boolean): String {
        return if (value) {
            PAYMENT_TYPE_SCAN
        } else {
            PAYMENT_TYPE_MANUAL
        }
    }

    /**
     * Encodes true as CONTEXT_VALUE_ONE and false as CONTEXT_VALUE_ZERO; CONTEXT_VALUE_TWO is not
     * produced here.
     */
    @JvmStatic fun getBooleanAsString(value: Boolean): String {
        return if (value) {
            CONTEXT_VALUE_ONE
        } else {
            CONTEXT_VALUE_ZERO
        }
    }
}
