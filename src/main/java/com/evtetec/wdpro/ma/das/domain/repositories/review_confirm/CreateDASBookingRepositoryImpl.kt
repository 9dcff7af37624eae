/*
 * Creates a booking by sending a request through the client's entitlement V2 resource and turning
 * the response status into a Result. A status outside 2XX becomes an exception, and it ends up as
 * a failure just like network or encoding errors do. Coroutine cancellation is the one exception
 * passed through.
 */
package com.evtetec.wdpro.ma.das.domain.repositories.review_confirm

import com.evtetec.wdpro.httpclient.HttpStatusException
import com.evtetec.wdpro.ma.das.services.client.DasVasApiClient
import com.evtetec.wdpro.ma.das.services.client.entitlementv2.CreateBookingPayload
import com.evtetec.wdpro.ma.das.services.models.CreateBookingRequestBodyV2
import com.evtetec.wdpro.ma.support.core.result.Result
import com.evtetec.wdpro.ma.support.core.result.isSuccess2XX

import java.time.LocalDateTime

import javax.inject.Inject

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CreateDASBookingRepositoryImpl @Inject constructor(
    private val apiClient: DasVasApiClient
):CreateDASBookingRepository {
    override suspend fun createDasBooking(
        bookingGuestId: String,
        primaryGuestId: String,
        guestIds: List<String>,
        experienceId: String,
        startTime: LocalDateTime,
        endTime: LocalDateTime
    ): Result<Unit> {
        return try {
            // Runs the network call on the IO dispatcher; the block returns nothing, so only a
            // thrown exception can carry a failure out of it.
            withContext(Dispatchers.IO) {
                // The request body takes guestIds first, then the booking and primary guest IDs,
                // which differs from this method's parameter order.
                val statusCode = apiClient.entitlementV2Resource().createBooking(
                    CreateBookingPayload(
                        CreateBookingRequestBodyV2(
                            guestIds,
                            bookingGuestId,
                            primaryGuestId,
                            experienceId,
                            startTime,
                            endTime,
                        )
                    )
                ).statusCode

                // A code such as 404 or 500 is thrown here so that the catch below maps it to
                // Result.Failure.
                if (!statusCode.isSuccess2XX) {
                    throw HttpStatusException(statusCode, "Create FDS Booking failed with status code $statusCode", null)
                }
            }
            Result.Success(Unit)
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the calling coroutine stops it instead of being reported
            // as a failed booking.
            throw e
        } catch (e: Exception) {
            Result.Failure(e)
        }
    }
}
