/*
 * Produces five request headers: a user id read from the supplied lambda, the fixed client id and
 * version, a conversation id fixed per instance, and a correlation id that is new on every call.
 */
package com.evtetec.wdpro.ma.services.di

import java.util.UUID

data class MAVASSimpleHeaderProvider(val clientId:String,
                                val clientVersion:String,
                                val guestSwidProvider: ()-> String): MAHeaderProvider {

    /**
     * Not a constructor property, so equals ignores it and copy() creates a new id.
     */
    private val _conversationId = UUID.randomUUID().toString() // Stays the same for the lifetime of this provider

    companion object {
        private const val USER_ID_HEADER = "x-user-id"
        private const val CLIENT_ID_HEADER = "x-client-id"
        private const val CLIENT_VERSION_HEADER = "x-client-version"
        private const val CONVERSATION_ID_HEADER = "x-conversation-id"
        private const val CORRELATION_ID_HEADER = "x-correlation-id"
    }
    override fun getMAHeaderMap(): Map<String, String> {
        // The lambda runs on each call, so a changed user id appears in the next map.
        return mapOf(USER_ID_HEADER to guestSwidProvider.invoke().orEmpty(),
            CLIENT_ID_HEADER to clientId,
                CLIENT_VERSION_HEADER to clientVersion,
                CONVERSATION_ID_HEADER to _conversationId,
                CORRELATION_ID_HEADER to UUID.randomUUID().toString()
                )
    }
}
