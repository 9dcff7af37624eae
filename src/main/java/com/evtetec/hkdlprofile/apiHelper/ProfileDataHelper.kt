/*
 * Fetches a profile's memberships with OkHttp and merges them into the user profile kept by
 * ProfileCommonUtils. testAPI first loads the stored profile into hkdlUserProfileObj, then builds
 * the request and passes it to loadProfile_for_membership, which enqueues it. The response
 * callback runs on an OkHttp thread, parses the body with getMembershipList, replaces only the
 * memberships and stores the whole profile again. getMembershipList and getMembershipList2 build
 * one Membership per array element, and both hand card parsing to getCards.
 */
package com.evtetec.hkdlprofile.apiHelper

import android.content.Context
import com.evtetec.hkdlprofile.model.Cards
import com.evtetec.hkdlprofile.model.HKDLUserProfile
import com.evtetec.hkdlprofile.model.Membership
import com.evtetec.hkdlprofile.utils.ProfileCommonUtils
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

@Instrumented
class ProfileDataHelper {
    val TAG = ProfileDataHelper::class.java.simpleName

    var MOCKOON_LOCAL_URL_Emu = "http://192.168.1.178:2000"

    /**
     * The response callback edits and stores this profile. testAPI replaces it with the stored one
     * when ProfileCommonUtils returns one; otherwise it stays a default HKDLUserProfile.
     */
    var hkdlUserProfileObj: HKDLUserProfile = HKDLUserProfile()

    /*
        * this function will take the cards json Array and will return a cards Obj built from its first element
        * */
    private fun getCards(jsonObjectRaw: JsonArray): Cards {
        val myCards = Cards()

        // Only the first card is read, and any further cards are ignored. An empty array gives the
        // default card, as a membership without cards has.
        val each: JsonObject = jsonObjectRaw.firstOrNull()?.asJsonObject ?: return myCards

        if (each.get("guestType") != null) {
            // valueOf needs the exact constant name, so an unknown guestType or tier throws
            // IllegalArgumentException. The callback catches that as a RuntimeException and then
            // stores nothing.
            myCards.guestType = Cards.GuestType.valueOf(each.get("guestType").asString)
        }
        if (each.get("type") != null) {
            myCards.type = each.get("type").asString
        }
        if (each.get("validUntilDateTime") != null) {
            myCards.validUntilDateTime = each.get("validUntilDateTime").asString
        }
        if (each.get("status") != null) {
            myCards.status = each.get("status").asString
        }
        if (each.get("tier") != null) {
            myCards.tier = Cards.Tier.valueOf(each.get("tier").asString)
        }

        val TAG ="myCards.toString(): " + myCards.toString()
        return myCards
    }

    private fun loadProfile_for_membership(req: Request , call: OkHttpClient, myActivity: Context) {

        // The parameter is typed OkHttpClient, so this check is false and the call is always made
        // through OkHttp3Instrumentation.
        val cal = if(call !is OkHttpClient)call.newCall(req) else OkHttp3Instrumentation.newCall(call, req)

        // enqueue returns at once, so testAPI finishes before the stored profile is updated.
        cal.enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                // This fresh instance only parses; the result goes into the outer instance's
                // hkdlUserProfileObj.
                val helper = ProfileDataHelper()
                // An error status is not a profile, so it leaves the stored one as it is.
                if (null == response.body || !response.isSuccessful) {
                    response.close()
                } else {
                    // string() reads the body to its end and closes it, so this branch needs no
                    // close call.
                    val json = response.body?.string()!!
                    // Only memberships is replaced. Every other field keeps what testAPI loaded
                    // from storage. A body that cannot be read as memberships stores nothing.
                    hkdlUserProfileObj.memberships = try {
                        helper.getMembershipList(json)
                    } catch (e: RuntimeException) {
                        return
                    }

                    ProfileCommonUtils.StoreHKDLUserProfileObj(hkdlUserProfileObj, myActivity)
                }
            }

            // A network failure is dropped without a retry, and the stored profile stays as it
            // was.
            override fun onFailure(call: Call, e: IOException) {
            }
        })
    }


    /**
     * Parses the response text and builds one Membership per element of its "memberships" array.
     * For example, {"memberships":[{"number":"A1","isPrimary":true,"cards":[c1,c2]}]} gives one
     * Membership with number "A1", isPrimary true and cards built from c1 alone. Keys missing from
     * an element leave Membership's defaults.
     */
    fun getMembershipList(json: String): ArrayList<Membership>{
        val myMembershipList:ArrayList<Membership> = ArrayList<Membership>()

        val parser = JsonParser()
        val element: JsonElement = parser.parse(json) //Jsonobject
        // Malformed text makes parse throw JsonSyntaxException, and a body that is not an object
        // throws IllegalStateException here. Both are RuntimeExceptions that the callback catches.
        val jsonObject = element.getAsJsonObject()
        val membershipsObj: JsonElement

        if (null != jsonObject) {
            // Without a "memberships" key the list comes back empty, and the callback then stores
            // that empty list over the stored memberships.
            if (jsonObject.get("memberships") != null) {
                membershipsObj = jsonObject.get("memberships")
                val loop = membershipsObj.asJsonArray
                for (each in loop) {
                    val myMembership = Membership()

                    val each: JsonObject = each.asJsonObject
                    if (each.get("cards") != null) {
                        val cardsObj = each.get("cards")
                        myMembership.cards = getCards(cardsObj.asJsonArray)
                    }
                    if (each.get("isPrimary") != null) {
                        // get returns a JsonNull for an explicit null, which passes this check,
                        // and getAsBoolean then throws.
                        myMembership.isPrimary = each.get("isPrimary").getAsBoolean()
                    }
                    if (each.get("number") != null) {
                        myMembership.number = each.get("number").getAsString()
                    }

                    val TAG ="myMembership.toString(): " + myMembership.toString()
                    myMembershipList.add(myMembership)
                } //for
            } //if Array - memberships
        }

        return myMembershipList
    }


    /*
    * this fun will take the membership array & iterates through
    *
    * */
    fun getMembershipList2 (asJsonArray: JsonArray) :ArrayList<Membership>{
        val memberships:ArrayList<Membership> = ArrayList<Membership>()

        val loop = asJsonArray
        for (each in loop) {
            val myMembership = Membership()

            val each: JsonObject = each.asJsonObject
            if (each.get("cards") != null) {
                val cardsObj = each.get("cards")
                myMembership.cards = getCards(cardsObj.asJsonArray)
            }
            if (each.get("isPrimary") != null) {
                myMembership.isPrimary = each.get("isPrimary").getAsBoolean()
            }
            if (each.get("number") != null) {
                myMembership.number = each.get("number").getAsString()
            }

            val TAG ="myMembership.toString(): " + myMembership.toString()
            memberships.add(myMembership)

        } //for

        memberships.forEach {
            val TAG = "getMembershipList2: " + it.toString()
        }

        return memberships
    }

    fun testAPI(context: Context){
        val myHKDLUserProfileObj = ProfileCommonUtils.getHKDLUserProfileObj (context)
        if (null != myHKDLUserProfileObj){
            hkdlUserProfileObj = myHKDLUserProfileObj
        }

        val builder = OkHttpClient()
        val reqBuilder = Request.Builder()
        reqBuilder.url("$MOCKOON_LOCAL_URL_Emu/profile")

        // reqBuilder is always a Request.Builder, so the request is always built through
        // OkHttp3Instrumentation.
        val req = if(reqBuilder !is Request.Builder)reqBuilder.build() else OkHttp3Instrumentation.build(reqBuilder)

        loadProfile_for_membership(req, builder, context)
    }

}
