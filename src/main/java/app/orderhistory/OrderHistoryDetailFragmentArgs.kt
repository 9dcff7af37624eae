/*
 * Holds the two navigation arguments of the order detail screen, orderId and entryPoint, and
 * rebuilds them from a Bundle. Equality, hashing and toString all use both strings. fromBundle
 * fails fast when either key is absent or holds null.
 */
package app.orderhistory

import android.os.Bundle
import androidx.navigation.NavArgs

class OrderHistoryDetailFragmentArgs(
  val orderId: String,
  val entryPoint: String
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OrderHistoryDetailFragmentArgs) return false

    // Two instances are equal only when both strings match.
    if (orderId != other.orderId) return false
    if (entryPoint != other.entryPoint) return false

    return true
  }

  override fun hashCode(): Int {
    var result = orderId.hashCode()
    // For example, with hash codes 2 for orderId and 5 for entryPoint, the result is 31 × 2 + 5 =
    // 67.
    result = 31 * result + entryPoint.hashCode()
    return result
  }

  override fun toString(): String {
    return "OrderHistoryDetailFragmentArgs(orderId=$orderId, entryPoint=$entryPoint)"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OrderHistoryDetailFragmentArgs {
      // The class loader is set before any value is read from the bundle.
      bundle.setClassLoader(OrderHistoryDetailFragmentArgs::class.java.classLoader)
      val __orderId : String?
      if (bundle.containsKey("orderId")) {
        __orderId = bundle.getString("orderId")
        if (__orderId == null) {
          throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
      }
      val __entryPoint : String?
      if (bundle.containsKey("entryPoint")) {
        __entryPoint = bundle.getString("entryPoint")
        if (__entryPoint == null) {
          throw IllegalArgumentException("Argument \"entryPoint\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"entryPoint\" is missing and does not have an android:defaultValue")
      }
      return OrderHistoryDetailFragmentArgs(__orderId, __entryPoint)
    }
  }
}
