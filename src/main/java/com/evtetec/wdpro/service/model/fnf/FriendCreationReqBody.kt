/*
 * Builds a request body from a Friend by copying its name and date of birth into a profile, its
 * avatar id into preferences and its two classifications into a nested friends-and-family object.
 * All fields are private and are set once in the init block.
 */
package com.evtetec.wdpro.service.model.fnf

import java.io.Serializable

class FriendCreationReqBody(friend: Friend) : Serializable {

    private data class LocalProfile(val name: PersonName, val dateOfBirth: String?) : Serializable
    private data class Preferences(val avatarIdentifier: String, val favoriteCharacterIdentifier: String?): Serializable

    private val profile: LocalProfile
    private val preferences: Preferences?
    private val friendsAndFamily: FriendsAndFamily

    private data class GroupClassification(val name: GroupClassificationType?) : Serializable

    private data class AccessClassification(val name: AccessClassificationType?) : Serializable

    /**
     * Wraps each classification in its own object with a name field, even when the type is null.
     */
    private class FriendsAndFamily(groupClassificationType: GroupClassificationType?, accessClassificationType: AccessClassificationType?) : Serializable {

        val groupClassification: GroupClassification = GroupClassification(groupClassificationType)
        val accessClassification: AccessClassification = AccessClassification(accessClassificationType)

    }

    init {
        profile = LocalProfile(PersonName(friend), friend.dateOfBirth)
        // Stays null when the friend has no avatar; the favorite character is always sent as null.
        preferences =  friend.wdproAvatar?.let { Preferences(it.id, null) }
        friendsAndFamily = FriendsAndFamily(friend.groupClassification, friend.accessClassification)
    }

}
