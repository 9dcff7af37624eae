/*
 * Response wrapper holding one nullable Booking and no other fields.
 */
package com.evtetec.wdpro.ma.das.services.models.response

data class BookingResponse(val booking: Booking?)
