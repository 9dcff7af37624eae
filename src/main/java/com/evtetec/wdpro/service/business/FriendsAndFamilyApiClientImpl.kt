/*
 * Reads and creates a guest's friends through the guest assembly service. Reads do not call that
 * service directly. retrieveGuests builds the friends URL on the assembly base and sends it as the
 * url parameter of the expand service, together with the expand and field selectors, and gets back
 * a Friends body. Creation posts a managed-guest body to the assembly service and counts as
 * success only for HTTP 201.
 */
package com.evtetec.wdpro.service.business

import com.evtetec.wdpro.httpclient.DiningDetailConfig
import com.evtetec.wdpro.httpclient.HttpApiClient
import com.evtetec.wdpro.httpclient.UrlHelper
import com.evtetec.wdpro.service.model.ProfileEnvironment
import com.evtetec.wdpro.service.model.fnf.Friend
import com.evtetec.wdpro.service.model.fnf.FriendCreationReqBody
import com.evtetec.wdpro.service.model.fnf.Friends
import com.evtetec.wdpro.service.util.URLUtils

import java.io.IOException
import java.net.HttpURLConnection

import javax.inject.Inject

class FriendsAndFamilyApiClientImpl
@Inject constructor(private val httpApiClient: HttpApiClient, private val environment: ProfileEnvironment) : FriendsAndFamilyApiClient {

    @Throws(IOException::class)
    override fun retrieveManagedGuests(guestIdType: String, guestId: String): List<Friend> {
        // Passing null leaves out the group-classification-code parameter.
        return retrieveGuests(guestIdType, guestId, null)
    }

    @Throws(IOException::class)
    override fun retrieveGuests(guestIdType: String,guestId: String, groupClassificationType: String?): List<Friend> {
        val urlBuilder = UrlHelper.parse(environment.gamAssemblyServiceUrl).build()
        urlBuilder.segment(SEG_FRIENDS)
        urlBuilder.query(PARAM_GUEST_ID_TYPE, guestIdType)
        urlBuilder.query(PARAM_GUEST_ID_VALUE, guestId)
        urlBuilder.query(PARAM_ITEM_LIMIT, "99999")
        if (null != groupClassificationType) {
            urlBuilder.query(PARAM_GROUP_CLASSIFICATION, groupClassificationType)
        }
        // The full friends URL, query included, becomes a single query value of the expand
        // request.
        val encodedFriendsUrl = urlBuilder.toString()
        val response = httpApiClient.get(environment.apimExpandServiceUrl, Friends::class.java)
            .request()
            .path("expand")
            .queryParam("url", encodedFriendsUrl)
            .queryParam("expand", FRIENDS_EXPAND_PARAM)
            .queryParam("fields", FRIENDS_FIELDS_PARAM)
            .queryParam("ignoreMissingLinks", "true")
            .header("Cache-Control", "no-cache, max-age=0")
            .decoder(DiningDetailConfig.JsonConverter())
            .build()
            .execute()
            .response()
        // A null body fails the cast to the non-null Friends type with an exception.
        return (response.body() as Friends).friends
    }

    @Throws(IOException::class)
    override fun createManagedGuest(swid: String, newFriend: Friend): Boolean {
        // Builds the path guest/id;swid=<encoded swid>/managed-guests on the assembly base and
        // sends it with a no-cache header.
        val response = httpApiClient
            .post(environment.gamAssemblyServiceUrl, Void::class.java)
            .request()
            .path(SEG_GUEST)
            .path("id;swid=" + URLUtils.urlEncode(swid))
            .path("managed-guests")
            .header("Cache-Control", "no-cache, max-age=0")
            .setBody(FriendCreationReqBody(newFriend))
            .build()
            .execute()
            .response()
        // Any status other than 201 that reaches this line, 200 included, gives false.
        return response.code() == HttpURLConnection.HTTP_CREATED
    }

    companion object {
        const val SEG_FRIENDS = "friends"
        const val SEG_GUEST = "guest"
        private const val PARAM_GUEST_LOCATORS = "guest-locators"
        private const val PARAM_GUEST_ID_TYPE = "guest-id-type"
        private const val PARAM_GUEST_ID_VALUE = "guest-id-value"
        private const val PARAM_ITEM_LIMIT = "item-limit"
        private const val PARAM_GROUP_CLASSIFICATION = "group-classification-code"
        /**
         * Selectors sent with the expand request: which linked resources of each friend to expand,
         * and which fields of each friend to keep.
         */
        const val FRIENDS_EXPAND_PARAM = "friends(.invite),friends(.(self,parentGuestProfile,wdproAvatar))"
        const val FRIENDS_FIELDS_PARAM = "friends(.(errors,title,firstName,middleName,lastName,suffix,dateOfBirth,age,ageGroup,gender,guestType,guestIdentifiers,links(wdproAvatar,self)))"
    }
}
