/*
 * Fetches a guest's memberships over HTTP, parses them from JSON and saves them into the locally
 * stored user profile. testAPI starts from the stored HKDLUserProfile if one exists, builds a GET
 * to /profile and enqueues it on OkHttp. The callback turns the body into Membership objects
 * through getMembershipList and getCards, then writes them into hkdlUserProfileObj and back to
 * local storage. The update runs on an OkHttp worker thread after testAPI has returned, so until
 * then hkdlUserProfileObj holds the stored or default profile. getMembershipList2 does the same
 * mapping for an array that has already been extracted.
 */
package com.evtetec.hkdlprofile.API

import android.content.Context
import android.util.Log

import com.evtetec.hkdlprofile.model.Cards
import com.evtetec.hkdlprofile.model.HKDLUserProfile
import com.evtetec.hkdlprofile.model.Membership
import com.evtetec.hkdlprofile.utils.ProfileCommonUtils
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.newrelic.agent.android.instrumentation.Instrumented

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

@Instrumented
class ProfileDataHelper {
    private val TAG = ProfileDataHelper::class.java.simpleName

    /**
     * Base for the request URL; testAPI appends /profile to it.
     */
    private var MOCKOON_LOCAL_URL_Emu = "http://192.168.1.178:2000"
    /**
     * Readable from outside but replaced or changed only inside this class; it starts as a fresh
     * default profile.
     */
    var hkdlUserProfileObj =  HKDLUserProfile()
        private set

    fun testAPI(context: Context) {
        // check if this HKDLUserProfileObj is storedLocally
        val storedLocalHKDLUserProfileObj =
            ProfileCommonUtils.getHKDLUserProfileObj(context)
        if (storedLocalHKDLUserProfileObj != null) {
            // Starting from the stored copy means only memberships are overwritten later, so the
            // stored profile's other fields are kept.
            hkdlUserProfileObj = storedLocalHKDLUserProfileObj
        }

        val client = OkHttpClient()
        val request = Request.Builder()
            .url("$MOCKOON_LOCAL_URL_Emu/profile")
            .build()

        loadProfile_for_membership(request, client, context)
    }

    private fun loadProfile_for_membership(
        request: Request,
        client: OkHttpClient,
        context: Context
    ) {
        // enqueue returns at once; both callbacks run later on an OkHttp background thread.
        client.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                // A separate instance is used only to parse; its own hkdlUserProfileObj is never
                // touched, and results go to the outer one.
                val localDataHelper = ProfileDataHelper()
                // A non-2xx status closes the response and leaves the profile and storage
                // unchanged.
                if (!response.isSuccessful) {
                    response.close()
                    return
                }
                // string() reads the whole body and closes it; a null body skips parsing and
                // storing.
                response.body?.string()?.let { rawJSONObject ->
                    val memberships = try {
                        localDataHelper.getMembershipList(rawJSONObject)
                    } catch (e: RuntimeException) {
                        Log.e(TAG, "onResponse: unable to parse memberships", e)
                        return
                    }
                    // The whole memberships list is replaced, not merged, and then the full
                    // profile is saved.
                    hkdlUserProfileObj.memberships = memberships
                    ProfileCommonUtils.StoreHKDLUserProfileObj(hkdlUserProfileObj, context)
                }
            }

            override fun onFailure(call: Call, e: IOException) {
            }
        })
    }

    /**
     * Keys that are absent leave Membership defaults. A key present with a JSON null passes the
     * null check, and its asJsonArray, asBoolean or asString call then throws, as does any element
     * that is not an object.
     */
    fun getMembershipList2(asJsonArray: JsonArray): ArrayList<Membership> {
        val allMembershipList = arrayListOf<Membership>()
        var myCards: Cards
        var myMembership: Membership

        // For [{"number":"123","isPrimary":true}] this yields one Membership with number "123",
        // isPrimary true and default cards.
        for (element in asJsonArray) {
            myMembership = Membership()
            val tempMembership: JsonObject = element.asJsonObject
            if (tempMembership["cards"] != null) {
                myCards = getCards(tempMembership["cards"].asJsonArray)
                myMembership.cards = myCards
            }

            if (tempMembership["isPrimary"] != null) {
                myMembership.isPrimary = tempMembership["isPrimary"].asBoolean
            }

            if (tempMembership["number"] != null) {
                myMembership.number = tempMembership["number"].asString
            }
            Log.d("tag", "myMembership.toString(): $myMembership")
            allMembershipList.add(myMembership)
        }

        // Logs every parsed entry a second time after the loop.
        allMembershipList.forEach {
            Log.d(TAG, "getMembershipList2: $it")
        }

        return allMembershipList
    }

    /**
     * Expects a top-level object such as {"memberships":[...]}; each array element maps to a
     * Membership exactly as in getMembershipList2.
     */
    fun getMembershipList(json: String): ArrayList<Membership> {
        val allMembershipList = arrayListOf<Membership>()
        var myCards: Cards
        var myMembership: Membership

        // Malformed text throws JsonSyntaxException, and a top-level array or primitive makes
        // asJsonObject throw IllegalStateException.
        val jsonElement = JsonParser().parse(json) as JsonElement
        // get JsonObject representation of JsonElement
        val jsonObject = jsonElement.asJsonObject
        // Extract data from JSON object
        if (jsonObject != null) {
            // A body without a memberships key gives an empty list rather than an error, so the
            // caller still stores an empty memberships list.
            if(jsonObject["memberships"] != null)
            {
                val jsonMembershipArrayRaw = jsonObject["memberships"]
                for (element in jsonMembershipArrayRaw.asJsonArray) {
                    myMembership = Membership()
                    val tempMembership: JsonObject = element.asJsonObject
                    if (tempMembership["cards"] != null) {
                        myCards = getCards(tempMembership["cards"].asJsonArray)
                        myMembership.cards = myCards
                    }

                    if (tempMembership["isPrimary"] != null) {
                        myMembership.isPrimary = tempMembership["isPrimary"].asBoolean
                    }

                    if (tempMembership["number"] != null) {
                        myMembership.number = tempMembership["number"].asString
                    }
                    Log.d("tag", "myMembership.toString(): $myMembership")
                    allMembershipList.add(myMembership)
                }
            }

        }

        return allMembershipList
    }

    /**
     * Reads only the first card in the array; an empty array gives the default card. guestType
     * and tier go through enum valueOf, so any string that is not an exact, case-sensitive
     * constant name throws IllegalArgumentException.
     */
    private fun getCards(jsonObjectRaw: JsonArray): Cards {
        val myCards = Cards()

        val tempCards: JsonObject = jsonObjectRaw.firstOrNull()?.asJsonObject ?: return myCards

        if (tempCards["guestType"] != null) {
            val guestTypeStr = tempCards["guestType"].asString
            myCards.guestType = Cards.GuestType.valueOf(guestTypeStr)
        }
        if (tempCards["type"] != null) {
            // type, validUntilDateTime and status are stored as raw strings, with no format check
            // or parsing.
            myCards.type = tempCards["type"].asString
        }
        if (tempCards["validUntilDateTime"] != null) {
            myCards.validUntilDateTime = tempCards["validUntilDateTime"].asString
        }
        if (tempCards["status"] != null) {
            myCards.status = tempCards["status"].asString
        }
        if (tempCards["tier"] != null) {
            val tierStr = tempCards["tier"].asString
            myCards.tier = Cards.Tier.valueOf(tierStr)
        }
        Log.d("tag", "myCards.toString(): $myCards")
        return myCards
    }
}
