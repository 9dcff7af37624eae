/*
 * Supplies a Comparator for linked guests. It puts primary guests first, then sorts V3 guests by
 * package reservation number and package index count, then all guests by last name and first name,
 * lowercased. Guava's ComparisonChain stops at the first comparison that is not equal. Nulls,
 * including every key from a guest that is not V3, sort before present values.
 */
package app.cards2

import app.itinerary.LinkedGuest
import app.itinerary.V3LinkedGuest
import com.google.common.collect.ComparisonChain
import com.google.common.collect.Ordering
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.Comparator
import java.util.Locale

@Instrumented
class CardComparator {
  companion object {
    fun comparator() : Comparator<LinkedGuest> = Comparator { first, second -> compareCards(first, second) }
    private fun compareCards(first : LinkedGuest, second : LinkedGuest) : Int {
      // Example: two non-primary V3 guests with the same reservation number and index counts 1 and
      // 2 sort 1 first, and their names are never compared. A null isPrimaryGuest counts as false.
      return ComparisonChain.start()
        .compareTrueFirst(first.isPrimaryGuest ?: false, second.isPrimaryGuest ?: false)
        .compare(
          (first as? V3LinkedGuest)?.packageReservationNumber,
          (second as? V3LinkedGuest)?.packageReservationNumber,
          Ordering.natural().nullsFirst()
        )
        .compare(
          (first as? V3LinkedGuest)?.packageIndexCount,
          (second as? V3LinkedGuest)?.packageIndexCount,
          Ordering.natural().nullsFirst()
        )
        .compare(
          first.guestName?.lastName?.lowercase(Locale.ROOT),
          second.guestName?.lastName?.lowercase(Locale.ROOT),
          Ordering.natural().nullsFirst()
        )
        .compare(
          first.guestName?.firstName?.lowercase(Locale.ROOT),
          second.guestName?.firstName?.lowercase(Locale.ROOT),
          Ordering.natural().nullsFirst()
        )
        .result()
    }
  }
}
