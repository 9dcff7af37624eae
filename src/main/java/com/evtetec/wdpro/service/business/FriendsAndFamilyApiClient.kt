/*
 * Declares how to retrieve a guest's friends, optionally filtered by group classification, and how
 * to create a managed guest under a swid, each possibly throwing IOException.
 */
package com.evtetec.wdpro.service.business

import com.evtetec.wdpro.service.model.fnf.Friend

import java.io.IOException

interface FriendsAndFamilyApiClient {

    @Throws(IOException::class)
    fun retrieveManagedGuests(guestIdType: String, guestId: String): List<Friend>

    @Throws(IOException::class)
    fun retrieveGuests(
        guestIdType: String, guestId: String, groupClassificationType: String?
    ): List<Friend>

    @Throws(IOException::class)
    fun createManagedGuest(swid: String, newFriend: Friend): Boolean

}
