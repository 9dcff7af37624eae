/*
 * Builds each virtual-queue request on the OAuth client: the environment's service URL plus one
 * path segment, guest authentication, then execute, which returns the HTTP response. Reads are
 * GETs that ask for JSON; joining and leaving are POSTs with default headers and a small map as
 * body.
 */
package com.evtetec.wdpro.virtualqueue.service

import com.evtetec.wdpro.httpclient.HttpResponse
import com.evtetec.wdpro.httpclient.OAuthApiClient
import com.evtetec.wdpro.virtualqueue.service.model.GetMyDayResponse
import com.evtetec.wdpro.virtualqueue.service.model.GetPositionsResponse
import com.evtetec.wdpro.virtualqueue.service.model.LeaveQueueResponse
import com.evtetec.wdpro.virtualqueue.service.model.VirtualQueueEnvironment
import javax.inject.Inject

/**
 * The virtual-queue service on the app's OAuth client (as the tree's other API clients), at the
 * environment's virtualQueueServiceUrl. Every call carries the guest's authentication.
 */
class VirtualQueueServiceApiImpl @Inject constructor(
    private val httpApiClient: OAuthApiClient,
    private val environment: VirtualQueueEnvironment
) : VirtualQueueServiceApi {

    /**
     * For example, parkId "p1" gives a GET on the service URL with path my-day and parkId=p1 as a
     * parameter.
     */
    override fun getMyDay(parkId: String?): HttpResponse<GetMyDayResponse> {
        val request = httpApiClient.get(environment.virtualQueueServiceUrl, GetMyDayResponse::class.java)
            .withGuestAuthentication()
            .appendEncodedPath(SEG_MY_DAY)
            .acceptsJson()
        // Without a park the service answers for every park.
        parkId?.let { request.withParam(PARAM_PARK_ID, it) }
        // execute runs the built request only after the optional park parameter has been added.
        return request.execute()
    }

    override fun getPositions(): HttpResponse<GetPositionsResponse> =
        httpApiClient.get(environment.virtualQueueServiceUrl, GetPositionsResponse::class.java)
            .withGuestAuthentication()
            .appendEncodedPath(SEG_POSITIONS)
            .acceptsJson()
            .execute()

    /**
     * The body names queueId and the guest id list; the answer has the same type as getPositions'.
     */
    override fun joinQueue(queueId: String, guestIds: List<String>): HttpResponse<GetPositionsResponse> =
        httpApiClient.post(environment.virtualQueueServiceUrl, GetPositionsResponse::class.java)
            .withGuestAuthentication()
            .appendEncodedPath(SEG_JOIN_QUEUE)
            .withDefaultHeaders()
            .withBody(mapOf("queueId" to queueId, "guestIds" to guestIds))
            .execute()

    /**
     * Leaving sends only the position's hash, the id that Position.positionIdHash holds.
     */
    override fun leaveQueue(positionIdHash: String): HttpResponse<LeaveQueueResponse> =
        httpApiClient.post(environment.virtualQueueServiceUrl, LeaveQueueResponse::class.java)
            .withGuestAuthentication()
            .appendEncodedPath(SEG_LEAVE_QUEUE)
            .withDefaultHeaders()
            .withBody(mapOf("positionIdHash" to positionIdHash))
            .execute()

    /**
     * Segment and parameter names used by the four calls, each appended to the same base URL.
     */
    companion object {
        private const val SEG_JOIN_QUEUE = "join-queue"
        private const val SEG_LEAVE_QUEUE = "leave-queue"
        private const val SEG_MY_DAY = "my-day"
        private const val SEG_POSITIONS = "positions"
        private const val PARAM_PARK_ID = "parkId"
    }
}
