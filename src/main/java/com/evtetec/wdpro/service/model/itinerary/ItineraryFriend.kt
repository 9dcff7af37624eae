/*
 * Holds one friend entry of an itinerary as nullable fields and builds it from a FriendDTO through
 * the companion factory, which never returns null. The isOwned flag is derived from
 * relationshipClassification on each read, and ErrorResponse nests error details with optional
 * stack-trace data.
 */
package com.evtetec.wdpro.service.model.itinerary

import com.evtetec.wdpro.service.dto.FriendDTO

open class ItineraryFriend constructor(
        val accessClassificationCode: String? = null,
        val errors: ErrorResponse? = null,
        val groupClassificationCode: String? = null,
        val profileId: String? = null,
        val relationshipClassification: String? = null,
        val shareClassificationCode: Array<String>? = null) {

    /**
     * True only when relationshipClassification is non-null and equals "owned" in any letter case,
     * so "OWNED" counts and null gives false.
     */
    val isOwned: Boolean
        get() = relationshipClassification != null && relationshipClassification
                .equals("owned", ignoreCase = true)

    class ErrorResponse {
        var errors: Array<Errors>? = null
            private set

        class Errors constructor(val typeId: String? = null, val message: String? = null, val field: String? = null, val stackTrace: StackTrace? = null) {

            class StackTrace constructor(val className: String? = null, val fileName: String? = null, val methodName: String? = null, val lineNumber: String? = null)
        }
    }

    companion object {

        /**
         * A null DTO yields a friend with every field null; otherwise both classification codes
         * are turned into strings with toString, and errors is always left null.
         */
        @JvmStatic
        fun fromFriendDTO(friendDTO: FriendDTO?): ItineraryFriend = if (friendDTO != null) ItineraryFriend(friendDTO.accessClassificationCode?.toString(),
                null, friendDTO.groupClassificationCode?.toString(), friendDTO.profileId, friendDTO.relationshipClassification,
                friendDTO.shareClassificationCode) else ItineraryFriend()
    }
}
