/*
 * Wraps a single Booking as the body of a booking response.
 */
package com.evtetec.wdpro.ma.das.services.models

data class BookingResponse(val booking: Booking)
