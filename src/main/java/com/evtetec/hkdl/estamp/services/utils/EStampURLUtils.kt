/*
 * Builds profile-service URLs by appending fixed paths to a base URL read from the stored profile
 * environment, and checks whether a card's date/time is still ahead. Each URL method calls
 * getCurrentBasePath, so it re-reads preferences on every call and picks up an environment change
 * at once. The date check parses text with an offset-aware pattern and returns false whenever
 * parsing fails.
 */
package com.evtetec.hkdl.estamp.services.utils

import android.content.Context

import com.evtetec.hkdlprofile.utils.HKDLPreferenceUtils

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class EStampURLUtils {

    private val TAG = EStampURLUtils::class.java.simpleName

    private val MOCKOON_LOCAL_URL = "http://192.168.128.108:2000"

    /**
     * Parses text carrying an RFC 822 offset such as +0800 and returns true only when it lies
     * strictly after now. A parse failure returns false.
     */
    private fun isDateTimeGreaterThanNow_RFC822(rawDateTime1: String): Boolean {
        try {
            val sourceDateTimeFormat = SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ssZ") as DateFormat

            val date2 = Date()
            val date1 = sourceDateTimeFormat.parse(rawDateTime1)

            if (date1 != null && date1.time > date2.time) {
                return true
            } else {
                return false
            }

        } catch (e1: ParseException) {
            e1.printStackTrace()
        }

        return false
    }


    fun get15AnniversaryCardFace(context: Context): String {
        // The path is appended directly to the base, so a base URL ending in '/' would produce a
        // double slash.
        return getCurrentBasePath(context) + "/profile-svc/me/magic-access-management/unmasked-cards"
    }

    fun getCurrentBasePath(context: Context): String {
        var result = ""

        var hkdlProfileEnvironmentData = HKDLPreferenceUtils.getHKDLProfileEnvironment(context)
        // The stored web view base URL is returned unchanged.
        result = hkdlProfileEnvironmentData.hkdlProfileWebViewBaseUrl

        return result
    }

    fun getImageBasePath(context: Context): String {
        var result = ""

        var hkdlProfileEnvironmentData = HKDLPreferenceUtils.getHKDLProfileEnvironment(context)
        // Reads the same field as getCurrentBasePath, so images and API calls share one host.
        result = hkdlProfileEnvironmentData.hkdlProfileWebViewBaseUrl

        return result
    }

    fun getMACardEStampPath(context: Context): String {
        // Unlike the other paths, this one ends with '/'.
        return getCurrentBasePath(context) + "/profile-svc/me/estamp/magic-access-cards/"
    }

    fun getMyDisneyFanEStampPath(context: Context): String {
        return getCurrentBasePath(context) + "/profile-svc/me/estamp/my-disney-fans"
    }

    fun getPreviewPath(context: Context): String {
        return getCurrentBasePath(context) + "/profile-svc/estamp/preview"
    }



    fun getQRCodeIdentityURL(context: Context): String {
        return getCurrentBasePath(context) + "/profile-svc/me/barcode/identity"
    }

    fun getQRCodeRedeemURL(context: Context): String {
        return getCurrentBasePath(context) + "/profile-svc/me/barcode/redemption"
    }

    fun getRewardIntro(context: Context): String {
        return getCurrentBasePath(context) + "/profile-svc/estamp/reward-intro"
    }

    fun getTAG(): String {
        return TAG
    }

    fun isCardDateTimeInValid(rawDateTime1: String): Boolean {
        // Returns true while the card's date/time is still in the future, and false once it has
        // passed or cannot be parsed.
        return isDateTimeGreaterThanNow_RFC822(rawDateTime1)
    }




}
