/*
 * Supplies facilityId to FacilityHolder; the generated equals compares the conflicts array by
 * reference, not content.
 */
package app.itinerary

data class V3EAExperience(
  override val facilityId: String,
  val isMustDo: Boolean? = null,
  val conflicts: Array<Conflict2>? = null,
  val productId: String? = null,
  val nextAvailableReturnTime: ReservationKey? = null,
  val pricePerPerson: Float? = null,
  val hideEABookingTime: Boolean? = null,
) : FacilityHolder
